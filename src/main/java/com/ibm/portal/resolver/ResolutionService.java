package com.ibm.portal.resolver;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.exceptions.ResolutionException;
import com.ibm.portal.state.exceptions.StateException;

import java.net.URI;
import java.util.Map;
import java.util.Set;

/**
 * Resolves a content location into the state of its parent.
 */
public interface ResolutionService
{
  /**
   * @param parent the resolved state to update.
   * @param contentLocation the URI to resolve.
   * @param contentMime the requested content type.
   * @param contentArguments the arguments of the request.
   * @param contentResolvers the accepted bindings.
   * @param executionContext the execution context.
   * @return <code>true</code> if the location was resolved.
   */
  boolean resolve(Resolved parent, URI contentLocation, String contentMime, Map<String, String[]> contentArguments,
      Set<Binding> contentResolvers, Context executionContext) throws ResolutionException, StateException;
}
