package com.ibm.portal.resolver.exceptions;

import org.xml.sax.SAXException;

/**
 * A {@link SAXException} that wraps the exception which caused it; a localized cause gives its message.
 */
public class LocalizedSAXException extends SAXException
{
  private static final long serialVersionUID = 1L;

  public LocalizedSAXException(final Exception cause)
  {
    super(cause);
  }
}
