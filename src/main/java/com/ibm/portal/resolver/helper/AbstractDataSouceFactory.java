package com.ibm.portal.resolver.helper;

/**
 * Base class of the data source factories.
 */
public abstract class AbstractDataSouceFactory {
}
