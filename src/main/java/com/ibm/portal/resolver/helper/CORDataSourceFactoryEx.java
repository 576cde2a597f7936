/*
 * Finds the DataSourceFactoryEx registered for a content location and forwards newSource to it.
 * IOException and runtime exceptions pass through unchanged; other exceptions, such as a
 * CoreException from the lookup, are wrapped in LocalizedIOException.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.DataSource;
import com.ibm.portal.resolver.data.DataSourceFactoryEx;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

public class CORDataSourceFactoryEx extends CORDataSourceFactory implements DataSourceFactoryEx {
    
    public static final DataSourceFactoryEx SINGLETON = new CORDataSourceFactoryEx();
    
    public DataSource newSource(URI contentlocation, String contenttype, Map<String, String[]> contentargs, Context executionContext) throws IOException {
	try {
	    DataSourceFactoryEx delegate = lookupService(contentlocation, DataSourceFactoryEx.class, executionContext);
	    // When the lookup yields null, newSource returns null rather than failing with a
	    // NullPointerException.
	    return null == delegate ? null : delegate.newSource(contentlocation, contenttype, contentargs, executionContext);
	} catch (IOException e) {
	    throw e;
	} catch (RuntimeException e) {
	    throw e;
	} catch (Exception e) {
	    throw new LocalizedIOException(e);
	}
    }
}
