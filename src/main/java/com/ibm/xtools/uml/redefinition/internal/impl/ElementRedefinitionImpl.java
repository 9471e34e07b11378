/*
 * Holds a redefinable element and the classifier it is viewed from, and implements the shared
 * redefinition operations by passing that pair to RedefUtil. Both fields are final and set once in
 * the constructor, so a view never switches context; subclasses read them directly. Chain queries
 * and redefine() cast the utility's result back to the element type. Name access always goes to
 * the head of the chain, so renaming through any view renames the root element seen by every
 * context.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefUtil;
import com.ibm.xtools.uml.redefinition.ElementRedefinition;
import com.ibm.xtools.uml.redefinition.InheritableValue;

import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.RedefinableElement;

/**
 * <p>
 * This class factors the implementations of {@linkplain ElementRedefinition}
 * methods common to all redefinitions.
 * </p>
 * @param <ELEMENT_TYPE>
 *            the element type
 * @param <CONTEXT_TYPE>
 *            the context type
 */
public abstract class ElementRedefinitionImpl<ELEMENT_TYPE extends RedefinableElement, CONTEXT_TYPE extends Classifier>
	implements ElementRedefinition<ELEMENT_TYPE, CONTEXT_TYPE>
{
	/**
	 * the contextual fragment
	 */
	protected final ELEMENT_TYPE element;

	/**
	 * the context
	 */
	protected final CONTEXT_TYPE context;

	/**
	 * <p>
	 * Creates a redefinition fragment for a given contextual fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 */
	public ElementRedefinitionImpl(ELEMENT_TYPE element, CONTEXT_TYPE context) {
		this.element = element;
		this.context = context;
	}

	@Override
	public String toString() {
		// Calls toString on both fields, so a view built with a null element or context throws
		// NullPointerException here.
		return new StringBuilder("element: ").append(element.toString()) //$NON-NLS-1$
			.append("\ncontext: ").append(context.toString()).toString(); //$NON-NLS-1$
	}

	public ELEMENT_TYPE getElement() {
		return element;
	}

	@Override
	public ELEMENT_TYPE getLocalRedefinition() {
		// Unlike getRedefinitionChainHead, this passes the context, so the answer changes with the
		// classifier the view was built for.
		return (ELEMENT_TYPE) RedefUtil.getLocalFragment(element, context);
	}

	@Override
	public ELEMENT_TYPE getRedefinitionChainHead() {
		return (ELEMENT_TYPE) RedefUtil.getRootFragment(element);
	}

	@Override
	public ELEMENT_TYPE getRedefinitionChainTail() {
		return (ELEMENT_TYPE) RedefUtil.getContextualFragment(element, context);
	}

	@Override
	public ELEMENT_TYPE redefine() {
		// The result comes from the utility for this context. The stored element is final and is
		// not replaced, so later calls on this view still use the element it was created with.
		return (ELEMENT_TYPE) RedefUtil.redefine(element, context);
	}

	@Override
	public boolean isInherited() {
		return RedefUtil.isInherited(getElement(), context);
	}

	@Override
	public CONTEXT_TYPE getContext() {
		return context;
	}

	@Override
	public ELEMENT_TYPE getReferenceTarget() {
		return (ELEMENT_TYPE) RedefUtil.getReferenceTarget(getElement(), context);
	}

	@Override
	public String getName() {
		// Reads the name from the root fragment, not the contextual one. The cast throws
		// ClassCastException if the root is not a NamedElement.
		return ((NamedElement) RedefUtil.getRootFragment(getElement())).getName();
	}

	@Override
	public void setName(String name) {
		((NamedElement) RedefUtil.getRootFragment(getElement())).setName(name);
	}

	@Override
	public InheritableValue<Object, ElementRedefinition<ELEMENT_TYPE, CONTEXT_TYPE>> getStereotypeValue(
			final String stereotypeName, final String valueName) {
		// Each call returns a new value object. It calls RedefUtil on every access, so it shows
		// the model's current state, not a copy taken at creation.
		return new InheritableValue<Object, ElementRedefinition<ELEMENT_TYPE, CONTEXT_TYPE>>() {

			public Object getValue() {
				return RedefUtil.getStereotypeValue(element, context, stereotypeName, valueName);
			}

			public boolean isRedefined() {
				throw new UnsupportedOperationException();
			}

			public ElementRedefinition<ELEMENT_TYPE, CONTEXT_TYPE> getContext() {
				return ElementRedefinitionImpl.this;
			}

			public Object getReferenceTarget() {
				// The reference target is simply the resolved stereotype value.
				return getValue();
			}

			public boolean isInherited() {
				return RedefUtil.isStereotypeValueInherited(element, context, stereotypeName,
						valueName);
			}
		};
	}
}
