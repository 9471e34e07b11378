/*
 * Presents an encapsulated classifier with the ports it has through inheritance, and acts as the
 * context of each port view. getAllPorts gets raw ports from RedefClassifierUtil. It then wraps
 * each one as a PortRedefinition through the shared factory, passing this same classifier as the
 * context hint.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefClassifierUtil;
import com.ibm.xtools.uml.redefinition.InheritingEncapsulatedClassifier;
import com.ibm.xtools.uml.redefinition.PortRedefinition;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import java.util.Collection;

import org.eclipse.uml2.uml.EncapsulatedClassifier;

/**
 * <p>
 * The implementation of {@linkplain InheritingEncapsulatedClassifier}.
 * <p>
 */
public class InheritingEncapsulatedClassifierImpl
	implements InheritingEncapsulatedClassifier
{
	/**
	 * a encapsulated classifier
	 */
	private final EncapsulatedClassifier element;

	public InheritingEncapsulatedClassifierImpl(EncapsulatedClassifier element) {
		this.element = element;
	}

	protected EncapsulatedClassifier getElement() {
		return element;
	}

	@Override
	public Collection<? extends PortRedefinition> getAllPorts() {
		return Util.wrap(RedefClassifierUtil.getAllPorts(getElement()),
			PortRedefinitionImpl.getWrapper(getElement()));
	}
}
