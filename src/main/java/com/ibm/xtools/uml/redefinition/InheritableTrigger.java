package com.ibm.xtools.uml.redefinition;

import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Trigger;

/**
 * Special inheritable construct for UML triggers of a transition, taking in
 * account redefinitions.
 * 
 */
public interface InheritableTrigger<T extends TransitionRedefinition>
        extends InheritableValue<Trigger, T> {

    /**
     * Returns the inheritable representation of the guard for this trigger.
     * 
     * @return the inheritable guard of this trigger
     */
    public InheritableBehavioredValue<Constraint, ? extends InheritableTrigger<T>> getGuard();

}
