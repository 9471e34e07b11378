package com.ibm.xtools.uml.redefinition;

import java.util.Collection;

import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Vertex;

/**
 * Wrapper for an UML region taking in account redefinitions.
 */
public interface RegionRedefinition
        extends ElementRedefinition<Region, StateMachine> {

    /**
     * Returns a collection representing all subvertices of the region,
     * taking in account redefinitions.
     */
    public Collection<? extends InheritableVertex<? extends Vertex>> getAllSubvertices();

    /**
     * Returns a collection representing all transitions of the region, taking
     * in account redefinitions.
     */
    public Collection<? extends TransitionRedefinition> getAllTransitions();

}
