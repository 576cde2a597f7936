/*
 * Serves a fixed XML string as an XmlDataSource, with URI, content type and parameters set through
 * AbstractDataSource's setters.
 */
package com.ibm.portal.resolver.test;

import com.ibm.portal.resolver.data.XmlDataSource;
import com.ibm.portal.resolver.helper.AbstractDataSource;

import java.io.StringReader;
import java.net.URI;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/** An XML data source of a document held as a string. */
public class XmlSource extends AbstractDataSource implements XmlDataSource {

	/**
	 * Only the text is stored; a new reader over it is made for each request for a source.
	 */
	private final String document;

	public XmlSource(URI uri, String contentType, Map<String, String[]> parameters, String document) {
		setUri(uri);
		setContentType(contentType);
		setParameters(parameters);
		this.document = document;
	}

	/**
	 * A new StreamSource on every call: a StringReader is used up once it has been read, so a
	 * shared one could be transformed only once.
	 */
	public Source getSource() {
		return new StreamSource(new StringReader(document));
	}
}
