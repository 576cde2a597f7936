/*
 * Stand-in for the portal server's pooled templates: a disposable transformer goes back to the pool
 * on dispose(), and compact() drops the idle ones.
 */
package com.ibm.wps.host;

import com.ibm.portal.resolver.xml.DisposableTransformer;
import com.ibm.portal.resolver.xml.PooledTemplates;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Properties;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;

public class TemplatesPool implements PooledTemplates {

    private final Templates templates;

    private final Deque<Transformer> idle = new ArrayDeque<Transformer>();

    public TemplatesPool(final Templates templates) {
        this.templates = templates;
    }

    public Transformer newTransformer() throws TransformerConfigurationException {
        return templates.newTransformer();
    }

    public Properties getOutputProperties() {
        return templates.getOutputProperties();
    }

    public synchronized DisposableTransformer newDisposableTransformer() throws TransformerConfigurationException {
        final Transformer pooled = idle.poll();
        return new Pooled(pooled != null ? pooled : templates.newTransformer());
    }

    public synchronized int compact() {
        final int dropped = idle.size();
        idle.clear();
        return dropped;
    }

    private synchronized void release(final Transformer transformer) {
        transformer.reset();
        idle.push(transformer);
    }

    private final class Pooled extends DisposableTransformer {

        private Transformer delegate;

        Pooled(final Transformer delegate) {
            this.delegate = delegate;
        }

        public void dispose() {
            if (delegate != null) {
                release(delegate);
                delegate = null;
            }
        }

        public void transform(final Source source, final Result result) throws TransformerException {
            delegate.transform(source, result);
        }

        public void setParameter(final String name, final Object value) {
            delegate.setParameter(name, value);
        }

        public Object getParameter(final String name) {
            return delegate.getParameter(name);
        }

        public void clearParameters() {
            delegate.clearParameters();
        }

        public void setURIResolver(final URIResolver resolver) {
            delegate.setURIResolver(resolver);
        }

        public URIResolver getURIResolver() {
            return delegate.getURIResolver();
        }

        public void setOutputProperties(final Properties properties) {
            delegate.setOutputProperties(properties);
        }

        public Properties getOutputProperties() {
            return delegate.getOutputProperties();
        }

        public void setOutputProperty(final String name, final String value) {
            delegate.setOutputProperty(name, value);
        }

        public String getOutputProperty(final String name) {
            return delegate.getOutputProperty(name);
        }

        public void setErrorListener(final ErrorListener listener) {
            delegate.setErrorListener(listener);
        }

        public ErrorListener getErrorListener() {
            return delegate.getErrorListener();
        }
    }
}
