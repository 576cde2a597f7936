/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.portal.ibmportlet.service.model;

import com.ibm.portal.ModelException;
import com.ibm.portal.content.ContentModel;
import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletResponse;

public interface ContentModelProvider {
    <T> ContentModel<T> getContentModel(PortletRequest request, PortletResponse response) throws ModelException;
}
