package com.ibm.xtools.uml.redefinition;

import org.eclipse.uml2.uml.Element;

/**
 * Special inheritable value for behaviors and constraints whose expressions
 * are given per language.
 * <p>
 * See {@link InheritableValue} for inheritables values in general.
 * 
 */
public interface InheritableBehavioredValue<ELEMENT_TYPE extends Element, CONTEXT_TYPE>
        extends InheritableValue<ELEMENT_TYPE, CONTEXT_TYPE> {
    /**
     * Returns the representative behavior expression for the given specified
     * language.
     * 
     * @param language
     * @return the behavior expression, if any, or <code>null</code>
     */
    public String getExpression(String language);

    /**
     * If locally redefined, removes the local definition, making the property
     * inherited if possible, otherwise defaulting to no local value. If not
     * locally redefined, the request is ignored.
     * 
     * @param language
     */
    public void remove(String language);

    /**
     * Returns <code>true</code> if a local instance is available for the given
     * specified language.
     * 
     * @param language
     * @return <code>true</code> if a local instance is available, otherwise
     *         <code>false</code>
     */
    public boolean isLocal(String language);

    /**
     * Returns <code>true</code> if the value has been inherited from a
     * superclass for the given specified language, or <code>false</code> if
     * no inherited value is available.
     * 
     * @param language
     * @return <code>true</code> if an inherited value is available, otherwise
     *         <code>false</code>
     */
    public boolean isInherited(String language);

    /**
     * Returns <code>true</code> if the value is redefined for the given
     * specified language.
     * 
     * @param language
     * @return <code>true</code> if the value is redefined, otherwise
     *         <code>false</code>
     */
    public boolean isRedefined(String language);
}
