package com.ibm.xtools.uml.redefinition;

import java.util.Collection;

/**
 * Represents the inherited (or local version) of an encapsulated classifier
 * taking in account redefinitions.
 */
public interface InheritingEncapsulatedClassifier {

    /**
     * Gets the ports of the encapsulated classifier.
     */
    public Collection<? extends PortRedefinition> getAllPorts();
}
