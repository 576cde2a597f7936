/*
 * Turns an XML data source into bytes: write takes a transformer from the pooled templates, runs
 * the delegate's XML source through it, and sends the result to the caller's stream. reset binds
 * the XML delegate and must come before write; dispose clears it. Subclasses can configure each
 * transformer through the init hook, which runs before every transform.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.portal.resolver.data.ByteDataSource;
import com.ibm.portal.resolver.data.DataSource;
import com.ibm.portal.resolver.data.XmlDataSource;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.portal.resolver.xml.DisposableTransformer;
import com.ibm.portal.resolver.xml.PooledTemplates;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;

/**
 * 
 * @see com.ibm.portal.resolver.data.ByteDataSource
 * @see com.ibm.portal.resolver.data.XmlDataSource
 */
public class ByteXmlDataSource extends AbstractDataSource implements ByteDataSource {
    
    private XmlDataSource delegate = null;
    
    /**
     * Shared pool from which write takes a transformer for each call.
     */
    protected final PooledTemplates templates;
    
    public ByteXmlDataSource(PooledTemplates templates) {
	super();
	this.templates = templates;
    }
    
    @Override
    public void dispose() {
	super.dispose();
	delegate = null;
    }
    
    @Override
    public void reset(DataSource aDelegate) {
	// Blocked so that the delegate is always an XmlDataSource, whose getSource write depends on.
	throw new IllegalStateException("Don't call me.");
    }
    
    public void reset(XmlDataSource aDelegate) {
	// Only one delegate may be bound at a time; dispose must clear the previous one first.
	assert null == delegate;
	delegate = aDelegate;
	super.reset(aDelegate);
    }
    
    /**
     * 
     * @param transformer
     * @throws TransformerException
     */
    protected void init(Transformer transformer) throws TransformerException {
	/* hook for subclasses. */
    }
    
    /**
     * 
     * @param dispatch
     * @see com.ibm.portal.resolver.data.ByteDataSource#write(java.io.OutputStream)
     */
    public OutputStream write(OutputStream dispatch) throws IOException {
	try {
	    final DisposableTransformer transformer = templates.newDisposableTransformer();
	    try {
		init(transformer);
		// The StreamResult writes the transformed output directly into the caller's stream.
		transformer.transform(delegate.getSource(), new StreamResult(dispatch));
		return dispatch;
	    } finally {
		// The transformer is disposed in the finally block on both success and failure.
		transformer.dispose();
	    }
	} catch (TransformerException e) {
	    // Unwraps the cause. An IOException or RuntimeException cause is rethrown unchanged, and a
	    // SAXException cause is wrapped on its own. Any other cause leaves the
	    // TransformerException itself to be wrapped.
	    Throwable tmp = e.getCause();
	    Exception cause = e;
	    if (tmp instanceof SAXException) {
		cause = (SAXException) tmp;
	    } else if (tmp instanceof IOException) {
		throw (IOException) tmp;
	    } else if (tmp instanceof RuntimeException) {
		throw (RuntimeException) tmp;
	    }
	    throw new LocalizedIOException(cause);
	} catch (SAXException e) {
	    // A SAXException thrown directly inside the try is wrapped the same way, so write throws
	    // only IOException or runtime exceptions.
	    throw new LocalizedIOException(e);
	}
    }
}
