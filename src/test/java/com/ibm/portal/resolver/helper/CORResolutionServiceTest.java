/*
 * Tests that CORResolutionService.resolve finds the location for a URI's scheme and passes every
 * argument on to that location's resolution service unchanged. A URI whose scheme no location
 * serves raises ServiceHandlerNotFoundException.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.Constants;
import com.ibm.portal.resolver.exceptions.ServiceHandlerNotFoundException;
import com.ibm.portal.resolver.test.Call;
import com.ibm.wps.host.HostContext;
import com.ibm.wps.host.HostRegistry;

import java.net.URI;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CORResolutionServiceTest {

	static Context ctx;

	@BeforeAll
	static void startHost() throws Exception {
		ctx = new HostContext(HostRegistry.start("com.ibm.portal.resolver.test"));
	}

	@Test
	void resolveReachesTheLocationsService() throws Exception {
		URI doc = URI.create("test:doc");
		Map<String, String[]> args = Map.of("a", new String[] { "1" });
		// LocationServices.resolve overwrites this Call's args with the five values it received.
		// Comparing that array with the inputs therefore proves the call reached the location with
		// nothing dropped or reordered.
		Call parent = new Call();
		assertTrue(CORResolutionService.SINGLETON.resolve(parent, doc, "text/xml", args, Constants.DEFAULT_BINDING_SET, ctx));
		assertArrayEquals(new Object[] { doc, "text/xml", args, Constants.DEFAULT_BINDING_SET, ctx }, parent.args);

		// No location serves the "none" scheme, so the lookup fails before any service runs and
		// parent.args stays as it is.
		assertThrows(ServiceHandlerNotFoundException.class,
				() -> CORResolutionService.SINGLETON.resolve(parent, URI.create("none:doc"), "text/xml", args, Constants.DEFAULT_BINDING_SET, ctx));
	}
}
