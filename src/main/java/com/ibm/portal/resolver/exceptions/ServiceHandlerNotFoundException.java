package com.ibm.portal.resolver.exceptions;

import com.ibm.portal.resolver.WpResolverApiMessages;

import java.net.URI;

/**
 * Thrown when no service handler of a type exists for a content location.
 */
public class ServiceHandlerNotFoundException extends ServiceNotFoundException
{
  private static final long serialVersionUID = 1L;

  public ServiceHandlerNotFoundException(final Class<?> serviceType, final URI uri)
  {
    this(serviceType, uri, null);
  }

  public ServiceHandlerNotFoundException(final Class<?> serviceType, final URI uri, final Throwable cause)
  {
    super(WpResolverApiMessages.WP_RESOLVER_API_SHNF_2, new Object[] { serviceType.getName(), uri }, cause);
  }
}
