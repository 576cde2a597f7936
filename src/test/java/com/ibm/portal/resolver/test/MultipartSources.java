/*
 * Makes multipart data sources for the multipart location. Each source takes its URI and
 * parameters from the factory call and writes two plain-text parts when asked.
 */
package com.ibm.portal.resolver.test;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.MultipartDataSource;
import com.ibm.portal.resolver.data.MultipartDataSourceFactory;
import com.ibm.portal.resolver.helper.AbstractDataSource;
import com.ibm.portal.resolver.streams.MultipartOutputStream;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

/** The multipart location's sources: two text parts, content type "multipart/mixed; boundary=bnd" unless one is asked for. */
public class MultipartSources implements MultipartDataSourceFactory {

	public MultipartDataSource newSource(URI uri, String contentType, Map<String, String[]> args, Context ctx) {
		// The local class captures the factory's arguments, so each source is fully set up by its
		// constructor.
		class Source extends AbstractDataSource implements MultipartDataSource {
			Source() {
				setUri(uri);
				setParameters(args);
				// A null content type falls back to "multipart/mixed; boundary=bnd"; any other
				// value is kept as given.
				setContentType(contentType != null ? contentType : "multipart/mixed; boundary=bnd");
			}

			public MultipartOutputStream write(MultipartOutputStream out) throws IOException {
				// Writes two parts: each begins with startPart("text/plain") and holds "part 1" or
				// "part 2" in ASCII. The same stream is returned.
				for (int i = 1; i <= 2; i++) {
					out.startPart("text/plain");
					out.write(("part " + i).getBytes("US-ASCII"));
				}
				return out;
			}
		}
		return new Source();
	}
}
