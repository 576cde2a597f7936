package com.ibm.portal.resolver.helper.eclipse;

import com.ibm.portal.Disposable;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.portal.resolver.exceptions.ServiceNotFoundException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;

/**
 * Helper for creating executable extensions from the extension registry.
 */
public abstract class Platform {

	/** logger class name. */
	private static final String LOG_CLASS = Platform.class.getName();

	/** logger level. */
	private static final Level LOG_LEVEL = Level.FINER;

	/** singleton logger instance */
	private static final Logger LOGGER = Logger.getLogger(LOG_CLASS);

	/** name of the interface field holding the default extension ID */
	public static final String FIELD_DEFAULT_EXTENSION_ID = "DEFAULT_EXTENSION_ID";
	/** name of the interface field holding the attribute class name */
	public static final String FIELD_ATTR_CLASS = "ATTR_CLASS";
	/** name of the interface field holding the extension point ID */
	public static final String FIELD_EXTENSION_POINT_ID = "EXTENSION_POINT_ID";

    /** singleton extension registry access */
    private static final IExtensionRegistry SINGLETON = loadExtensionRegistry();

    /**
     * This functions instantiates an executable extension instance based on the
     * extension point ID, the default extension ID and the attribute class. This
     * information comes from the fields of the Class<T> interface class:
     * <p>
     * <code>
     * EXTENSION_POINT_ID
     * ATTR_CLASS
     * DEFAULT_EXTENSION_ID
     * </code>
     * </p>
     * @param interfaceClass interface class object, must not be null and all required fields must exist
     * and return the correct values
     * @return new object instance
     * @throws IOException io exception
     */
    public static <T> T createInstance(final Class<T> interfaceClass) throws IOException {
        // Uses the registry resolved once when this class was initialized, either from JNDI or the
        // Eclipse default.
        return createInstance(interfaceClass, getExtensionRegistry());
    }

    /**
     * This functions instantiates an executable extension instance based on the
     * extension point ID, the default extension ID and the attribute class. This
     * information comes from the fields of the Class interface:
     * <code>
     * EXTENSION_POINT_ID
     * ATTR_CLASS
     * DEFAULT_EXTENSION_ID
     * </code>
     *
     * @param interfaceClass interface class object, must not be null and all required fields must exist
     * and return the correct values
     * @param extRegistry the extension registry
     * @return new object instance
     * @throws IOException if Exception occurs
     */
    @SuppressWarnings("unchecked")
    public static <T> T createInstance(final Class<T> interfaceClass,
    		final IExtensionRegistry extRegistry) throws IOException {
        // Assertions run only with -ea; without them a null interfaceClass fails with a
        // NullPointerException at the first getField call.
        assert interfaceClass != null;
        assert extRegistry != null;

        try {
            // getField finds only public fields, including constants inherited from
            // superinterfaces. A missing field surfaces to the caller as an IOException.
            final Field EXTENSION_POINT_ID = interfaceClass.getField(FIELD_EXTENSION_POINT_ID);
            final Field DEFAULT_EXTENSION_ID = interfaceClass.getField(FIELD_DEFAULT_EXTENSION_ID);
            final Field ATTR_CLASS = interfaceClass.getField(FIELD_ATTR_CLASS);

            // getField throws rather than returning null, so these always hold once reached.
            assert EXTENSION_POINT_ID != null;
            assert DEFAULT_EXTENSION_ID != null;
            assert ATTR_CLASS != null;

            // get(null) reads static fields, which interface constants always are. A non-String
            // value throws ClassCastException, which is not caught here. Argument order is
            // extension point, extension ID, then attribute name.
            return (T) createInstance((String) EXTENSION_POINT_ID.get(null),
                    (String) DEFAULT_EXTENSION_ID.get(null), (String) ATTR_CLASS.get(null), extRegistry);
        } catch (NoSuchFieldException e) {
            // Both reflection failures are reported as IOException, so callers handle a single
            // exception type.
            throw new LocalizedIOException(e);
        } catch (IllegalAccessException e) {
            throw new LocalizedIOException(e);
        }
    }


    /**
     * Provides an instance of the service class.
     *
     * @param extPointID extension point ID
     * @param aName extension default name
     * @param aAttrClass the attribute class name, e.g.: "class" or "component"
     * @return an object instance
     * @exception IOException throw
     */
    public static Object createInstance(final String extPointID, final String aName,
            final String aAttrClass) throws IOException {
        // Same lookup as the four-argument form, against the shared registry.
        return createInstance(extPointID, aName, aAttrClass, getExtensionRegistry());
    }

    /**
     * Provides an instance of the service class.
     *
     * @param extPointID extension point ID
     * @param aName extension default name
     * @param aAttrClass the attribute class name, e.g.: "class" or "component"
     * @param extRegistry the extension registry
     * @return an object instance
     * @exception IOException throw
     */
    public static Object createInstance(final String extPointID, final String aName,
            final String aAttrClass, final IExtensionRegistry extRegistry)
        throws IOException {

        assert extRegistry != null;

        // The level is checked once, so the Object[] log arguments are built only when FINER is
        // enabled.
        final boolean loggable = LOGGER.isLoggable(LOG_LEVEL);

        if (loggable) {
            LOGGER.log(LOG_LEVEL,"extPointID = [{0}], extID = [{1}], property = [{2}].",
                    new Object[] { extPointID, aName, aAttrClass});
        }

        try {
            final IExtensionPoint extPt = extRegistry.getExtensionPoint(extPointID);

            if (extPt != null) {
                final IExtension ext = extPt.getExtension(aName);

                if (ext != null) {
                    final IConfigurationElement[] cfg = ext.getConfigurationElements();

                    // Only the first configuration element is used; any further elements of the
                    // extension are ignored.
                    if ((cfg != null) && (cfg.length > 0)) {
                        // The attribute name, such as "class", selects which attribute of the
                        // element names the class to instantiate. Failure to create it arrives as
                        // CoreException.
                        return cfg[0].createExecutableExtension(aAttrClass);
                    } else if (loggable) {
                        LOGGER.log(LOG_LEVEL,"Configuration elements for ext = [{0}], ID = [{1}] not found.",
                                new Object[] { ext, aName});
                    }

                } else if (loggable) {
                    LOGGER.log(LOG_LEVEL,"Extension for extension point = [{0}], ID = [{1}] not found.",
                            new Object[] { extPt, aName});
                }

            } else if (loggable) {
                LOGGER.log(LOG_LEVEL,"Extension point [{0}] not found.", new Object[] { extPointID});
            }
        } catch (CoreException e) {
            throw new LocalizedIOException(e);
        }

        // Every lookup miss ends here: no extension point, no extension, or no configuration
        // elements. The exception names only aName, and the details appear only in the FINER log.
        throw new LocalizedIOException(new ServiceNotFoundException(aName));
    }

    /**
     * Disposes obj if it implements Disposable
     *
     * @param obj Object to be destroyed
     * @return null
     * @see com.ibm.portal.Disposable
     */
    public static Object disposeObject(final Object obj) {
        // instanceof is false for null, so a null obj is accepted and nothing happens.
        if (obj instanceof Disposable) {
            ((Disposable) obj).dispose();
        }

        // Always returns null, so callers can write x = disposeObject(x) to dispose and clear a
        // reference in one step.
        return null;
    }

    /**
     * Provides access to the extension registry as singleton.
     *
     * @return extension registry instance
     */
    public static final IExtensionRegistry getExtensionRegistry() {
        // The same instance is returned for the lifetime of this loaded class.
        return SINGLETON;
    }

    /**
     * Loads extension registry instance via JNDI if possible
     * and falls back to the default Eclipse one else where.
     *
     * @return registry instance
     */
    private static final IExtensionRegistry loadExtensionRegistry() {
        final boolean loggable = LOGGER.isLoggable(LOG_LEVEL);

        try {
            // This runs during static initialization, so any exception escaping here would make
            // the whole class unusable. Catching Throwable covers a missing naming context, a
            // missing binding and a bound object of the wrong type; all of them fall back.
            return (IExtensionRegistry) new InitialContext().lookup("services/extensionregistry/global");
        } catch (Throwable t) {
            if (loggable) {
                LOGGER.log(LOG_LEVEL, "Cannot load the extension registry via JNDI.", t);
            }

            // Fallback to the Eclipse runtime registry; a failure here is not caught.
            return org.eclipse.core.runtime.Platform.getExtensionRegistry();
        }
    }

	/**
	 * Hidden constructor. Object instances are not required and not intended.
	 */
	private Platform() {
	}

	/** constant string for licensing, copyright and plattform notice */
	protected static final String COPYRIGHT =
	    "Licensed Materials - Property of Examplesoft, 5724-E76, 5655-R17, and 5655-M44, (C) "
	    + "Copyright Examplesoft Corp. 2001, 2007 - All Rights reserved. US Government Users Restricted Rights "
	    + "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
}
