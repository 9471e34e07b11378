/*
 * Views a state-machine region from one state machine and lists the vertices and transitions
 * RedefRegionUtil reports for it in that context. Both queries pass the region and the stored
 * context to the utility. They then wrap each raw element through a wrapper bound to the same
 * state machine, so every returned view shares this region's context.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import com.ibm.xtools.uml.msl.internal.redefinition.RedefRegionUtil;
import com.ibm.xtools.uml.redefinition.InheritableVertex;
import com.ibm.xtools.uml.redefinition.RedefFactory;
import com.ibm.xtools.uml.redefinition.RegionRedefinition;
import com.ibm.xtools.uml.redefinition.TransitionRedefinition;
import com.ibm.xtools.uml.redefinition.internal.util.Util;

import java.util.Collection;

import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.StateMachine;
import org.eclipse.uml2.uml.Vertex;

/**
 * <p>
 * The implementation of the {@linkplain RegionRedefinition} interface.
 * </p>
 */
public class RegionRedefinitionImpl
	extends ElementRedefinitionImpl<Region, StateMachine>
	implements RegionRedefinition
{
	/**
	 * <p>
	 * Creates a region redefinition fragment for a given contextual fragment.
	 * </p>
	 * @param element
	 *            the contextual fragment
	 * @param context
	 *            the state machine
	 */
	public RegionRedefinitionImpl(Region element, StateMachine context) {
		super(element, context);
	}

	/**
	 * Returns a wrapper for redefinitions of regions in the context of the
	 * given state machine.
	 * @param context
	 *            the state machine
	 * @return the wrapper
	 */
	public static Util.Wrapper<Region, RegionRedefinition> getWrapper(final StateMachine context) {
		return new Util.Wrapper<Region, RegionRedefinition>() {
			@Override
			public RegionRedefinition wrap(Region object) {
				// The wrapper goes through the factory, so the installed factory chooses the
				// class. The state machine is passed as a hint and resolved to the local context
				// there.
				return RedefFactory.redefFactory.getRegionRedefinition(object, context);
			}
		};
	}

	@Override
	public Collection<? extends InheritableVertex<? extends Vertex>> getAllSubvertices() {
		// Vertex.class makes this wrapper a Wrapper<Vertex, InheritableVertex<Vertex>>. With
		// RedefFactoryImpl, states among the subvertices come back as StateRedefinitionImpl views.
		return Util.wrap(RedefRegionUtil.getAllSubvertices(getElement(), context),
			InheritableVertexImpl.getWrapper(context, Vertex.class));
	}

	@Override
	public Collection<? extends TransitionRedefinition> getAllTransitions() {
		// Each raw transition is wrapped as a TransitionRedefinition, with this region's state
		// machine as the context hint.
		return Util.wrap(RedefRegionUtil.getAllTransitions(getElement(), context),
			TransitionRedefinitionImpl.getWrapper(context));
	}
}
