/*
 * Views a state-machine transition from one state machine. All it does is shared with the other
 * element redefinitions; the static wrapper maps raw transitions to views through the shared
 * factory.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.redefinition.RedefFactory;
import com.ibm.xtools.uml.redefinition.TransitionRedefinition;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Transition;

/**
 * <p>
 * The implementation of the {@linkplain TransitionRedefinition} interface.
 * </p>
 */
public class TransitionRedefinitionImpl
	extends ElementRedefinitionImpl<Transition, StateMachine>
	implements TransitionRedefinition
{
	/**
	 * <p>
	 * Creates a transition redefinition fragment for a given contextual fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 * @param context
	 *            the state machine
	 */
	public TransitionRedefinitionImpl(Transition element, StateMachine context) {
		super(element, context);
	}

	/**
	 * Returns a wrapper for redefinitions of transitions in the context of the
	 * given state machine.
	 * @param context
	 *            the state machine
	 * @return the wrapper
	 */
	public static Util.Wrapper<Transition, TransitionRedefinition> getWrapper(final StateMachine context) {
		return new Util.Wrapper<Transition, TransitionRedefinition>() {
			@Override
			public TransitionRedefinition wrap(Transition object) {
				return RedefFactory.redefFactory.getTransitionRedefinition(object, context);
			}
		};
	}
}
