/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.portal.portlet.service.model;

import com.ibm.portal.ModelException;
import com.ibm.portal.portletmodel.PortletModel;
import com.ibm.portal.portletmodel.admin.AdminPortletModel;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

public interface PortletModelProvider {
    PortletModel getPortletModel(PortletRequest request, PortletResponse response) throws ModelException;

    AdminPortletModel getAdminPortletModel(PortletRequest request, PortletResponse response) throws ModelException;
}
