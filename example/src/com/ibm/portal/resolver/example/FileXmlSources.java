/*
 * Serves XML data sources for URIs like doc:/tmp/a.xml, whose scheme-specific part, here
 * /tmp/a.xml, is the file path. newSource captures the URI in a local class, and the content type
 * is always text/xml whatever type was requested.
 */
package com.ibm.portal.resolver.example;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.XmlDataSource;
import com.ibm.portal.resolver.data.XmlDataSourceFactory;
import com.ibm.portal.resolver.helper.AbstractDataSource;

import java.io.File;
import java.net.URI;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;

/**
 * The XML sources of the example's location: "doc:PATH" names the XML file at PATH.
 */
public class FileXmlSources implements XmlDataSourceFactory {

	public XmlDataSource newSource(URI uri, String contentType, Map<String, String[]> args, Context ctx) {
		class FileSource extends AbstractDataSource implements XmlDataSource {
			FileSource() {
				setUri(uri);
				setContentType("text/xml");
			}

			public Source getSource() {
				// Builds a new stream source on every call from the captured URI.
				return new StreamSource(new File(uri.getSchemeSpecificPart()));
			}
		}
		return new FileSource();
	}
}
