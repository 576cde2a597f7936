/*
 * Adapts a multipart data source into a byte data source. reset takes the multipart delegate and
 * reads the boundary parameter from its content type. write then streams the delegate's parts
 * through a multipart output stream that the injected stream factory builds with that boundary.
 * Calls go reset, then write, then dispose; dispose clears the delegate and boundary, and the
 * assertion in reset checks that no delegate is still bound from an earlier reset.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.portal.resolver.data.ByteDataSource;
import com.ibm.portal.resolver.data.DataSource;
import com.ibm.portal.resolver.data.MultipartDataSource;
import com.ibm.portal.resolver.streams.StreamFactory;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.IOException;
import java.io.OutputStream;

import javax.mail.MessagingException;
import javax.mail.internet.ContentType;

/**
 * 
 * @see com.ibm.portal.resolver.data.MultipartDataSource
 * @see com.ibm.portal.resolver.data.ByteDataSource
 */

public class ByteMultipartDataSource extends AbstractDataSource implements ByteDataSource {
    
    public static final String COPYRIGHT =
	    "Licensed Materials - Property of IBM, 5724-E76, 5655-R17, and 5655-M44, " +
	    "(C) Copyright IBM Corp. 2001, 2007 - All Rights reserved. US Government " +
	    "Users Restricted Rights - Use, duplication or disclosure restricted by " +
	    "GSA ADP Schedule Contract with IBM Corp.";
    
    protected static final int LOG_LEVEL = 111;
    protected static final Logger LOGGER = LogManager.getLogManager().getLogger(ByteMultipartDataSource.class);
    
    /**
     * Bound by reset(MultipartDataSource) and cleared by dispose; write dereferences it, so write
     * must not run before reset.
     */
    private MultipartDataSource delegate = null;
    
    /**
     * The boundary value from the delegate's content type, which write passes to the multipart
     * stream.
     */
    private String boundary = null;
    
    private final StreamFactory streamFct;
    
    /**
     * 
     * @param streamFct
     */
    public ByteMultipartDataSource(StreamFactory streamFct) {
	super();
	this.streamFct = streamFct;
    }
    
    @Override
    public void reset(DataSource aDelegate) {
	// The generic reset is blocked because write needs a multipart delegate and its boundary;
	// callers must use the MultipartDataSource overload.
	throw new IllegalStateException("Don't call me.");
    }
    
    /**
     * 
     * @param aDelegate
     * @throws MessagingException
     */
    public void reset(MultipartDataSource aDelegate) throws MessagingException {
	assert null == delegate;
	final boolean logging = LOGGER.isLogging(LOG_LEVEL);
	if (logging) {
	    LOGGER.entry(LOG_LEVEL, "reset(aDelegate)\n");
	}
	delegate = aDelegate;
	// ContentType parsing throws a MessagingException on a malformed header; a content type of
	// multipart/mixed; boundary=abc yields the boundary abc.
	boundary = (new ContentType(delegate.getContentType())).getParameter("boundary");
	assert null != boundary;
	// Checked again after the assertion so that a missing boundary also fails when assertions are
	// disabled.
	if (null == boundary) {
	    throw new MessagingException("boundary must not be null");
	}
	if (logging) {
	    LOGGER.text(LOG_LEVEL, "reset(aDelegate)\n", "boundary = " + boundary);
	}
	// The base-class reset runs only after the boundary is known, so a content type without a
	// boundary never reaches it.
	super.reset(aDelegate);
	if (logging) {
	    LOGGER.exit(LOG_LEVEL, "reset(aDelegate)\n");
	}
    }
    
    /**
     * 
     * @see com.ibm.portal.resolver.data.ByteDataSource#write(java.io.OutputStream)
     */
    public OutputStream write(OutputStream aDispatch) throws IOException {
	// The delegate writes into the boundary-aware wrapper, and finish is called on what the
	// delegate's write returns to end the multipart body.
	delegate.write(streamFct.createMultipartOutputStream(aDispatch, boundary, 0)).finish();
	// The caller's own stream is returned, not the multipart wrapper.
	return aDispatch;
    }
    
    /**
     * 
     * @see com.ibm.portal.resolver.data.ByteDataSource#dispose()
     */
    @Override
    public void dispose() {
	// Clearing both fields meets the null-delegate precondition asserted by the next reset call.
	delegate = null;
	boundary = null;
	super.dispose();
    }
}
