/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.content.operations.registry.spi;

import java.net.URI;
import org.eclipse.core.runtime.IExecutableExtension;

/** Creates the content locations of a registry extension. */
public interface ContentLocationFactory extends IExecutableExtension {
    /** @return the URI if this factory handles it, else <code>null</code>. */
    URI findByURI(URI uri);

    ContentLocation getContentLocation(URI uri);

    ContentLocation getContentLocation(String locationId);
}
