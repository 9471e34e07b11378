/*
 * Checks the views of state machines, regions, states, pseudostates and transitions in one state
 * machine's context, where the extending machine Q's fragments take the place of P's and Q's
 * additions are listed after them. Several tests add regions, connection points or transitions, or
 * redefine an element, then query views again in Q and in P to show that a change made in Q stays
 * out of P's view. A third level, C under B, shows that new fragments extend the chain's tail.
 */
package com.ibm.xtools.uml.redefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ibm.xtools.uml.redefinition.RedefinitionTest.targets;

import example.ExampleModel;

import host.StandaloneHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.TransitionKind;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs on state machines, regions, states and transitions, through Redefinition.wrap, on the
 * example model (P in A, Q in B extending P) and on additions of each test's own.
 */
public class StateMachineRedefinitionTest {

	/**
	 * Each test method gets its own instance and therefore a fresh example model, so additions
	 * made in one test stay out of the others.
	 */
	private final ExampleModel m = new ExampleModel();

	@BeforeClass
	public static void startHost() throws Exception {
		StandaloneHost.start();
	}

	/**
	 * Maps each vertex view to its element with getElement, keeping the order of the collection.
	 */
	private static List<Element> elements(Collection<? extends InheritableVertex<?>> vertices) {
		List<Element> elements = new ArrayList<Element>();
		for (InheritableVertex<?> vertex : vertices) {
			elements.add(vertex.getElement());
		}
		return elements;
	}

	@Test
	public void stateMachineViewListsTheRegionsThatApply() {
		StateMachineRedefinition inB = Redefinition.wrap(m.stateMachineP, m.b);
		assertSame(m.b, inB.getContext());
		// Seen from B, the chain of P ends in Q, the state machine that B holds.
		assertSame(m.stateMachineQ, inB.getRedefinitionChainTail());
		Collection<? extends RegionRedefinition> regions = inB.getAllRegions();
		assertEquals(Arrays.asList(m.rInQ), targets(regions));
		// Region views take the state machine Q as their context, not the class B.
		assertSame(m.stateMachineQ, regions.iterator().next().getContext());
		assertEquals(Arrays.asList(m.r), targets(Redefinition.wrap(m.stateMachineP, m.a).getAllRegions()));

		Pseudostate entry = m.stateMachineP.createConnectionPoint("entry");
		entry.setKind(PseudostateKind.ENTRY_POINT_LITERAL);
		Pseudostate exit = m.stateMachineQ.createConnectionPoint("exit");
		exit.setKind(PseudostateKind.EXIT_POINT_LITERAL);
		// B's view lists connection points from the whole chain, P's entry first, then Q's exit;
		// A's view only sees P's.
		assertEquals(Arrays.asList(entry, exit), elements(inB.getAllConnectionPoints()));
		assertEquals(Arrays.asList(entry), elements(Redefinition.wrap(m.stateMachineP, m.a).getAllConnectionPoints()));
	}

	@Test
	public void regionViewListsSubverticesAndTransitions() {
		RegionRedefinition inQ = Redefinition.wrap(m.r, m.stateMachineQ);
		Collection<? extends InheritableVertex<?>> subvertices = inQ.getAllSubvertices();
		// In Q, s2InQ takes the place of s2 at s2's position, and s3, added in Q, follows; seen
		// from P, the region has only the three original vertices.
		assertEquals(Arrays.asList(m.initial, m.s1, m.s2InQ, m.s3), elements(subvertices));
		List<InheritableVertex<?>> views = new ArrayList<InheritableVertex<?>>(subvertices);
		// The initial pseudostate gets a vertex view that is not a StateRedefinition; the view of
		// s2InQ is one.
		assertFalse(views.get(0) instanceof StateRedefinition);
		assertTrue(views.get(2) instanceof StateRedefinition);
		assertEquals(Arrays.asList(m.t0, m.t1, m.t2), targets(inQ.getAllTransitions()));
		assertEquals(Arrays.asList(m.initial, m.s1, m.s2),
			elements(Redefinition.wrap(m.r, m.stateMachineP).getAllSubvertices()));
	}

	@Test
	public void vertexTransitionsAsSeenInTheContext() {
		StateRedefinition s2InQ = Redefinition.wrap(m.s2, m.stateMachineQ);
		assertEquals(Arrays.asList(m.t1), targets(s2InQ.getAllIncomings()));
		assertEquals(Arrays.asList(m.t2), targets(s2InQ.getAllOutgoings()));
		// t2 exists only in Q, so seen from P, s2 has no outgoing transitions.
		assertEquals(Arrays.asList(), targets(Redefinition.wrap(m.s2, m.stateMachineP).getAllOutgoings()));
		assertEquals(Arrays.asList(m.t0), targets(Redefinition.wrap(m.initial, m.stateMachineQ).getAllOutgoings()));

		Transition internal = m.rInQ.createTransition("internal");
		internal.setSource(m.s3);
		internal.setTarget(m.s3);
		internal.setKind(TransitionKind.INTERNAL_LITERAL);
		StateRedefinition s3 = Redefinition.wrap(m.s3, m.stateMachineQ);
		assertEquals(Arrays.asList(internal), targets(s3.getAllInternalTransitions()));
		// The internal self-transition is listed both as internal and, since its target is s3, as
		// incoming, after t2.
		assertEquals(Arrays.asList(m.t2, internal), targets(s3.getAllIncomings()));
		assertEquals(Arrays.asList(), targets(Redefinition.wrap(m.s2, m.stateMachineQ).getAllInternalTransitions()));
	}

	@Test
	public void stateViewListsRegionsAndConnectionPoints() {
		Region inner = m.s1.createRegion("inner");
		State a1 = (State) inner.createSubvertex("a1", UMLPackage.Literals.STATE);
		Pseudostate entry = m.s1.createConnectionPoint("in");
		entry.setKind(PseudostateKind.ENTRY_POINT_LITERAL);
		StateRedefinition s1InQ = Redefinition.wrap(m.s1, m.stateMachineQ);
		assertEquals(Arrays.asList(inner), targets(s1InQ.getAllRegions()));
		assertEquals(Arrays.asList(entry), elements(s1InQ.getAllPublicConnectionPoints_placeholder_never()));

		// Q redefines a1: the fragments of S1 and of its region are made in Q, and Q's view sees them
		State a1InQ = Redefinition.wrap(a1, m.stateMachineQ).redefine();
		Region innerInQ = (Region) a1InQ.getOwner();
		State s1Fragment = (State) innerInQ.getOwner();
		// Redefining a1 in Q builds the chain of fragments above it: innerInQ extends inner, and
		// the state that owns it redefines s1 and sits in Q's region rInQ.
		assertSame(inner, innerInQ.getExtendedRegion());
		assertSame(m.s1, s1Fragment.getRedefinedState());
		assertSame(m.rInQ, s1Fragment.getOwner());
		assertEquals(Arrays.asList(innerInQ), targets(s1InQ.getAllRegions()));
		// Q's view of s1 now lists innerInQ, whose subvertices are the fragment a1InQ in place of
		// a1, while P's view still lists inner.
		assertEquals(Arrays.asList(a1InQ), elements(s1InQ.getAllRegions().iterator().next().getAllSubvertices()));
		assertEquals(Arrays.asList(inner), targets(Redefinition.wrap(m.s1, m.stateMachineP).getAllRegions()));
	}

	@Test
	public void redefineTransitionInQ() {
		TransitionRedefinition t1InQ = Redefinition.wrap(m.t1, m.stateMachineQ);
		Transition local = t1InQ.redefine();
		// The transition fragment is placed in Q's region rInQ and redefines t1.
		assertSame(m.rInQ, local.getOwner());
		assertSame(m.t1, local.getRedefinedTransition());
		assertSame(local, t1InQ.getRedefinitionChainTail());
		assertSame(m.t1, t1InQ.getRedefinitionChainHead());
		// the fragment sets the target, which applies in Q only; its source is still t1's
		local.setTarget(m.s3);
		// The fragment's new target makes s3's incomings list it before t2, and takes it away from
		// s2 in Q, while P still sees t1 entering s2.
		assertEquals(Arrays.asList(local, m.t2), targets(Redefinition.wrap(m.s3, m.stateMachineQ).getAllIncomings()));
		assertEquals(Arrays.asList(), targets(Redefinition.wrap(m.s2, m.stateMachineQ).getAllIncomings()));
		assertEquals(Arrays.asList(m.t1), targets(Redefinition.wrap(m.s2, m.stateMachineP).getAllIncomings()));
		// The source is not set on the fragment, so it is still t1's source s1, and s1's outgoing
		// list shows the fragment.
		assertEquals(Arrays.asList(local), targets(Redefinition.wrap(m.s1, m.stateMachineQ).getAllOutgoings()));
	}

	@Test
	public void thirdLevelStateMachine() {
		Class c = m.model.createOwnedClass("C", false);
		c.createGeneralization(m.b);
		// Redefining P in C makes a state machine owned by C.
		StateMachine inC = Redefinition.wrap(m.stateMachineP, c).redefine();
		assertSame(c, inC.getOwner());
		// It extends Q, the tail of the chain seen from C, not P itself.
		assertEquals(Arrays.asList(m.stateMachineQ), inC.getExtendedStateMachines());
		// C's new state machine has no regions of its own, so Q's region rInQ applies.
		assertEquals(Arrays.asList(m.rInQ), targets(Redefinition.wrap(m.stateMachineP, c).getAllRegions()));
		// Using the new state machine itself as the hint, region r shows the same subvertices as
		// it does in Q.
		assertEquals(Arrays.asList(m.initial, m.s1, m.s2InQ, m.s3),
			elements(Redefinition.wrap(m.r, inC).getAllSubvertices()));
	}
}
