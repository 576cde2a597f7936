package com.ibm.portal.resolver.helper.cor;

import com.ibm.content.operations.registry.spi.ContentLocation;
import com.ibm.content.operations.registry.spi.Introspector;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Dynamic proxy support for logging method calls through a {@link Logger}.
 * <p>
 * A proxy logs the entry and exit of every method invoked on the wrapped
 * {@link ContentLocation} or {@link Introspector}. Proxies are only created
 * when {@link #DEBUG} is enabled; otherwise the implementation is returned
 * as is.
 * </p>
 * 
 * @see Handler#invoke(Object, Method, Object[])
 */
public class LoggingProxy {

    /**
     * An invocation handler which wraps on a delegate allowing intervening
     * invocations.
     */
    private static class Handler implements InvocationHandler {

        /**
         * The target delegate object.
         */
        protected final Object delegate;

        /**
         * The logger instance.
         */
        protected final Logger logger;

        /**
         * The logging level if logging is enabled.
         */
        protected final int level;

        /**
         * Creates an invocation handler with the specified delegate object and
         * level.
         * 
         * @param theDelegate
         *            the target delegate object.
         * @param theLevel
         *            the logging level if logging is enabled.
         */
        public Handler(final Object theDelegate, final int theLevel) {
            // Uses the static LOGGER of LoggingProxy, not the delegate's logger, to report that a
            // proxy was enabled.
            final boolean operational = LOGGER.isLogging(LOG_LEVEL);
            this.delegate = theDelegate;
            // Kept per handler so each proxy can log at its own level. createProxy(Object,
            // Class[]) passes LOG_LEVEL.
            this.level = theLevel;

            // Use the logger of the target delegate's class.
            this.logger = LogManager.getLogManager().getLogger(
                    this.delegate.getClass());

            if (operational) {
                LOGGER.text(LOG_LEVEL, "<Handler>\n",
                        "Enabling logging for class = {0} to the logger {1}.",
                        new Object[] { this.delegate.getClass(), this.logger });
            }
        }

        /**
         * Invokes the specified method on the delegate, logging its entry and
         * exit if the level is enabled for the delegate's logger.
         * 
         * @see InvocationHandler#invoke(Object, Method, Object[])
         */
        public Object invoke(final Object theProxy,
                final Method theMethod, final Object[] theArgs)
                throws Throwable {
            // Check if level is enabled for this logger
            if (logger.isLogging(level)) {
                // The level is checked on every call, so enabling or disabling the delegate's
                // logger takes effect without rebuilding the proxy.
                try {
                    final String methodName = theMethod.toString();

                    // A proxy passes null arguments for methods that take none, so the entry
                    // overload without arguments is used then.
                    if (theArgs != null) {
                        logger.entry(this.level, methodName, theArgs);
                    } else {
                        logger.entry(this.level, methodName);
                    }
                    // The call goes to the delegate with the same arguments, and its result is
                    // returned unchanged.
                    final Object result = theMethod.invoke(this.delegate,
                            theArgs);
                    this.logger.exit(this.level, methodName, result);
                    return result;
                } catch (final Throwable t) {
                    // On failure the exit is logged without a result, and the delegate's own
                    // throwable is rethrown instead of reflection's wrapper.
                    this.logger.exit(this.level, theMethod.toString());
                    throw t instanceof InvocationTargetException
                            ? ((InvocationTargetException) t).getTargetException() : t;
                }
            } else {
                // When the level is off, the call is forwarded without building the method name.
                try {
                    return theMethod.invoke(this.delegate, theArgs);
                } catch (final InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        }

    }

    /**
     * The array of available Content Location interfaces.
     */
    protected static final Class[] CONTENT_LOCATION_CLASSES = new Class[] { ContentLocation.class };

    /**
     * Specifies whether in debug mode of operation.
     */
    public static final boolean DEBUG = false;

    /**
     * The array of available Introspector interfaces.
     */
    protected static final Class[] INTROSPECTOR_CLASSES = new Class[] { Introspector.class };

    /**
     * The standard logging level.
     */
    protected static final int LOG_LEVEL = 111;

    /**
     * Logger instance.
     */
    protected static final Logger LOGGER = LogManager.getLogManager()
            .getLogger(LoggingProxy.class);

    /**
     * Returns a dynamic proxy of type that logs all methods used.
     * 
     * @param <T>
     *            the delegate type.
     * @param theTarget
     *            the delegate object.
     * @param theIfaces
     *            the interfaces to be implemented in the proxy.
     * @return the dynamic proxy instance.
     * @see #createProxy(Object, Class[], int)
     */
    public static <T> T createProxy(final T theTarget,
            final Class[] theIfaces) {
        // LOG_LEVEL is the level used when no explicit level is given.
        return createProxy(theTarget, theIfaces, LOG_LEVEL);
    }

    /**
     * Returns a dynamic proxy of type that logs all methods used.
     * 
     * @param <T>
     *            the delegate type.
     * @param theTarget
     *            the delegate object.
     * @param theIfaces
     *            the interfaces to be implemented in the proxy.
     * @param theLevel
     *            the level to use within the proxy, if logging is enabled.
     * @return the dynamic proxy instance.
     */
    public static <T> T createProxy(final T theTarget,
            final Class[] theIfaces, final int theLevel) {
        // Create new proxy instance with the handler
        return (T) Proxy.newProxyInstance(theTarget.getClass()
                .getClassLoader(), theIfaces, new Handler(theTarget, theLevel));
    }

    /**
     * Returns a logging proxy of type {@link ContentLocation}.
     * <p>
     * This is a utility method that calls {@link #newProxy(Object, Class[])}
     * with known {@link ContentLocation} interfaces.
     * </p>
     * 
     * @param theImpl
     *            the underlying implementation of the interface.
     * @return the proxy, or the implementation itself if not in debug mode.
     */
    public static ContentLocation newProxy(final ContentLocation theImpl) {
        // Only the ContentLocation interface is proxied, so extra methods of the implementation
        // are not reachable through the proxy.
        return newProxy(theImpl, CONTENT_LOCATION_CLASSES);
    }

    /**
     * Returns a logging proxy of type {@link Introspector}.
     * <p>
     * This is a utility method that calls {@link #newProxy(Object, Class[])}
     * with known {@link Introspector} interfaces.
     * </p>
     * 
     * @param theImpl
     *            the underlying implementation of the interface.
     * @return the proxy, or the implementation itself if not in debug mode.
     */
    public static Introspector newProxy(final Introspector theImpl) {
        return newProxy(theImpl, INTROSPECTOR_CLASSES);
    }

    /**
     * Returns a logging proxy for the specified underlying implementation of
     * the interface.
     * <p>
     * This method is a utility method that calls
     * {@link #createProxy(Object, Class[])} in debug mode.
     * </p>
     * 
     * @param <T>
     *            the implementation type.
     * @param theImpl
     *            the underlying implementation of the interface.
     * @param theIfaces
     *            the interfaces to be implemented by this dynamic proxy class.
     * @return the proxy, or the implementation itself if not in debug mode.
     */
    public static <T> T newProxy(final T theImpl, final Class[] theIfaces) {
        // DEBUG is a constant false, so theImpl itself is always returned and no Handler is
        // created. Callers keep the original object and its identity.
        if (DEBUG) {
            return createProxy(theImpl, theIfaces);
        } else {
            return theImpl;
        }
    }

}
