/* Stand-in for the portal server's log manager: hands out loggers that write through java.util.logging. */
package com.ibm.wps.logging;

public final class LogManager {

    private static final LogManager SINGLETON = new LogManager();

    private LogManager() {
    }

    public static LogManager getLogManager() {
        return SINGLETON;
    }

    /**
     * @return a logger that writes to the java.util.logging logger named after the class.
     */
    public Logger getLogger(final Class<?> c) {
        return new Logger(java.util.logging.Logger.getLogger(c.getName()));
    }
}
