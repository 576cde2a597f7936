package com.ibm.portal.resolver.helper.cor;

import com.ibm.content.operations.registry.api.ContentType;
import com.ibm.content.operations.registry.api.Context;
import com.ibm.content.operations.registry.spi.ContentLocation;
import com.ibm.content.operations.registry.spi.Introspector;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.UnknownServiceException;
import java.util.Date;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Abstract base class for Introspectors.
 * 
 */
public abstract class AbstractIntrospector implements Introspector {

    protected static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, 5724-E76, 5655-R17, and 5655-M44, (C) Copyright Example Vendor Corp. 2001, 2007 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    private static final String KEY_TITLE = "title";

    private static final String LOG_CLASS = AbstractIntrospector.class
            .getName();

    private static final Logger LOGGER = Logger.getLogger(LOG_CLASS);

    /**
     * The associated content location.
     */
    protected final ContentLocation contentLocation;

    /**
     * Constructor that sets the content location.
     * 
     * @param theContentLocation
     *            the content location.
     */
    protected AbstractIntrospector(final ContentLocation theContentLocation) {
        super();
        // Stored as given, possibly a location that is still inside its own constructor. The
        // getters assert that it is non-null.
        this.contentLocation = theContentLocation;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public String getAccessedBy(final URI theURI, final Context theCtx) {
        // The per-URI getters here ignore theURI and theCtx. Subclasses override the ones they can
        // answer.
        return null;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public Date getAccessTime(final URI theURI, final Context theCtx) {
        return null;
    }

    /** {@inheritDoc} */
    public ContentLocation getContentLocation() {
        assert this.contentLocation != null;
        return this.contentLocation;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public ContentType getContentType(final URI theURI, final Context theCtx) {
        return null;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public String getCreatedBy(final URI theURI, final Context theCtx) {
        return null;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public Date getCreationTime(final URI theURI, final Context theCtx) {
        return null;
    }

    /**
     * Retrieves the document title.
     * 
     * @param theURI
     *            the URI to the document.
     * @param theCtx
     *            the operating context.
     * @return the title or <code>null</code> if there is none.
     * @see com.ibm.content.operations.registry.spi.Introspector#getDisplayName(java.net.URI,
     *      com.ibm.content.operations.registry.api.Context)
     */
    public String getDisplayName(final URI theURI, final Context theCtx) {
        assert this.contentLocation != null;
        String title = null;
        // The title comes from the location, not the document, so every URI of one location gets
        // the same display name.
        final Properties attr = this.contentLocation.getAttributes();

        // A location without attributes yields a null title rather than an exception.
        if (attr != null) {
            // "title" is the same key as AbstractContentLocationFactory.ATTR_TITLE, so a
            // factory-built location reports its configured title.
            title = attr.getProperty(KEY_TITLE);
        }

        return title;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public URI getIcon(final URI theURI, final Context theCtx) {
        return null;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public InputStream getInputStream(final URI theURI, final Context theCtx)
            throws IOException, UnknownServiceException {
        // A null stream is returned instead of throwing, so callers must check for null.
        return null;
    }

    /**
     * Gets meta data for an input URI with the specified input context.
     * 
     * @param theURI
     *            the input URI for which meta data will be obtained.
     * @param theCtx
     *            the optional operating context in which the extraction should
     *            occur.
     * @return the meta data for the document.
     * @see com.ibm.content.operations.registry.spi.Introspector#getMetaData(java.net.URI,
     *      com.ibm.content.operations.registry.api.Context)
     */
    public Properties getMetaData(final URI theURI, final Context theCtx) {
        // Returns the location's attributes directly, which may be null. For a
        // SingleContentLocationFactory location this is the factory's own Properties object, so
        // caller changes persist.
        return this.contentLocation.getAttributes();
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public Properties getMetaData(final URI theURI,
            final Properties theMetaProps, final Context theCtx) {
        // This overload ignores theMetaProps and always returns null, unlike the two-argument
        // version.
        return null;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public Date getModificationTime(final URI theURI, final Context theCtx) {
        return null;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public String getModifiedBy(final URI theURI, final Context theCtx) {
        return null;
    }

    /**
     * Returns <code>null</code> value, by default.
     * 
     * @return the value of <code>null</code>.
     */
    public OutputStream getOutputStream(final URI theURI, final Context theCtx)
            throws IOException {
        return null;
    }

}
