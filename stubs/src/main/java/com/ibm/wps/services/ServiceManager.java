/* Stand-in for the portal server's service manager: gives the host's service of a type, found through java.util.ServiceLoader. */
package com.ibm.wps.services;

import java.util.ServiceLoader;

public final class ServiceManager {

    private ServiceManager() {
    }

    /**
     * @param type the service type.
     * @param required whether a missing service is an error.
     * @return the first service of the type, or <code>null</code> if there is none and none is required.
     * @throws IllegalStateException if a required service is missing.
     */
    public static Object getService(final Class<?> type, final boolean required) {
        final Object service = ServiceLoader.load(type).findFirst().orElse(null);
        if (service == null && required) {
            throw new IllegalStateException("no service of type " + type.getName());
        }
        return service;
    }
}
