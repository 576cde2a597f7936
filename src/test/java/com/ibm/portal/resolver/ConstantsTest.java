/*
 * Checks the binding constants: the three binding sets, that the default set cannot be changed,
 * the method each binding reports, and the text of one binding.
 */
package com.ibm.portal.resolver;

import static com.ibm.portal.resolver.Constants.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

class ConstantsTest {

	@Test
	void bindingSetsHoldTheirBindingsAndEachNamesItsMethod() {
		// Each set grows the one before it: POST joins the default set, and DELETE then completes
		// the full set.
		assertEquals(Set.of(HTTP_BINDING, HTTP_GET_BINDING, WP_SELECTION_BINDING), DEFAULT_BINDING_SET);
		assertEquals(Set.of(HTTP_BINDING, HTTP_GET_BINDING, WP_SELECTION_BINDING, HTTP_POST_BINDING), DEFAULT_POST_BINDING_SET);
		assertEquals(Set.of(HTTP_BINDING, HTTP_GET_BINDING, WP_SELECTION_BINDING, HTTP_POST_BINDING, HTTP_DELETE_BINDING), ALL_BINDING_SET);
		// The default set rejects additions, so no caller can change the shared set.
		assertThrows(UnsupportedOperationException.class, () -> DEFAULT_BINDING_SET.add(HTTP_DELETE_BINDING));

		assertEquals("GET", HTTP_BINDING.getMethod());
		assertEquals("GET", HTTP_GET_BINDING.getMethod());
		assertEquals("GET", WP_SELECTION_BINDING.getMethod());
		assertEquals("POST", HTTP_POST_BINDING.getMethod());
		assertEquals("DELETE", HTTP_DELETE_BINDING.getMethod());
		// The POST binding's toString gives the full name of the HttpPostUrlEncodedBinding
		// interface.
		assertEquals("com.ibm.portal.resolver.bindings.HttpPostUrlEncodedBinding", HTTP_POST_BINDING.toString());
	}
}
