package com.ibm.portal.resolver.exceptions;

import com.ibm.wps.util.MessageCode;

import java.util.Locale;

/**
 * Base of the checked exceptions of the resolver; the message is the localized text of its code.
 */
public class ResolutionException extends Exception
{
  private static final long serialVersionUID = 1L;

  private final MessageCode code;

  private final Object[] args;

  protected ResolutionException(final MessageCode code, final Object[] args, final Throwable cause)
  {
    super(cause);
    this.code = code;
    this.args = args;
  }

  /**
   * @param locale the locale of the title.
   * @return the text of this exception's message code, with its arguments filled in.
   */
  public String getTitle(final Locale locale)
  {
    return Helper.getTitle(code, args, locale);
  }

  @Override
  public String getMessage()
  {
    return getTitle(Locale.getDefault());
  }
}
