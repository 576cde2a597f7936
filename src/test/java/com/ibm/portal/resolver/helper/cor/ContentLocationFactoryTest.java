/*
 * Tests the location factory declared under id "test" in the test plug-in, created through the
 * registry's extension point. It accepts URIs of its two schemes and answers for its own id. It
 * hands out a single location for both schemes, whose introspector reports the factory's class
 * name as content type and the declared display name.
 */
package com.ibm.portal.resolver.helper.cor;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.content.operations.registry.spi.ContentLocation;
import com.ibm.content.operations.registry.spi.ContentLocationFactory;
import com.ibm.content.operations.registry.spi.Introspector;
import com.ibm.wps.host.HostContext;
import com.ibm.wps.host.HostRegistry;

import java.net.URI;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.jupiter.api.Test;

class ContentLocationFactoryTest {

	@Test
	void registryCreatedFactoryAcceptsOnlyItsSchemesAndId() throws Exception {
		ContentLocationFactory factory = null;
		// Scans the locations extension point for the element whose id is "test" and creates the
		// class named in its "class" attribute.
		for (IConfigurationElement e : HostRegistry.start("com.ibm.portal.resolver.test").getConfigurationElementsFor(HostContext.LOCATIONS_POINT)) {
			if ("test".equals(e.getAttribute("id"))) {
				factory = (ContentLocationFactory) e.createExecutableExtension("class");
			}
		}
		assertTrue(factory instanceof DefaultContentLocationFactory);

		// "test" and "tst" are both schemes of this location; "http" is not, so every lookup with
		// that URI answers null.
		URI doc = URI.create("test:doc"), other = URI.create("tst:other"), http = URI.create("http://host/doc");
		// findByURI returns the very URI object it was given when it accepts the scheme, and null
		// otherwise.
		assertSame(doc, factory.findByURI(doc));
		assertSame(other, factory.findByURI(other));
		assertNull(factory.findByURI(http));

		ContentLocation location = factory.getContentLocation(doc);
		assertNotNull(location);
		assertEquals("test", location.getId());
		// Both schemes map to the same location object, and so does a lookup by the id "test".
		assertSame(location, factory.getContentLocation(other));
		assertNull(factory.getContentLocation(http));
		assertSame(location, factory.getContentLocation("test"));
		assertNull(factory.getContentLocation("other"));

		Introspector introspector = location.getIntrospector(doc);
		// The content type is the factory's canonical class name; the display name "Test
		// documents" comes from the declaration.
		assertEquals(DefaultContentLocationFactory.class.getCanonicalName(), introspector.getContentType(doc, null).getType());
		assertEquals("Test documents", introspector.getDisplayName(doc, null));
		assertSame(location, introspector.getContentLocation());
	}
}
