/*
 * Finds the XmlDataSourceFactory registered for a content location and forwards newSource to it.
 * TransformerException, IOException and runtime exceptions pass through unchanged. Other
 * exceptions, such as a CoreException from the lookup, are wrapped in
 * LocalizedTransformerException rather than LocalizedIOException as in the sibling factories.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.XmlDataSource;
import com.ibm.portal.resolver.data.XmlDataSourceFactory;
import com.ibm.portal.resolver.exceptions.LocalizedTransformerException;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import javax.xml.transform.TransformerException;

public class CORXmlDataSourceFactory extends CORDataSourceFactory implements XmlDataSourceFactory {
    
    public static final XmlDataSourceFactory SINGLETON = new CORXmlDataSourceFactory();
    
    /**
     * 
     * @param contentlocation
     * @param contenttype
     * @param contentargs
     * @param executionContext
     * @return
     * @throws TransformerException
     * @throws IOException
     */
    public XmlDataSource newSource(URI contentlocation, String contenttype, Map contentargs, Context executionContext) throws TransformerException, IOException {
	try {
	    // This lookup passes no default, so it throws instead of returning null when no handler or
	    // service is found.
	    XmlDataSourceFactory delegate = lookupService(contentlocation, XmlDataSourceFactory.class, executionContext);
	    // When the lookup yields null, newSource returns null rather than failing with a
	    // NullPointerException.
	    return null == delegate ? null : delegate.newSource(contentlocation, contenttype, contentargs, executionContext);
	} catch (TransformerException e) {
	    throw e;
	} catch (IOException e) {
	    throw e;
	} catch (RuntimeException e) {
	    throw e;
	} catch (Exception e) {
	    // Java requires this catch-all after its subclasses; the earlier clauses keep
	    // TransformerException, IOException and RuntimeException from being wrapped.
	    throw new LocalizedTransformerException(e);
	}
    }
}
