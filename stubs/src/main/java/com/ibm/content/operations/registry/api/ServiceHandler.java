/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.content.operations.registry.api;

import java.net.URI;
import org.eclipse.core.runtime.CoreException;

/** Gives the service that a content location declares for a service type. */
public interface ServiceHandler {
    Object getService(URI uri, Context context) throws CoreException;
}
