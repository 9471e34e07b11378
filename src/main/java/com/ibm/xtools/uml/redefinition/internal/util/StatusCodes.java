/*
 * Defines integer status codes as shared constants, with distinct values for each code.
 */
package com.ibm.xtools.uml.redefinition.internal.util;

/**
 * Status codes.
 * 
 */
public class StatusCodes {

	public static final int OK = 0;

	public static final int CANNOT_LOAD_REDEFFACTORY_EXTENSION = 1;

	/**
	 * Private, so code outside this class cannot create instances.
	 */
	private StatusCodes() {
		// utility class
	}
}
