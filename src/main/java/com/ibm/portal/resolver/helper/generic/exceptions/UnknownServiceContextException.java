/*
 * Runtime resolution error carrying the service context class that could not be matched; its
 * localized title comes from one fixed message code, with that class as the only argument.
 */
package com.ibm.portal.resolver.helper.generic.exceptions;

import com.ibm.portal.resolver.WpResolverApiMessages;
import com.ibm.portal.resolver.exceptions.Helper;
import com.ibm.portal.resolver.exceptions.ResolutionRuntimeException;
import com.ibm.wps.util.MessageCode;

import java.util.Locale;

public class UnknownServiceContextException extends ResolutionRuntimeException
{
  private static final long serialVersionUID = 1L;
  /** Message code for service context class{0} not found */
  private final static MessageCode MSG_CODE = WpResolverApiMessages.WP_RESOLVER_API_USC_1;

  /**
   * Stored as given with no check, so a null class is kept and passed to the title.
   */
  protected final Class ctxClass;

  public UnknownServiceContextException (final Class ctxClass)
  {
    this.ctxClass = ctxClass;
  }

  public String getTitle (final Locale locale)
  {
    return Helper.getTitle(MSG_CODE, new Object[] { getCtxClass() }, locale);
  }

  public Class getCtxClass ()
  {
    return ctxClass;
  }
}
