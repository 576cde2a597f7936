/*
 * Runs the byte source factory against a host started with the test plug-in and checks the bytes
 * it writes. An XML location is serialized, and a multipart location is framed by its boundary
 * with CRLF line ends. Asking the multipart location for multipart/mixed fails.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.wps.host.HostContext;
import com.ibm.wps.host.HostRegistry;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import javax.mail.MessagingException;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ByteDataSourceEndToEndTest {

	static Context ctx;

	@BeforeAll
	static void startHost() throws Exception {
		ctx = new HostContext(HostRegistry.start("com.ibm.portal.resolver.test"));
	}

	static String write(String uri, String type) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		CORByteDataSourceFactory.SINGLETON.newSource(URI.create(uri), type, null, ctx).write(out);
		// Decodes the written bytes as UTF-8 for the string comparisons.
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void writesTheBytesOfTheLocationsXmlSource() throws Exception {
		// Only the end is compared, so any text before the root element does not matter.
		assertTrue(write("test:doc", null).endsWith("<doc>test:doc</doc>"));
	}

	@Test
	void writesTheLocationsMultipartSourceFramedByItsBoundary() throws Exception {
		assertEquals("--bnd\r\nContent-Type: text/plain\r\n\r\npart 1\r\n--bnd\r\nContent-Type: text/plain\r\n\r\npart 2\r\n--bnd--\r\n",
				write("multi:doc", null));
		// Requesting multipart/mixed with no boundary given fails, and the MessagingException
		// arrives wrapped in LocalizedIOException.
		LocalizedIOException e = assertThrows(LocalizedIOException.class, () -> write("multi:doc", "multipart/mixed"));
		assertTrue(e.getCause() instanceof MessagingException);
	}
}
