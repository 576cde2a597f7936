/*
 * Checks how CORLookupService picks a lookup: the location's own lookup service answers first. The
 * default service given to the constructor answers when the location gives nothing, when the URI
 * is null, or when no handler exists for it. Without a default, the no-answer and null-URI cases
 * give null.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.Lookup;
import com.ibm.portal.resolver.LookupService;
import com.ibm.portal.resolver.test.Call;
import com.ibm.wps.host.HostContext;
import com.ibm.wps.host.HostRegistry;

import java.net.URI;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CORLookupServiceTest {

	static Context ctx;

	@BeforeAll
	static void startHost() throws Exception {
		ctx = new HostContext(HostRegistry.start("com.ibm.portal.resolver.test"));
	}

	@Test
	void locationAnswersThenTheDefault() throws Exception {
		URI doc = URI.create("test:doc");
		Lookup fallback = new Call("default");
		// The default always returns the same fallback, so assertSame can tell which service
		// answered.
		LookupService def = (u, m, a, p, n, c) -> fallback;
		Map<String, String[]> args = Map.of("a", new String[] { "1" });

		Call answer = (Call) new CORLookupService(def).newLookup(doc, "text/xml", args, true, false, ctx);
		// The location's lookup records all six arguments, so each must reach it unchanged and in
		// order.
		assertArrayEquals(new Object[] { doc, "text/xml", args, true, false, ctx }, answer.args);

		// With this argument map the test location answers with nothing, so the default takes
		// over.
		Map<String, String[]> none = Map.of("none", new String[0]);
		assertSame(fallback, new CORLookupService(def).newLookup(doc, "text/xml", none, true, false, ctx));
		assertNull(new CORLookupService().newLookup(doc, "text/xml", none, true, false, ctx));

		assertSame(fallback, new CORLookupService(def).newLookup(null, "text/xml", args, true, false, ctx));
		// SINGLETON behaves like the no-default constructor: a null URI gives null.
		assertNull(CORLookupService.SINGLETON.newLookup(null, "text/xml", args, true, false, ctx));
		assertSame(fallback, new CORLookupService(def).newLookup(URI.create("none:doc"), "text/xml", args, true, false, ctx));
	}
}
