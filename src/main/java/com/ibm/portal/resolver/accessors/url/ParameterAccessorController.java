package com.ibm.portal.resolver.accessors.url;

import java.util.Map;

/**
 * Update support for parameter state.
 */
public interface ParameterAccessorController extends ParameterAccessor
{
  /**
   * @return the parameter map.
   */
  Map<String,String[]> getParameters();
  
  /**
   * Adds a query parameter to the existing list of parameters.
   * 
   * @param key the parameter name
   * @param value its value.
   * @see ParameterAccessorController#setParameter(String, String)
   */
  void addParameter(String key, String value);
  
  /**
   * Adds an array of parameter values; see
   * {@link #addParameter(String, String)}.
   * @param key the parameter name.
   * @param values the values.
   */
  void addParameters(String key, String[] values);
  
  /**
   * Sets a query parameter, overwriting existing values.
   *
   * @param name the parameter name
   * @param value its value.
   */
  public void setParameter(String name, String value);
  
  /**
   * Sets an array of parameter values; see
   * {@link #setParameter(String, String)}.
   * @param key the parameter name.
   * @param values the values.
   */
  void setParameters(String key, String[] values);
  
  /**
   * Removes a parameter from the set of parameters.
   * 
   * @param key the parameter name to remove.
   * @return the array of removed values.
   */
  String[] removeParameter(String key);
  
}
