/*
 * Gives the portlet models of a request: the administrative model, and the model of a given
 * content page, either of which can fail with ModelException.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.portal.ModelException;
import com.ibm.portal.content.ContentPage;
import com.ibm.portal.portletmodel.PortletModel;
import com.ibm.portal.portletmodel.admin.AdminPortletModel;

/**
 * Access to the portlet models of a request.
 */
public interface PortletModelService {

	AdminPortletModel getAdminPortletModel() throws ModelException;

	PortletModel getPortletModel(ContentPage contentPage) throws ModelException;
}
