/*
 * Specialises the property view for ports, using an encapsulated classifier as the context.
 * Provided and required interfaces are worked out by RedefPortUtil from the port and the stored
 * context, so they can differ from one context to another. The behavior and service flags are read
 * from and written to the head of the redefinition chain. Setting one through any context's view
 * therefore changes the root port that every context shares.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefPortUtil;
import com.ibm.xtools.uml.redefinition.PortRedefinition;
import com.ibm.xtools.uml.redefinition.RedefFactory;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import java.util.Collection;

import org.eclipse.uml2.uml.EncapsulatedClassifier;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Port;

/**
 * <p>
 * The implementation of the {@linkplain PortRedefinition} interface
 * </p>
 */
public class PortRedefinitionImpl
	extends PropertyRedefinitionImpl<Port> implements PortRedefinition {

	/**
	 * <p>
	 * Creates a port redefinition fragment for a given contextual fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 */
	public PortRedefinitionImpl(Port element, EncapsulatedClassifier context) {
		// The encapsulated classifier is passed up as the structured-classifier context, which the
		// property view stores and passes to every utility call.
		super(element, context);
	}

	/**
	 * Returns a wrapper for redefinitions of ports in the context of the
	 * given encapsulated classifier.
	 * @param context
	 *            the encapsulated classifier
	 * @return the wrapper
	 */
	public static Util.Wrapper<Port, PortRedefinition> getWrapper(
			final EncapsulatedClassifier context) {
		return new Util.Wrapper<Port, PortRedefinition>() {
			public PortRedefinition wrap(Port object) {
				return RedefFactory.redefFactory.getPortRedefinition(object, context);
			}
		};
	}

	@Override
	public Collection<Interface> getProvideds() {
		return RedefPortUtil.getProvideds(getElement(), context);
	}

	@Override
	public Collection<Interface> getRequireds() {
		return RedefPortUtil.getRequireds(getElement(), context);
	}

	@Override
	public boolean isBehavior() {
		// Because the element type is Port, getRedefinitionChainHead returns a Port and the flag
		// accessors need no cast.
		return getRedefinitionChainHead().isBehavior();
	}

	@Override
	public boolean isService() {
		return getRedefinitionChainHead().isService();
	}

	@Override
	public void setIsBehavior(boolean isBehavior) {
		getRedefinitionChainHead().setIsBehavior(isBehavior);
	}

	@Override
	public void setIsService(boolean isService) {
		getRedefinitionChainHead().setIsService(isService);
	}
}
