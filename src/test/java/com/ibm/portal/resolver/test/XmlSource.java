package com.ibm.portal.resolver.test;

import com.ibm.portal.resolver.data.XmlDataSource;
import com.ibm.portal.resolver.helper.AbstractDataSource;

import java.io.StringReader;
import java.net.URI;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/** An XML data source of a document held as a string. */
public class XmlSource extends AbstractDataSource implements XmlDataSource {

	private final String document;

	public XmlSource(URI uri, String contentType, String document) {
		setUri(uri);
		setContentType(contentType);
		this.document = document;
	}

	public Source getSource() {
		return new StreamSource(new StringReader(document));
	}
}
