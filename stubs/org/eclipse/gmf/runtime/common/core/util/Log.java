/*
 * STAND-IN for the Log of the GMF runtime (org.eclipse.gmf.runtime.common.core), which no registry
 * reached here serves. Only the member this plug-in calls: it records an ERROR status in the
 * plug-in's log or, handed no plug-in (outside a running platform), writes it to standard error.
 */
package org.eclipse.gmf.runtime.common.core.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class Log {

	private Log() {
		// static members only
	}

	public static void error(Plugin plugin, int code, String message, Throwable throwable) {
		if (plugin != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, plugin.getBundle().getSymbolicName(), code,
				message, throwable));
			return;
		}
		System.err.println("ERROR " + code + ": " + message); //$NON-NLS-1$ //$NON-NLS-2$
		if (throwable != null) {
			throwable.printStackTrace();
		}
	}
}
