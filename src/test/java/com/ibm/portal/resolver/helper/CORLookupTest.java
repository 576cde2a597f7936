/*
 * Tests CORLookup against a host started on the test plug-in. lookupService finds a factory
 * through the location that serves a URI's scheme, returns a given default when no location serves
 * it, and throws when there is no default. getService with a handler that yields nothing gives the
 * default or throws a different exception. getServices gathers the factory of every location in
 * registry order. The context is built once in startHost and shared by every test in the class.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.ByteDataSourceFactory;
import com.ibm.portal.resolver.data.XmlDataSourceFactory;
import com.ibm.portal.resolver.exceptions.ServiceHandlerNotFoundException;
import com.ibm.portal.resolver.exceptions.ServiceNotAvailableException;
import com.ibm.portal.resolver.test.XmlSources;
import com.ibm.wps.host.HostContext;
import com.ibm.wps.host.HostRegistry;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CORLookupTest {

	/**
	 * Set once by startHost before any test runs and then only read, so every test resolves
	 * against the same host.
	 */
	static Context ctx;

	@BeforeAll
	static void startHost() throws Exception {
		ctx = new HostContext(HostRegistry.start("com.ibm.portal.resolver.test"));
	}

	@Test
	void lookupServiceFindsTheLocationsServiceOrTheDefault() throws Exception {
		// The "test" scheme is served by the test plug-in's location; no location serves "none",
		// so that URI drives the fallback and the error paths.
		URI doc = URI.create("test:doc"), nowhere = URI.create("none:doc");
		XmlDataSourceFactory def = new XmlSources();
		assertTrue(CORLookup.lookupService(doc, XmlDataSourceFactory.class, ctx) instanceof XmlSources);
		// The location's own factory wins over the default: the result is a fresh XmlSources,
		// never the def instance passed in.
		assertNotSame(def, CORLookup.lookupService(doc, XmlDataSourceFactory.class, ctx, def));
		assertSame(def, CORLookup.lookupService(nowhere, XmlDataSourceFactory.class, ctx, def));
		assertThrows(ServiceHandlerNotFoundException.class, () -> CORLookup.lookupService(nowhere, XmlDataSourceFactory.class, ctx));
	}

	@Test
	void handlerThatYieldsNothingIsNotAvailable() throws Exception {
		URI doc = URI.create("test:doc");
		XmlDataSourceFactory def = new XmlSources();
		// The handler lambda finds no service. With a null default this is
		// ServiceNotAvailableException, not the handler-not-found error of the lookup above; with
		// a default, that default is returned as it is.
		assertThrows(ServiceNotAvailableException.class, () -> CORLookup.getService(doc, XmlDataSourceFactory.class, (u, c) -> null, ctx, null));
		assertSame(def, CORLookup.getService(doc, XmlDataSourceFactory.class, (u, c) -> null, ctx, def));
	}

	@Test
	void getServicesCollectsTheServiceOfEveryLocationInOrder() throws Exception {
		List<Object> services = new ArrayList<>();
		CORLookup.getServices(services, ByteDataSourceFactory.class, ctx);
		// Two locations offer a ByteDataSourceFactory, and the list keeps their order: the XML one
		// first, then the multipart one.
		assertEquals(2, services.size());
		assertTrue(services.get(0) instanceof ByteXmlDataSourceFactory);
		assertTrue(services.get(1) instanceof ByteMultipartDataSourceFactory);
	}
}
