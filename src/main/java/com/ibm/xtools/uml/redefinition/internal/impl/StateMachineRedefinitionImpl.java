/*
 * Views a state machine from one behaviored classifier. Its regions and connection points are
 * those of the state machine that applies in that classifier, the tail of the chain, seen from
 * that state machine.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefUtil;
import com.ibm.xtools.uml.redefinition.InheritableVertex;
import com.ibm.xtools.uml.redefinition.RegionRedefinition;
import com.ibm.xtools.uml.redefinition.StateMachineRedefinition;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import java.util.Collection;

import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * <p>
 * The implementation of the {@linkplain StateMachineRedefinition} interface.
 * </p>
 */
public class StateMachineRedefinitionImpl
	extends ElementRedefinitionImpl<StateMachine, BehavioredClassifier>
	implements StateMachineRedefinition
{
	/**
	 * <p>
	 * Creates a state machine redefinition fragment for a given contextual
	 * fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 * @param context
	 *            the behaviored classifier
	 */
	public StateMachineRedefinitionImpl(StateMachine element, BehavioredClassifier context) {
		super(element, context);
	}

	@Override
	public Collection<? extends InheritableVertex<Pseudostate>> getAllConnectionPoints() {
		StateMachine stateMachine = getRedefinitionChainTail();
		return Util.wrap(
			RedefUtil.getVisibleContents(stateMachine, UMLPackage.Literals.STATE_MACHINE__CONNECTION_POINT, stateMachine),
			InheritableVertexImpl.getWrapper(stateMachine, Pseudostate.class));
	}

	@Override
	public Collection<? extends RegionRedefinition> getAllRegions() {
		StateMachine stateMachine = getRedefinitionChainTail();
		return Util.wrap(RedefUtil.getVisibleContents(stateMachine, UMLPackage.Literals.STATE_MACHINE__REGION, stateMachine),
			RegionRedefinitionImpl.getWrapper(stateMachine));
	}
}
