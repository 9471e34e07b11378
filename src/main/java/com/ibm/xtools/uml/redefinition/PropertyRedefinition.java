package com.ibm.xtools.uml.redefinition;

import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * Represents the inherited (or local version) of a structured classifier part
 * taking in account redefinitions.
 */
public interface PropertyRedefinition<T extends Property>
        extends ElementRedefinition<T, StructuredClassifier> {

    /**
     * Gets the inheritable representation of the type of the property.
     */
    public InheritableValue<Type, ? extends PropertyRedefinition<T>> getType();

    /**
     * Gets the inheritable representation of the lower value of a property.
     */
    public InheritableValue<ValueSpecification, ? extends PropertyRedefinition<T>> getLowerValue();

    /**
     * Gets the inheritable representation of the upper value of a property.
     */
    public InheritableValue<ValueSpecification, ? extends PropertyRedefinition<T>> getUpperValue();

}
