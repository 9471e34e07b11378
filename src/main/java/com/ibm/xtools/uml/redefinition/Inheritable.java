package com.ibm.xtools.uml.redefinition;

/**
 * Represents an element that may be inherited from a general classifier or
 * defined locally, taking in account redefinitions.
 * 
 */
public interface Inheritable<ELEMENT_TYPE, CONTEXT_TYPE> {

    /**
     * Returns the local context for a given inherited or local element
     * instance.
     * 
     * @return the local context
     */
    public CONTEXT_TYPE getContext();

    /**
     * Returns the element that references to this inheritable should point
     * to.
     * 
     * @return the reference target
     */
    public ELEMENT_TYPE getReferenceTarget();

    /**
     * Returns <code>true</code> if the element is inherited rather than
     * local.
     */
    public boolean isInherited();

}
