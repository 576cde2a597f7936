/*
 * Contract for building a data sink for a content location; unlike the source factories it also
 * takes the protocol method, such as PUT.
 */
package com.ibm.portal.resolver.data;

import com.ibm.content.operations.registry.api.Context;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

/**
 * Creates data sinks for content locations.
 */
public interface DataSinkFactoryEx
{
  DataSink newSink(URI contentLocation, String contentType, Map<String, String[]> contentArguments, String method,
      Context executionContext) throws IOException;
}
