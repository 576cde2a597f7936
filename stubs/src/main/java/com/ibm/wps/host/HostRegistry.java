/*
 * Stand-in for the portal server's extension registry: an Equinox registry without OSGi, built from
 * plugin.xml files on the class path and made the Eclipse default registry. A plug-in's contributor
 * name is its resource folder: "a.b.c" is read from "a/b/c/plugin.xml", and the registry puts that
 * name before every extension and extension point id that the file declares.
 */
package com.ibm.wps.host;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;

public final class HostRegistry {

    /** The host's own plug-ins: the resolver's extension points, the host's services and the COR. */
    private static final String[] HOST_PLUGINS = { "com.ibm.portal.resolver", "com.ibm.wps.resolver", "com.ibm.content.operations.registry" };

    private static final Object TOKEN = new Object();

    private static final Set<String> ADDED = new HashSet<String>();

    private static IExtensionRegistry registry;

    private HostRegistry() {
    }

    /**
     * Creates the registry with the host's plug-ins and makes it the Eclipse default, once; then adds
     * the given plug-ins that it does not hold yet. Call it before the library reads the registry.
     *
     * @param plugins the contributor names of further plug-ins.
     * @return the registry.
     */
    public static synchronized IExtensionRegistry start(final String... plugins) throws CoreException, IOException {
        if (registry == null) {
            final IExtensionRegistry created = RegistryFactory.createRegistry(new RegistryStrategy(null, null), TOKEN, null);
            RegistryFactory.setDefaultRegistryProvider(() -> created);
            registry = created;
            add(HOST_PLUGINS);
        }
        add(plugins);
        return registry;
    }

    private static void add(final String[] plugins) throws IOException {
        for (final String name : plugins) {
            if (ADDED.add(name)) {
                final String path = name.replace('.', '/') + "/plugin.xml";
                try (InputStream in = HostRegistry.class.getClassLoader().getResourceAsStream(path)) {
                    if (in == null) {
                        throw new IOException("no " + path + " on the class path");
                    }
                    registry.addContribution(in, ContributorFactorySimple.createContributor(name), false, path, null, TOKEN);
                }
            }
        }
    }
}
