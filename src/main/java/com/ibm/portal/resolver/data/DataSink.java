package com.ibm.portal.resolver.data;

/**
 * A destination of content.
 */
public interface DataSink
{
}
