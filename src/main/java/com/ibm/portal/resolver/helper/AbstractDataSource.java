package com.ibm.portal.resolver.helper;

import com.ibm.portal.resolver.data.DataSource;

import java.net.URISyntaxException;

/**
 * Base class of data sources that take their attributes from a delegate data source.
 */
public abstract class AbstractDataSource extends DefaultDataSource {

	/**
	 * Copies the attributes of the given data source to this instance; <code>null</code> resets
	 * them to their defaults.
	 * 
	 * @param aDelegate
	 *            the data source to copy, or <code>null</code>.
	 * @exception IllegalArgumentException
	 *                if the URI of the delegate cannot be built.
	 */
	public void reset(DataSource aDelegate) {
		try {
			setDataSource(aDelegate);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
