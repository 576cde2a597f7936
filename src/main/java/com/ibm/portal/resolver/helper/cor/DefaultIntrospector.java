package com.ibm.portal.resolver.helper.cor;

import com.ibm.content.operations.registry.api.ContentType;
import com.ibm.content.operations.registry.api.Context;
import com.ibm.content.operations.registry.spi.ContentLocation;

import java.net.URI;

/**
 * A default introspector that reports a fixed content type.
 * 
 */
public class DefaultIntrospector extends AbstractIntrospector {

    /**
     * The associated content type.
     */
    protected final ContentType contentType;

    /**
     * Constructor that sets the content type and content location.
     * 
     * @param theContentType
     *            the content type.
     * @param theContentLocation
     *            the content location.
     */
    public DefaultIntrospector(final ContentType theContentType,
            final ContentLocation theContentLocation) {
        // The location is only stored, so it may still be under construction when passed in.
        super(theContentLocation);
        this.contentType = theContentType;
    }

    /** {@inheritDoc} */
    @Override
    public ContentType getContentType(final URI theURI, final Context theCtx) {
        // Every URI and context gets the same fixed content type. All other metadata keeps the
        // AbstractIntrospector defaults.
        return this.contentType;
    }

}
