/*
 * Stand-in for the portal server's logger: writes through java.util.logging, where the int level
 * is taken as the value of a java.util.logging level (so 111 is finer than FINEST).
 */
package com.ibm.wps.logging;

import java.util.logging.Level;

public final class Logger {

    private final java.util.logging.Logger delegate;

    Logger(final java.util.logging.Logger delegate) {
        this.delegate = delegate;
    }

    private static Level level(final int level) {
        return Level.parse(Integer.toString(level));
    }

    public boolean isLogging(final int level) {
        return delegate.isLoggable(level(level));
    }

    public void entry(final int level, final String method) {
        entry(level, method, null);
    }

    public void entry(final int level, final String method, final Object[] args) {
        delegate.logp(level(level), delegate.getName(), method, "ENTRY", args);
    }

    public void exit(final int level, final String method) {
        delegate.logp(level(level), delegate.getName(), method, "RETURN");
    }

    public void exit(final int level, final String method, final Object result) {
        delegate.logp(level(level), delegate.getName(), method, "RETURN {0}", result);
    }

    public void text(final int level, final String method, final String text) {
        delegate.logp(level(level), delegate.getName(), method, text);
    }

    public void text(final int level, final String method, final String text, final Object[] args) {
        delegate.logp(level(level), delegate.getName(), method, text, args);
    }
}
