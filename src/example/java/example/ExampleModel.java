/*
 * Builds, in memory, a small UML model for redefinition: class A with a part, a port, a connector
 * between them and a state machine, and class B that specializes A and redefines or extends each
 * of these. Field initializers create every element in declaration order, so each may use only
 * those declared above it. The constructor then sets the bounds, interface links, connector ends
 * and every redefinition link, once all elements exist. The public final fields let callers reach
 * each element directly.
 */
package example;

import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.LiteralInteger;
import org.eclipse.uml2.uml.LiteralUnlimitedNatural;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Pseudostate;
import org.eclipse.uml2.uml.PseudostateKind;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Transition;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.Vertex;

/**
 * The example model: class A with part x : T [0..1], port p : K (K realizes I, uses J), connector
 * c between them and state machine P (region r: initial -t0-> S1 -t1-> S2). Class B specializes
 * A, redefines x with type U and owns state machine Q extending P, whose region extends r,
 * redefines S2 and adds S3 and t2: S2 -> S3.
 */
public class ExampleModel {

	public final Model model = UMLFactory.eINSTANCE.createModel();

	public final Class t = model.createOwnedClass("T", false), u = model.createOwnedClass("U", false),
			k = model.createOwnedClass("K", false), a = model.createOwnedClass("A", false),
			b = model.createOwnedClass("B", false);

	public final Interface i = model.createOwnedInterface("I"), j = model.createOwnedInterface("J");

	/**
	 * xInB gets no bounds of its own, so seen from B the bounds of x resolve to those set on x in
	 * A.
	 */
	public final Property x = a.createOwnedAttribute("x", t), xInB = b.createOwnedAttribute("x", u);

	public final Port p = a.createOwnedPort("p", k);

	public final Connector c = a.createOwnedConnector("c");

	public final StateMachine stateMachineP = (StateMachine) a.createOwnedBehavior("P",
		UMLPackage.Literals.STATE_MACHINE), stateMachineQ = (StateMachine) b.createOwnedBehavior("Q",
		UMLPackage.Literals.STATE_MACHINE);

	/**
	 * rInQ holds only S2 and S3; the initial pseudostate, S1, t0 and t1 reach Q only through the
	 * extension of r that the constructor sets.
	 */
	public final Region r = stateMachineP.createRegion("r"), rInQ = stateMachineQ.createRegion("r");

	public final Pseudostate initial = (Pseudostate) r.createSubvertex("initial", UMLPackage.Literals.PSEUDOSTATE);

	public final State s1 = (State) r.createSubvertex("S1", UMLPackage.Literals.STATE),
			s2 = (State) r.createSubvertex("S2", UMLPackage.Literals.STATE),
			s2InQ = (State) rInQ.createSubvertex("S2", UMLPackage.Literals.STATE),
			s3 = (State) rInQ.createSubvertex("S3", UMLPackage.Literals.STATE);

	public final Transition t0 = transition(r, "t0", initial, s1), t1 = transition(r, "t1", s1, s2),
			t2 = transition(rInQ, "t2", s2InQ, s3);

	public ExampleModel() {
		model.setName("example");
		((LiteralInteger) x.createLowerValue(null, null, UMLPackage.Literals.LITERAL_INTEGER)).setValue(0);
		((LiteralUnlimitedNatural) x.createUpperValue(null, null, UMLPackage.Literals.LITERAL_UNLIMITED_NATURAL))
			.setValue(1);
		k.createInterfaceRealization("realizes I", i);
		k.createUsage(j);
		c.createEnd().setRole(x);
		c.createEnd().setRole(p);
		a.setClassifierBehavior(stateMachineP);
		initial.setKind(PseudostateKind.INITIAL_LITERAL);

		b.createGeneralization(a);
		xInB.getRedefinedProperties().add(x);
		b.setClassifierBehavior(stateMachineQ);
		stateMachineQ.getExtendedStateMachines().add(stateMachineP);
		rInQ.setExtendedRegion(r);
		s2InQ.setRedefinedState(s2);
	}

	/**
	 * Creates the transition in the given region, so t2 belongs to rInQ while t0 and t1 belong to
	 * r.
	 */
	private static Transition transition(Region region, String name, Vertex source, Vertex target) {
		Transition transition = region.createTransition(name);
		transition.setSource(source);
		transition.setTarget(target);
		return transition;
	}
}
