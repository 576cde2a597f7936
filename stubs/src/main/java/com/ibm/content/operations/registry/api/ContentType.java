/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.content.operations.registry.api;

import java.net.URI;
import java.util.Properties;

public interface ContentType {
    Properties getAttributes();

    String getDescription();

    URI getIcon();

    ContentType getParentType();

    String getTitle();

    String getType();

    boolean isKindOf(ContentType type);
}
