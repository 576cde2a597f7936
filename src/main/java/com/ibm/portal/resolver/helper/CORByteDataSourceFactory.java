/*
 * Finds the byte data source factory registered for a content location through the lookup
 * inherited from CORDataSourceFactory and forwards newSource to it. IOException and runtime
 * exceptions pass through unchanged; any other exception, such as a CoreException from the lookup,
 * is wrapped in LocalizedIOException.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.ByteDataSource;
import com.ibm.portal.resolver.data.ByteDataSourceFactory;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

public class CORByteDataSourceFactory extends CORDataSourceFactory implements ByteDataSourceFactory {
    
    public static final ByteDataSourceFactory SINGLETON = new CORByteDataSourceFactory();
    
    public ByteDataSource newSource(URI contentlocation, String contenttype, Map<String, String[]> contentargs, Context executionContext) throws IOException {
	try {
	    // This lookup passes no default, so it throws instead of returning null when no handler or
	    // service is found.
	    ByteDataSourceFactory delegate = lookupService(contentlocation, ByteDataSourceFactory.class, executionContext);
	    return delegate.newSource(contentlocation, contenttype, contentargs, executionContext);
	} catch (IOException e) {
	    throw e;
	} catch (RuntimeException e) {
	    throw e;
	} catch (Exception e) {
	    throw new LocalizedIOException(e);
	}
    }
}
