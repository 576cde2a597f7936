/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.portal.portlet.service.model;

import com.ibm.portal.ModelException;
import com.ibm.portal.navigation.NavigationModel;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

public interface NavigationModelProvider {
    <T> NavigationModel<T> getNavigationModel(PortletRequest request, PortletResponse response) throws ModelException;
}
