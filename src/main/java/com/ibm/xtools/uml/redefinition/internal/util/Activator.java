package com.ibm.xtools.uml.redefinition.internal.util;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the plug-in.
 */
public class Activator extends Plugin {

	/**
	 * the shared instance, set while the plug-in is started
	 */
	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance, or null outside a running platform.
	 */
	public static Activator getDefault() {
		return plugin;
	}
}
