/*
 * Tests XHtmlDataSource, which wraps an XML data source into an XHTML page. The page's head title
 * is the source URI and its body holds the original document inside a p element. The templates
 * come from the PocServiceHome extension created through Platform once per class and handed to
 * each XHtmlDataSource through a supplier. A source that is not XML fails when its output is
 * transformed, not when reset is called.
 */
package com.ibm.portal.resolver.helper.convert;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.portal.resolver.data.DataSource;
import com.ibm.portal.resolver.helper.AbstractDataSource;
import com.ibm.portal.resolver.helper.eclipse.Platform;
import com.ibm.portal.resolver.service.PocServiceHome;
import com.ibm.portal.resolver.test.XmlSource;
import com.ibm.portal.resolver.xml.PooledTemplates;
import com.ibm.wps.host.HostRegistry;

import java.net.URI;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

class XHtmlDataSourceTest {

	static PooledTemplates templates;

	@BeforeAll
	static void startHost() throws Exception {
		HostRegistry.start();
		// Extension point id, default extension id and the attribute naming the class to create;
		// the home's identity templates are shared by both tests.
		templates = ((PocServiceHome) Platform.createInstance("com.ibm.portal.resolver.PortalPocServiceHome",
				"com.ibm.wps.resolver.PortalPocServiceHome", "class")).getIdentityTemplates();
	}

	@Test
	void wrapsXmlSourceIntoXhtml() throws Exception {
		XHtmlDataSource xhtml = new XHtmlDataSource(() -> templates);
		// The wrapper takes its URI from the given source; its content type is always XHTML,
		// whatever the source's type is.
		xhtml.reset(null, new XmlSource(URI.create("test:doc"), "text/xml", null, "<doc><item>hi</item></doc>"));
		assertEquals("application/xhtml+xml", xhtml.getContentType());
		assertEquals(URI.create("test:doc"), xhtml.getURI());

		DOMResult result = new DOMResult();
		TransformerFactory.newInstance().newTransformer().transform(xhtml.getSource(), result);
		Node doc = result.getNode();
		XPath xpath = XPathFactory.newInstance().newXPath();
		// The root element must be in the XHTML namespace; the paths below match by local name so
		// they do not need a namespace binding.
		assertEquals("http://www.w3.org/1999/xhtml", doc.getFirstChild().getNamespaceURI());
		assertEquals("test:doc", xpath.evaluate("/*[local-name()='html']/*[local-name()='head']/*[local-name()='title']", doc));
		// The original elements keep no namespace, so "doc/item" matches them directly under the
		// XHTML p element.
		assertEquals("hi", xpath.evaluate("/*[local-name()='html']/*[local-name()='body']/*[local-name()='p']/doc/item", doc));
		assertEquals(1, templates.compact());
	}

	@Test
	void rejectsSourceThatIsNotXml() {
		// A data source that implements no XML interface; reset accepts it, and the error appears
		// only during transformation.
		DataSource plain = new AbstractDataSource() { };
		XHtmlDataSource xhtml = new XHtmlDataSource(() -> templates);
		xhtml.reset(null, plain);
		TransformerException e = assertThrows(TransformerException.class,
				() -> TransformerFactory.newInstance().newTransformer().transform(xhtml.getSource(), new DOMResult()));
		// The transformer wraps the wrapper's SAXException, possibly several levels deep, so the
		// loop walks the cause chain down to it.
		Throwable cause = e;
		while (!(cause instanceof SAXException)) {
			cause = cause.getCause();
		}
		assertEquals("Data source interface not supported.", cause.getMessage());
	}
}
