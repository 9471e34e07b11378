package com.ibm.xtools.uml.redefinition;

import java.util.Collection;

import org.eclipse.uml2.uml.Behavior;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;

/**
 * The full-featured {@link State} interface.
 */
public interface StateRedefinition
        extends ElementRedefinition<State, StateMachine>, InheritableVertex<State> {

    /**
     * Gets a representation of regions.
     */
    public Collection<? extends RegionRedefinition> getAllRegions();

    /**
     * Returns a collection representing all connection points of this state,
     * taking into account redefinitions.
     * 
     * @return a collection representing all connection points of this state
     */
    public Collection<? extends InheritableVertex<Pseudostate>> getAllPublicConnectionPoints_placeholder_never();
}
