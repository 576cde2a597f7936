/*
 * Checks the five registry-backed factories against a host started with the test plug-in. For
 * test:doc and multi:doc, each factory returns what the location's own factory built from the same
 * URI, type and argument map. The sink factory also passes on its method and context. For none:doc
 * every call fails with a ServiceHandlerNotFoundException as the cause, wrapped in
 * LocalizedIOException, or in LocalizedTransformerException for the XML factory.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.DataSource;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.portal.resolver.exceptions.LocalizedTransformerException;
import com.ibm.portal.resolver.exceptions.ServiceHandlerNotFoundException;
import com.ibm.portal.resolver.test.Call;
import com.ibm.wps.host.HostContext;
import com.ibm.wps.host.HostRegistry;

import java.net.URI;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class CORFactoriesTest {

	static Context ctx;

	/**
	 * none:doc is a URI for which the test host finds no service handler.
	 */
	static final URI DOC = URI.create("test:doc"), NOWHERE = URI.create("none:doc");

	/**
	 * One shared map, so the assertSame in assertSource proves the map is passed through
	 * unchanged.
	 */
	static final Map<String, String[]> ARGS = Map.of("a", new String[] { "1" });

	@BeforeAll
	static void startHost() throws Exception {
		ctx = new HostContext(HostRegistry.start("com.ibm.portal.resolver.test"));
	}

	static void assertSource(URI uri, String type, DataSource source) throws Exception {
		assertEquals(uri, source.getURI());
		assertEquals(type, source.getContentType());
		// Identity, not equality: the caller's own map must reach the source.
		assertSame(ARGS, source.getParameters());
	}

	@Test
	void factoriesHandTheirArgumentsToTheLocationsFactory() throws Exception {
		assertSource(DOC, "text/xml", CORDataSourceFactoryEx.SINGLETON.newSource(DOC, "text/xml", ARGS, ctx));
		assertSource(DOC, "text/xml", CORXmlDataSourceFactory.SINGLETON.newSource(DOC, "text/xml", ARGS, ctx));
		assertSource(DOC, "text/xml", CORByteDataSourceFactory.SINGLETON.newSource(DOC, "text/xml", ARGS, ctx));
		URI multi = URI.create("multi:doc");
		assertSource(multi, "multipart/mixed; boundary=x", CORMultipartDataSourceFactory.SINGLETON.newSource(multi, "multipart/mixed; boundary=x", ARGS, ctx));
		// The test sink is a Call that records the arguments it was created with, in order, so all
		// five are checked at once.
		Call sink = (Call) CORDataSinkFactoryEx.SINGLETON.newSink(DOC, "text/xml", ARGS, "PUT", ctx);
		assertArrayEquals(new Object[] { DOC, "text/xml", ARGS, "PUT", ctx }, sink.args);
	}

	@Test
	void uriOfNoLocationFailsWithTheLookupsException() {
		// Each of these four factories declares only IOException, and each wraps the lookup
		// failure in LocalizedIOException.
		Executable[] calls = {
				() -> CORDataSourceFactoryEx.SINGLETON.newSource(NOWHERE, null, ARGS, ctx),
				() -> CORDataSinkFactoryEx.SINGLETON.newSink(NOWHERE, null, ARGS, "PUT", ctx),
				() -> CORByteDataSourceFactory.SINGLETON.newSource(NOWHERE, null, ARGS, ctx),
				() -> CORMultipartDataSourceFactory.SINGLETON.newSource(NOWHERE, null, ARGS, ctx) };
		for (Executable call : calls) {
			assertTrue(assertThrows(LocalizedIOException.class, call).getCause() instanceof ServiceHandlerNotFoundException);
		}
		assertTrue(assertThrows(LocalizedTransformerException.class, () -> CORXmlDataSourceFactory.SINGLETON.newSource(NOWHERE, null, ARGS, ctx))
				.getCause() instanceof ServiceHandlerNotFoundException);
	}
}
