/*
 * The roles, ports and connectors a structured classifier has, its own and those it inherits,
 * each as the fragment that applies in the classifier.
 */
package com.ibm.xtools.uml.msl.internal.redefinition;

import java.util.List;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EncapsulatedClassifier;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Visible contents of classifiers.
 */
public class RedefClassifierUtil {

	private RedefClassifierUtil() {
		// static members only
	}

	public static List<Element> getAllRoles(StructuredClassifier classifier) {
		return RedefUtil.getVisibleContents(classifier, UMLPackage.Literals.STRUCTURED_CLASSIFIER__OWNED_ATTRIBUTE,
			classifier);
	}

	public static List<Element> getAllPorts(EncapsulatedClassifier classifier) {
		return RedefUtil.getVisibleContents(classifier, UMLPackage.Literals.ENCAPSULATED_CLASSIFIER__OWNED_PORT,
			classifier);
	}

	public static List<Element> getAllConnectors(StructuredClassifier classifier) {
		return RedefUtil.getVisibleContents(classifier, UMLPackage.Literals.STRUCTURED_CLASSIFIER__OWNED_CONNECTOR,
			classifier);
	}
}
