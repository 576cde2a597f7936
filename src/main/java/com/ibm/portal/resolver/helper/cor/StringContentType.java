package com.ibm.portal.resolver.helper.cor;

import com.ibm.content.operations.registry.api.ContentType;

import java.io.Serializable;
import java.net.URI;
import java.util.Properties;

/**
 * An implementation of {@link ContentType} interface that just encloses a
 * string value.
 * 
 */
public class StringContentType implements ContentType, Serializable {

    /**
     * Fixed version for serialization; only the name field is serialized state.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The content type value.
     */
    protected final String name;

    /**
     * Constructor that takes in a name to create content type.
     * 
     * @param theContentType
     *            the content type.
     */
    public StringContentType(final String theContentType) {
        super();
        this.name = theContentType;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object theOther) {
        final boolean result;
        if (theOther == this) {
            result = true;
        } else if (theOther instanceof StringContentType) {
            // Only another StringContentType with the same type string is equal; other ContentType
            // implementations never are. The name must be non-null.
            result = ((StringContentType) theOther).getType().equals(
                    this.getType());
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Just returns a <code>null</code> reference.
     * 
     * @return the value of <code>null</code>.
     */
    public Properties getAttributes() {
        return null;
    }

    /**
     * Returns the name of the content type, just like {@link #getType()}.
     * 
     * {@inheritDoc}
     */
    public String getDescription() {
        return this.name;
    }

    /**
     * Just returns a <code>null</code> reference.
     * 
     * @return the value of <code>null</code>.
     */
    public URI getIcon() {
        return null;
    }

    /**
     * Just returns a <code>null</code> reference.
     * 
     * @return the value of <code>null</code>.
     */
    public ContentType getParentType() {
        return null;
    }

    /**
     * Returns the name of the content type, just like {@link #getType()}.
     * 
     * {@inheritDoc}
     */
    public String getTitle() {
        return this.name;
    }

    /**
     * Returns the name.
     * 
     * {@inheritDoc}
     */
    public String getType() {
        return this.name;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // Uses the same name as equals, so equal instances hash alike. A null name throws here.
        return this.name.hashCode();
    }

    /** {@inheritDoc} */
    public boolean isKindOf(final ContentType theType) {
        // There is no parent hierarchy (getParentType is null), so a type is a kind only of an
        // equal type.
        return this.equals(theType);
    }

}
