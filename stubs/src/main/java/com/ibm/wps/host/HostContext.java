/*
 * Stand-in for the portal server's content operations registry (COR): a context that answers from
 * the extension registry. The "locations" point declares content locations through their
 * ContentLocationFactory, the "services" point declares, for a location id, the implementing class
 * of a service type. The registry creates both, so setInitializationData configures the factories.
 */
package com.ibm.wps.host;

import com.ibm.content.operations.registry.api.ContentIntrospector;
import com.ibm.content.operations.registry.api.ContentLocationRegistry;
import com.ibm.content.operations.registry.api.ContentType;
import com.ibm.content.operations.registry.api.Context;
import com.ibm.content.operations.registry.api.ServiceHandler;
import com.ibm.content.operations.registry.spi.ContentLocation;
import com.ibm.content.operations.registry.spi.ContentLocationFactory;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;

public class HostContext implements Context, ContentLocationRegistry, ContentIntrospector {

    public static final String LOCATIONS_POINT = "com.ibm.content.operations.registry.locations";

    public static final String SERVICES_POINT = "com.ibm.content.operations.registry.services";

    private final IExtensionRegistry registry;

    /** The factories of the declared locations by location id, in the order of their declaration. */
    private Map<String, ContentLocationFactory> factories;

    public HostContext(final IExtensionRegistry registry) {
        this.registry = registry;
    }

    public ContentLocationRegistry getContentLocationRegistry() {
        return this;
    }

    public ContentIntrospector getContentIntrospector() {
        return this;
    }

    public ServiceHandler getServiceHandler(final URI uri, final String serviceType, final ContentType hint, final Context context) throws CoreException {
        for (final ContentLocationFactory factory : factories().values()) {
            if (factory.findByURI(uri) != null) {
                final ContentLocation location = factory.getContentLocation(uri);
                final ServiceHandler[] handlers = getAllLocationService(location, serviceType);
                return handlers.length > 0 ? handlers[0] : null;
            }
        }
        return null;
    }

    public ServiceHandler[] getAllLocationService(final ContentLocation location, final String serviceType) throws CoreException {
        final List<ServiceHandler> handlers = new ArrayList<ServiceHandler>();
        for (final String id : factories().keySet()) {
            if (location == null || location.getId().equals(id)) {
                for (final IConfigurationElement service : registry.getConfigurationElementsFor(SERVICES_POINT)) {
                    if (id.equals(service.getAttribute("location")) && serviceType.equals(service.getAttribute("type"))) {
                        handlers.add((u, c) -> service.createExecutableExtension("class"));
                    }
                }
            }
        }
        return handlers.toArray(new ServiceHandler[handlers.size()]);
    }

    private synchronized Map<String, ContentLocationFactory> factories() throws CoreException {
        if (factories == null) {
            final Map<String, ContentLocationFactory> created = new LinkedHashMap<String, ContentLocationFactory>();
            for (final IConfigurationElement location : registry.getConfigurationElementsFor(LOCATIONS_POINT)) {
                created.put(location.getAttribute("id"), (ContentLocationFactory) location.createExecutableExtension("class"));
            }
            factories = created;
        }
        return factories;
    }
}
