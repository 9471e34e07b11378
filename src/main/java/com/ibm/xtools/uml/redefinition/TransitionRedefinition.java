package com.ibm.xtools.uml.redefinition;

import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Transition;

/**
 * Wrapper for an UML transition taking in account redefinitions.
 */
public interface TransitionRedefinition
        extends ElementRedefinition<Transition, StateMachine> {

}
