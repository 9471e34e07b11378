/*
 * The transitions that reach and leave a vertex as seen from a state machine. They are sought
 * among all transitions of the state machine and of those it extends, each as the fragment that
 * applies, by their resolved source, target and kind.
 */
package com.ibm.xtools.uml.msl.internal.redefinition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.TransitionKind;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.Vertex;

/**
 * Resolved transitions of vertices.
 */
public class RedefVertexUtil {

	private RedefVertexUtil() {
		// static members only
	}

	public static List<Transition> getAllIncomings(Vertex vertex, StateMachine context) {
		return getTransitions(vertex, context, UMLPackage.Literals.TRANSITION__TARGET);
	}

	public static List<Transition> getAllOutgoings(Vertex vertex, StateMachine context) {
		return getTransitions(vertex, context, UMLPackage.Literals.TRANSITION__SOURCE);
	}

	public static List<Transition> getAllInternalTransitions(Vertex vertex, StateMachine context) {
		List<Transition> internals = new ArrayList<Transition>();
		for (Transition transition : getAllOutgoings(vertex, context)) {
			if (RedefUtil.getValue(transition, context, UMLPackage.Literals.TRANSITION__KIND) == TransitionKind.INTERNAL_LITERAL) {
				internals.add(transition);
			}
		}
		return internals;
	}

	/**
	 * Returns the transitions whose resolved end, source or target, is in the vertex's chain.
	 */
	private static List<Transition> getTransitions(Vertex vertex, StateMachine context, EStructuralFeature end) {
		List<EObject> all = new ArrayList<EObject>();
		for (Classifier stateMachine : RedefUtil.getContextsFromMostGeneral(context)) {
			for (TreeIterator<EObject> contents = stateMachine.eAllContents(); contents.hasNext();) {
				EObject each = contents.next();
				if (each instanceof Transition) {
					all.add(each);
				}
			}
		}
		Element head = RedefUtil.getRootFragment(vertex);
		List<Transition> transitions = new ArrayList<Transition>();
		for (Element transition : RedefUtil.getContextualFragments(all, context)) {
			Object vertexAtEnd = RedefUtil.getValue(transition, context, end);
			if (vertexAtEnd != null && RedefUtil.getRootFragment((Element) vertexAtEnd) == head) {
				transitions.add((Transition) transition);
			}
		}
		return transitions;
	}
}
