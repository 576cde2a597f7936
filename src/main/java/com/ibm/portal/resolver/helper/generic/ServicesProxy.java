package com.ibm.portal.resolver.helper.generic;

import com.ibm.portal.resolver.helper.Services;

import java.lang.reflect.Proxy;

/**
 * The services proxy creates <code>Services</code> instances backed by the
 * generic invocation handler <code>ServicesHandler</code> for site resolver specific
 * services.
 */
public abstract class ServicesProxy {

	/** constant string for licensing, copyright and plattform notice */
	protected static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft, 5724-E76, 5655-R17, and 5655-M44, (C) "
			+ "Copyright Examplesoft Corp. 2001, 2007 - All Rights reserved. US Government Users Restricted Rights "
			+ "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

    /**
     * Creates a new proxy delegating to servlet and portlet specific services
     * as implementation.
     *
     * @return services instance, never null.
     */
    public static Services newProxy() {
        try {
            // Each call creates a new handler, so lazily created services instances are never
            // shared between proxies. The interface must be visible to this class's loader.
            return (Services) Proxy.newProxyInstance(ServicesProxy.class.getClassLoader(), new Class[] { Services.class }, new ServicesHandler());
        }
        catch (RuntimeException e) {
            // Unchecked exceptions pass through unchanged; only checked ones are wrapped below.
            throw e;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hidden constructor.
     */
    private ServicesProxy() {
    }
}
