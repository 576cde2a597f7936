/*
 * Checks that reset copies every attribute of a delegate and that reset with null restores the
 * defaults. It also checks that dispose clears a source's own attributes. A local subclass sets
 * all six attributes through the setters it inherits.
 */
package com.ibm.portal.resolver.helper;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AbstractDataSourceTest {

	static class Source extends AbstractDataSource {
		Source(URI uri, Map<String, String[]> params, String type, Date created, Date modified, Date expires) {
			setUri(uri);
			setParameters(params);
			setContentType(type);
			setCreated(created);
			setLastMod(modified);
			setExpires(expires);
		}
	}

	@Test
	void resetCopiesTheDelegatesAttributesAndNullOrDisposeClearsThem() {
		Map<String, String[]> params = new HashMap<>();
		params.put("p", new String[] { "v" });
		Date created = new Date(1000), modified = new Date(2000), expires = new Date(3000);
		Source delegate = new Source(URI.create("test:doc"), params, "text/xml", created, modified, expires);
		// The copy starts with every attribute empty, so each assertion after reset can only pass
		// on a copied value.
		Source copy = new Source(null, DefaultDataSource.EMPTY_PARAMETERS, null, null, null, null);

		copy.reset(delegate);
		assertEquals(URI.create("test:doc"), copy.getURI());
		// The parameter map is shared, not copied: the very same instance comes back.
		assertSame(params, copy.getParameters());
		assertEquals("text/xml", copy.getContentType());
		assertEquals(created, copy.getCreated());
		assertEquals(modified, copy.getLastModified());
		assertEquals(expires, copy.getExpiration());

		// After a null reset the parameters are the shared EMPTY_PARAMETERS map, not null.
		copy.reset(null);
		assertNull(copy.getURI());
		assertNull(copy.getContentType());
		assertNull(copy.getCreated());
		assertSame(DefaultDataSource.EMPTY_PARAMETERS, copy.getParameters());

		delegate.dispose();
		assertNull(delegate.getURI());
		assertNull(delegate.getContentType());
		assertNull(delegate.getLastModified());
		assertNull(delegate.getExpiration());
		// After dispose the parameters are an empty map, not null.
		assertTrue(delegate.getParameters().isEmpty());
	}
}
