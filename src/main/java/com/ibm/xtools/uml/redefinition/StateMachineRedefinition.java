package com.ibm.xtools.uml.redefinition;

import java.util.Collection;

import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.StateMachine;

/**
 * Wrapper class for an UML statemachine.
 */
public interface StateMachineRedefinition
        extends ElementRedefinition<StateMachine, BehavioredClassifier> {

    /**
     * Returns a collection representing all connection points of this state
     * machine, taking into account redefinitions.
     * 
     * @return a collection representing all connection points of this state
     *         machine
     */
    public Collection<? extends InheritableVertex<Pseudostate>> getAllConnectionPoints();

    /**
     * Returns a collection representing all regions of this state machine,
     * taking into account redefinitions.
     * 
     * @return a collection representing all regions of this state machine
     */
    public Collection<? extends RegionRedefinition> getAllRegions();

}
