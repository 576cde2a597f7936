/*
 * Base for the lookup-based factories: its two lookupService methods forward to CORLookup, which
 * resolves the registered service of the requested type for a content location in the given
 * execution context. The factory subclasses in this package call the overload without a default,
 * so a missing handler or service ends in an exception.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.exceptions.ServiceNotFoundException;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.net.URI;

import org.eclipse.core.runtime.CoreException;

public abstract class CORDataSourceFactory extends AbstractDataSouceFactory {
    
    protected static final Logger LOGGER = LogManager.getLogManager().getLogger(CORDataSourceFactory.class);
    
    /**
     * @param contentlocation
     * @param servicetype
     * @param executionContext
     * @return
     * @throws CoreException
     * @throws ServiceNotFoundException
     */
    protected <T> T lookupService(URI contentlocation, Class<T> servicetype, Context executionContext) throws CoreException, ServiceNotFoundException {
	// Without a default, a missing handler raises ServiceHandlerNotFoundException and a handler
	// yielding no service raises ServiceNotAvailableException.
	return CORLookup.lookupService(contentlocation, servicetype, executionContext);
    }
    
    /**
     * @param contentlocation
     * @param servicetype
     * @param executionContext
     * @return
     * @throws CoreException
     * @throws ServiceNotFoundException
     */
    protected <T> T lookupService(URI contentlocation, Class<T> servicetype, Context executionContext, T def) throws CoreException, ServiceNotFoundException {
	// With a non-null def, a missing handler or a handler that yields no service returns def
	// instead of throwing.
	return CORLookup.lookupService(contentlocation, servicetype, executionContext, def);
    }
}
