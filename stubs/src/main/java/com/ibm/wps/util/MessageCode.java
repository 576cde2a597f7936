/* Stand-in for the portal server's message code: names a message of a resource bundle. */
package com.ibm.wps.util;

public final class MessageCode {

    private final String id;
    private final String resource;
    private final String key;
    private final ClassLoader classLoader;

    /**
     * @param id the message id.
     * @param resource the base name of the resource bundle.
     * @param key the key of the message in the bundle.
     * @param classLoader the loader that finds the bundle.
     */
    public MessageCode(final String id, final String resource, final String key, final ClassLoader classLoader) {
        this.id = id;
        this.resource = resource;
        this.key = key;
        this.classLoader = classLoader;
    }

    public String getResource() {
        return resource;
    }

    public String getKey() {
        return key;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }
}
