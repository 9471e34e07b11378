package com.ibm.xtools.uml.redefinition;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EncapsulatedClassifier;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.Vertex;

/**
 * UML redefinition utilities and methods
 * 
 */
public class Redefinition {

    /**
     * All members are static; the private constructor keeps the class from being instantiated.
     */
    private Redefinition() {
        // non-instantiable
    }

    /**
     * Returns the {@link StateMachineRedefinition} for the given context hint.
     * If the hint yields no behaviored classifier, the state machine itself is
     * used as context.
     */
    public static StateMachineRedefinition wrap(StateMachine element,
            EObject hint) {
        // The resolved hint is kept only if it is a behaviored classifier; anything else,
        // including null, falls back to the state machine itself as context.
        EObject localHint = RedefUtil.getLocalContextFromHint(element, hint);
        if (!(localHint instanceof BehavioredClassifier)) {
            localHint = element;
        }
        return RedefFactory.redefFactory.getStateMachineRedefinition(element,
                localHint);
    }

    /**
     * Returns the {@link StateRedefinition} for the given context hint.
     * 
     * @param element
     *            the {@link State} element
     * @param hint
     *            the context hint; if it yields no state machine, the element
     *            itself is used as context
     */
    public static StateRedefinition wrap(State element, EObject hint) {
        // A state's context must be a state machine; any other resolved hint, or null, makes the
        // state its own context.
        EObject localHint = RedefUtil.getLocalContextFromHint(element, hint);
        if (!(localHint instanceof StateMachine)) {
            localHint = element;
        }
        return RedefFactory.redefFactory.getStateRedefinition(element, localHint);
    }

    /**
     * Returns the {@link RegionRedefinition} for the given context hint.
     * 
     * @param element
     *            the {@link Region} element
     * @param hint
     *            the context hint; if it yields no state machine, the element
     *            itself is used as context
     */
    public static RegionRedefinition wrap(Region element, EObject hint) {
        // Same rule as for states: a region is wrapped with a state machine context or, failing
        // that, with itself.
        EObject localHint = RedefUtil.getLocalContextFromHint(element, hint);
        if (!(localHint instanceof StateMachine)) {
            localHint = element;
        }
        return RedefFactory.redefFactory.getRegionRedefinition(element, localHint);
    }

    /**
     * Returns the {@link TransitionRedefinition} for the given context hint.
     * 
     * @param element
     *            the {@link Transition} element
     * @param hint
     *            the context hint; if it yields no state machine, the element
     *            itself is used as context
     */
    public static TransitionRedefinition wrap(Transition element, EObject hint) {
        // A transition is wrapped with a state machine context or, failing that, with itself.
        EObject localHint = RedefUtil.getLocalContextFromHint(element, hint);
        if (!(localHint instanceof StateMachine)) {
            localHint = element;
        }
        return RedefFactory.redefFactory.getTransitionRedefinition(element, localHint);
    }

    /**
     * Returns the {@link InheritableVertex} for the given context hint.
     * 
     * @param element
     *            the {@link Vertex} element
     * @param hint
     *            the context hint; if it yields no state machine, the element
     *            itself is used as context
     */
    public static InheritableVertex<Vertex> wrap(Vertex element, EObject hint) {
        // A vertex is wrapped with a state machine context or, failing that, with itself.
        EObject localHint = RedefUtil.getLocalContextFromHint(element, hint);
        if (!(localHint instanceof StateMachine)) {
            localHint = element;
        }
        return RedefFactory.redefFactory.getInheritableVertex(element, localHint);
    }

    /**
     * Returns the {@link PropertyRedefinition} for the given context hint.
     * 
     * @param element
     *            the {@link Property} element
     * @param hint
     *            the context hint; if it yields no structured classifier, the
     *            element itself is used as context
     */
    public static PropertyRedefinition<Property> wrap(Property element, EObject hint) {
        // A property needs a structured classifier as context; otherwise the property itself is
        // used.
        EObject localHint = RedefUtil.getLocalContextFromHint(element, hint);
        if (!(localHint instanceof StructuredClassifier)) {
            localHint = element;
        }
        return RedefFactory.redefFactory.getPropertyRedefinition(element, localHint);
    }

    /**
     * Returns the {@link PortRedefinition} for the given context hint.
     * 
     * @param element
     *            the {@link Port} element
     * @param hint
     *            the context hint; if it yields no encapsulated classifier, the
     *            element itself is used as context
     */
    public static PortRedefinition wrap(Port element, EObject hint) {
        // A port needs an encapsulated classifier as context; otherwise the port itself is used.
        EObject localHint = RedefUtil.getLocalContextFromHint(element, hint);
        if (!(localHint instanceof EncapsulatedClassifier)) {
            localHint = element;
        }
        return RedefFactory.redefFactory.getPortRedefinition(element, localHint);
    }

    /**
     * Returns the first fragment in the linked list of redefinable element
     * fragments.
     */
    public static Element getRedefinitionChainHead(Element element) {
        return RedefUtil.getRootFragment(element);
    }

    /**
     * Returns the fragment for a given element and context couple (useful to
     * resolve local fragments).
     */
    public static Element getRedefinitionChainTail(Element element,
            EObject context) {
        return RedefUtil.getContextualFragment(element, context);
    }

    /**
     * Returns the redefinition context hint stored in the given options.
     */
    public static EObject getContextHint(Map<?, ?> options) {
        return RedefUtil.getContextHint(options);
    }

    /**
     * Writes only when options is non-null; a null map is silently ignored, so callers get no
     * error and no stored hint.
     */
    public static void setContextHint(Map options, Object hint) {
        if (options != null) {
            // The key must match the one RedefUtil.getContextHint reads, or the stored hint will
            // never be found again.
            options.put("RedefinitionContextHint", hint);
        }
    }

    /**
     * Maps each inheritable to its reference target in iteration order, so the result has the same
     * size and order as the input; an empty collection gives an empty list.
     */
    public static List<? extends Element> getReferencesTargets(
            Collection<? extends Inheritable<? extends Element, ?>> collection) {
        List<Element> retval = new ArrayList<Element>();
        for (Inheritable<? extends Element, ?> original : collection) {
            retval.add(original.getReferenceTarget());
        }
        return retval;
    }

    public static Element getReferenceTarget(Element element, EObject hint) {
        return RedefUtil.getReferenceTarget(element, hint);
    }

    /**
     * Only direct Property or Port instances owned by a structured classifier qualify; the eClass
     * equality check rejects any other subclass of Property.
     */
    public static boolean isRedefinableProperty(Property property) {
        if (!(property.eContainer() instanceof StructuredClassifier)) {
            return false;
        }
        return UMLPackage.eINSTANCE.getProperty().equals(property.eClass())
                || UMLPackage.eINSTANCE.getPort().equals(property.eClass());
    }

    /**
     * A null state machine returns false; otherwise it is redefinable only when owned by a
     * behaviored classifier.
     */
    public static boolean isRedefinableStateMachine(
            StateMachine stateMachine) {
        if (stateMachine == null) {
            return false;
        }
        return stateMachine.eContainer() instanceof BehavioredClassifier;
    }

}
