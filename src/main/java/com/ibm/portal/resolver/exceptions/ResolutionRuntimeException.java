package com.ibm.portal.resolver.exceptions;

import java.util.Locale;

/**
 * Base of the unchecked exceptions of the resolver; the message is the localized title.
 */
public abstract class ResolutionRuntimeException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  protected ResolutionRuntimeException()
  {
  }

  /**
   * @param locale the locale of the title.
   * @return the localized text of this exception.
   */
  public abstract String getTitle(Locale locale);

  @Override
  public String getMessage()
  {
    return getTitle(Locale.getDefault());
  }
}
