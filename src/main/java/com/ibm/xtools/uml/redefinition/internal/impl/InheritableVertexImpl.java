/*
 * Views a state-machine vertex from one state machine and lists the transitions coming in, going
 * out and internal to it, as that context sees them. Each transition query asks RedefVertexUtil
 * for raw transitions using the stored vertex and context. It then turns them into transition
 * views through a wrapper bound to the same state machine, so the results share this view's
 * context. The two static wrapper builders let callers map raw vertices to views through the
 * shared factory. Unlike the element redefinitions, the reference target here is the stored vertex
 * itself.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefUtil;
import com.ibm.xtools.uml.msl.internal.redefinition.RedefVertexUtil;
import com.ibm.xtools.uml.redefinition.InheritableVertex;
import com.ibm.xtools.uml.redefinition.RedefFactory;
import com.ibm.xtools.uml.redefinition.TransitionRedefinition;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import java.util.Collection;

import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Vertex;

/**
 * <p>
 * The implementation of the {@linkplain InheritableVertex} interface.
 * </p>
 * @param <T>
 *            the type of the vertex
 */
public class InheritableVertexImpl<T extends Vertex>
	implements InheritableVertex<T>
{
	/**
	 * the element
	 */
	protected final T element;

	/**
	 * the context
	 */
	protected final StateMachine context;

	/**
	 * <p>
	 * Creates a redefinition fragment for a given contextual fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 */
	public InheritableVertexImpl(T element, StateMachine context) {
		this.element = element;
		this.context = context;
	}

	@Override
	public T getElement() {
		return element;
	}

	/**
	 * Returns a wrapper for redefinitions of vertices in the context of the
	 * given state machine.
	 * @param context
	 *            the state machine context
	 * @return the wrapper
	 */
	public static <T extends Vertex> Util.Wrapper<T, InheritableVertex<? extends T>> getWildcardWrapper(
			final StateMachine context) {
		// The result type InheritableVertex<? extends T> lets this wrapper be used where a wrapper
		// over a vertex supertype is expected. Its wrap body is the same as the one in getWrapper.
		return new Util.Wrapper<T, InheritableVertex<? extends T>>() {
			@Override
			public InheritableVertex<T> wrap(T object) {
				// With RedefFactoryImpl installed, a State comes back as a StateRedefinitionImpl
				// and any other vertex as a plain InheritableVertexImpl.
				return RedefFactory.redefFactory.getInheritableVertex(object, context);
			}
		};
	}

	/**
	 * Returns a wrapper for redefinitions of vertices in the context of the
	 * given state machine and of a given class.
	 * @param context
	 *            the state machine context
	 * @param clazz
	 *            the vertex class
	 * @return the wrapper
	 */
	public static <T extends Vertex> Util.Wrapper<T, InheritableVertex<T>> getWrapper(final StateMachine context,
			Class<T> clazz) {
		// clazz serves to fix T at the call site. For example, getWrapper(context, Vertex.class)
		// gives a Wrapper<Vertex, InheritableVertex<Vertex>>.
		return new Util.Wrapper<T, InheritableVertex<T>>() {
			@Override
			public InheritableVertex<T> wrap(T object) {
				return RedefFactory.redefFactory.getInheritableVertex(object, context);
			}
		};
	}

	@Override
	public Collection<? extends TransitionRedefinition> getAllIncomings() {
		// Each raw incoming transition is wrapped as a TransitionRedefinition, with this view's
		// state machine as the context hint.
		return Util.wrap(RedefVertexUtil.getAllIncomings(element, context),
			TransitionRedefinitionImpl.getWrapper(context));

	}

	@Override
	public Collection<? extends TransitionRedefinition> getAllOutgoings() {
		return Util.wrap(RedefVertexUtil.getAllOutgoings(element, context),
			TransitionRedefinitionImpl.getWrapper(context));
	}

	@Override
	public StateMachine getContext() {
		return context;
	}

	@Override
	public T getReferenceTarget() {
		// No redefinition is resolved: the target is the vertex this view was built with.
		return getElement();
	}

	@Override
	public boolean isInherited() {
		return RedefUtil.isInherited(element, context);
	}

	@Override
	public Collection<? extends TransitionRedefinition> getAllInternalTransitions() {
		return Util.wrap(RedefVertexUtil.getAllInternalTransitions(element, context),
			TransitionRedefinitionImpl.getWrapper(context));
	}
}
