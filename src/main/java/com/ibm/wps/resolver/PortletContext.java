package com.ibm.wps.resolver;

import com.ibm.content.operations.registry.api.Context;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

/**
 * A context of a resolution that runs within a request of a legacy portlet.
 */
public interface PortletContext extends Context
{
  /**
   * @return the portlet request.
   */
  PortletRequest getRequest();

  /**
   * @return the portlet response.
   */
  PortletResponse getResponse();
}
