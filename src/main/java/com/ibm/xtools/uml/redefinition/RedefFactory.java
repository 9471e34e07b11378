package com.ibm.xtools.uml.redefinition;

import com.ibm.xtools.uml.redefinition.internal.impl.RedefFactoryImpl;

import org.eclipse.emf.ecore.EObject;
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
 * Factory providing the redefinition wrappers for UML elements in a given
 * context.
 */
public interface RedefFactory {

    /**
     * A singleton instance of the factory.
     */
    public RedefFactory redefFactory = RedefFactoryImpl.createInstance();

    /**
     * Returns the <code>InheritingEncapsulatedClassifier</code> for the given
     * <code>EncapsulatedClassifier</code>.
     * 
     * @param classifier
     * @return the <code>InheritingEncapsulatedClassifier</code> representing
     *         the given classifier
     */
    public InheritingEncapsulatedClassifier getInheritingEncapsulatedClassifier(
            EncapsulatedClassifier classifier);

    /**
     * Returns the <code>InheritingStructuredClassifier</code> for the given
     * <code>StructuredClassifier</code>.
     * 
     * @param classifier
     * @return the <code>InheritingStructuredClassifier</code> representing
     *         the given classifier
     */
    public InheritingStructuredClassifier getInheritingStructuredClassifier(
            StructuredClassifier classifier);

    /**
     * Returns the PropertyRedefinition for the given property in the given
     * context.
     * 
     * @param property
     *            the current property
     * @param context
     *            the local context
     * @return the PropertyRedefinition instance representing the given property
     *         in the given context
     */
    public PropertyRedefinition<Property> getPropertyRedefinition(
            Property property, EObject context);

    /**
     * Returns the PortRedefinition for the given port in the given context.
     * 
     * @param port
     *            the current port
     * @param context
     *            the local context
     * @return the PortRedefinition instance representing the given port in the
     *         given context
     */
    public PortRedefinition getPortRedefinition(Port port, EObject context);

    /**
     * Returns the ConnectorRedefinition for the given connector in the given
     * context.
     * 
     * @param connector
     *            the current connector
     * @param context
     *            the local context
     * @return the ConnectorRedefinition instance representing the given
     *         connector in the given context
     */
    public ConnectorRedefinition getConnectorRedefinition(Connector connector,
            EObject context);

    /**
     * Returns the StateMachineRedefinition for the given state machine in the
     * given context.
     * 
     * @param stateMachine
     *            the current state machine
     * @param context
     *            the local context
     * @return the StateMachineRedefinition instance representing the given
     *         state machine in the given context
     */
    public StateMachineRedefinition getStateMachineRedefinition(
            StateMachine stateMachine, EObject context);

    /**
     * Returns the RegionRedefinition for the given region in the given context.
     * 
     * @param region
     *            the current region
     * @param context
     *            the local context
     * @return the RegionRedefinition instance representing the given region in
     *         the given context
     */
    public RegionRedefinition getRegionRedefinition(Region region,
            EObject context);

    /**
     * Returns the InheritableVertex for the given Vertex in the given context.
     * 
     * @param vertex
     *            the current Vertex
     * @param context
     *            the local context
     * @return the InheritableVertex instance representing the given Vertex in
     *         the given context
     */
    public <T extends Vertex> InheritableVertex<T> getInheritableVertex(
            T vertex, EObject context);

    /**
     * Returns the StateRedefinition for the given State in the given context.
     * 
     * @param state
     *            the current State
     * @param context
     *            the local context
     * @return the StateRedefinition instance representing the given State in the
     *         given context
     */
    public StateRedefinition getStateRedefinition(State state, EObject context);

    /**
     * Returns the TransitionRedefinition for the given Transition in the
     * given context.
     * 
     * @param transition
     *            the current Transition
     * @param context
     *            the local context
     * @return the TransitionRedefinition instance representing the given
     *         Transition in the given context
     */
    public TransitionRedefinition getTransitionRedefinition(
            Transition transition, EObject context);

}
