package com.ibm.portal.resolver.helper.portlet;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.ModelException;
import com.ibm.portal.admin.Markup;
import com.ibm.portal.admin.MarkupList;
import com.ibm.portal.admin.Theme;
import com.ibm.portal.admin.ThemeList;
import com.ibm.portal.content.ContentMetaDataModel;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentNode;
import com.ibm.portal.content.ContentPage;
import com.ibm.portal.navigation.NavigationModel;
import com.ibm.portal.navigation.NavigationNode;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.PortletServiceUnavailableException;
import com.ibm.portal.portlet.service.model.ContentMetaDataModelProvider;
import com.ibm.portal.portlet.service.model.ContentModelProvider;
import com.ibm.portal.portlet.service.model.MarkupListProvider;
import com.ibm.portal.portlet.service.model.NavigationModelProvider;
import com.ibm.portal.portlet.service.model.PortletModelProvider;
import com.ibm.portal.portlet.service.model.ThemeListProvider;
import com.ibm.portal.portletmodel.PortletModel;
import com.ibm.portal.portletmodel.admin.AdminPortletModel;
import com.ibm.portal.resolver.PortletContext;
import com.ibm.portal.resolver.helper.PortletModelService;
import com.ibm.portal.resolver.helper.generic.AbstractServices;
import com.ibm.portal.state.exceptions.StateException;
import com.ibm.portal.state.service.PortletStateManagerService;
import com.ibm.portal.state.service.StateManagerService;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Helper class for accessing services in a resource resolver. With this helper class you have access to the
 * following services:
 * <ul>
 * <li>Access to the portlet service <tt>portletservice/com.ibm.portal.portlet.service.model.ContentMetaDataModelProvider</tt>
 * for retrieving a {@link ContentMetaDataModel}</li>
 * <li>Access to the portlet service <tt>portletservice/com.ibm.portal.portlet.service.model.ContentModelProvider</tt> for
 * retrieving a {@link ContentModel}</li>
 * <li>Access to the portlet service <tt>portletservice/com.ibm.portal.portlet.service.model.NavigationModelProvider</tt> for
 * retrieving a {@link NavigationModel}</li>
 * <li>Access to the portlet service <tt>portletservice/com.ibm.portal.portlet.service.model.PortletModelProvider</tt> for
 * retrieving a {@link PortletModel} and an {@link AdminPortletModel}</li>
 * <li>Access to the portlet service <tt>portletservice/com.ibm.portal.state.service.PortletStateManagerService</tt> for retrieving
 * a {@link StateManagerService}</li>
 * <li>Access to the portlet service <tt>portletservice/com.ibm.portal.portlet.service.model.MarkupListProvider</tt> for
 * retrieving a {@link MarkupList}</li>
 * <li>Access to the portlet service <tt>portletservice/com.ibm.portal.portlet.service.model.ThemeListProvider</tt> for retrieving
 * a {@link ThemeList}</li>
 * </ul>
 */
public class PortletServices extends AbstractServices
{
  /**
   * Holds both portlet models for one request. Both are read once, when the proxy is built, so
   * repeated calls on one proxy return the same instances.
   */
  protected class PortletModelProxy implements PortletModelService
  {
    private final AdminPortletModel adminPortletModel;
    private final PortletModel portletModel;

    public PortletModelProxy (final Context resolverDefContext) throws ModelException
    {
      // The resolver context must be a PortletContext. Any other Context type fails here with a
      // ClassCastException before either model is read.
      final PortletContext portletCtx = (PortletContext) resolverDefContext;

      portletModel = PortletServices.this.portletModelProvider.getPortletModel(portletCtx.getRequest(),
          portletCtx.getResponse());

      // If reading the portlet model throws, the admin model is never read and construction of the
      // proxy fails.
      adminPortletModel = PortletServices.this.portletModelProvider.getAdminPortletModel(portletCtx.getRequest(),
          portletCtx.getResponse());
    }

    public AdminPortletModel getAdminPortletModel () throws ModelException
    {
      return adminPortletModel;
    }

    /**
     * The content page is ignored. Every page gets the single portlet model read at construction.
     */
    public PortletModel getPortletModel (final ContentPage contentPage) throws ModelException
    {
      return portletModel;
    }
  }

  /** Name of portlet service containing the {@link ContentMetaDataModel} */
  public final static String CONTENT_METADATA_MODEL_JNDI = "portletservice/com.ibm.portal.portlet.service.model.ContentMetaDataModelProvider";
  /** Name of portlet service containing the {@link ContentModel} */
  public final static String CONTENT_MODEL_JNDI = "portletservice/com.ibm.portal.portlet.service.model.ContentModelProvider";
  /** Name of portlet service containing the {@link MarkupList} */
  public final static String MARKUP_LIST_JNDI = "portletservice/com.ibm.portal.portlet.service.model.MarkupListProvider";
  /** Name of portlet service containing the {@link NavigationModel} */
  public final static String NAVIGATION_MODEL_JNDI = "portletservice/com.ibm.portal.portlet.service.model.NavigationModelProvider";
  /** Name of portlet service containing the {@link PortletModel} */
  public final static String PORTLET_JNDI = "portletservice/com.ibm.portal.portlet.service.model.PortletModelProvider";
  /** Name of the portlet service containing the {@link PortletStateManagerService} */
  public final static String STATE_JNDI = "portletservice/com.ibm.portal.state.service.PortletStateManagerService";
  /** Name of portlet service containing the {@link ThemeList} */
  public static final String THEME_LIST_JNDI = "portletservice/com.ibm.portal.portlet.service.model.ThemeListProvider";

  private final ContentMetaDataModelProvider contentMetaDataModelProvider;
  private final ContentModelProvider contentModelProvider;
  private final MarkupListProvider markupListProvider;
  private final NavigationModelProvider navigationModelProvider;
  private final PortletModelProvider portletModelProvider;
  private final PortletStateManagerService portletStateService;
  private final ThemeListProvider themeListProvider;

  /**
   * Initializes access to the services that are available for this resource helper.<br>
   * 
   * @param ctx
   *          the INITIAL JNDI context which is used for the resolver to perform lookups
   * @throws NamingException
   *           if a JNDI lookup fails
   * @throws PortletServiceUnavailableException
   *           in case a service could not be initialized
   */
  public PortletServices (InitialContext ctx) throws NamingException, PortletServiceUnavailableException
  {
    // The same initial context is passed to the superclass and is also used directly for the
    // lookups below.
    super(ctx);

    // Each JNDI name must be bound to a PortletServiceHome. The home is then asked for the service
    // by its interface class. Any other bound type fails here with a ClassCastException.
    contentModelProvider = (ContentModelProvider) ((PortletServiceHome) ctx.lookup(CONTENT_MODEL_JNDI))
        .getPortletService(ContentModelProvider.class);

    // Lookups run in this fixed order. The first NamingException or
    // PortletServiceUnavailableException aborts construction, so the remaining services are never
    // resolved.
    contentMetaDataModelProvider = (ContentMetaDataModelProvider) ((PortletServiceHome) ctx
        .lookup(CONTENT_METADATA_MODEL_JNDI)).getPortletService(ContentMetaDataModelProvider.class);

    portletStateService = (PortletStateManagerService) ((PortletServiceHome) ctx.lookup(STATE_JNDI))
        .getPortletService(PortletStateManagerService.class);

    portletModelProvider = (PortletModelProvider) ((PortletServiceHome) ctx.lookup(PORTLET_JNDI))
        .getPortletService(PortletModelProvider.class);

    navigationModelProvider = (NavigationModelProvider) ((PortletServiceHome) ctx.lookup(NAVIGATION_MODEL_JNDI))
        .getPortletService(NavigationModelProvider.class);

    markupListProvider = (MarkupListProvider) ((PortletServiceHome) ctx.lookup(MARKUP_LIST_JNDI))
        .getPortletService(MarkupListProvider.class);

    themeListProvider = (ThemeListProvider) ((PortletServiceHome) ctx.lookup(THEME_LIST_JNDI))
        .getPortletService(ThemeListProvider.class);
  }

  @Override
  public ContentMetaDataModel getContentMetaDataModel (Context resolverDefContext) throws ModelException
  {
    // Only a PortletContext is accepted here. The model is obtained from its request and response.
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    return contentMetaDataModelProvider.getContentMetaDataModel(portletCtx.getRequest(), portletCtx.getResponse());
  }

  @Override
  public <T extends Object & ContentNode> ContentModel<T> getContentModel (final Context resolverDefContext)
      throws ModelException
  {
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    return this.contentModelProvider.getContentModel(portletCtx.getRequest(), portletCtx.getResponse());
  }

  public <T extends Object & Markup> MarkupList<T> getMarkupList (Context resolverDefContext) throws ModelException
  {
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    // The markup list is obtained from the request alone; the response is not passed on.
    return this.markupListProvider.getMarkupList(portletCtx.getRequest());
  }

  @Override
  public <T extends Object & NavigationNode> NavigationModel<T> getNavigationModel (final Context resolverDefContext)
      throws ModelException
  {
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    return this.navigationModelProvider.getNavigationModel(portletCtx.getRequest(), portletCtx.getResponse());
  }

  @Override
  public PortletModelService getPortletModel (final Context resolverDefContext) throws ModelException
  {
    // A new proxy is built on each call, so each resolution reads both models for its own request.
    return new PortletModelProxy(resolverDefContext);
  }

  @Override
  public StateManagerService getStateManager (final Context resolverDefContext) throws StateException
  {
    // The state manager is created for the request and response of this context; a StateException
    // from the service is passed on unchanged.
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    return this.portletStateService.getPortletStateManager(portletCtx.getRequest(), portletCtx.getResponse());
  }

  public <T extends Object & Theme> ThemeList<T> getThemeList (Context resolverDefContext) throws ModelException
  {
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    // The theme list, like the markup list, is obtained from the request alone.
    return this.themeListProvider.getThemeList(portletCtx.getRequest());
  }
}
