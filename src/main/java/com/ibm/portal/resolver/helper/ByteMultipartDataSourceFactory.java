/*
 * Builds byte data sources for multipart content. Each newSource call asks the multipart factory
 * for a multipart source at the given location and wraps it in a fresh ByteMultipartDataSource
 * that shares this factory's stream factory. The no-argument constructor wires in the lookup-based
 * multipart factory singleton and a stream factory created through Platform; the two-argument
 * constructor lets callers supply both.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.ByteDataSource;
import com.ibm.portal.resolver.data.MultipartDataSource;
import com.ibm.portal.resolver.data.MultipartDataSourceFactory;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.portal.resolver.helper.eclipse.Platform;
import com.ibm.portal.resolver.streams.StreamFactory;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import javax.mail.MessagingException;

/**
 * 
 * 
 * @see com.ibm.portal.resolver.data.ByteDataSourceFactory
 */
public class ByteMultipartDataSourceFactory extends AbstractByteDataSouceFactory {
    
    public static final String COPYRIGHT =
	    "Licensed Materials - Property of IBM, 5724-E76, 5655-R17, and 5655-M44, " +
	    "(C) Copyright IBM Corp. 2001, 2007 - All Rights reserved. US Government " +
	    "Users Restricted Rights - Use, duplication or disclosure restricted by " +
	    "GSA ADP Schedule Contract with IBM Corp.";
    
    protected static final int LOG_LEVEL = 111;
    
    protected static final Logger LOGGER = LogManager.getLogManager().getLogger(ByteMultipartDataSourceFactory.class);
    
    /**
     * Instantiates the stream factory through Platform.createInstance with the two class names
     * given; a failure surfaces as IOException, which the no-argument constructor passes on.
     */
    protected static StreamFactory getStreamFactory() throws IOException {
	return (StreamFactory) Platform.createInstance("com.ibm.portal.resolver.streams.StreamFactory", "com.ibm.wps.resolver.StreamFactory", "class");
    }
    
    private final MultipartDataSourceFactory multipartFct;
    
    private final StreamFactory streamFct;
    
    public ByteMultipartDataSourceFactory() throws IOException {
	this(CORMultipartDataSourceFactory.SINGLETON, getStreamFactory());
    }
    
    /**
     * 
     * @param aMultipartFct
     * @param aStreamFct
     */
    public ByteMultipartDataSourceFactory(MultipartDataSourceFactory aMultipartFct, StreamFactory aStreamFct) {
	super();
	multipartFct = aMultipartFct;
	streamFct = aStreamFct;
    }
    
    public ByteDataSource newSource(URI contentlocation, String contenttype, Map contentargs, Context executionContext) throws IOException {
	try {
	    // A new wrapper is made per call, since each ByteMultipartDataSource holds one delegate
	    // and one boundary at a time.
	    ByteMultipartDataSource byteSource = new ByteMultipartDataSource(streamFct);
	    MultipartDataSource source = multipartFct.newSource(contentlocation, contenttype, contentargs, executionContext);
	    // reset reads the boundary from the source's content type and throws MessagingException
	    // when the boundary is absent or the header is unparsable.
	    byteSource.reset(source);
	    return byteSource;
	} catch (MessagingException e) {
	    // Converts the mail-layer failure so that callers of newSource only have to handle
	    // IOException.
	    throw new LocalizedIOException(e);
	}
    }
}
