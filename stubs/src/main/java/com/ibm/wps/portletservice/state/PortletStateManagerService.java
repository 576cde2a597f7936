/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.wps.portletservice.state;

import com.ibm.portal.state.exceptions.StateException;
import com.ibm.portal.state.service.StateManagerService;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public interface PortletStateManagerService {
    StateManagerService getPortletStateManager(PortletRequest request, PortletResponse response) throws StateException;
}
