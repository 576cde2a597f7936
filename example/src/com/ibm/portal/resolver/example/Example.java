package com.ibm.portal.resolver.example;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.exceptions.ResolutionException;
import com.ibm.portal.resolver.helper.CORByteDataSourceFactory;
import com.ibm.wps.host.HostContext;
import com.ibm.wps.host.HostRegistry;

import java.io.IOException;
import java.net.URI;
import java.util.Locale;

/**
 * Plays the portal's part: starts the stand-in host with this example's plug-in and writes, for each
 * URI argument, the bytes that the byte data source of its content location gives.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Context ctx = new HostContext(HostRegistry.start("com.ibm.portal.resolver.example"));
		for (String arg : args) {
			try {
				CORByteDataSourceFactory.SINGLETON.newSource(new URI(arg), null, null, ctx).write(System.out);
			} catch (IOException e) {
				System.out.print(e.getCause() instanceof ResolutionException
						? ((ResolutionException) e.getCause()).getTitle(Locale.getDefault()) : e.toString());
			}
			System.out.println();
		}
	}
}
