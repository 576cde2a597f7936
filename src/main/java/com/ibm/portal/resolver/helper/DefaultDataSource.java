package com.ibm.portal.resolver.helper;

import com.ibm.portal.resolver.data.Addressable;
import com.ibm.portal.resolver.data.DataSource;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * This class implements a default data source. This implementation defines all
 * the common attributes of all implementations.
 * 
 */
public abstract class DefaultDataSource implements DataSource {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, 5724-E76, 5655-R17, and 5655-M44, (C) Copyright Example Vendor 2001, 2007 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Defines an empty parameter map.
	 */
	public static final Map<String, String[]> EMPTY_PARAMETERS = Collections
			.emptyMap();

	/**
	 * Defines this data source's content type.
	 */
	private String contentType;
	/**
	 * Defines this data source's creation time.
	 */
	private Date created;
	/**
	 * Defines this data source's expiration time.
	 */
	private Date expires;
	/**
	 * Defines this data source's last modification time.
	 */
	private Date lastMod;
	/**
	 * Defines this data source's parameter map.
	 */
	private Map<String, String[]> parameters = EMPTY_PARAMETERS;
	/**
	 * Defines this data source's URI.
	 */
	private URI uri;

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#dispose()
	 */
	public void dispose() {
		/*
		 * Reset all members.
		 */
		uri = null;
		// Parameters go back to the shared empty map rather than null, so getParameters is
		// non-null after dispose until setParameters is given null.
		parameters = EMPTY_PARAMETERS;
		contentType = null;
		expires = null;
		created = null;
		lastMod = null;
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#getContentType()
	 */
	public String getContentType() {
		return contentType;
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#getCreated()
	 */
	public Date getCreated() {
		return created;
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#getExpiration()
	 */
	public Date getExpiration() {
		return expires;
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#getLastModified()
	 */
	public Date getLastModified() {
		return lastMod;
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#getParameters()
	 */
	public Map<String, String[]> getParameters() {
		// Returns the stored map itself, not a copy. The default EMPTY_PARAMETERS is immutable, so
		// callers must not put into it.
		return parameters;
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#getURI()
	 */
	public URI getURI() {
		return uri;
	}

	/**
	 * Resets all instance members to their default value.
	 */
	private final void internalReset() {
		/*
		 * Clear all this instance's data.
		 */
		contentType = null;
		// The fields are written directly instead of through the protected setters. An overriding
		// setter therefore cannot change what a null data source resets this instance to.
		created = null;
		expires = null;
		lastMod = null;
		parameters = EMPTY_PARAMETERS;
		uri = null;
	}

	/**
	 * Sets the only the addressable-specific information out of a given
	 * addressable to this instance.
	 * 
	 * @param addressable
	 *            is the addressable to reset this instance to.
	 * @exception NullPointerException
	 *                if <code>addressable</code> is <code>null</code>.
	 */
	protected void setAddressable(Addressable addressable)
			throws URISyntaxException {
		// This is only checked with assertions enabled. Otherwise a null addressable fails with
		// NullPointerException at getURI.
		assert(addressable != null);

		/*
		 * Reset the URI.
		 */
		setUri(addressable.getURI());

		/*
		 * Copy the addressable's parameters.
		 */
		setParameters(addressable.getParameters());
	}

	/**
	 * Sets this data source's content type.
	 */
	protected void setContentType(String type) {
		contentType = type;
	}

	/**
	 * Sets this data source's creation time.
	 */
	protected void setCreated(Date time) {
		created = time;
	}

	/**
	 * Sets the data source-specific information out of a given data source to
	 * this instance.
	 * <ul>
	 * <li>If <code>ds</code> is <code>null</code>, this instance is reset to
	 * the default values. Note that there is a special case for the parameters
	 * as in this case, the parameters are set to the empty parameters map.</li>
	 * <li>Otherwise, the data source-specific information are set to this
	 * instance.</li>
	 * </ul>
	 * 
	 * @param ds
	 *            the data source to get the information from.
	 */
	protected void setDataSource(DataSource ds) throws URISyntaxException {
		if (ds != null) {
			/*
			 * Copy all the information out of the data source's interfaces.
			 */
			setAddressable(ds);
			// setAddressable runs first. If it throws, the content type and the three times keep
			// their previous values.
			setContentType(ds.getContentType());
			setCreated(ds.getCreated());
			setLastMod(ds.getLastModified());
			setExpires(ds.getExpiration());
		} else {
			/*
			 * Reset this instance's attribute back to their default values.
			 */
			internalReset();
		}
	}

	/**
	 * Sets this data source's expiration time.
	 */
	protected void setExpires(Date time) {
		expires = time;
	}

	/**
	 * Sets this data source's last modification time.
	 */
	protected void setLastMod(Date time) {
		lastMod = time;
	}

	/**
	 * Sets this data source's parameter map.
	 */
	protected void setParameters(Map<String, String[]> params) {
		// The map is stored by reference without a copy, and null is accepted, so getParameters
		// can then return null.
		parameters = params;
	}

	/**
	 * Sets this data source's URI.
	 */
	protected void setUri(URI address) {
		uri = address;
	}

}
