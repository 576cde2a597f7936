/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.portal.ibmportlet.service.model;

import com.ibm.portal.ModelException;
import com.ibm.portal.admin.MarkupList;
import org.apache.jetspeed.portlet.PortletRequest;

public interface MarkupListProvider {
    <T> MarkupList<T> getMarkupList(PortletRequest request) throws ModelException;
}
