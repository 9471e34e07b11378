/*
 * Views a state from one state machine: its regions and connection points as that context sees
 * them, and, as every vertex view, its incoming, outgoing and internal transitions, which it
 * takes from a vertex view of the same state and context.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefUtil;
import com.ibm.xtools.uml.redefinition.InheritableVertex;
import com.ibm.xtools.uml.redefinition.RegionRedefinition;
import com.ibm.xtools.uml.redefinition.StateRedefinition;
import com.ibm.xtools.uml.redefinition.TransitionRedefinition;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import java.util.Collection;

import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * <p>
 * The implementation of the {@linkplain StateRedefinition} interface.
 * </p>
 */
public class StateRedefinitionImpl
	extends ElementRedefinitionImpl<State, StateMachine>
	implements StateRedefinition
{
	/**
	 * the view of the state as a vertex
	 */
	private final InheritableVertex<State> vertex;

	/**
	 * <p>
	 * Creates a state redefinition fragment for a given contextual fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 * @param context
	 *            the state machine
	 */
	public StateRedefinitionImpl(State element, StateMachine context) {
		super(element, context);
		vertex = new InheritableVertexImpl<State>(element, context);
	}

	@Override
	public Collection<? extends RegionRedefinition> getAllRegions() {
		return Util.wrap(RedefUtil.getVisibleContents(getElement(), UMLPackage.Literals.STATE__REGION, context),
			RegionRedefinitionImpl.getWrapper(context));
	}

	@Override
	public Collection<? extends InheritableVertex<Pseudostate>> getAllPublicConnectionPoints_placeholder_never() {
		return Util.wrap(
			RedefUtil.getVisibleContents(getElement(), UMLPackage.Literals.STATE__CONNECTION_POINT, context),
			InheritableVertexImpl.getWrapper(context, Pseudostate.class));
	}

	@Override
	public Collection<? extends TransitionRedefinition> getAllIncomings() {
		return vertex.getAllIncomings();
	}

	@Override
	public Collection<? extends TransitionRedefinition> getAllOutgoings() {
		return vertex.getAllOutgoings();
	}

	@Override
	public Collection<? extends TransitionRedefinition> getAllInternalTransitions() {
		return vertex.getAllInternalTransitions();
	}
}
