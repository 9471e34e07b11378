/*
 * Creates the redefinition views used across the package, each pairing a model element with the
 * local context resolved from a caller's hint. createInstance looks for a factory contributed
 * through the extension registry and falls back to this class. Every view method first asks
 * RedefUtil.getLocalContextFromHint for the context, then casts it to the type the view needs. The
 * property and state machine methods test the type and return null when it does not fit; the
 * others cast directly and throw ClassCastException on a mismatch.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefUtil;
import com.ibm.xtools.uml.redefinition.ConnectorRedefinition;
import com.ibm.xtools.uml.redefinition.InheritableVertex;
import com.ibm.xtools.uml.redefinition.InheritingEncapsulatedClassifier;
import com.ibm.xtools.uml.redefinition.InheritingStructuredClassifier;
import com.ibm.xtools.uml.redefinition.PortRedefinition;
import com.ibm.xtools.uml.redefinition.PropertyRedefinition;
import com.ibm.xtools.uml.redefinition.RedefFactory;
import com.ibm.xtools.uml.redefinition.RegionRedefinition;
import com.ibm.xtools.uml.redefinition.StateMachineRedefinition;
import com.ibm.xtools.uml.redefinition.StateRedefinition;
import com.ibm.xtools.uml.redefinition.TransitionRedefinition;
import com.ibm.xtools.uml.redefinition.internal.util.Activator;
import com.ibm.xtools.uml.redefinition.internal.util.StatusCodes;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.util.Log;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.EncapsulatedClassifier;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.Vertex;

/**
 * <p>
 * The implementation of factories of redefinition elements
 * </p>
 */
public class RedefFactoryImpl implements RedefFactory {

	/**
	 * the class attribute in the extension elements
	 */
	private static final String CLASS = "class"; //$NON-NLS-1$
	
	/**
	 * <p>
	 * the preferred factory discovered through the extension registry, or else a new instance
	 * </p>
	 * @return the preferred factory
	 */
	public static RedefFactory createInstance() {
		// getExtensionPoint returns null when the extension point is not declared; the check below
		// then falls through to the default factory.
		IExtensionPoint xp = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.xtools.uml.redefinition", "FactoryExtension");  //$NON-NLS-1$//$NON-NLS-2$
		if (xp != null) {
			IConfigurationElement[] elements = xp.getConfigurationElements();
			if (elements != null) {
				// The assert runs only when assertions are enabled. Otherwise, with several
				// contributions, the loop returns the first one that loads and implements
				// RedefFactory.
				assert elements.length < 2; // There should be 0 or 1 contributions
					for (int i = 0; i < elements.length; i++) {
						IConfigurationElement element = elements[i];
						try {
							// Creates the object named by the contribution's class attribute. An
							// object that is not a RedefFactory is skipped without a log entry.
							Object extension = element.createExecutableExtension(CLASS);
							if (extension instanceof RedefFactory) {
								return (RedefFactory) extension;
							}
						}
						catch (Exception e) {
							// A contribution that fails to load is logged, and the loop moves on,
							// so one broken contribution does not stop discovery.
							Log.error(Activator.getDefault(), StatusCodes.CANNOT_LOAD_REDEFFACTORY_EXTENSION,
								e.getMessage(), e);
						}
					}
			}
		}
		// Reached when there is no extension point, no contribution, or none that loads and
		// implements RedefFactory.
		return new RedefFactoryImpl();
	}
	
	public ConnectorRedefinition getConnectorRedefinition(Connector connector, EObject contextHint) {
		// The cast assumes the hint resolves to a StructuredClassifier; anything else throws
		// ClassCastException here.
		StructuredClassifier context = (StructuredClassifier) RedefUtil
				.getLocalContextFromHint(
					connector, contextHint);
		return new ConnectorRedefinitionImpl(connector, context);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends Vertex> InheritableVertex<T> getInheritableVertex(T vertex, EObject contextHint) {
		// The context is resolved once and used by whichever view class is chosen below.
		StateMachine context = (StateMachine) RedefUtil.getLocalContextFromHint(vertex, contextHint);
		if (vertex instanceof State) {
			// States get StateRedefinitionImpl. The cast through the raw type lets it be returned
			// under the caller's T, which is why the unchecked and rawtypes warnings are
			// suppressed.
			return (InheritableVertex<T>) (InheritableVertex) new StateRedefinitionImpl((State)vertex, context);
		}
		return new InheritableVertexImpl<T>(vertex, context);
	}

	public InheritingEncapsulatedClassifier getInheritingEncapsulatedClassifier(
			EncapsulatedClassifier classifier) {
		// No context is resolved here: the classifier itself becomes the context hint for the
		// ports its view wraps.
		return new InheritingEncapsulatedClassifierImpl(classifier);
	}

	public InheritingStructuredClassifier getInheritingStructuredClassifier(
			StructuredClassifier classifier) {
		return new InheritingStructuredClassifierImpl(classifier);
	}
	
	public PortRedefinition getPortRedefinition(Port port, EObject contextHint) {
		EncapsulatedClassifier context = (EncapsulatedClassifier) RedefUtil
				.getLocalContextFromHint(
					port, contextHint);
		return new PortRedefinitionImpl(port, context);
	}

	public PropertyRedefinition<Property> getPropertyRedefinition(
			Property property, EObject contextHint) {
		Object context = RedefUtil.getLocalContextFromHint(
				property, contextHint);
		// Returns null rather than throwing when the context is not a StructuredClassifier, so
		// callers must check the result.
		if(!(context instanceof StructuredClassifier)) return null;
		return new PropertyRedefinitionImpl<Property>(property,
				(StructuredClassifier) context);
	}

	public RegionRedefinition getRegionRedefinition(Region region, EObject contextHint) {
		StateMachine context = (StateMachine) RedefUtil.getLocalContextFromHint(region,
				contextHint);
		return new RegionRedefinitionImpl(region, context);
	}

	public StateMachineRedefinition getStateMachineRedefinition(StateMachine stateMachine, EObject contextHint) {
		Object context = RedefUtil.getLocalContextFromHint(stateMachine,
				contextHint);
		// Same null rule as for properties: a context that is not a BehavioredClassifier gives
		// null.
		if(!(context instanceof BehavioredClassifier)) return null;
		return new StateMachineRedefinitionImpl(stateMachine,
				(BehavioredClassifier) context);
	}

	public StateRedefinition getStateRedefinition(State state, EObject contextHint) {
		// Casts directly, so a hint that does not resolve to a StateMachine throws
		// ClassCastException.
		StateMachine context = (StateMachine) RedefUtil.getLocalContextFromHint(state,
				contextHint);
		return new StateRedefinitionImpl(state, context);
	}

	public TransitionRedefinition getTransitionRedefinition(Transition transition, EObject contextHint) {
		// Same direct cast as for states: a context that is not a StateMachine throws
		// ClassCastException.
		StateMachine context = (StateMachine) RedefUtil.getLocalContextFromHint(transition,
				contextHint);
		return new TransitionRedefinitionImpl(transition, context);
	}
}
