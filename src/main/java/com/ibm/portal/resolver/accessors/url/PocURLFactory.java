package com.ibm.portal.resolver.accessors.url;

import com.ibm.portal.resolver.PocURL;
import com.ibm.portal.state.Constants;
import com.ibm.portal.state.StateHolder;
import com.ibm.portal.state.accessors.url.ServerContext;
import com.ibm.portal.state.accessors.url.ServerContextProvider;
import com.ibm.portal.state.accessors.url.URLContext;
import com.ibm.portal.state.exceptions.StateException;

import java.io.IOException;

/**
 * Factory for {@link PocURL} instances and access to the server context.
 */
public interface PocURLFactory extends ServerContextProvider
{
  /**
   * @param secure the requested security.
   * @return the server context for the given security.
   */
  ServerContext getServerContext(Boolean secure);
  
  /**
   * @return the server context.
   * @see #getServerContext(Boolean)
   */
  ServerContext getServerContext();

  
  /**
   * @param secure if set to <code>TRUE</code>, the URL is secure;
   * if set to <code>FALSE</code>, it is not.
   * @return a new URL.
   */
  public PocURL newURL(Boolean secure) throws IOException;

  /**
   * @param clone the clone mode.
   * @param secure see {@link #newURL(Boolean)}.
   * @return a new URL.
   */
  PocURL newURL(Constants.Clone clone, Boolean secure) throws StateException;

  /**
   * @param secure see {@link #newURL(Constants.Clone, Boolean)}.
   * @return a new URL.
   */
  PocURL newURL(StateHolder source, Constants.Clone clone, Boolean secure) throws StateException;

  /**
   * @param secure see {@link #newURL(Constants.Clone, Boolean)}.
   * @return a new URL.
   */
  PocURL newURL(StateHolder source, URLContext accessor, Constants.Clone clone, Boolean secure)
      throws StateException;
  
  /**
   * @param secure see {@link #newURL(Constants.Clone, Boolean)}.
   * @return a new URL.
   */
  PocURL newURL(URLContext accessor, Boolean secure)
      throws IOException;
  
  /**
   * @param accessor the URL context.
   * @param clone the clone mode.
   * @param secure if set to <code>TRUE</code> create a secure URL.
   * @return a new URL.
   */
  PocURL newURL(URLContext accessor, Constants.Clone clone, Boolean secure)
      throws StateException;
  
}
