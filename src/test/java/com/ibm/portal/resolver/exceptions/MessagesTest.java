/*
 * Checks that each resolver exception formats its bundle text with its arguments, where the
 * service type's class name, the handler's toString and the URI fill the placeholders.
 */
package com.ibm.portal.resolver.exceptions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.content.operations.registry.api.ServiceHandler;
import com.ibm.portal.resolver.LookupService;
import com.ibm.portal.resolver.helper.generic.exceptions.UnknownServiceContextException;

import java.net.URI;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class MessagesTest {

	@Test
	void exceptionsGiveTheirBundleTextWithArguments() {
		URI uri = URI.create("test:doc");
		// The handler gives no service; only its toString matters, because that text fills the
		// handler slot of the message.
		ServiceHandler handler = new ServiceHandler() {
			public Object getService(URI u, com.ibm.content.operations.registry.api.Context c) { return null; }
			public String toString() { return "the-handler"; }
		};
		// serviceType.getName() supplies com.ibm.portal.resolver.LookupService, and the URI prints
		// as test:doc.
		assertEquals("EJCBC0001E: No service handler of type com.ibm.portal.resolver.LookupService was found for the URI test:doc.",
				new ServiceHandlerNotFoundException(LookupService.class, uri).getTitle(Locale.ENGLISH));
		assertEquals("EJCBC0007E: The service of type com.ibm.portal.resolver.LookupService is not available from the handler the-handler for the URI test:doc.",
				new ServiceNotAvailableException(LookupService.class, handler, uri).getTitle(Locale.ENGLISH));
		// getMessage takes the default locale instead of one passed in, then goes through the same
		// getTitle path.
		assertEquals("EJCBC0002E: The service foo was not found.", new ServiceNotFoundException("foo").getMessage());
		assertEquals("EJCBC0013E: The service context class java.lang.String was not found.",
				new UnknownServiceContextException(String.class).getTitle(Locale.ENGLISH));
	}
}
