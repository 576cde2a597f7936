/*
 * Tests that CORXmlReader turns a URI into SAX events by fetching the location's XML document and
 * running it through the given transformer into the registered content handler. An input that is
 * not a valid URI is reported as a LocalizedSAXException.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.exceptions.LocalizedSAXException;
import com.ibm.wps.host.HostContext;
import com.ibm.wps.host.HostRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class CORXmlReaderTest {

	static Context ctx;

	@BeforeAll
	static void startHost() throws Exception {
		ctx = new HostContext(HostRegistry.start("com.ibm.portal.resolver.test"));
	}

	@Test
	void parseSendsTheLocationsDocumentToTheContentHandler() throws Exception {
		List<String> events = new ArrayList<>();
		// An identity transformer passes the events on unchanged, so they mirror the document
		// XmlSources builds, "<doc>" + uri + "</doc>".
		CORXmlReader reader = new CORXmlReader(IdentityTemplates.SINGLETON.newTransformer(), ctx);
		reader.setContentHandler(new DefaultHandler() {
			public void startElement(String uri, String local, String qName, Attributes atts) { events.add("<" + qName); }
			public void characters(char[] ch, int start, int length) { events.add(new String(ch, start, length)); }
			public void endDocument() { events.add("end"); }
		});
		reader.parse("test:doc");
		// For "test:doc" that means one start element, the URI itself as text, and the end of the
		// document; no other callbacks are recorded.
		assertEquals(List.of("<doc", "test:doc", "end"), events);

		// The string is not a valid URI, and the failure reaches the caller as a SAX exception
		// rather than a URI syntax error.
		assertThrows(LocalizedSAXException.class, () -> reader.parse("not a uri"));
	}
}
