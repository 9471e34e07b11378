/*
 * Presents a UML connector as seen from one structured classifier, pairing the two and passing
 * both to a redefinition utility, so the ends it reports depend on which classifier the view was
 * built for. The static wrapper turns raw connectors into views through the shared factory, so a
 * factory contributed elsewhere also decides what those objects are.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefConnectorUtil;
import com.ibm.xtools.uml.redefinition.ConnectorRedefinition;
import com.ibm.xtools.uml.redefinition.RedefFactory;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import java.util.List;

import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.StructuredClassifier;

/**
 * <p>
 * The implementation of the {@linkplain ConnectorRedefinition} interface
 * </p>
 */
public class ConnectorRedefinitionImpl
	extends ElementRedefinitionImpl<Connector, StructuredClassifier>
	implements ConnectorRedefinition
{
	/**
	 * <p>
	 * Creates a connector redefinition fragment for a given contextual
	 * fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 */
	public ConnectorRedefinitionImpl(Connector element, StructuredClassifier context) {
		super(element, context);
	}

	/**
	 * Returns a wrapper for redefinitions of connectors in the context of the
	 * given structured classifier.
	 * @param context
	 *            the structured classifier
	 * @return the wrapper
	 */
	public static Util.Wrapper<Connector, ConnectorRedefinition> getWrapper(final StructuredClassifier context) {
		// Each call builds a new wrapper that captures the context, so every connector it wraps is
		// viewed from that same classifier.
		return new Util.Wrapper<Connector, ConnectorRedefinition>() {
			@Override
			public ConnectorRedefinition wrap(Connector object) {
				// The wrapper calls the factory, not the constructor, so whichever factory is
				// installed picks the concrete class. The context is handed over as a hint, and
				// the factory resolves it.
				return RedefFactory.redefFactory.getConnectorRedefinition(object, context);
			}
		};
	}

	@Override
	public List<ConnectorEnd> getEnds() {
		return RedefConnectorUtil.getEnds(getElement(), context);
	}
}
