/*
 * The type and the multiplicity bounds of a property as seen from a structured classifier: each
 * comes from the nearest fragment of the property's chain that sets it.
 */
package com.ibm.xtools.uml.msl.internal.redefinition;

import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * Resolved values of properties.
 */
public class RedefPropertyUtil {

	private RedefPropertyUtil() {
		// static members only
	}

	public static Type getType(Property property, StructuredClassifier context) {
		return (Type) RedefUtil.getValue(property, context, UMLPackage.Literals.TYPED_ELEMENT__TYPE);
	}

	public static boolean isTypeInherited(Property property, StructuredClassifier context) {
		return RedefUtil.isValueInherited(property, context, UMLPackage.Literals.TYPED_ELEMENT__TYPE);
	}

	public static ValueSpecification getLowerValue(Property property, StructuredClassifier context) {
		return (ValueSpecification) RedefUtil.getValue(property, context,
			UMLPackage.Literals.MULTIPLICITY_ELEMENT__LOWER_VALUE);
	}

	public static boolean isLowerValueInherited(Property property, StructuredClassifier context) {
		return RedefUtil.isValueInherited(property, context, UMLPackage.Literals.MULTIPLICITY_ELEMENT__LOWER_VALUE);
	}

	public static ValueSpecification getUpperValue(Property property, StructuredClassifier context) {
		return (ValueSpecification) RedefUtil.getValue(property, context,
			UMLPackage.Literals.MULTIPLICITY_ELEMENT__UPPER_VALUE);
	}

	public static boolean isUpperValueInherited(Property property, StructuredClassifier context) {
		return RedefUtil.isValueInherited(property, context, UMLPackage.Literals.MULTIPLICITY_ELEMENT__UPPER_VALUE);
	}
}
