package com.ibm.portal.resolver.test;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.DataSourceFactoryEx;
import com.ibm.portal.resolver.data.XmlDataSourceFactory;

import java.net.URI;
import java.util.Map;

/** The test location's XML sources: the document names the URI it was made for. */
public class XmlSources implements XmlDataSourceFactory, DataSourceFactoryEx {

	public XmlSource newSource(URI uri, String contentType, Map<String, String[]> args, Context ctx) {
		return new XmlSource(uri, contentType, args, "<doc>" + uri + "</doc>");
	}
}
