package com.ibm.portal.resolver.helper.cor;

import com.ibm.content.operations.registry.spi.ContentLocationFactory;

import java.net.URI;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * An abstract base class for content location factories. Provides some base
 * configuration parsing capabilities.
 * 
 */
public abstract class AbstractContentLocationFactory implements
        ContentLocationFactory {

    /**
     * The class name.
     */
    public static final String ATTR_CLASS = "class";

    /**
     * The factory or content location ID.
     */
    public static final String ATTR_ID = "id";

    /**
     * The matching content location URI scheme.
     */
    public static final String ATTR_MATCH_URI_SCHEME = "match.uri.scheme";

    /**
     * The title.
     */
    public static final String ATTR_TITLE = "title";

    protected static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, 5724-E76, 5655-R17, and 5655-M44, (C) Copyright Example Vendor Corp. 2001, 2007 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

    /**
     * The logging class name.
     */
    private static final String LOG_CLASS = AbstractContentLocationFactory.class
            .getName();

    /**
     * The default log level.
     */
    private static final Level LOG_LEVEL = Level.FINER;

    /**
     * Logger instance.
     */
    private static final Logger LOGGER = Logger.getLogger(LOG_CLASS);

    /**
     * The factory's configurations.
     */
    private IConfigurationElement config;

    /**
     * Opaque initialization data, stored as passed to setInitializationData and never interpreted
     * by this class.
     */
    private Object data;

    /**
     * The location ID.
     */
    private String locationID;

    /**
     * The name of the property.
     */
    private String propertyName;

    /**
     * The properties.
     */
    private final Properties props = new Properties();

    /**
     * The accepted URI scheme(s), separated by a comma.
     */
    private String scheme;

    /**
     * The accepted URI scheme(s) array as an alternative representation of the
     * {@link #scheme} property.
     */
    private String[] schemes;

    /**
     * The location's title.
     */
    private String title;

    /** {@inheritDoc} */
    public URI findByURI(final URI theURI) {
        // The assertion only runs with assertions enabled. Otherwise a null URI goes on to
        // isValid.
        assert theURI != null;

        // Process the URI if in accepted scheme.
        final boolean traceable = LOGGER.isLoggable(LOG_LEVEL);
        if (traceable) {
            LOGGER.entering(LOG_CLASS, "findByURI(uri)", new Object[] { theURI });
        }
        final URI result;
        // An accepted URI is returned unchanged, never rewritten. A null result means this factory
        // does not handle the URI.
        if (isValid(theURI)) {
            result = theURI;
        } else {
            if (traceable) {
                LOGGER
                        .log(LOG_LEVEL,
                                "URI = {0} cannot be handled by this factory = {1}.",
                                new Object[] { theURI, this });
            }
            result = null;
        }
        if (traceable) {
            LOGGER.exiting(LOG_CLASS, "findByURI(uri)");
        }

        return result;
    }

    /**
     * Returns the current configuration element.
     * 
     * @return the configuration element.
     */
    protected IConfigurationElement getConfigurationElement() {
        return this.config;
    }

    /**
     * Returns the current data.
     * 
     * @return the data.
     */
    protected Object getData() {
        return this.data;
    }

    /**
     * Returns the current location ID.
     * 
     * @return the location ID.
     */
    protected String getLocationID() {
        return this.locationID;
    }

    /**
     * Returns the live Properties instance, not a copy. Locations built by
     * SingleContentLocationFactory expose this same object as their attributes.
     */
    protected Properties getProperties() {
        return this.props;
    }

    /**
     * Returns the current property name.
     * 
     * @return the property name.
     */
    protected String getPropertyName() {
        return this.propertyName;
    }

    /**
     * Returns the current accepted URI scheme(s) separated by a comma.
     * 
     * @return the scheme(s)
     */
    protected String getScheme() {
        return this.scheme;
    }

    /**
     * Returns the current scheme array.
     * 
     * @return the scheme array.
     */
    protected String[] getSchemes() {
        return this.schemes;
    }

    /**
     * Returns the current title.
     * 
     * @return the title.
     */
    protected String getTitle() {
        return this.title;
    }

    /**
     * Indicates that the given URI is valid to be handled by this factory.
     * 
     * @param theURI
     *            the URI.
     * @return <code>true</code> if valid, <code>false</code> otherwise.
     */
    protected abstract boolean isValid(URI theURI);

    /** {@inheritDoc} */
    public void setInitializationData(final IConfigurationElement theConfig,
            final String thePropertyName, final Object theData)
            throws CoreException {
        assert theConfig != null;

        final boolean traceable = LOGGER.isLoggable(LOG_LEVEL);
        if (traceable) {
            LOGGER.entering(LOG_CLASS,
                    "setInitializationData(aConfig, aPropertyName, aData)",
                    new Object[] { theConfig, thePropertyName, theData });
        }
        // Stored before parsing, so getters return the raw inputs even if a later step throws.
        this.config = theConfig;
        this.propertyName = thePropertyName;
        this.data = theData;

        // Extract the properties
        if (this.config != null) {
            // Every configuration attribute is copied as a string property. A repeated call
            // overwrites matching keys but keeps keys from earlier calls.
            for (final String name : this.config.getAttributeNames()) {
                this.props.setProperty(name, this.config.getAttribute(name));
            }
        }

        if (traceable) {
            LOGGER.log(LOG_LEVEL, "Properties: [{0}]", this.props);
        }

        // Get title.
        this.title = this.props.getProperty(ATTR_TITLE);

        // Get URI scheme.
        this.scheme = this.props.getProperty(ATTR_MATCH_URI_SCHEME);
        if (this.scheme != null) {
            // A comma-separated list becomes an array. For example, "http, https," gives ["http",
            // "https"], because split drops trailing empty entries.
            this.schemes = this.scheme.split(",");
            for (int i = 0; i < this.schemes.length; ++i) {
                // Trimmed so spaces around commas do not become part of a scheme. Interned so
                // equal schemes share one String instance.
                this.schemes[i] = this.schemes[i].trim().intern();
            }
        } else {
            // With no match.uri.scheme attribute, both scheme and schemes stay null.
            this.schemes = null;
        }

        // The id attribute is required. getProperty returns null when it is absent, and trim would
        // then throw.
        this.locationID = this.props.getProperty(ATTR_ID).trim().intern();

        // Ensure the class is as expected.
        final String expectedClassName = this.props.getProperty(ATTR_CLASS);
        // The configured class attribute must equal this object's canonical class name, which is
        // checked only when assertions are enabled.
        assert this.getClass().getCanonicalName().equals(expectedClassName);

        if (traceable) {
            LOGGER.exiting(LOG_CLASS,
                    "setInitializationData(aConfig, aPropertyName, aData)");
        }
    }

}
