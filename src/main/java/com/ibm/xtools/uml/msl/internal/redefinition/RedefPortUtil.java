/*
 * The interfaces a port provides and requires as seen from a classifier, worked out from the
 * port's resolved type: an interface type is provided, a classifier type provides what it
 * realizes and requires what it uses, and a conjugated port swaps the two.
 */
package com.ibm.xtools.uml.msl.internal.redefinition;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Port;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Resolved interfaces of ports.
 */
public class RedefPortUtil {

	private RedefPortUtil() {
		// static members only
	}

	public static Collection<Interface> getProvideds(Port port, StructuredClassifier context) {
		return getInterfaces(port, context, true);
	}

	public static Collection<Interface> getRequireds(Port port, StructuredClassifier context) {
		return getInterfaces(port, context, false);
	}

	private static Collection<Interface> getInterfaces(Port port, StructuredClassifier context, boolean provided) {
		if (Boolean.TRUE.equals(RedefUtil.getValue(port, context, UMLPackage.Literals.PORT__IS_CONJUGATED))) {
			provided = !provided;
		}
		Type type = RedefPropertyUtil.getType(port, context);
		if (type instanceof Interface) {
			return provided ? Collections.singletonList((Interface) type) : Collections.<Interface>emptyList();
		}
		if (type instanceof Classifier) {
			return provided ? ((Classifier) type).allRealizedInterfaces() : ((Classifier) type).allUsedInterfaces();
		}
		return Collections.emptyList();
	}
}
