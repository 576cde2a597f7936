package com.ibm.portal.resolver;

/**
 * A binding names the protocol method through which a content location is resolved.
 */
public interface Binding
{
  /**
   * @return the method of this binding, e.g. "GET".
   */
  String getMethod();
}
