/*
 * Views a property from one structured classifier and exposes its type and its lower and upper
 * multiplicity values as inheritable values. Each getter returns a new anonymous value object that
 * calls RedefPropertyUtil, with the enclosing view's element and context, on every access. The
 * value's context is the enclosing view, and its reference target is the resolved value. The
 * static wrapper maps raw properties to views through the shared factory, and the port view
 * inherits all of this.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefPropertyUtil;
import com.ibm.xtools.uml.redefinition.InheritableValue;
import com.ibm.xtools.uml.redefinition.PropertyRedefinition;
import com.ibm.xtools.uml.redefinition.RedefFactory;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * <p>
 * The implementation of the {@linkplain PropertyRedefinition} interface.
 * </p>
 * @param <T>
 *            the type of the property
 */
public class PropertyRedefinitionImpl<T extends Property>
	extends ElementRedefinitionImpl<T, StructuredClassifier>
	implements PropertyRedefinition<T>
{
	/**
	 * <p>
	 * Creates a property redefinition fragment for a given contextual fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 */
	public PropertyRedefinitionImpl(T element, StructuredClassifier context) {
		super(element, context);
	}

	/**
	 * Returns a wrapper for redefinitions of properties in the context of the
	 * given structured classifier.
	 * @param context
	 *            the structured classifier
	 * @return the wrapper
	 */
	public static Util.Wrapper<Property, PropertyRedefinition<Property>> getWrapper(
			final StructuredClassifier context) {
		// The wrapper is typed on Property, not T. With RedefFactoryImpl, a Port passed through it
		// becomes a plain property view, not a port view.
		return new Util.Wrapper<Property, PropertyRedefinition<Property>>() {
			public PropertyRedefinition<Property> wrap(Property object) {
				// With RedefFactoryImpl this returns null when the property's resolved context is
				// not a StructuredClassifier.
				return RedefFactory.redefFactory.getPropertyRedefinition(object, context);
			}
		};
	}

	@Override
	public InheritableValue<Type, ? extends PropertyRedefinition<T>> getType() {
		// isInherited reports whether the type is inherited in this context, and getValue returns
		// the type that applies there. Both are computed when called, not when the object is
		// created.
		return new InheritableValue<Type, PropertyRedefinition<T>>() {

			public boolean isRedefined() {
				throw new UnsupportedOperationException();
			}

			public boolean isInherited() {
				return RedefPropertyUtil.isTypeInherited(PropertyRedefinitionImpl.this.getElement(),
						PropertyRedefinitionImpl.this.context);
			}

			public Type getValue() {
				return RedefPropertyUtil.getType(PropertyRedefinitionImpl.this.getElement(),
						PropertyRedefinitionImpl.this.context);
			}

			public PropertyRedefinition<T> getContext() {
				return PropertyRedefinitionImpl.this;
			}

			public Type getReferenceTarget() {
				// The reference target is the resolved type.
				return getValue();
			}
		};
	}

	@Override
	public InheritableValue<ValueSpecification, ? extends PropertyRedefinition<T>> getLowerValue() {
		// Follows the same pattern as getType, but for the lower multiplicity bound in this
		// context.
		return new InheritableValue<ValueSpecification, PropertyRedefinition<T>>() {

			public boolean isRedefined() {
				throw new UnsupportedOperationException();
			}

			public boolean isInherited() {
				return RedefPropertyUtil.isLowerValueInherited(PropertyRedefinitionImpl.this.getElement(),
						PropertyRedefinitionImpl.this.context);
			}

			public ValueSpecification getValue() {
				return RedefPropertyUtil.getLowerValue(PropertyRedefinitionImpl.this.getElement(),
						PropertyRedefinitionImpl.this.context);
			}

			public PropertyRedefinition<T> getContext() {
				return PropertyRedefinitionImpl.this;
			}

			public ValueSpecification getReferenceTarget() {
				return getValue();
			}
		};
	}

	@Override
	public InheritableValue<ValueSpecification, ? extends PropertyRedefinition<T>> getUpperValue() {
		// Follows the same pattern as getType, but for the upper multiplicity bound in this
		// context.
		return new InheritableValue<ValueSpecification, PropertyRedefinition<T>>() {

			public boolean isRedefined() {
				throw new UnsupportedOperationException();
			}

			public boolean isInherited() {
				return RedefPropertyUtil.isUpperValueInherited(PropertyRedefinitionImpl.this.getElement(),
						PropertyRedefinitionImpl.this.context);
			}

			public ValueSpecification getValue() {
				return RedefPropertyUtil.getUpperValue(PropertyRedefinitionImpl.this.getElement(),
						PropertyRedefinitionImpl.this.context);
			}

			public PropertyRedefinition<T> getContext() {
				return PropertyRedefinitionImpl.this;
			}

			public ValueSpecification getReferenceTarget() {
				return getValue();
			}
		};
	}


}
