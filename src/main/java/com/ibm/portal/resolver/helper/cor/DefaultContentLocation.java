package com.ibm.portal.resolver.helper.cor;

import com.ibm.content.operations.registry.api.ContentType;
import com.ibm.content.operations.registry.spi.Introspector;

import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An abstract base class for content locations with a fixed content type.
 * 
 */
public abstract class DefaultContentLocation extends AbstractContentLocation {

    protected static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, 5724-E76, 5655-R17, and 5655-M44, (C) Copyright Example Vendor Corp. 2001, 2007 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    private static final String LOG_CLASS = DefaultContentLocation.class
            .getName();

    private static final Level LOG_LEVEL = Level.FINER;

    private static final Logger LOGGER = Logger.getLogger(LOG_CLASS);

    /**
     * The shared introspector instance.
     */
    private final Introspector introspector;

    /**
     * The location type.
     */
    private final String type;

    /**
     * Constructor that sets the location type and content type.
     * 
     * @param theLocationType
     *            the location type.
     * @param theContentType
     *            the content type.
     */
    protected DefaultContentLocation(final String theLocationType,
            final ContentType theContentType) {
        super();
        assert theLocationType != null;
        assert theContentType != null;
        final boolean traceable = LOGGER.isLoggable(LOG_LEVEL);
        if (traceable) {
            LOGGER.entering(LOG_CLASS,
                    "DefaultContentLocation(aLocationType, aContentType)",
                    new Object[] { theLocationType, theContentType });
        }
        // The introspector is built once and shared by every URI. Passing this from the
        // constructor is fine because DefaultIntrospector only stores it.
        this.type = theLocationType;
        // While LoggingProxy.DEBUG is false, newProxy returns the DefaultIntrospector itself.
        this.introspector = LoggingProxy.newProxy(new DefaultIntrospector(
                theContentType, this));
        if (traceable) {
            LOGGER
                    .exiting(LOG_CLASS,
                            "DefaultContentLocation(aLocationType, aContentType)");
        }
    }

    /**
     * Constructor that sets the location type and content type.
     * 
     * @param theLocationType
     *            the location type.
     * @param theContentType
     *            the content type.
     */
    protected DefaultContentLocation(final String theLocationType,
            final String theContentType) {
        // A plain string is wrapped, so the content type's type, title and description all equal
        // that string.
        this(theLocationType, new StringContentType(theContentType));
    }

    /**
     * Returns the location ID.
     * 
     * @return the ID.
     */
    public String getId() {
        // The default ID is the runtime class name. The SingleContentLocationFactory location
        // overrides it with the configured id.
        return this.getClass().getName();
    }

    /** {@inheritDoc} */
    public Introspector getIntrospector(final URI theURI) {
        // The URI is ignored; every URI gets the same shared introspector.
        return this.introspector;
    }

    /**
     * Returns the location type.
     * 
     * @return the location type.
     */
    public String getType() {
        return this.type;
    }

}
