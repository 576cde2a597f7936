package com.ibm.portal.resolver.helper.generic;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.PortletContext;
import com.ibm.portal.resolver.ServletContext;
import com.ibm.portal.resolver.helper.Services;
import com.ibm.portal.resolver.helper.generic.exceptions.UnknownServiceContextException;
import com.ibm.portal.resolver.helper.portlet.LegacyPortletServices;
import com.ibm.portal.resolver.helper.portlet.PortletServices;
import com.ibm.portal.resolver.helper.servlet.ServletServices;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.services.ServiceManager;
import com.ibm.wps.services.portletserviceregistry.PortletServiceRegistryService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

/**
 * Services handler is a base class to implement generic proxy service instances.
 * Depending on the context a servlet or a portlet instance may be dispatched on.
 */
public class ServicesHandler implements InvocationHandler {
    /** constant string for licensing, copyright and plattform notice */
    protected static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft, 5724-E76, 5655-R17, and 5655-M44, (C) "
            + "Copyright Examplesoft Corp. 2001, 2007 - All Rights reserved. US Government Users Restricted Rights "
            + "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

    /** integer logging level */
    protected static final int LOG_LEVEL = 111;

    /** singleton logger instance */
    protected static final Logger LOGGER = LogManager.getLogManager().getLogger(ServicesHandler.class);

    /** set of all non proxy methods to allow fallback to the local one */
    private static final Set<Method> nonProxyMethods = new HashSet<Method>(Arrays.asList(Object.class.getDeclaredMethods()));

    /**
     * Creates the lazy loaded legacy portlet instance.
     * 
     * @return services, never null
     * @throws NamingException if JNDI lookup fails
     * @throws PortletServiceNotFoundException  if service not found
     * @throws PortletServiceUnavailableException if service not available
     */
    protected synchronized Services getLegacyPortletService() throws NamingException, PortletServiceNotFoundException, PortletServiceUnavailableException {
        // The null check runs under the handler's lock, so at most one instance per handler is
        // created. If construction throws, the field stays null and the next call retries.
        if (legacyPortletServices == null) {
            final boolean logging = LOGGER.isLogging(LOG_LEVEL);

            if (logging) {
                LOGGER.entry(LOG_LEVEL,"getLegacyPortletService\n", new Object[0]);
            }

            final InitialContext context = new InitialContext();
            final PortletServiceRegistryService service = (PortletServiceRegistryService) ServiceManager.getService(PortletServiceRegistryService.class, true);
            // Assigned only after both the JNDI context and the registry service were obtained.
            legacyPortletServices = new LegacyPortletServices(context, service);

            if (logging) {
                LOGGER.exit(LOG_LEVEL,"getLegacyPortletService\n", legacyPortletServices);
            }
        }

        return legacyPortletServices;
    }

    /**
     * Creates the lazy loaded portlet instance.
     * 
     * @return services, never null
     * @throws NamingException if JNDI lookup fails
     * @throws com.ibm.portal.portlet.service.PortletServiceUnavailableException if service not available
     */
    protected synchronized Services getPortletService() throws NamingException, com.ibm.portal.portlet.service.PortletServiceUnavailableException {
        if (portletServices == null) {
            final boolean logging = LOGGER.isLogging(LOG_LEVEL);

            if (logging) {
                LOGGER.entry(LOG_LEVEL,"getPortletService\n", new Object[0]);
            }

            final InitialContext context = new InitialContext();
            portletServices = new PortletServices(context);

            if (logging) {
                LOGGER.exit(LOG_LEVEL,"getPortletService\n", portletServices);
            }
        }
        return portletServices;
    }

    /**
     * Creates a new instance of a servlet services.
     *
     * @return services, never null
     * @throws NamingException if JNDI name lookup fails
     */
    protected synchronized Services getServletService() throws NamingException {
        if (servletServices == null) {
            final boolean logging = LOGGER.isLogging(LOG_LEVEL);

            if (logging) {
                LOGGER.entry(LOG_LEVEL,"getServletService\n", new Object[0]);
            }

            final InitialContext context = new InitialContext();
            servletServices = new ServletServices(context);

            if (logging) {
                LOGGER.exit(LOG_LEVEL,"getServletService\n", servletServices);
            }
        }
        return servletServices;
    }

    /**
     * This implementation has the following dispatch behavior:
     *
     * 1. non-proxy methods are dispatched on 'this' implementation.
     * 2. without a context argument, <code>getServletService()</code> is called.
     * 3. if the context is an instance of PortletContext, then <code>getPortletService()</code> is called.
     * 4. if the context is an instance of ServletContext, then <code>getServletService()</code>
     * is called.
     * 5. if the context is an instance of the PortletContext of the com.ibm.wps.resolver package,
     * then <code>getLegacyPortletService()</code> is called.
     * The context types are conceptually distinct; this is checked by assertions.
     * 6. Otherwise a <code>UnknownServiceContextException</code> is thrown for not supported context types.
     * 7. Non-proxy methods are the methods declared by <code>Object</code>, e.g. <code>toString()</code>,
     * <code>equals()</code>, <code>hashCode()</code>
     *
     */
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        // Read once per call, so the dispatch trace below matches this call's decision.
        final boolean logging = LOGGER.isLogging(LOG_LEVEL); // for call tracing/dispatch debugging

        Object services;

        assert proxy != null;
        assert method != null;

        // non-proxy methods are invoked on this
        if (nonProxyMethods.contains(method)) {
            // Object methods such as equals, hashCode and toString run on the handler itself,
            // never on a services instance.
            services = this;
        }

        // otherwise checkup context type and proxy to individually implemented behavior (see below)
        else if ((args == null) || (args.length == 0)) {
            // no context argument: dispatch to the servlet services
            services = getServletService();
        }
        else {
            // Proxied methods take either no argument or exactly one context. The assertion is
            // only checked with -ea.
            assert args.length == 1;
            final Context context = (Context) args[0];  // fails with ClassCastException for non-Context arguments

            assert context != null;

            // PortletContext instances are conceptually distinct from other contexts.

            if (context instanceof PortletContext) {
                // Check order matters only if a context implemented more than one of these types;
                // the assertions in each branch state that none does.
                services = getPortletService();
                assert !(context instanceof ServletContext);
                assert !(context instanceof com.ibm.wps.resolver.PortletContext);
            }

            // ServletContext comes as second check
            else if (context instanceof ServletContext) {
                services = getServletService();
                assert !(context instanceof PortletContext);
                assert !(context instanceof com.ibm.wps.resolver.PortletContext);
            }

            // legacy portlet contexts of the com.ibm.wps.resolver package
            else if (context instanceof com.ibm.wps.resolver.PortletContext) {
                services = getLegacyPortletService();
                assert !(context instanceof ServletContext);
                assert !(context instanceof PortletContext);
            }

            // no other types of contexts currently supported.
            else {
                // No fallback service; the exception carries the unsupported context class.
                throw new UnknownServiceContextException(context.getClass());
            }
        }

        // the policy to invoke the finally chosen services instance
        // is to delegate the call to the same method with the exception unwrapped.

        try {
            if (logging) {
                LOGGER.text(LOG_LEVEL,"invoke(final Object proxy, final Method method, final Object[] args)","dispatching to {0}",new Object[] { services });
            }
            // args is passed unchanged; a null array is valid for methods without parameters.
            return method.invoke(services, args);
        }
        catch (InvocationTargetException e) {
            // Unwrapped so callers see the exception thrown by the services method itself, such as
            // UnsupportedOperationException, rather than an InvocationTargetException.
            throw e.getTargetException();
        }
    }

    /**
     * Each field is written only inside its synchronized getter and stays null until first use.
     */
    private Services legacyPortletServices;
    private Services portletServices;
    private Services servletServices;
}
