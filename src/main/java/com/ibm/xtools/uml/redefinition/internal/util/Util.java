package com.ibm.xtools.uml.redefinition.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This class serves as a container for helper methods that do not belong
 * anywhere specifically.
 * 
 */
public class Util {

	/**
	 * Wraps all elements in a list into objects of another type. The original
	 * list is not affected.
	 * 
	 * @param values
	 *            The list of elements that will be wrapped.
	 * @param wrapper
	 *            The wrapper for the elements.
	 * @return The {@link List wrapped list}.
	 */
	public static <IN, OUT> Collection<OUT> wrap(Collection<?> values, Wrapper<IN, OUT> wrapper) {
		// Presized to the input count because exactly one output is added per input element.
		final List<OUT> retVal = new ArrayList<OUT>(values.size());

		for (Object object : values) {

			// this is a dirty cast. With the foreach there's no better way to
			// do this. Assume objects in list are correct type.
			@SuppressWarnings("unchecked")
			final IN in = (IN) object;
			// The cast to IN is unchecked, so a wrong element type fails here inside the wrapper,
			// not at the cast. Output keeps the input's iteration order; null results are kept.
			retVal.add(wrapper.wrap(in));
		}

		return retVal;
	}

	/**
	 * Interface for wrapper used in the above wrap method.
	 * 
	 * 
	 * @param <IN>
	 *            The type to wrap.
	 * @param <OUT>
	 *            The type to wrap to.
	 */
	public interface Wrapper<IN, OUT> {

		/**
		 * Wraps the object.
		 * 
		 * @param toWrap
		 *            The object to wrap.
		 * @return The wrapped object.
		 */
		public OUT wrap(IN toWrap);
	}

}
