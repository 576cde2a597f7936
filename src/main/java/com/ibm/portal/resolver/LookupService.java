package com.ibm.portal.resolver;

import com.ibm.content.operations.registry.api.Context;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

import javax.xml.transform.TransformerException;

/**
 * Creates lookups for content locations.
 */
public interface LookupService
{
  /**
   * @param contenturi the content location.
   * @param contentmime the requested content type.
   * @param contentargs the arguments of the request.
   * @param permanent whether the lookup is permanent.
   * @param nullResolution whether the lookup may resolve to nothing.
   * @param executionContext the execution context.
   * @return the lookup, or <code>null</code>.
   */
  Lookup newLookup(URI contenturi, String contentmime, Map<String, String[]> contentargs, boolean permanent,
      boolean nullResolution, Context executionContext) throws TransformerException, IOException;
}
