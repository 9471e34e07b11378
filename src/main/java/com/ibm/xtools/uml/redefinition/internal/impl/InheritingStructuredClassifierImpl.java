/*
 * Presents a structured classifier with the connectors and roles RedefClassifierUtil reports for
 * it, each wrapped as a redefinition view whose context hint is this classifier. Both queries
 * fetch raw elements and map them through wrappers that go through the shared factory, so the
 * installed factory chooses the view classes.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefClassifierUtil;
import com.ibm.xtools.uml.redefinition.ConnectorRedefinition;
import com.ibm.xtools.uml.redefinition.InheritingStructuredClassifier;
import com.ibm.xtools.uml.redefinition.PropertyRedefinition;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import java.util.Collection;

import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.StructuredClassifier;

/**
 * The implementation of {@linkplain InheritingStructuredClassifier}.
 */
public class InheritingStructuredClassifierImpl
	implements InheritingStructuredClassifier
{
	/**
	 * a structured classifier
	 */
	private final StructuredClassifier element;

	public InheritingStructuredClassifierImpl(StructuredClassifier element) {
		this.element = element;
	}

	public StructuredClassifier getElement() {
		return element;
	}

	@Override
	public Collection<? extends ConnectorRedefinition> getAllConnectors() {
		return Util.wrap(RedefClassifierUtil.getAllConnectors(getElement()),
				ConnectorRedefinitionImpl.getWrapper(getElement()));
	}

	@Override
	public Collection<? extends PropertyRedefinition<? extends Property>> getAllRoles() {
		// With RedefFactoryImpl, a role whose resolved context is not a StructuredClassifier wraps
		// to null rather than to a view.
		return Util.wrap(RedefClassifierUtil.getAllRoles(getElement()),
			PropertyRedefinitionImpl.getWrapper(getElement()));
	}
}
