package com.ibm.portal.resolver.helper.cor;

import com.ibm.content.operations.registry.spi.ContentLocation;
import com.ibm.content.operations.registry.spi.Introspector;

import java.net.URI;
import java.util.Properties;

/**
 * An abstract base class for content locations.
 * 
 */
public abstract class AbstractContentLocation implements ContentLocation {

    /**
     * Obtains a list of introspectors used to inspect a given array of resolved
     * URIs and entries.
     * 
     * @param theURIs
     *            the URIs to inspect.
     * @return the introspectors to obtain information, such as a descriptive
     *         content type or display name.
     */
    public Introspector[] getIntrospectors(final URI[] theURIs) {

        // Get an introspector for each URI
        final Introspector[] introspectors = new Introspector[theURIs.length];
        // One introspector per URI, in the same order and at the same index. An empty array gives
        // an empty result.
        for (int i = 0; i < theURIs.length; ++i) {
            introspectors[i] = this.getIntrospector(theURIs[i]);
        }

        return introspectors;

    }

    public Properties getAttributes() {
        // Defaults to no attributes. AbstractIntrospector then reports a null display name and
        // null metadata.
        return null;
    }

}
