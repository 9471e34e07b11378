/*
 * Checks how views of properties, ports and connectors find their context, walk the redefinition
 * chain from head to tail, read each value from the nearest fragment that sets it, and create
 * local fragments on demand. Several tests change the model (a redefine, a rename, a class C added
 * under B) and then query views again, so the assertions also show that views read the model when
 * asked rather than caching it. The static helper targets is also imported by the state-machine
 * tests.
 */
package com.ibm.xtools.uml.redefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import example.ExampleModel;

import host.StandaloneHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Connector;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Profile;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.resource.UMLResource;
import org.eclipse.uml2.uml.resources.util.UMLResourcesUtil;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs on classifiers, properties, ports and connectors, through Redefinition and
 * RedefFactory, on the example model (A, B specializes A) and on a class C specializing B.
 */
public class RedefinitionTest {

	/**
	 * JUnit makes a new instance of the test class for each test method, so every test starts from
	 * an untouched example model, and changes made in one test never reach another.
	 */
	private final ExampleModel m = new ExampleModel();

	/**
	 * StandaloneHost.start is synchronized and does nothing after its first call, so every test
	 * class can call it without registering the plug-in's contribution twice.
	 */
	@BeforeClass
	public static void startHost() throws Exception {
		StandaloneHost.start();
	}

	/**
	 * Copies the reference targets into a list so that assertEquals against Arrays.asList compares
	 * them in order under List equality; the returned collection is only typed as a Collection.
	 */
	static List<Element> targets(Collection<? extends Inheritable<? extends Element, ?>> views) {
		return new ArrayList<Element>(Redefinition.getReferencesTargets(views));
	}

	/**
	 * Builds the third level A, B, C for a test: C goes into the same model and specializes B, so
	 * a view in C sees A's and B's fragments. Each call adds one more class named C.
	 */
	private Class createC() {
		Class c = m.model.createOwnedClass("C", false);
		c.createGeneralization(m.b);
		return c;
	}

	@Test
	public void wrapResolvesTheHint() {
		assertSame(m.b, Redefinition.wrap(m.x, m.b).getContext());
		assertSame(m.b, Redefinition.wrap(m.p, m.b).getContext());
		// a hint that is no context gives way to its nearest container that is one
		assertSame(m.b, Redefinition.wrap(m.x, m.stateMachineQ).getContext());
		// no hint, or one with no context among its containers: the element's own context
		assertSame(m.a, Redefinition.wrap(m.x, null).getContext());
		assertSame(m.a, Redefinition.wrap(m.x, UMLFactory.eINSTANCE.createClass()).getContext());
		// A state machine's context is a class: the hint Q is not one, so its owner B is taken.
		assertSame(m.b, Redefinition.wrap(m.stateMachineP, m.stateMachineQ).getContext());
	}

	@Test
	public void chainQueries() {
		PropertyRedefinition<Property> inB = Redefinition.wrap(m.x, m.b);
		assertSame(m.x, inB.getRedefinitionChainHead());
		assertSame(m.xInB, inB.getRedefinitionChainTail());
		assertSame(m.xInB, inB.getLocalRedefinition());
		assertSame(m.xInB, inB.getReferenceTarget());
		// The view in B counts as inherited even though B holds its own fragment xInB.
		assertTrue(inB.isInherited());
		PropertyRedefinition<Property> inA = Redefinition.wrap(m.x, m.a);
		assertSame(m.x, inA.getRedefinitionChainTail());
		assertFalse(inA.isInherited());
		// p has no fragment in B, so the view exists but its local redefinition is null.
		assertNull(Redefinition.wrap(m.p, m.b).getLocalRedefinition());

		// The static forms give the same answers as the view without building one; the head needs
		// no context.
		assertSame(m.x, Redefinition.getRedefinitionChainHead(m.xInB));
		assertSame(m.xInB, Redefinition.getRedefinitionChainTail(m.x, m.b));
		assertSame(m.xInB, Redefinition.getReferenceTarget(m.x, m.b));
		// B's roles list its fragment xInB in place of x, followed by the inherited port p.
		assertEquals(Arrays.asList(m.xInB, m.p),
			targets(RedefFactory.redefFactory.getInheritingStructuredClassifier(m.b).getAllRoles()));
	}

	@Test
	public void contextualFragmentOverThreeLevels() {
		Class c = createC();
		PropertyRedefinition<Property> inC = Redefinition.wrap(m.x, c);
		// C has no fragment of x yet, so the tail is the nearest one up the chain, B's xInB, and
		// the local redefinition is null.
		assertSame(m.xInB, inC.getRedefinitionChainTail());
		assertNull(inC.getLocalRedefinition());
		Property xInC = inC.redefine();
		assertSame(c, xInC.getOwner());
		// The new fragment redefines the tail xInB, not the head x, which keeps the chain linear:
		// x, xInB, xInC.
		assertEquals(Arrays.asList(m.xInB), xInC.getRedefinedProperties());
		assertSame(xInC, inC.getRedefinitionChainTail());
		assertSame(m.x, inC.getRedefinitionChainHead());
		// Adding C's fragment leaves B's view unchanged, because the tail depends on the context
		// it is asked for.
		assertSame(m.xInB, Redefinition.getRedefinitionChainTail(m.x, m.b));
		assertEquals(Arrays.asList(xInC, m.p),
			targets(RedefFactory.redefFactory.getInheritingStructuredClassifier(c).getAllRoles()));
	}

	@Test
	public void redefineCreatesOnce() {
		PortRedefinition port = Redefinition.wrap(m.p, m.b);
		Property local = port.redefine();
		// A second redefine, through the same view or a new one, returns the fragment that already
		// exists instead of adding a duplicate.
		assertSame(local, port.redefine());
		assertSame(local, Redefinition.wrap(m.p, m.b).redefine());
		// The new port fragment is appended after xInB in B's owned attributes.
		assertEquals(Arrays.asList(m.xInB, local), m.b.getOwnedAttributes());
		assertSame(m.xInB, Redefinition.wrap(m.x, m.b).redefine());
		// The port fragment made by redefine redefines p.
		assertEquals(Arrays.asList(m.p), m.b.getOwnedPorts().get(0).getRedefinedPorts());
	}

	@Test
	public void namesAreTheHeads() {
		PropertyRedefinition<Property> inB = Redefinition.wrap(m.x, m.b);
		m.xInB.setName("other");
		// The name is read from the head x, so renaming the fragment xInB to other does not show
		// through the view.
		assertEquals("x", inB.getName());
		inB.setName("y");
		assertEquals("y", m.x.getName());
		// setName writes to the head: x becomes y while the fragment keeps other.
		assertEquals("other", m.xInB.getName());
	}

	@Test
	public void stereotypeValueThroughTheChain() {
		ResourceSet resources = new ResourceSetImpl();
		// Registers the UML resource mappings on the set so the metamodel and primitive-types
		// library URIs below can be loaded.
		UMLResourcesUtil.init(resources);
		Model metamodel = (Model) resources.getResource(URI.createURI(UMLResource.UML_METAMODEL_URI), true)
			.getContents().get(0);
		Model primitives = (Model) resources
			.getResource(URI.createURI(UMLResource.UML_PRIMITIVE_TYPES_LIBRARY_URI), true).getContents().get(0);
		Profile profile = UMLFactory.eINSTANCE.createProfile();
		profile.setName("Prof");
		resources.createResource(URI.createURI("mem:/profile.uml")).getContents().add(profile);
		Class metaclass = (Class) metamodel.getOwnedType("Property");
		profile.createMetaclassReference(metaclass);
		Stereotype tagged = profile.createOwnedStereotype("Tagged", false);
		// The metaclass reference and the extension let Tagged apply to properties; define must
		// run before the profile is applied.
		tagged.createExtension(metaclass, false);
		tagged.createOwnedAttribute("tag", (PrimitiveType) primitives.getOwnedType("String"));
		profile.define();
		// The model goes into a resource of the same set as the profile before the profile is
		// applied to it.
		resources.createResource(URI.createURI("mem:/example.uml")).getContents().add(m.model);
		m.model.applyProfile(profile);

		m.x.applyStereotype(tagged);
		m.x.setValue(tagged, "tag", "in A");
		// Applying the stereotype to xInB without setting the tag leaves A's value in force.
		m.xInB.applyStereotype(tagged);
		InheritableValue<Object, ?> inB = Redefinition.wrap(m.x, m.b).getStereotypeValue("Prof::Tagged", "tag");
		assertEquals("in A", inB.getValue());
		assertTrue(inB.isInherited());
		m.xInB.setValue(tagged, "tag", "in B");
		// The same view object now reports B's value and no longer counts it as inherited, so
		// values are read on each call.
		assertEquals("in B", inB.getValue());
		assertFalse(inB.isInherited());
		assertEquals("in A", Redefinition.wrap(m.x, m.a).getStereotypeValue("Prof::Tagged", "tag").getValue());
		// p carries no Tagged stereotype, so the value is null.
		assertNull(Redefinition.wrap(m.p, m.b).getStereotypeValue("Prof::Tagged", "tag").getValue());
	}

	@Test
	public void propertyValuesSetLocallyOrInherited() {
		PropertyRedefinition<Property> inB = Redefinition.wrap(m.x, m.b);
		assertSame(m.u, inB.getType().getValue());
		// B's fragment sets the type u itself, while the bounds come from x in A and count as
		// inherited.
		assertFalse(inB.getType().isInherited());
		assertSame(m.x.getLowerValue(), inB.getLowerValue().getValue());
		assertTrue(inB.getLowerValue().isInherited());
		assertSame(m.x.getUpperValue(), inB.getUpperValue().getValue());
		assertTrue(inB.getUpperValue().isInherited());
		PropertyRedefinition<Property> inA = Redefinition.wrap(m.x, m.a);
		assertSame(m.t, inA.getType().getValue());
		assertFalse(inA.getLowerValue().isInherited());
		// seen from C, B's fragment sets the type, A's the bounds: both are inherited
		PropertyRedefinition<Property> inC = Redefinition.wrap(m.x, createC());
		assertSame(m.u, inC.getType().getValue());
		assertTrue(inC.getType().isInherited());
		assertNull(Redefinition.wrap(m.p, m.b).getLowerValue().getValue());
		// When no fragment sets a value, it reads as null and does not count as inherited.
		assertFalse(Redefinition.wrap(m.p, m.b).getLowerValue().isInherited());
	}

	@Test
	public void portInterfacesAndFlags() {
		PortRedefinition inB = Redefinition.wrap(m.p, m.b);
		assertEquals(Arrays.asList(m.i), new ArrayList<Object>(inB.getProvideds()));
		assertEquals(Arrays.asList(m.j), new ArrayList<Object>(inB.getRequireds()));
		inB.redefine().setIsConjugated(true);
		// Conjugating B's fragment swaps provided and required: i and j trade places.
		assertEquals(Arrays.asList(m.j), new ArrayList<Object>(inB.getProvideds()));
		assertEquals(Arrays.asList(m.i), new ArrayList<Object>(inB.getRequireds()));
		inB.getLocalRedefinition().setType(m.i);
		// With its type changed to i, the conjugated fragment provides nothing and requires i; the
		// fragment's type and flag take the place of p's.
		assertEquals(Arrays.asList(), new ArrayList<Object>(inB.getProvideds()));
		assertEquals(Arrays.asList(m.i), new ArrayList<Object>(inB.getRequireds()));

		inB.setIsService(false);
		inB.setIsBehavior(true);
		// The flags are written to the head p, even though B already has a local fragment of p.
		assertFalse(m.p.isService());
		assertTrue(m.p.isBehavior());
		assertFalse(inB.isService());
		assertTrue(inB.isBehavior());
	}

	@Test
	public void classifierContentsAndConnectorEnds() {
		InheritingStructuredClassifier b = RedefFactory.redefFactory.getInheritingStructuredClassifier(m.b);
		assertEquals(Arrays.asList(m.p),
			targets(RedefFactory.redefFactory.getInheritingEncapsulatedClassifier(m.b).getAllPorts()));
		Collection<? extends ConnectorRedefinition> connectors = b.getAllConnectors();
		assertEquals(Arrays.asList(m.c), targets(connectors));
		ConnectorRedefinition c = connectors.iterator().next();
		assertSame(m.b, c.getContext());
		assertEquals(m.c.getEnds(), c.getEnds());
		// B's fragment of c sets no ends of its own: A's apply; once it sets one, it applies alone
		Connector local = c.redefine();
		// After redefine, B's connector list shows the fragment in place of c.
		assertEquals(Arrays.asList(local), targets(b.getAllConnectors()));
		assertEquals(m.c.getEnds(), c.getEnds());
		ConnectorEnd end = local.createEnd();
		end.setRole(m.xInB);
		assertEquals(Arrays.asList(end), c.getEnds());
	}

	@Test
	public void contextHintRoundTrip() {
		Map<String, Object> options = new HashMap<String, Object>();
		// An empty options map holds no hint.
		assertNull(Redefinition.getContextHint(options));
		Redefinition.setContextHint(options, m.b);
		assertSame(m.b, Redefinition.getContextHint(options));
		// A null options map is accepted: setting does nothing, and getting returns null.
		Redefinition.setContextHint(null, m.b);
		assertNull(Redefinition.getContextHint(null));
	}

	@Test
	public void redefinablePropertiesAndStateMachines() {
		assertTrue(Redefinition.isRedefinableProperty(m.x));
		// A port owned by a class counts as a redefinable property, while an end owned by an
		// association does not.
		assertTrue(Redefinition.isRedefinableProperty(m.p));
		Association association = (Association) m.model.createOwnedType("E", UMLPackage.Literals.ASSOCIATION);
		assertFalse(Redefinition.isRedefinableProperty(association.createOwnedEnd("e", m.a)));
		assertTrue(Redefinition.isRedefinableStateMachine(m.stateMachineP));
		// A state machine owned directly by the model, not by a class, is not redefinable, and
		// neither is null.
		assertFalse(Redefinition.isRedefinableStateMachine((StateMachine) m.model.createOwnedType("S",
			UMLPackage.Literals.STATE_MACHINE)));
		assertFalse(Redefinition.isRedefinableStateMachine(null));
	}
}
