package com.ibm.xtools.uml.redefinition;

import java.util.List;

import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.StructuredClassifier;

/**
 * Wrapper for an UML Connector taking in account redefinitions.
 *
 */
public interface ConnectorRedefinition extends
        ElementRedefinition<Connector, StructuredClassifier> {

    /**
     * Gets the ends of the connector.
     * 
     */
    public List<ConnectorEnd> getEnds();

}
