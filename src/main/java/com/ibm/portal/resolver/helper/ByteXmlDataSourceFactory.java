/*
 * Builds ByteXmlDataSource instances: newSource asks the XML data source factory delegate for the
 * source at a location and wraps it with the shared pooled templates. The constructors fill in
 * whatever is not supplied. The delegate defaults to the lookup-based XML factory singleton, and
 * the templates default to the identity templates of a service home created through Platform.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.ByteDataSource;
import com.ibm.portal.resolver.data.XmlDataSource;
import com.ibm.portal.resolver.data.XmlDataSourceFactory;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.portal.resolver.helper.eclipse.Platform;
import com.ibm.portal.resolver.service.PocServiceHome;
import com.ibm.portal.resolver.xml.PooledTemplates;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import javax.xml.transform.TransformerException;

/**
 * 
 * @see com.ibm.portal.resolver.helper.ByteXmlDataSource
 * @see com.ibm.portal.resolver.data.ByteDataSourceFactory
 */
public class ByteXmlDataSourceFactory extends AbstractByteDataSouceFactory {
    
    /**
     * Creates the service home through Platform.createInstance with the two class names given and
     * returns its identity templates.
     */
    protected static PooledTemplates getPooledIdentityTemplates() {
	try {
	    final PocServiceHome service = (PocServiceHome) Platform.createInstance("com.ibm.portal.resolver.PortalPocServiceHome", "com.ibm.wps.resolver.PortalPocServiceHome", "class");
	    return service.getIdentityTemplates();
	} catch (IOException e) {
	    // The IOException is wrapped as unchecked because this helper feeds constructors that
	    // declare no checked exception.
	    throw new RuntimeException(e);
	}
    }
    
    protected final XmlDataSourceFactory delegate;
    
    protected final PooledTemplates templates;
    
    /**
     * Uses the lookup-based XML factory singleton together with the default identity templates.
     */
    public ByteXmlDataSourceFactory() {
	this(getPooledIdentityTemplates());
    }
    
    /**
     * 
     * @param templates
     */
    public ByteXmlDataSourceFactory(PooledTemplates templates) {
	// Custom templates with the lookup-based XML factory singleton.
	this(CORXmlDataSourceFactory.SINGLETON, templates);
    }
    
    /**
     * 
     * @param delegate
     */
    public ByteXmlDataSourceFactory(XmlDataSourceFactory delegate) {
	// Custom delegate factory with the default identity templates.
	this(delegate, getPooledIdentityTemplates());
    }
    
    /**
     * 
     * @param delegate
     * @param templates
     */
    public ByteXmlDataSourceFactory(XmlDataSourceFactory delegate, PooledTemplates templates) {
	super();
	this.templates = templates;
	this.delegate = delegate;
    }
    
    public ByteDataSource newSource(URI contentlocation, String contenttype, Map contentargs, Context executionContext) throws IOException {
	try {
	    final XmlDataSource source = delegate.newSource(contentlocation, contenttype, contentargs, executionContext);
	    // Each call gets its own wrapper, but all wrappers share one templates pool.
	    final ByteXmlDataSource bytesource = new ByteXmlDataSource(templates);
	    bytesource.reset(source);
	    return bytesource;
	} catch (TransformerException e) {
	    throw new LocalizedIOException(e);
	}
    }
}
