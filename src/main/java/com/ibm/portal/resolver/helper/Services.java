/*
 * Declares one entry point for looking up portal models and services: content metadata, content
 * and navigation models, identification, user management home, state manager, portlet model,
 * themes and markups. Most lookups take a Context and may throw ModelException or StateException;
 * callers reach an implementation through the shared SINGLETON.
 */
package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.ModelException;
import com.ibm.portal.admin.Markup;
import com.ibm.portal.admin.MarkupList;
import com.ibm.portal.admin.Theme;
import com.ibm.portal.admin.ThemeList;
import com.ibm.portal.content.ContentMetaDataModel;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentNode;
import com.ibm.portal.identification.Identification;
import com.ibm.portal.navigation.NavigationModel;
import com.ibm.portal.navigation.NavigationNode;
import com.ibm.portal.resolver.helper.generic.ServicesProxy;
import com.ibm.portal.state.exceptions.StateException;
import com.ibm.portal.state.service.StateManagerService;
import com.ibm.portal.um.PumaHome;

public interface Services {

	/**
	 * Created once when the interface is initialized, so every caller shares the instance returned
	 * by ServicesProxy.newProxy().
	 */
	public static final Services SINGLETON = ServicesProxy.newProxy();

	public ContentMetaDataModel getContentMetaDataModel(
			Context aContext)
			throws ModelException;

	/**
	 * The intersection bound lets each caller choose the node type T, which must be a ContentNode.
	 */
	public <T extends Object & ContentNode> ContentModel<T> getContentModel(
			Context aContext) throws ModelException;

	public <T extends Object & NavigationNode> NavigationModel<T> getNavigationModel(
			Context aContext)
			throws ModelException;

	/**
	 * Deprecated variant that takes a Context; the overload below takes none.
	 */
	@Deprecated
	public Identification getIdentification(
			Context aContext);

	public Identification getIdentification();

	public PumaHome getPumaHome();

	public StateManagerService getStateManager(
			Context aContext)
			throws StateException;

	public PortletModelService getPortletModel(
			Context aContext)
			throws ModelException;

	public <T extends Object & Theme> ThemeList<T> getThemeList(
			Context aContext)
			throws ModelException;

	public <T extends Object & Markup> MarkupList<T> getMarkupList(
			Context aContext)
			throws ModelException;
}
