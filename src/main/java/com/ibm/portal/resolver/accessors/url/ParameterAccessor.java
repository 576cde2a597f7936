package com.ibm.portal.resolver.accessors.url;

import java.util.Map;

/**
 * Read access to parameter state.
 */
public interface ParameterAccessor
{
  /**
   * @return the parameter map.
   */
  Map<String,String[]> getParameters();
}
