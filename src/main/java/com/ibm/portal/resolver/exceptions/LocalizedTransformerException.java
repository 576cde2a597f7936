package com.ibm.portal.resolver.exceptions;

import javax.xml.transform.TransformerException;

/**
 * A {@link TransformerException} that wraps the exception which caused it; a localized cause gives its message.
 */
public class LocalizedTransformerException extends TransformerException
{
  private static final long serialVersionUID = 1L;

  public LocalizedTransformerException(final Throwable cause)
  {
    super(cause);
  }
}
