package com.ibm.xtools.uml.redefinition;

/**
 * Special inheritable construct for values of redefinable elements, which may
 * be inherited from a general classifier or redefined locally.
 * 
 */
public interface InheritableValue<ELEMENT_TYPE, CONTEXT_TYPE>
        extends Inheritable<ELEMENT_TYPE, CONTEXT_TYPE> {

    /**
     * Returns the value of the inherited construct or <code>null</code> if no
     * concrete value is found.
     */
    public ELEMENT_TYPE getValue();

    /**
     * Returns <code>true</code> if the value is redefined locally.
     */
    public boolean isRedefined();
}
