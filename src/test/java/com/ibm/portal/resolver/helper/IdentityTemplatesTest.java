/*
 * Checks that the shared identity transformer copies an XML document to the output without
 * changing its elements, attributes or text.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class IdentityTemplatesTest {

	@Test
	void documentPassesUnchanged() throws Exception {
		String doc = "<a x=\"1\"><b>text</b><c/></a>";
		Transformer t = IdentityTemplates.SINGLETON.newTransformer();
		// Without this the output would begin with an XML declaration and no longer equal the
		// input string.
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter out = new StringWriter();
		t.transform(new StreamSource(new StringReader(doc)), new StreamResult(out));
		assertEquals(doc, out.toString());
	}
}
