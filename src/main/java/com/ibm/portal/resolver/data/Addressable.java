package com.ibm.portal.resolver.data;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

/**
 * Something addressed by a URI and its parameters.
 */
public interface Addressable
{
  /**
   * @return the URI of this addressable.
   * @throws URISyntaxException if the URI cannot be built.
   */
  URI getURI() throws URISyntaxException;

  /**
   * @return the parameter map.
   */
  Map<String,String[]> getParameters();
}
