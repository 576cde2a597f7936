package com.ibm.portal.resolver.exceptions;

import com.ibm.wps.util.MessageCode;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Gives the localized texts of message codes.
 */
public final class Helper
{
  private Helper()
  {
  }

  /**
   * @param code the message code.
   * @param args the arguments filled into the text.
   * @param locale the locale of the text.
   * @return the text of the code in the bundle for the locale, formatted with the arguments.
   */
  public static String getTitle(final MessageCode code, final Object[] args, final Locale locale)
  {
    final ResourceBundle bundle = ResourceBundle.getBundle(code.getResource(), locale, code.getClassLoader());
    return new MessageFormat(bundle.getString(code.getKey()), locale).format(args);
  }
}
