/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.content.operations.registry.api;

import java.net.URI;
import org.eclipse.core.runtime.CoreException;

/** Finds the services of content. */
public interface ContentIntrospector {
    /**
     * @return the handler of the service type for the location of the URI, or <code>null</code>.
     */
    ServiceHandler getServiceHandler(URI uri, String serviceType, ContentType hint, Context context) throws CoreException;
}
