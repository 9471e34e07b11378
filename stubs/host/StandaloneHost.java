/*
 * STAND-IN for the Eclipse host, which is not rebuilt: outside Eclipse it does the host's part and
 * no more. It creates the real Equinox extension registry standalone, makes it the platform's
 * registry, and adds the plug-in's own plugin.xml to it as the contribution of
 * com.ibm.xtools.uml.redefinition. Tests and the example call start() before anything touches
 * RedefFactory.
 */
package host;

import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.IDynamicExtensionRegistry;

public class StandaloneHost {

	public static final String PLUGIN_ID = "com.ibm.xtools.uml.redefinition"; //$NON-NLS-1$

	/**
	 * the key that lets the host change the registry's contents
	 */
	private static final Object TOKEN = new Object();

	private static IExtensionRegistry registry;

	private StandaloneHost() {
		// static members only
	}

	/**
	 * Starts the registry with the plug-in's contribution, once.
	 */
	public static synchronized IExtensionRegistry start() throws CoreException {
		if (registry == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, TOKEN, null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
			registry = created;
			contribute(StandaloneHost.class.getResourceAsStream("/plugin.xml"), PLUGIN_ID); //$NON-NLS-1$
		}
		return registry;
	}

	/**
	 * Adds a plug-in's plugin.xml to the registry, as Eclipse does when it resolves that plug-in.
	 */
	public static IContributor contribute(InputStream pluginXml, String pluginId) {
		IContributor contributor = ContributorFactorySimple.createContributor(pluginId);
		if (!registry.addContribution(pluginXml, contributor, false, pluginId, null, TOKEN)) {
			throw new IllegalStateException("contribution of " + pluginId + " refused"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return contributor;
	}

	/**
	 * Takes a plug-in's contribution out of the registry again, as Eclipse does when it unloads it.
	 */
	public static void remove(IContributor contributor) {
		((IDynamicExtensionRegistry) registry).removeContributor(contributor, TOKEN);
	}
}
