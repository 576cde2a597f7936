/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.content.operations.registry.spi;

import java.net.URI;
import java.util.Properties;

public interface ContentLocation {
    String getId();

    String getType();

    Properties getAttributes();

    Introspector getIntrospector(URI uri);

    Introspector[] getIntrospectors(URI[] uris);
}
