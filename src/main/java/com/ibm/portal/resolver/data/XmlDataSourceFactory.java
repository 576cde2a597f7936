/*
 * Contract for building XML data sources for a content location; unlike the other source
 * factories, its failures may also come as a TransformerException.
 */
package com.ibm.portal.resolver.data;

import com.ibm.content.operations.registry.api.Context;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import javax.xml.transform.TransformerException;

/**
 * Creates {@link XmlDataSource} instances for content locations.
 */
public interface XmlDataSourceFactory
{
  XmlDataSource newSource(URI contentLocation, String contentType, Map<String, String[]> contentArguments,
      Context executionContext) throws TransformerException, IOException;
}
