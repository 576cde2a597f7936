/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.content.operations.registry.api;

/** The execution context that the registry hands to its services. */
public interface Context {
    ContentLocationRegistry getContentLocationRegistry();

    ContentIntrospector getContentIntrospector();
}
