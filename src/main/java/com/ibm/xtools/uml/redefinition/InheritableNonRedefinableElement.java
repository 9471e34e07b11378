package com.ibm.xtools.uml.redefinition;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;

/**
 * A wrapper for uml Element instances which are not redefinable.
 */
public interface InheritableNonRedefinableElement<ELEMENT_TYPE extends Element, CONTEXT_TYPE extends Classifier>
        extends Inheritable<ELEMENT_TYPE, CONTEXT_TYPE> {

    /**
     * Returns the wrapped element instance.
     */
    public ELEMENT_TYPE getElement();
}
