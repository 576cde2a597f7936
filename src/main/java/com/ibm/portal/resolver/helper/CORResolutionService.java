/*
 * Forwards resolve to the ResolutionService registered for the content location, falling back to
 * an optional default service when no handler or service is found. It logs which handler was
 * chosen and turns a CoreException from the lookup into ServiceHandlerNotFoundException. The
 * boolean result comes straight from the chosen service.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.Binding;
import com.ibm.portal.resolver.ResolutionService;
import com.ibm.portal.resolver.Resolved;
import com.ibm.portal.resolver.exceptions.ResolutionException;
import com.ibm.portal.resolver.exceptions.ServiceHandlerNotFoundException;
import com.ibm.portal.resolver.exceptions.ServiceNotFoundException;
import com.ibm.portal.state.exceptions.StateException;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.net.URI;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;

/**
 * 
 * @see com.ibm.portal.resolver.ResolutionService
 */
public class CORResolutionService implements ResolutionService, CORService {
	
	protected final static int LOG_LEVEL = 111;
	
	protected final static Logger LOGGER = LogManager.getLogManager().getLogger(CORResolutionService.class);
	
	/**
	 * Built without a default, so the shared instance throws when no service is registered for a
	 * location.
	 */
	public static final ResolutionService SINGLETON = new CORResolutionService();
	
	protected final ResolutionService defaultService;
	
	public CORResolutionService() {
		this(null);
	}
	
	public CORResolutionService(ResolutionService defaultService) {
		super();
		this.defaultService = defaultService;
	}
	
	/**
	 * Passing defaultService as def means a missing handler returns the default instead of
	 * throwing; the lookup throws only when the default is null.
	 */
	protected ResolutionService lookupService(URI contentlocation, Class<ResolutionService> servicetype, Context executionContext) throws CoreException, ServiceNotFoundException {
		return CORLookup.lookupService(contentlocation, servicetype, executionContext, defaultService);
	}
	
	/**
	 * @see com.ibm.portal.resolver.ResolutionService#resolve(com.ibm.portal.resolver.Resolved, java.net.URI, java.lang.String, java.util.Map, java.util.Set,
	 * com.ibm.content.operations.registry.api.Context)
	 */
	public boolean resolve(Resolved parent, URI contentLocation, String contentMime, Map<String, String[]> contentArguments, Set<Binding> contentResolvers, Context executionContext)
	throws ResolutionException, StateException {
		final boolean log = LOGGER.isLogging(LOG_LEVEL);
		try {
			final ResolutionService service = lookupService(contentLocation, ResolutionService.class, executionContext);
			assert service != null;
			if (log) {
				// The handler is logged only when the logger is enabled at LOG_LEVEL, which is
				// checked once before the lookup.
				LOGGER.text(LOG_LEVEL, "resolve", "handler for uri {0} is {1}.", new Object[] { contentLocation, service});
			}
			return service.resolve(parent, contentLocation, contentMime, contentArguments, contentResolvers, executionContext);
		} catch (CoreException e) {
			// The new exception names ResolutionService and the location and keeps the
			// CoreException as its cause.
			throw new ServiceHandlerNotFoundException(ResolutionService.class, contentLocation, e);
		}
	}
}
