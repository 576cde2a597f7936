/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.wps.services.portletserviceregistry;

import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

public interface PortletServiceRegistryService {
    Object getPortletService(Class<?> service) throws PortletServiceNotFoundException, PortletServiceUnavailableException;
}
