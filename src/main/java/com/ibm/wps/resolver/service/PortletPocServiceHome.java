package com.ibm.wps.resolver.service;

import com.ibm.portal.resolver.service.PocServiceHome;
import com.ibm.portal.resolver.service.PortletPocService;
import com.ibm.portal.state.exceptions.StateManagerException;
import com.ibm.wps.resolver.PortletContext;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;
import org.apache.jetspeed.portlet.service.PortletService;

/**
 * <p>Portlet Point Of Contact Service home interface.
 * Provides methods to create or get a {@link PortletPocService}.
 * 
 * @see PortletPocService
 * 
 *
 */
@Deprecated
public interface PortletPocServiceHome extends PocServiceHome, PortletService {
	
    /**
     * Constant containing the service interface.
     */
    public static final Class<PortletPocServiceHome> CLASS_NAME = com.ibm.wps.resolver.service.PortletPocServiceHome.class;

	
	/**
	 * A convenience method for getting a {@link PortletPocService}.
	 * 
	 * @param request the portlet request
	 * @param response the portlet response
	 * @return the portlet point of contact service
	 * @throws StateManagerException
	 */
	public PortletPocService getPortletPocService(PortletRequest request, PortletResponse response) throws StateManagerException;

	/**
	 * 
	 * Creates a new {@link PortletContext} which encapsulates the current
	 * portlet request and response.
	 * 
	 * @param request the portlet request
	 * @param response the portlet response
	 * @return the new portlet context
	 */
	public PortletContext createContext(PortletRequest request, PortletResponse response);




}
