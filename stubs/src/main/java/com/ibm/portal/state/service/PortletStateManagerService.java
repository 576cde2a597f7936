/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.portal.state.service;

import com.ibm.portal.state.exceptions.StateException;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

public interface PortletStateManagerService {
    StateManagerService getPortletStateManager(PortletRequest request, PortletResponse response) throws StateException;
}
