/*
 * Tests how Services.SINGLETON finds host services for each kind of context. JSR portlet and
 * legacy portlet contexts get models from providers looked up in JNDI. Servlet contexts and calls
 * without a context get only the bound identification and user-management homes, and any other
 * context type is rejected. bindHostServices binds the two marker objects and one HostModels under
 * every model name before the tests run. Each Model records its kind and the request and response
 * it was made for, so the assertions show which provider method ran and with which objects.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.content.operations.registry.api.ContentIntrospector;
import com.ibm.content.operations.registry.api.ContentLocationRegistry;
import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.identification.Identification;
import com.ibm.portal.resolver.PortletContext;
import com.ibm.portal.resolver.ServletContext;
import com.ibm.portal.resolver.helper.generic.AbstractServices;
import com.ibm.portal.resolver.helper.generic.exceptions.UnknownServiceContextException;
import com.ibm.portal.resolver.helper.portlet.PortletServices;
import com.ibm.portal.resolver.test.HostModels;
import com.ibm.portal.resolver.test.HostModels.Model;
import com.ibm.portal.um.PumaHome;

import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.naming.InitialContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServicesTest {

	/**
	 * Empty implementations used only as identity markers; the tests compare them with assertSame
	 * against what Services returns.
	 */
	static final Identification IDENTIFICATION = new Identification() { };
	static final PumaHome PUMA = new PumaHome() { };

	/** Plays the portal: binds its services in the JNDI namespace. */
	@BeforeAll
	static void bindHostServices() throws Exception {
		// The names bound below sit under these contexts, and a JNDI bind needs its parent context
		// to exist first.
		InitialContext jndi = new InitialContext();
		jndi.createSubcontext("portal:service");
		jndi.createSubcontext("portal:service/usermanagement");
		jndi.createSubcontext("portletservice");
		jndi.bind(AbstractServices.IDENT_JNDI, IDENTIFICATION);
		jndi.bind(AbstractServices.PUMA_JNDI, PUMA);
		// One HostModels instance is bound under every model name. It acts as the portlet service
		// registry and as every provider, so all lookups reach the same object.
		HostModels home = new HostModels();
		for (String name : new String[] { PortletServices.CONTENT_METADATA_MODEL_JNDI, PortletServices.CONTENT_MODEL_JNDI,
				PortletServices.MARKUP_LIST_JNDI, PortletServices.NAVIGATION_MODEL_JNDI, PortletServices.PORTLET_JNDI,
				PortletServices.STATE_JNDI, PortletServices.THEME_LIST_JNDI }) {
			jndi.bind(name, home);
		}
	}

	/**
	 * Base for the local context classes: supplies the two Context methods with null, leaving only
	 * the marker interface each subclass adds.
	 */
	static abstract class NoRegistry implements Context {
		public ContentLocationRegistry getContentLocationRegistry() { return null; }
		public ContentIntrospector getContentIntrospector() { return null; }
	}

	/**
	 * Dynamic proxy whose handler returns null for every call; the tests only check that the same
	 * object arrives at the provider.
	 */
	static <T> T proxy(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> null));
	}

	/**
	 * The cast requires the result to come from HostModels. Comparing with assertSame proves the
	 * original request and response were passed through, not copies or wrappers.
	 */
	static void assertModel(String kind, Object request, Object response, Object model) {
		assertEquals(kind, ((Model) model).kind);
		assertSame(request, ((Model) model).request);
		assertSame(response, ((Model) model).response);
	}

	/** The getters that portlet and legacy portlet contexts share. */
	static void assertModels(Context ctx, Object rq, Object rs) throws Exception {
		Services s = Services.SINGLETON;
		assertModel("content", rq, rs, s.getContentModel(ctx));
		assertModel("navigation", rq, rs, s.getNavigationModel(ctx));
		// getPortletModel(ctx) returns an intermediate object; its two getters must reach the
		// portlet and admin provider methods with the context's request and response.
		assertModel("portlet", rq, rs, s.getPortletModel(ctx).getPortletModel(null));
		assertModel("admin", rq, rs, s.getPortletModel(ctx).getAdminPortletModel());
		assertModel("state", rq, rs, s.getStateManager(ctx));
		// Markup and theme lists are made from the request alone, so HostModels records a null
		// response for them.
		assertModel("markups", rq, null, s.getMarkupList(ctx));
		assertModel("themes", rq, null, s.getThemeList(ctx));
	}

	@Test
	void portletContextGetsTheProvidersModelsForItsRequest() throws Exception {
		javax.portlet.PortletRequest rq = proxy(javax.portlet.PortletRequest.class);
		javax.portlet.PortletResponse rs = proxy(javax.portlet.PortletResponse.class);
		PortletContext ctx = new PortletContext() {
			public javax.portlet.PortletRequest getRequest() { return rq; }
			public javax.portlet.PortletResponse getResponse() { return rs; }
			public ContentLocationRegistry getContentLocationRegistry() { return null; }
			public ContentIntrospector getContentIntrospector() { return null; }
		};
		assertModels(ctx, rq, rs);
		// Only the JSR context can reach the metadata model; HostModels offers no legacy form of
		// it.
		assertModel("metadata", rq, rs, Services.SINGLETON.getContentMetaDataModel(ctx));
	}

	@Test
	void legacyPortletContextGetsTheRegistrysModelsButNoMetadata() throws Exception {
		org.apache.jetspeed.portlet.PortletRequest rq = new org.apache.jetspeed.portlet.PortletRequest() { };
		org.apache.jetspeed.portlet.PortletResponse rs = new org.apache.jetspeed.portlet.PortletResponse() { };
		com.ibm.wps.resolver.PortletContext ctx = new com.ibm.wps.resolver.PortletContext() {
			public org.apache.jetspeed.portlet.PortletRequest getRequest() { return rq; }
			public org.apache.jetspeed.portlet.PortletResponse getResponse() { return rs; }
			public ContentLocationRegistry getContentLocationRegistry() { return null; }
			public ContentIntrospector getContentIntrospector() { return null; }
		};
		assertModels(ctx, rq, rs);
		// For a legacy context the metadata getter fails with UnsupportedOperationException rather
		// than returning null.
		assertThrows(UnsupportedOperationException.class, () -> Services.SINGLETON.getContentMetaDataModel(ctx));
	}

	@Test
	void servletContextAndCallsWithoutContextGetTheBoundServices() {
		// A context that is only a ServletContext, with no request or response.
		class Servlet extends NoRegistry implements ServletContext { }
		Services s = Services.SINGLETON;
		// The no-argument getters return the objects bound in bindHostServices themselves.
		assertSame(IDENTIFICATION, s.getIdentification());
		assertSame(PUMA, s.getPumaHome());
		assertSame(IDENTIFICATION, s.getIdentification(new Servlet()));
		// Servlet contexts get no models: the model getters throw instead of looking up a
		// provider.
		assertThrows(UnsupportedOperationException.class, () -> s.getContentModel(new Servlet()));
		assertThrows(UnsupportedOperationException.class, () -> s.getThemeList(new Servlet()));
	}

	@Test
	void otherContextIsUnknownAndObjectMethodsNeedNoContext() {
		class Other extends NoRegistry { }
		// A context that is none of the known types fails with UnknownServiceContextException, and
		// its English title names the context's class.
		UnknownServiceContextException e = assertThrows(UnknownServiceContextException.class, () -> Services.SINGLETON.getContentModel(new Other()));
		assertTrue(e.getTitle(Locale.ENGLISH).contains(Other.class.getName()));
		// Object methods on the singleton work without any context.
		assertNotNull(Services.SINGLETON.toString());
		assertFalse(Services.SINGLETON.equals("other"));
		Services.SINGLETON.hashCode();
	}
}
