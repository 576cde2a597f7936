/*
 * Dispatches newLookup to the LookupService registered for the content URI, with an optional
 * default service. The default serves both as the lookup fallback and as a second try when the
 * found handler returns no lookup. A null URI skips the registry and goes straight to the default,
 * or yields null when there is none. Checked failures from the lookup are mapped onto the two
 * exceptions newLookup declares.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.Lookup;
import com.ibm.portal.resolver.LookupService;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.portal.resolver.exceptions.LocalizedTransformerException;
import com.ibm.portal.resolver.exceptions.ResolutionException;
import com.ibm.portal.resolver.exceptions.ServiceNotFoundException;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.eclipse.core.runtime.CoreException;

public class CORLookupService implements LookupService, CORService {
	
	protected final static int LOG_LEVEL = 111;
	
	protected final static Logger LOGGER = LogManager.getLogManager().getLogger(CORLookupService.class);
	
	/**
	 * May be null; when set, lookups for unregistered URIs return it instead of throwing.
	 */
	protected final LookupService defaultService;
	
	/**
	 * The shared instance has no default service, so for it a URI without a registered handler
	 * ends in an exception.
	 */
	public static final LookupService SINGLETON = new CORLookupService();
	
	public CORLookupService(LookupService defaultService) {
		this.defaultService = defaultService;
	}
	
	public CORLookupService() {
		this(null);
	}
	
	/**
	 * 
	 * @param contentlocation
	 * @param servicetype
	 * @param executionContext
	 * @return
	 * @throws CoreException
	 * @throws ServiceNotFoundException
	 */
	protected LookupService lookupService(URI contentlocation, Class<LookupService> servicetype, Context executionContext) throws CoreException, ServiceNotFoundException {
		return CORLookup.lookupService(contentlocation, servicetype, executionContext, defaultService);
	}
	
	public Lookup newLookup(URI contenturi, String contentmime, Map<String, String[]> contentargs, boolean permanent, boolean nullResolution, Context executionContext) throws TransformerException, IOException {
		try {
			if (null != contenturi) {
				final LookupService handler = lookupService(contenturi, LookupService.class, executionContext);
				assert null != handler;
				final Lookup tmp = handler.newLookup(contenturi, contentmime, contentargs, permanent, nullResolution, executionContext);
				// Asks the default only when it exists and was not the handler just tried. When no
				// handler is registered, lookupService returns defaultService itself, so its null
				// result is returned without a second call.
				if (null == tmp && handler != defaultService && null != defaultService) {
					return defaultService.newLookup(contenturi, contentmime, contentargs, permanent, nullResolution, executionContext);
				} else {
					return tmp;
				}
			} else if (null == defaultService) {
				return null;
			} else {
				return defaultService.newLookup(contenturi, contentmime, contentargs, permanent, nullResolution, executionContext);
			}
		} catch (IOException e) {
			throw e;
		} catch (TransformerException e) {
			throw e;
		} catch (ResolutionException e) {
			// ResolutionException becomes an IOException and CoreException a TransformerException;
			// IOException and TransformerException pass through unchanged.
			throw new LocalizedIOException(e);
		} catch (CoreException e) {
			throw new LocalizedTransformerException(e);
		}
	}
}
