/*
 * Adapts the resolver's service accessors to portlet services that are fetched once from a portlet
 * service registry. The constructor looks up six providers by class and keeps them in final
 * fields. Each accessor casts the resolver context to a PortletContext and passes its request, and
 * for most providers also its response, to the matching provider. Portlet model access returns an
 * inner proxy that reads both the portlet model and the admin model as soon as it is created.
 * Every context handed in must be a PortletContext, or the cast throws ClassCastException.
 */
package com.ibm.portal.resolver.helper.portlet;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.ModelException;
import com.ibm.portal.admin.Markup;
import com.ibm.portal.admin.MarkupList;
import com.ibm.portal.admin.Theme;
import com.ibm.portal.admin.ThemeList;
import com.ibm.portal.content.ContentModel;
import com.ibm.portal.content.ContentNode;
import com.ibm.portal.content.ContentPage;
import com.ibm.portal.ibmportlet.service.model.ContentModelProvider;
import com.ibm.portal.ibmportlet.service.model.MarkupListProvider;
import com.ibm.portal.ibmportlet.service.model.NavigationModelProvider;
import com.ibm.portal.ibmportlet.service.model.PortletModelProvider;
import com.ibm.portal.ibmportlet.service.model.ThemeListProvider;
import com.ibm.portal.navigation.NavigationModel;
import com.ibm.portal.navigation.NavigationNode;
import com.ibm.portal.portletmodel.PortletModel;
import com.ibm.portal.portletmodel.admin.AdminPortletModel;
import com.ibm.portal.resolver.helper.PortletModelService;
import com.ibm.portal.resolver.helper.generic.AbstractServices;
import com.ibm.portal.state.exceptions.StateException;
import com.ibm.portal.state.service.StateManagerService;
import com.ibm.wps.portletservice.state.PortletStateManagerService;
import com.ibm.wps.resolver.PortletContext;
import com.ibm.wps.services.portletserviceregistry.PortletServiceRegistryService;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.jetspeed.portlet.service.PortletServiceNotFoundException;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;

/**
 * Helper class that facilitates access to legacy services.
 */

public class LegacyPortletServices extends AbstractServices
{
  /**
   * Holds both models fetched for one request; getPortletModel ignores its page argument, so every
   * page passed in gets that same model.
   */
  private final class PortletModelProxy implements PortletModelService
  {
    private final AdminPortletModel adminPortletModel;
    private final PortletModel portletModel;

    /**
     * Both provider calls run here, so a ModelException from either one surfaces from the outer
     * getPortletModel call rather than from the proxy's getters.
     */
    public PortletModelProxy (final Context resolverDefContext) throws ModelException
    {
      final PortletContext portletCtx = (PortletContext) resolverDefContext;

      // Uses the enclosing instance's provider, which is why the proxy is an inner class and not a
      // static nested one.
      portletModel = LegacyPortletServices.this.portletModelProvider.getPortletModel(portletCtx.getRequest(),
          portletCtx.getResponse());

      // The admin model is fetched with the same request and response as the portlet model above,
      // so the two stay tied to one request.
      adminPortletModel = LegacyPortletServices.this.portletModelProvider.getAdminPortletModel(portletCtx.getRequest(),
          portletCtx.getResponse());
    }

    public AdminPortletModel getAdminPortletModel () throws ModelException
    {
      return adminPortletModel;
    }

    public PortletModel getPortletModel (final ContentPage contentPage) throws ModelException
    {
      return portletModel;
    }
  }

  /** Service for retrieving the {@link com.ibm.portal.content.ContentModel} */
  public final static Class CONTENT_MODEL_CLASS = ContentModelProvider.class;
  /** Service for retrieving the {@link com.ibm.portal.navigation.NavigationModel} */
  public final static Class NAVIGATION_MODEL_CLASS = NavigationModelProvider.class;
  /** Service for retrieving the {@link com.ibm.portal.portletmodel.PortletModel} and the {@link AdminPortletModel} */
  public final static Class PORTLET_MODEL_CLASS = PortletModelProvider.class;
  /** Service for retrieving the {@link com.ibm.portal.state.service.StateManagerService} */
  public final static Class STATE_CLASS = PortletStateManagerService.class;

  private final ContentModelProvider contentModelProvider;
  private final NavigationModelProvider navigationModelProvider;
  private final PortletModelProvider portletModelProvider;
  private final PortletStateManagerService portletStateService;
  private final MarkupListProvider markupListProvider;
  private final ThemeListProvider themeListProvider;
  private final PortletServiceRegistryService regSvc;

  /**
   * Initializes access to the services that are available for this resource helper.<br>
   * 
   * @param ctx
   *          the INITIAL JNDI context which is used for the resolver to perform lookups
   * @param regSvc
   *          the portlet service registry used to obtain the services
   * @throws PortletServiceNotFoundException
   *           if a service is not available
   * @throws PortletServiceUnavailableException
   *           in case a service could not be initialized
   * @throws NamingException
   *           if the JNDI context cannot be used
   */
  public LegacyPortletServices (final InitialContext ctx, final PortletServiceRegistryService regSvc)
      throws NamingException, PortletServiceNotFoundException, PortletServiceUnavailableException
  {
    // The JNDI context goes only to the superclass; every provider below is taken from the
    // registry instead.
    super(ctx);

    this.regSvc = regSvc;

    // Each provider is fetched once and shared by all later calls on this instance; an exception
    // from the registry stops construction before any later lookup runs.
    this.contentModelProvider = (ContentModelProvider) this.regSvc.getPortletService(CONTENT_MODEL_CLASS);
    this.navigationModelProvider = (NavigationModelProvider) this.regSvc.getPortletService(NAVIGATION_MODEL_CLASS);
    this.portletModelProvider = (PortletModelProvider) this.regSvc.getPortletService(PORTLET_MODEL_CLASS);
    this.portletStateService = (PortletStateManagerService) this.regSvc.getPortletService(STATE_CLASS);
    // Markup and theme providers are keyed by their class directly, since no public class constant
    // is declared for them.
    this.markupListProvider = (MarkupListProvider) this.regSvc.getPortletService(MarkupListProvider.class);
    this.themeListProvider = (ThemeListProvider) this.regSvc.getPortletService(ThemeListProvider.class);
  }

  @Override
  public <T extends Object & ContentNode> ContentModel<T> getContentModel (final Context resolverDefContext)
      throws ModelException
  {
    // The cast fails with ClassCastException for a context that is not a PortletContext; the same
    // holds for every accessor below.
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    return this.contentModelProvider.getContentModel(portletCtx.getRequest(), portletCtx.getResponse());
  }

  @Override
  public <T extends Object & NavigationNode> NavigationModel<T> getNavigationModel (final Context resolverDefContext)
      throws ModelException
  {
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    return this.navigationModelProvider.getNavigationModel(portletCtx.getRequest(), portletCtx.getResponse());
  }

  @Override
  public PortletModelService getPortletModel (final Context resolverDefContext) throws com.ibm.portal.ModelException
  {
    // Builds a new proxy on each call, so each call reads both models again for the given request
    // and response.
    return new PortletModelProxy(resolverDefContext);
  }

  @Override
  public StateManagerService getStateManager (final Context resolverDefContext) throws StateException
  {
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    // Asks the state service for a state manager bound to this request and response, once per
    // call.
    return this.portletStateService.getPortletStateManager(portletCtx.getRequest(), portletCtx.getResponse());
  }

  public <T extends Object & Markup> MarkupList<T> getMarkupList (Context resolverDefContext) throws ModelException
  {
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    // The markup list provider takes only the request, so the response in the context is not used
    // here.
    return this.markupListProvider.getMarkupList(portletCtx.getRequest());
  }

  public <T extends Object & Theme> ThemeList<T> getThemeList (Context resolverDefContext) throws ModelException
  {
    final PortletContext portletCtx = (PortletContext) resolverDefContext;

    // Like the markup list, the theme list is obtained from the request alone.
    return this.themeListProvider.getThemeList(portletCtx.getRequest());
  }
}
