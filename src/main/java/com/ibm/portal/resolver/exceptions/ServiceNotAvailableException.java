package com.ibm.portal.resolver.exceptions;

import com.ibm.content.operations.registry.api.ServiceHandler;
import com.ibm.portal.resolver.WpResolverApiMessages;

import java.net.URI;

/**
 * Thrown when the service handler of a content location gives no service.
 */
public class ServiceNotAvailableException extends ServiceNotFoundException
{
  private static final long serialVersionUID = 1L;

  public ServiceNotAvailableException(final Class<?> serviceType, final ServiceHandler handler, final URI uri)
  {
    super(WpResolverApiMessages.WP_RESOLVER_API_SNA_3, new Object[] { serviceType.getName(), handler, uri }, null);
  }
}
