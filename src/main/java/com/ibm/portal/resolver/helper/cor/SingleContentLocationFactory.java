package com.ibm.portal.resolver.helper.cor;

import com.ibm.content.operations.registry.spi.ContentLocation;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * An abstract base class for content location factories that creates at most a
 * single {@link ContentLocation} instance.
 * 
 */
public abstract class SingleContentLocationFactory extends
        AbstractContentLocationFactory {

    protected static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, 5724-E76, 5655-R17, and 5655-M44, (C) Copyright Example Vendor Corp. 2001, 2007 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * A default location implementation.
     */
    private final class ContentLocationImpl extends DefaultContentLocation {

        /**
         * Constructor that sets the location type and content type.
         * 
         * @param theLocationType
         *            the location type.
         * @param theContentType
         *            the content type.
         */
        private ContentLocationImpl(final String theLocationType,
                final String theContentType) {
            super(theLocationType, theContentType);
        }

        /** {@inheritDoc} */
        @Override
        public boolean equals(final Object theOther) {
            final boolean result;
            // Equal to any ContentLocation with the same ID, which keeps equals consistent with
            // hashCode.
            if (theOther == this) {
                result = true;
            } else if (theOther instanceof ContentLocation) {
                result = this.getId().equals(
                        ((ContentLocation) theOther).getId());
            } else {
                result = false;
            }
            return result;
        }

        /** {@inheritDoc} */
        @Override
        public Properties getAttributes() {
            // Returns the factory's live properties, so the display name is the configured title
            // attribute.
            return SingleContentLocationFactory.this.getProperties();
        }

        /** {@inheritDoc} */
        @Override
        public String getId() {
            // Read from the factory on each call. The ID is null until setInitializationData has
            // run, so equals and hashCode need an initialized factory.
            return SingleContentLocationFactory.this.getLocationID();
        }

        /** {@inheritDoc} */
        @Override
        public int hashCode() {
            return this.getId().hashCode();
        }

        /** {@inheritDoc} */
        @Override
        public String toString() {
            return this.getId();
        }

    }

    private static final String LOG_CLASS = SingleContentLocationFactory.class
            .getName();

    private static final Level LOG_LEVEL = Level.FINER;

    private static final Logger LOGGER = Logger.getLogger(LOG_CLASS);

    /**
     * The content location instance.
     */
    private ContentLocation contentLocation;

    /**
     * Set by the two-argument constructor, or copied from match.uri.scheme during initialization.
     * A non-null value set by the constructor overrides the configured schemes.
     */
    private String defaultScheme;

    private String[] defaultSchemes;

    /**
     * The lookup set built from defaultSchemes. isValid reads only this set.
     */
    private Set<String> schemes;

    /**
     * Constructs a new instance with allowing the content location to be
     * resolved after
     * {@link #setInitializationData(IConfigurationElement, String, Object)}.
     */
    protected SingleContentLocationFactory() {
        // The location and schemes stay null until setInitializationData runs, so both
        // getContentLocation methods need that call first.
        super();
    }

    /**
     * Constructs a new instance with the specified content location instance.
     * 
     * @param theDefaultScheme
     *            the default URI scheme.
     * @param theLocation
     *            the content location instance.
     */
    protected SingleContentLocationFactory(final String theDefaultScheme,
            final ContentLocation theLocation) {
        super();
        assert theLocation != null;
        assert theDefaultScheme != null;

        final boolean traceable = LOGGER.isLoggable(LOG_LEVEL);
        if (traceable) {
            LOGGER
                    .entering(
                            LOG_CLASS,
                            "SingleContentLocationFactory(aDefaultScheme, aLocation)",
                            new Object[] { theDefaultScheme, theLocation });
        }
        // While LoggingProxy.DEBUG is false, this is theLocation itself.
        this.contentLocation = LoggingProxy.newProxy(theLocation);

        this.defaultScheme = theDefaultScheme;
        this.defaultSchemes = new String[] { this.defaultScheme };
        // The set is built here so isValid works even if setInitializationData is never called.
        this.schemes = new HashSet<String>(Arrays.asList(this.defaultSchemes));

        if (traceable) {
            LOGGER.exiting(LOG_CLASS,
                    "SingleContentLocationFactory(aDefaultScheme, aLocation)");
        }
    }

    /**
     * Returns the content location.
     * <p>
     * This implementation requires an exact match.
     * </p>
     * 
     * @param theLocationID
     *            the location ID.
     * @return the content location instance.
     */
    public ContentLocation getContentLocation(final String theLocationID) {
        final ContentLocation loc;

        final boolean traceable = LOGGER.isLoggable(LOG_LEVEL);
        if (traceable) {
            LOGGER.entering(LOG_CLASS, "getContentLocation(locationId)",
                    new Object[] { theLocationID });
        }

        // Return the content location if same ID.
        if (theLocationID != null
                && theLocationID.equals(this.contentLocation.getId())) {
            loc = this.contentLocation;
        } else {
            if (traceable) {
                LOGGER
                        .log(LOG_LEVEL,
                                "invalid content location, because the locationID [{0}] does not match [{1}].",
                                new Object[] { theLocationID,
                                        this.contentLocation.getId() });
            }
            loc = null;
        }

        if (traceable) {
            LOGGER
                    .exiting(LOG_CLASS, "getContentLocation(locationId)", loc);
        }

        return loc;
    }

    /** {@inheritDoc} */
    public ContentLocation getContentLocation(final URI theURI) {
        final ContentLocation loc;

        final boolean traceable = LOGGER.isLoggable(LOG_LEVEL);
        if (traceable) {
            LOGGER
                    .entering(LOG_CLASS, "getContentLocation(uri)",
                            new Object[] { theURI });
        }

        // Check if the scheme is a valid before returning the instance.
        if (theURI != null && this.isValid(theURI)) {
            loc = this.contentLocation;
        } else {
            if (traceable) {
                LOGGER.log(LOG_LEVEL,
                        "invalid content location, because the scheme does not match.");
            }
            loc = null;
        }

        if (traceable) {
            LOGGER.exiting(LOG_CLASS, "getContentLocation(uri)");
        }
        return loc;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Returns the default URI scheme.
     * </p>
     */
    @Override
    protected String getScheme() {
        // Overridden so callers see the default scheme, not the raw configured list.
        // setInitializationData reads the configured value through super.
        return this.defaultScheme;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Returns the default URI scheme array.
     * </p>
     */
    @Override
    protected String[] getSchemes() {
        return this.defaultSchemes;
    }

    /**
     * {@inheritDoc}
     * <p>
     * Checks the scheme of the given URI and validates it against the default
     * URI scheme.
     * </p>
     */
    @Override
    protected boolean isValid(final URI theURI) {
        assert theURI != null;
        assert this.schemes != null;
        return this.schemes.contains(theURI.getScheme());
    }

    /** {@inheritDoc} */
    @Override
    public void setInitializationData(final IConfigurationElement theConfig,
            final String thePropertyName, final Object theData)
            throws CoreException {
        final boolean traceable = LOGGER.isLoggable(LOG_LEVEL);
        if (traceable) {
            LOGGER.entering(LOG_CLASS,
                    "setInitializationData(aConfig, aPropertyName, aData)",
                    new Object[] { theConfig, thePropertyName, theData });
        }

        // Must run first so that the location ID and properties exist before the location is
        // created.
        super.setInitializationData(theConfig, thePropertyName, theData);

        // Initialize instance of the content location, if not already set
        if (this.contentLocation == null) {
            // The content type string is the factory's canonical class name. A location passed to
            // the constructor is kept, not replaced.
            this.contentLocation = new ContentLocationImpl(
                    this.getLocationID(), this.getClass().getCanonicalName());
        }

        // Set scheme(s)
        if (this.defaultScheme == null) {
            // Calls super explicitly because this class's overrides would return the still-null
            // default.
            this.defaultScheme = super.getScheme();
            this.defaultSchemes = super.getSchemes();
        } else {
            // A scheme given to the constructor wins over match.uri.scheme from the configuration.
            this.defaultSchemes = new String[] { this.defaultScheme };
        }
        // With neither a constructor scheme nor match.uri.scheme, defaultSchemes is null here and
        // building the set throws.
        this.schemes = new HashSet<String>(Arrays.asList(this.defaultSchemes));

        if (traceable) {
            LOGGER.exiting(LOG_CLASS,
                    "setInitializationData(aConfig, aPropertyName, aData)");
        }
    }

}
