package com.ibm.portal.resolver;

import com.ibm.content.operations.registry.api.Context;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

/**
 * A context of a resolution that runs within a portlet request.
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
