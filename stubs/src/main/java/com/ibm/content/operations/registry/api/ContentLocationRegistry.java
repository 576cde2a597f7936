/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.content.operations.registry.api;

import com.ibm.content.operations.registry.spi.ContentLocation;
import org.eclipse.core.runtime.CoreException;

/** The content locations known to the registry. */
public interface ContentLocationRegistry {
    /**
     * @param location the location, or <code>null</code> for every location.
     * @param serviceType the name of the service type.
     * @return the handlers of that type, in the order of the locations.
     */
    ServiceHandler[] getAllLocationService(ContentLocation location, String serviceType) throws CoreException;
}
