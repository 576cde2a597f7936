/*
 * Contract for building byte data sources for a content location from a requested type, request
 * arguments and an execution context.
 */
package com.ibm.portal.resolver.data;

import com.ibm.content.operations.registry.api.Context;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

/**
 * Creates {@link ByteDataSource} instances for content locations.
 */
public interface ByteDataSourceFactory
{
  ByteDataSource newSource(URI contentLocation, String contentType, Map<String, String[]> contentArguments,
      Context executionContext) throws IOException;
}
