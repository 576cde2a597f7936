/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.portal.portlet.service;

public interface PortletServiceHome {
    Object getPortletService(Class<?> service) throws PortletServiceUnavailableException;
}
