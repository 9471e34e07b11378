/*
 * The redefinition rules every view rests on. A chain is a head that redefines nothing and the
 * fragments that redefine it, each owned in its own context. Seen from a context C, the fragment
 * that applies is the one whose own context comes first in C and its general contexts, nearest
 * first. Single values resolve through getValue, lists through getVisibleContents.
 */
package com.ibm.xtools.uml.msl.internal.redefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.BehavioredClassifier;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Static helpers for redefinition chains and contexts.
 */
public class RedefUtil {

	/**
	 * the key under which the context hint is stored in an options map
	 */
	private static final String CONTEXT_HINT = "RedefinitionContextHint"; //$NON-NLS-1$

	/**
	 * The redefinition links that make chains; a port's comes before the property's.
	 */
	private static final EReference[] LINKS = {UMLPackage.Literals.PORT__REDEFINED_PORT,
		UMLPackage.Literals.PROPERTY__REDEFINED_PROPERTY, UMLPackage.Literals.CONNECTOR__REDEFINED_CONNECTOR,
		UMLPackage.Literals.STATE__REDEFINED_STATE, UMLPackage.Literals.REGION__EXTENDED_REGION,
		UMLPackage.Literals.TRANSITION__REDEFINED_TRANSITION,
		UMLPackage.Literals.STATE_MACHINE__EXTENDED_STATE_MACHINE};

	private RedefUtil() {
		// static members only
	}

	private static EReference getLink(EObject element) {
		for (EReference link : LINKS) {
			if (link.getEContainingClass().isInstance(element)) {
				return link;
			}
		}
		return null;
	}

	/**
	 * Returns the fragment that the given one redefines, or null for a head.
	 */
	private static Element getRedefined(Element fragment) {
		EReference link = getLink(fragment);
		Object redefined = link == null ? null : fragment.eGet(link);
		if (redefined instanceof List) {
			List<?> list = (List<?>) redefined;
			redefined = list.isEmpty() ? null : list.get(0);
		}
		return (Element) redefined;
	}

	public static Element getRootFragment(Element element) {
		Element head = element;
		for (Element next = getRedefined(head); next != null; next = getRedefined(head)) {
			head = next;
		}
		return head;
	}

	/**
	 * Returns the classifier that owns the element as a redefinable element: the behaviored
	 * classifier of a state machine (or the state machine itself), the state machine of anything
	 * inside one, the owner of a property or connector.
	 */
	private static Classifier getOwnContext(EObject element) {
		EObject container = element.eContainer();
		if (element instanceof StateMachine) {
			return container instanceof BehavioredClassifier ? (Classifier) container : (Classifier) element;
		}
		if (element instanceof Property || element instanceof Connector) {
			return container instanceof Classifier ? (Classifier) container : null;
		}
		for (; container != null; container = container.eContainer()) {
			if (container instanceof StateMachine) {
				return (StateMachine) container;
			}
		}
		return null;
	}

	/**
	 * Returns the context followed by its general contexts, nearest first: the extended state
	 * machines of a state machine, the generals of any other classifier.
	 */
	private static List<Classifier> getContexts(EObject context) {
		List<Classifier> contexts = new ArrayList<Classifier>();
		if (context instanceof Classifier) {
			contexts.add((Classifier) context);
		}
		for (int i = 0; i < contexts.size(); i++) {
			Classifier classifier = contexts.get(i);
			for (Classifier general : classifier instanceof StateMachine
				? ((StateMachine) classifier).getExtendedStateMachines()
				: classifier.getGenerals()) {
				if (!contexts.contains(general)) {
					contexts.add(general);
				}
			}
		}
		return contexts;
	}

	static List<Classifier> getContextsFromMostGeneral(EObject context) {
		List<Classifier> contexts = getContexts(context);
		Collections.reverse(contexts);
		return contexts;
	}

	public static Element getLocalFragment(Element element, EObject context) {
		if (context == null) {
			return null;
		}
		Element head = getRootFragment(element);
		if (isLocalFragment(context, head, context)) {
			return (Element) context;
		}
		for (TreeIterator<EObject> contents = context.eAllContents(); contents.hasNext();) {
			EObject candidate = contents.next();
			if (isLocalFragment(candidate, head, context)) {
				return (Element) candidate;
			}
		}
		return null;
	}

	private static boolean isLocalFragment(EObject candidate, Element head, EObject context) {
		return candidate instanceof Element && getOwnContext(candidate) == context
			&& getRootFragment((Element) candidate) == head;
	}

	public static Element getContextualFragment(Element element, EObject context) {
		for (Classifier each : getContexts(context)) {
			Element fragment = getLocalFragment(element, each);
			if (fragment != null) {
				return fragment;
			}
		}
		return element;
	}

	public static boolean isInherited(Element element, EObject context) {
		return getOwnContext(getRootFragment(element)) != context;
	}

	/**
	 * Returns the local fragment of the element in the context, creating it, and the fragments of
	 * its containers, where there is none.
	 */
	public static Element redefine(Element element, EObject context) {
		Element local = getLocalFragment(element, context);
		if (local != null) {
			return local;
		}
		EObject container = element.eContainer();
		EObject localContainer = container == getOwnContext(element)
			? context
			: redefine((Element) container, context);
		Element fragment = (Element) EcoreUtil.create(element.eClass());
		add(localContainer, element.eContainingFeature(), fragment);
		add(fragment, getLink(fragment), getContextualFragment(element, context));
		return fragment;
	}

	@SuppressWarnings("unchecked")
	private static void add(EObject owner, EStructuralFeature feature, EObject value) {
		if (feature.isMany()) {
			((List<EObject>) owner.eGet(feature)).add(value);
		} else {
			owner.eSet(feature, value);
		}
	}

	/**
	 * Returns the hint, or the nearest of its containers, that is a context for the element, else
	 * the element's own context.
	 */
	public static Classifier getLocalContextFromHint(Element element, EObject hint) {
		Classifier ownContext = getOwnContext(element);
		for (EObject candidate = hint; candidate != null; candidate = candidate.eContainer()) {
			if (getContexts(candidate).contains(ownContext)) {
				return (Classifier) candidate;
			}
		}
		return ownContext;
	}

	public static EObject getContextHint(Map<?, ?> options) {
		Object hint = options == null ? null : options.get(CONTEXT_HINT);
		return hint instanceof EObject ? (EObject) hint : null;
	}

	public static Element getReferenceTarget(Element element, EObject hint) {
		return getContextualFragment(element, getLocalContextFromHint(element, hint));
	}

	/**
	 * Returns the nearest fragment that sets a value, walking from the contextual fragment back to
	 * the head, or null when none does.
	 */
	private static Element getSettingFragment(Element element, EObject context, Predicate<Element> sets) {
		for (Element fragment = getContextualFragment(element, context); fragment != null; fragment = getRedefined(fragment)) {
			if (sets.test(fragment)) {
				return fragment;
			}
		}
		return null;
	}

	private static Predicate<Element> sets(final EStructuralFeature feature) {
		return fragment -> feature.isMany()
			? !((List<?>) fragment.eGet(feature)).isEmpty()
			: fragment.eIsSet(feature);
	}

	private static Predicate<Element> setsStereotypeValue(final String stereotypeName, final String propertyName) {
		return fragment -> {
			Stereotype stereotype = fragment.getAppliedStereotype(stereotypeName);
			return stereotype != null && fragment.hasValue(stereotype, propertyName);
		};
	}

	/**
	 * Tells whether the value comes from a fragment owned outside the context.
	 */
	private static boolean isInheritedFrom(Element settingFragment, EObject context) {
		return settingFragment != null && getOwnContext(settingFragment) != context;
	}

	/**
	 * Returns the value of the feature that applies in the context; an empty list or null where no
	 * fragment sets it.
	 */
	static Object getValue(Element element, EObject context, EStructuralFeature feature) {
		Element fragment = getSettingFragment(element, context, sets(feature));
		if (fragment != null) {
			return fragment.eGet(feature);
		}
		return feature.isMany() ? Collections.emptyList() : null;
	}

	static boolean isValueInherited(Element element, EObject context, EStructuralFeature feature) {
		return isInheritedFrom(getSettingFragment(element, context, sets(feature)), context);
	}

	public static Object getStereotypeValue(Element element, EObject context, String stereotypeName,
			String propertyName) {
		Element fragment = getSettingFragment(element, context, setsStereotypeValue(stereotypeName, propertyName));
		return fragment == null
			? null
			: fragment.getValue(fragment.getAppliedStereotype(stereotypeName), propertyName);
	}

	public static boolean isStereotypeValueInherited(Element element, EObject context, String stereotypeName,
			String propertyName) {
		return isInheritedFrom(
			getSettingFragment(element, context, setsStereotypeValue(stereotypeName, propertyName)), context);
	}

	/**
	 * Returns the contents of a feature of the container as seen from the context: the elements
	 * of the container's fragments that apply there, from the most general context to the given
	 * one, each replaced by its contextual fragment and each chain kept once.
	 */
	@SuppressWarnings("unchecked")
	public static List<Element> getVisibleContents(Element container, EReference feature, Classifier context) {
		List<EObject> contents = new ArrayList<EObject>();
		for (Classifier each : getContextsFromMostGeneral(context)) {
			EObject fragment = container == context ? each : getLocalFragment(container, each);
			if (fragment != null && feature.getEContainingClass().isInstance(fragment)) {
				contents.addAll((List<EObject>) fragment.eGet(feature));
			}
		}
		return getContextualFragments(contents, context);
	}

	/**
	 * Replaces each element by its contextual fragment, keeping each chain once, in order of first
	 * appearance.
	 */
	static List<Element> getContextualFragments(List<? extends EObject> elements, EObject context) {
		Map<Element, Element> byHead = new LinkedHashMap<Element, Element>();
		for (EObject each : elements) {
			Element head = getRootFragment((Element) each);
			if (!byHead.containsKey(head)) {
				byHead.put(head, getContextualFragment((Element) each, context));
			}
		}
		return new ArrayList<Element>(byHead.values());
	}
}
