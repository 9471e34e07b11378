package com.ibm.xtools.uml.redefinition;

import java.util.Collection;

import org.eclipse.uml2.uml.Property;

/**
 * Represents the inherited (or local version) of a structured classifier taking
 * in account redefinitions.
 */
public interface InheritingStructuredClassifier {

    /**
     * Gets a representation of all roles of a structured classifier.
     */
    public Collection<? extends PropertyRedefinition<? extends Property>> getAllRoles();

    /**
     * Gets a representation of all connectors of a structured classifier.
     */
    public Collection<? extends ConnectorRedefinition> getAllConnectors();
}
