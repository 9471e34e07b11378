/*
 * The ends of a connector as seen from a structured classifier: those of the nearest fragment of
 * the connector's chain that has ends.
 */
package com.ibm.xtools.uml.msl.internal.redefinition;

import java.util.List;

import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Resolved values of connectors.
 */
public class RedefConnectorUtil {

	private RedefConnectorUtil() {
		// static members only
	}

	@SuppressWarnings("unchecked")
	public static List<ConnectorEnd> getEnds(Connector connector, StructuredClassifier context) {
		return (List<ConnectorEnd>) RedefUtil.getValue(connector, context, UMLPackage.Literals.CONNECTOR__END);
	}
}
