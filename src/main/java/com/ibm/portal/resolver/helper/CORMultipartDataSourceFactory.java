/*
 * Finds the MultipartDataSourceFactory registered for a content location and forwards newSource to
 * it. IOException and runtime exceptions pass through unchanged, and other exceptions are wrapped
 * in LocalizedIOException.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.MultipartDataSource;
import com.ibm.portal.resolver.data.MultipartDataSourceFactory;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

public class CORMultipartDataSourceFactory extends CORDataSourceFactory implements MultipartDataSourceFactory {
	
	public static final MultipartDataSourceFactory SINGLETON = new CORMultipartDataSourceFactory();
	
	/**
	 * @see com.ibm.portal.resolver.data.MultipartDataSourceFactory#newSource(java.net.URI, java.lang.String, java.util.Map, com.ibm.content.operations.registry.api.Context)
	 */
	public MultipartDataSource newSource(URI contentlocation, String contenttype, Map contentargs, Context executionContext) throws IOException {
		try {
			MultipartDataSourceFactory delegate = lookupService(contentlocation, MultipartDataSourceFactory.class, executionContext);
			// When the lookup yields null, newSource returns null rather than failing with a
			// NullPointerException.
			return null == delegate ? null : delegate.newSource(contentlocation, contenttype, contentargs, executionContext);
		} catch (IOException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			// Java requires this catch-all after the more specific clauses that let IOException
			// and RuntimeException through unwrapped.
			throw new LocalizedIOException(e);
		}
	}
}
