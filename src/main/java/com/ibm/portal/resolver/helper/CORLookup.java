/*
 * Static helpers that find the service of a given type for a content location. lookupService asks
 * the context's content introspector for the location's service handler by type name. getService
 * then asks that handler for the service, falling back to the default def when the handler or its
 * service is missing, and throws when no default is given. getServices instead walks every handler
 * that the content location registry lists for the type and collects one service per handler.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.content.operations.registry.api.ServiceHandler;
import com.ibm.portal.resolver.exceptions.ServiceHandlerNotFoundException;
import com.ibm.portal.resolver.exceptions.ServiceNotAvailableException;
import com.ibm.portal.resolver.exceptions.ServiceNotFoundException;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.net.URI;
import java.util.Collection;

import org.eclipse.core.runtime.CoreException;

public class CORLookup {
	
	public final static int LOG_LEVEL = 111;
	
	protected final static Logger LOGGER = LogManager.getLogManager().getLogger(CORLookup.class);
	
	/**
	 * 
	 * @param <T>
	 * @param id
	 * @param c
	 * @param handler
	 * @param context
	 * @param def
	 * @return
	 * @throws CoreException
	 * @throws ServiceNotFoundException
	 */
	public static <T> T getService(URI id, Class<T> c, ServiceHandler handler, Context context, T def) throws CoreException, ServiceNotFoundException {
		assert context != null;
		assert c != null;
		final T delegate;
		if (null != handler) {
			T tmp = null;
			// There are four outcomes. A handler that returns a service wins. A handler that
			// returns null gives def, or ServiceNotAvailableException when def is null. No handler
			// gives def, or ServiceHandlerNotFoundException when def is null.
			if (null != (tmp = (T)handler.getService(id, context))) {
				// The cast to T is unchecked at run time, so this assertion is the only check here
				// that the handler's object matches the requested type.
				assert c.isAssignableFrom(tmp.getClass());
				delegate = tmp;
			} else if (null == def) {
				throw new ServiceNotAvailableException(c, handler, id);
			} else {
				delegate = def;
			}
		} else if (null == def) {
			throw new ServiceHandlerNotFoundException(c, id);
		} else {
			delegate = def;
		}
		return delegate;
	}
	
	public static <T> Collection<? super T> getServices(Collection<? super T> services, Class<T> c, Context context) throws ServiceNotFoundException, CoreException {
		// With no id and no default, any handler that returns null makes the whole call throw
		// ServiceNotAvailableException.
		return getServices(services, null, c, context, null);
	}
	
	public static <T> Collection<? super T> getServices(Collection<? super T> services, URI id, Class<T> c, Context context, T def) throws ServiceNotFoundException, CoreException {
		assert context != null;
		assert services != null;
		assert c != null;
		// The registry is queried with null as first argument and the type's class name; an empty
		// array leaves services unchanged.
		final ServiceHandler[] handlers = context.getContentLocationRegistry().getAllLocationService(null, c.getName());
		assert handlers != null;
		for (ServiceHandler cur : handlers) {
			// Each handler adds one entry, either its service or def.
			services.add(getService(id, c, cur, context, def));
		}
		// Returns the same collection that was passed in.
		return services;
	}
	
	/**
	 * 
	 * @param <T>
	 * @param contentlocation
	 * @param servicetype
	 * @param executionContext
	 * @return
	 * @throws CoreException
	 * @throws ServiceNotFoundException
	 */
	public static <T> T lookupService(URI contentlocation, Class<T> servicetype, Context executionContext) throws CoreException, ServiceNotFoundException {
		// A null default makes a missing handler or service throw instead of returning null.
		return lookupService(contentlocation, servicetype, executionContext, null);
	}
	
	/**
	 * 
	 * @param <T>
	 * @param contentlocation
	 * @param servicetype
	 * @param executionContext
	 * @param def
	 * @return
	 * @throws CoreException
	 * @throws ServiceNotFoundException
	 */
	public static <T> T lookupService(URI contentlocation, Class<T> servicetype, Context executionContext, T def) throws CoreException, ServiceNotFoundException {
		assert null != contentlocation;
		assert null != servicetype;
		assert null != executionContext;
		final boolean log = LOGGER.isLogging(LOG_LEVEL);
		if (log) {
			LOGGER.entry(LOG_LEVEL, "lookupService", new Object[] { contentlocation, servicetype });
		}
		// The type is matched by its class name, and null is passed as the third argument.
		final ServiceHandler handler = executionContext.getContentIntrospector().getServiceHandler(contentlocation, servicetype.getName(), null, executionContext);
		final T tmp = getService(contentlocation, servicetype, handler, executionContext, def);
		if (log) {
			LOGGER.exit(LOG_LEVEL, "lookupService", tmp);
		}
		return tmp;
	}
}
