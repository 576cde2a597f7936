package com.ibm.portal.resolver.exceptions;

import com.ibm.portal.resolver.WpResolverApiMessages;
import com.ibm.wps.util.MessageCode;

/**
 * Thrown when a named service cannot be found.
 */
public class ServiceNotFoundException extends ResolutionException
{
  private static final long serialVersionUID = 1L;

  /**
   * @param name the name of the missing service.
   */
  public ServiceNotFoundException(final String name)
  {
    this(WpResolverApiMessages.WP_RESOLVER_API_SNF_1, new Object[] { name }, null);
  }

  protected ServiceNotFoundException(final MessageCode code, final Object[] args, final Throwable cause)
  {
    super(code, args, cause);
  }
}
