package com.ibm.xtools.uml.redefinition;

import java.util.Collection;

import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Vertex;

/**
 * A wrapper for uml Vertex instances.
 */
public interface InheritableVertex<T extends Vertex>
        extends InheritableNonRedefinableElement<T, StateMachine> {

    /**
     * Returns a collection representing the incoming transitions of the
     * current vertex, taking in account redefinitions.
     */
    public Collection<? extends TransitionRedefinition> getAllIncomings();

    /**
     * Returns a collection representing the outgoing transitions of the
     * current vertex, taking in account redefinitions.
     */
    public Collection<? extends TransitionRedefinition> getAllOutgoings();

    /**
     * Returns a collection representing the internal transitions of the
     * current vertex, taking in account redefinitions.
     */
    public Collection<? extends TransitionRedefinition> getAllInternalTransitions();
}
