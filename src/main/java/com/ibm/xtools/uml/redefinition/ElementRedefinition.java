package com.ibm.xtools.uml.redefinition;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.RedefinableElement;

/**
 * Wrapper for an UML Element taking in account redefinitions.
 */
public interface ElementRedefinition<ELEMENT_TYPE extends RedefinableElement, CONTEXT_TYPE extends Classifier>
        extends Inheritable<ELEMENT_TYPE, CONTEXT_TYPE> {
    /**
     * Returns the head of the current redefinition chain, i.e. the root
     * element that the other elements of the chain redefine.
     */
    public ELEMENT_TYPE getRedefinitionChainHead();

    /**
     * Returns the tail of the current redefinition chain, i.e. the element of
     * the chain that applies in the current context.
     */
    public ELEMENT_TYPE getRedefinitionChainTail();

    /**
     * Returns the local value for the redefinable element or null if there is
     * no local value.
     **/
    public ELEMENT_TYPE getLocalRedefinition();

    /**
     * Creates a local redefinition for the inheritable element in the current
     * context and returns it.
     */
    public ELEMENT_TYPE redefine();

    /**
     * Returns the name of an element.
     */
    public String getName();

    /**
     * Sets the name of the element.
     */
    public void setName(String name);

    /**
     * Returns the value of the stereotype property identified by
     * <code>stereotypeName</code> and <code>propertyName</code> for the
     * current element.
     * 
     * @param stereotypeName
     *            the name of stereotype for property look-up
     * @param propertyName
     *            the name of stereotype property for property look-up
     * @return the stereotype property value for the current element
     */
    public InheritableValue<Object, ElementRedefinition<ELEMENT_TYPE, CONTEXT_TYPE>> getStereotypeValue(
            String stereotypeName, String propertyName);
}
