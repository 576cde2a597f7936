package com.ibm.portal.resolver.helper;

import com.ibm.portal.resolver.data.ByteDataSourceFactory;

/**
 * Base class of the factories of byte data sources.
 */
public abstract class AbstractByteDataSouceFactory extends AbstractDataSouceFactory implements ByteDataSourceFactory {
}
