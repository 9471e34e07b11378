/*
 * Builds the example model and prints what class B sees: each role with its type and lower bound
 * and whether each is inherited, each port's provided and required interfaces, each connector's
 * ends, and each region of P with its vertices and transitions. Every view comes from the
 * library's factory or from Redefinition.wrap; the private helpers only turn elements into names.
 */
package example;

import com.ibm.xtools.uml.redefinition.ConnectorRedefinition;
import com.ibm.xtools.uml.redefinition.InheritableValue;
import com.ibm.xtools.uml.redefinition.InheritableVertex;
import com.ibm.xtools.uml.redefinition.PortRedefinition;
import com.ibm.xtools.uml.redefinition.PropertyRedefinition;
import com.ibm.xtools.uml.redefinition.RedefFactory;
import com.ibm.xtools.uml.redefinition.Redefinition;
import com.ibm.xtools.uml.redefinition.RegionRedefinition;
import com.ibm.xtools.uml.redefinition.StateRedefinition;
import com.ibm.xtools.uml.redefinition.TransitionRedefinition;

import host.StandaloneHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.ConnectorEnd;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * Builds the example model and prints what the library's views give for it, seen from class B.
 */
public class RedefinitionExample {

	public static void main(String[] args) throws Exception {
		StandaloneHost.start();
		ExampleModel m = new ExampleModel();
		RedefFactory factory = RedefFactory.redefFactory;

		// By the resolution in RedefPropertyUtil, x keeps its own type U in B, while its lower
		// bound, unset on xInB, resolves to 0 from x in A and counts as inherited.
		for (PropertyRedefinition<? extends Property> role : factory.getInheritingStructuredClassifier(m.b).getAllRoles()) {
			// A null value prints as a dash, which happens where no fragment of the chain sets a
			// lower bound.
			InheritableValue<ValueSpecification, ?> lower = role.getLowerValue();
			System.out.println("role " + role.getName() + " from " + owner(role.getRedefinitionChainTail())
				+ ": type " + name(role.getType().getValue()) + (role.getType().isInherited() ? " (inherited)" : "")
				+ ", lower " + (lower.getValue() == null ? "-" : lower.getValue().stringValue())
				+ (lower.isInherited() ? " (inherited)" : ""));
		}
		for (PortRedefinition port : factory.getInheritingEncapsulatedClassifier(m.b).getAllPorts()) {
			System.out.println("port " + port.getName() + ": provides " + names(port.getProvideds()) + ", requires "
				+ names(port.getRequireds()));
		}
		for (ConnectorRedefinition connector : factory.getInheritingStructuredClassifier(m.b).getAllConnectors()) {
			// Collects the role of each end, here x and p, so that names() can print them.
			List<Element> roles = new ArrayList<Element>();
			for (ConnectorEnd end : connector.getEnds()) {
				roles.add(end.getRole());
			}
			System.out.println("connector " + connector.getName() + ": ends " + names(roles));
		}
		for (RegionRedefinition region : Redefinition.wrap(m.stateMachineP, m.b).getAllRegions()) {
			System.out.println("region " + region.getName() + " from " + owner(region.getRedefinitionChainTail()));
			for (InheritableVertex<?> vertex : region.getAllSubvertices()) {
				String line = "  vertex " + vertex.getElement().getName() + " from " + owner(vertex.getReferenceTarget());
				// Only states get transition lists; the initial pseudostate prints just its name
				// and owner.
				if (vertex instanceof StateRedefinition) {
					line += ": incoming " + transitions(vertex.getAllIncomings()) + ", outgoing "
						+ transitions(vertex.getAllOutgoings());
				}
				System.out.println(line);
			}
			System.out.println("  transitions " + transitions(region.getAllTransitions()));
		}
	}

	/**
	 * Returns the name of the classifier that owns the element, a class or a state machine.
	 */
	private static String owner(Element element) {
		// Starts at the container, not at the element, and climbs until it reaches a Classifier; a
		// state stops at its state machine, which is itself a classifier.
		EObject owner = element.eContainer();
		while (!(owner instanceof Classifier)) {
			owner = owner.eContainer();
		}
		return name(owner);
	}

	private static String name(Object element) {
		// Anything unnamed, null included, prints through String.valueOf.
		return element instanceof NamedElement ? ((NamedElement) element).getName() : String.valueOf(element);
	}

	private static List<String> names(Collection<? extends Element> elements) {
		List<String> names = new ArrayList<String>();
		for (Element element : elements) {
			names.add(name(element));
		}
		return names;
	}

	private static List<String> transitions(Collection<? extends TransitionRedefinition> transitions) {
		List<String> names = new ArrayList<String>();
		for (TransitionRedefinition transition : transitions) {
			names.add(transition.getName());
		}
		return names;
	}
}
