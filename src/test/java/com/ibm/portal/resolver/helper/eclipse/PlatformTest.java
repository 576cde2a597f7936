/*
 * Tests Platform against the host registry. createInstance builds the class declared for an
 * extension, given either the three ids or an interface that names them in constant fields. An
 * unknown point or extension fails with a LocalizedIOException wrapping ServiceNotFoundException.
 * disposeObject always returns null and calls dispose only on Disposable objects.
 */
package com.ibm.portal.resolver.helper.eclipse;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.portal.Disposable;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.portal.resolver.exceptions.ServiceNotFoundException;
import com.ibm.wps.host.HostRegistry;
import com.ibm.wps.host.MultipartStreamFactory;
import com.ibm.wps.host.PortalPocServiceHome;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlatformTest {

	/** An interface that names its extension in the fields that Platform reads. */
	public interface HomeExtension {
		/**
		 * The same point, extension and attribute strings that XHtmlDataSourceTest passes
		 * directly, so both forms of createInstance must reach PortalPocServiceHome.
		 */
		String EXTENSION_POINT_ID = "com.ibm.portal.resolver.PortalPocServiceHome";
		String DEFAULT_EXTENSION_ID = "com.ibm.wps.resolver.PortalPocServiceHome";
		String ATTR_CLASS = "class";
	}

	@BeforeAll
	static void startHost() throws Exception {
		HostRegistry.start();
	}

	@Test
	void createInstanceGivesTheDeclaredClass() throws Exception {
		// The StreamFactory point's default extension declares MultipartStreamFactory as its
		// class.
		assertTrue(Platform.createInstance("com.ibm.portal.resolver.streams.StreamFactory", "com.ibm.wps.resolver.StreamFactory", "class") instanceof MultipartStreamFactory);
		assertTrue(Platform.createInstance(HomeExtension.class) instanceof PortalPocServiceHome);
	}

	@Test
	void unknownPointOrExtensionIsNotFound() {
		// Each pair makes one part unknown: the extension point first, then the extension id.
		for (String[] ids : new String[][] { { "no.such.Point", "com.ibm.wps.resolver.StreamFactory" },
				{ "com.ibm.portal.resolver.streams.StreamFactory", "no.such.Extension" } }) {
			LocalizedIOException e = assertThrows(LocalizedIOException.class, () -> Platform.createInstance(ids[0], ids[1], "class"));
			assertTrue(e.getCause() instanceof ServiceNotFoundException);
			// The cause's message names the extension id in both cases, even when it is the point
			// that is missing.
			assertTrue(e.getCause().getMessage().contains(ids[1]));
		}
	}

	@Test
	void disposeObjectDisposesAndReturnsNull() {
		AtomicBoolean disposed = new AtomicBoolean();
		// dispose is called on a Disposable argument, and the result is null, so a caller can
		// clear its reference in the same assignment.
		assertNull(Platform.disposeObject((Disposable) () -> disposed.set(true)));
		assertTrue(disposed.get());
		// An object that is not Disposable is left alone, and the result is null as well.
		assertNull(Platform.disposeObject("not disposable"));
	}
}
