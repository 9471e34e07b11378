/*
 * The vertices and transitions of a region as seen from a state machine: those of the region's
 * fragments in the state machine and the ones it extends, each as the fragment that applies.
 */
package com.ibm.xtools.uml.msl.internal.redefinition;

import java.util.List;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Visible contents of regions.
 */
public class RedefRegionUtil {

	private RedefRegionUtil() {
		// static members only
	}

	public static List<Element> getAllSubvertices(Region region, StateMachine context) {
		return RedefUtil.getVisibleContents(region, UMLPackage.Literals.REGION__SUBVERTEX, context);
	}

	public static List<Element> getAllTransitions(Region region, StateMachine context) {
		return RedefUtil.getVisibleContents(region, UMLPackage.Literals.REGION__TRANSITION, context);
	}
}
