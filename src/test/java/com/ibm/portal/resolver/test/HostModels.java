/*
 * One class implements every model provider the resolver looks up, for both javax.portlet and the
 * legacy org.apache.jetspeed request types, together with the portlet service registry and home.
 * Each getter returns a new Model that records a kind tag and the request and response passed to
 * it, and nothing more. ServicesTest binds one instance under each model name; its assertions cast
 * results to Model and compare the tag and the identity of the request and response.
 * getPortletService hands back this same instance for any service interface the class implements.
 */
package com.ibm.portal.resolver.test;

import com.ibm.portal.admin.MarkupList;
import com.ibm.portal.admin.ThemeList;
import com.ibm.portal.content.ContentMetaDataModel;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.navigation.NavigationModel;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portletmodel.PortletModel;
import com.ibm.portal.portletmodel.admin.AdminPortletModel;
import com.ibm.portal.state.service.StateManagerService;
import com.ibm.wps.services.portletserviceregistry.PortletServiceRegistryService;

/**
 * The host's model providers in the tests, for portlet and legacy requests alike; each model names
 * its kind and the request and response it was made for. As the portlet service registry it gives
 * itself for every service class.
 */
public class HostModels implements PortletServiceRegistryService, PortletServiceHome,
		com.ibm.portal.portlet.service.model.ContentMetaDataModelProvider, com.ibm.portal.portlet.service.model.ContentModelProvider,
		com.ibm.portal.portlet.service.model.NavigationModelProvider, com.ibm.portal.portlet.service.model.PortletModelProvider,
		com.ibm.portal.portlet.service.model.MarkupListProvider, com.ibm.portal.portlet.service.model.ThemeListProvider,
		com.ibm.portal.state.service.PortletStateManagerService,
		com.ibm.portal.ibmportlet.service.model.ContentModelProvider, com.ibm.portal.ibmportlet.service.model.NavigationModelProvider,
		com.ibm.portal.ibmportlet.service.model.PortletModelProvider, com.ibm.portal.ibmportlet.service.model.MarkupListProvider,
		com.ibm.portal.ibmportlet.service.model.ThemeListProvider, com.ibm.wps.portletservice.state.PortletStateManagerService {

	/** A model of a kind, for a request and response. */
	@SuppressWarnings("rawtypes")
	public static class Model implements ContentMetaDataModel, ContentModel, NavigationModel, PortletModel, AdminPortletModel,
			MarkupList, ThemeList, StateManagerService {
		/**
		 * Tag for the provider method that made the model: "metadata", "content", "navigation",
		 * "portlet", "admin", "markups", "themes" or "state". The JSR and legacy overloads give
		 * the same tags, so only the recorded request tells them apart.
		 */
		public final String kind;
		/**
		 * Kept exactly as passed in; response is null for markup and theme lists, whose getters
		 * take only a request.
		 */
		public final Object request, response;

		/**
		 * Package-private, so models are made only by the getters below.
		 */
		Model(String kind, Object request, Object response) {
			this.kind = kind;
			this.request = request;
			this.response = response;
		}
	}

	/**
	 * Registry lookup: returns this instance when it implements the requested class, otherwise
	 * null. For example, a provider interface gives back the instance, while String.class gives
	 * null.
	 */
	public Object getPortletService(Class<?> service) {
		return service.isInstance(this) ? this : null;
	}

	/**
	 * There is only a javax.portlet form of this getter; no legacy overload exists for metadata.
	 */
	public ContentMetaDataModel getContentMetaDataModel(javax.portlet.PortletRequest rq, javax.portlet.PortletResponse rs) {
		return new Model("metadata", rq, rs);
	}

	/**
	 * The raw Model is handed out as any parameterized ContentModel; nothing here uses the type
	 * parameter, which is why the unchecked warning is suppressed.
	 */
	@SuppressWarnings("unchecked")
	public <T> ContentModel<T> getContentModel(javax.portlet.PortletRequest rq, javax.portlet.PortletResponse rs) {
		return new Model("content", rq, rs);
	}

	@SuppressWarnings("unchecked")
	public <T> NavigationModel<T> getNavigationModel(javax.portlet.PortletRequest rq, javax.portlet.PortletResponse rs) {
		return new Model("navigation", rq, rs);
	}

	/**
	 * The portlet and admin models come from two separate methods with different tags, so a test
	 * can see which one was called.
	 */
	public PortletModel getPortletModel(javax.portlet.PortletRequest rq, javax.portlet.PortletResponse rs) {
		return new Model("portlet", rq, rs);
	}

	public AdminPortletModel getAdminPortletModel(javax.portlet.PortletRequest rq, javax.portlet.PortletResponse rs) {
		return new Model("admin", rq, rs);
	}

	@SuppressWarnings("unchecked")
	public <T> MarkupList<T> getMarkupList(javax.portlet.PortletRequest rq) {
		return new Model("markups", rq, null);
	}

	@SuppressWarnings("unchecked")
	public <T> ThemeList<T> getThemeList(javax.portlet.PortletRequest rq) {
		return new Model("themes", rq, null);
	}

	/**
	 * The state manager is built from the request and response just like the models.
	 */
	public StateManagerService getPortletStateManager(javax.portlet.PortletRequest rq, javax.portlet.PortletResponse rs) {
		return new Model("state", rq, rs);
	}

	/**
	 * The legacy overloads mirror the JSR ones and differ only in the parameter types, so the
	 * static type of the request passed in picks the overload.
	 */
	@SuppressWarnings("unchecked")
	public <T> ContentModel<T> getContentModel(org.apache.jetspeed.portlet.PortletRequest rq, org.apache.jetspeed.portlet.PortletResponse rs) {
		return new Model("content", rq, rs);
	}

	@SuppressWarnings("unchecked")
	public <T> NavigationModel<T> getNavigationModel(org.apache.jetspeed.portlet.PortletRequest rq, org.apache.jetspeed.portlet.PortletResponse rs) {
		return new Model("navigation", rq, rs);
	}

	public PortletModel getPortletModel(org.apache.jetspeed.portlet.PortletRequest rq, org.apache.jetspeed.portlet.PortletResponse rs) {
		return new Model("portlet", rq, rs);
	}

	public AdminPortletModel getAdminPortletModel(org.apache.jetspeed.portlet.PortletRequest rq, org.apache.jetspeed.portlet.PortletResponse rs) {
		return new Model("admin", rq, rs);
	}

	/**
	 * As in the JSR form, the list is made from the request alone and records a null response.
	 */
	@SuppressWarnings("unchecked")
	public <T> MarkupList<T> getMarkupList(org.apache.jetspeed.portlet.PortletRequest rq) {
		return new Model("markups", rq, null);
	}

	@SuppressWarnings("unchecked")
	public <T> ThemeList<T> getThemeList(org.apache.jetspeed.portlet.PortletRequest rq) {
		return new Model("themes", rq, null);
	}

	public StateManagerService getPortletStateManager(org.apache.jetspeed.portlet.PortletRequest rq, org.apache.jetspeed.portlet.PortletResponse rs) {
		return new Model("state", rq, rs);
	}
}
