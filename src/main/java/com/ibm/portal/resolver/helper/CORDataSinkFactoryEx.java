/*
 * Finds the DataSinkFactoryEx registered for a content location and forwards newSink, including
 * the method argument, to it. IOException and runtime exceptions pass through unchanged, and other
 * exceptions are wrapped in LocalizedIOException.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.DataSink;
import com.ibm.portal.resolver.data.DataSinkFactoryEx;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

public class CORDataSinkFactoryEx extends CORDataSourceFactory implements DataSinkFactoryEx {
    
    public static final DataSinkFactoryEx SINGLETON = new CORDataSinkFactoryEx();
    
    public DataSink newSink(URI aContentLocation, String aContentType, Map<String, String[]> aContentArguments, String aMethod, Context executionContext) throws IOException {
	try {
	    DataSinkFactoryEx delegate = lookupService(aContentLocation, DataSinkFactoryEx.class, executionContext);
	    // When the lookup yields null, newSink returns null rather than failing with a
	    // NullPointerException.
	    return null == delegate ? null : delegate.newSink(aContentLocation, aContentType, aContentArguments, aMethod, executionContext);
	} catch (IOException e) {
	    throw e;
	} catch (RuntimeException e) {
	    throw e;
	} catch (Exception e) {
	    throw new LocalizedIOException(e);
	}
    }
}
