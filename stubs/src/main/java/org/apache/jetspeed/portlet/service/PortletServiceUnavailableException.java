/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package org.apache.jetspeed.portlet.service;

public class PortletServiceUnavailableException extends Exception {
    private static final long serialVersionUID = 1L;
}
