package com.ibm.portal.resolver.exceptions;

import java.io.IOException;

/**
 * A {@link IOException} that wraps the exception which caused it; a localized cause gives its message.
 */
public class LocalizedIOException extends IOException
{
  private static final long serialVersionUID = 1L;

  public LocalizedIOException(final Throwable cause)
  {
    super(cause);
  }
}
