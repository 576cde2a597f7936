/*
 * Tests LoggingProxy.createProxy, which wraps a delegate in a proxy for the given interfaces. The
 * proxy logs each call's arguments on entry and its result on exit through the logger named after
 * the delegate's class. Exceptions from the delegate reach the caller as the same object, whether
 * logging is on or off.
 */
package com.ibm.portal.resolver.helper.cor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class LoggingProxyTest {

	interface Greeter {
		String greet(String name);

		void check() throws IOException;
	}

	static class Impl implements Greeter {
		/**
		 * One exception instance per Impl, so assertSame can tell the delegate's own exception
		 * from one the proxy would wrap or rebuild.
		 */
		final IOException failure = new IOException("broken");

		public void check() throws IOException {
			throw failure;
		}

		public String greet(String name) {
			return "hello " + name;
		}
	}

	@Test
	void callReachesDelegateAndIsLoggedOnEntryAndExit() {
		List<LogRecord> records = new ArrayList<>();
		// The proxy logs through the logger named after the delegate's class, so a handler
		// attached here sees its records.
		Logger jul = Logger.getLogger(Impl.class.getName());
		jul.setLevel(Level.ALL);
		Handler h = new Handler() {
			public void publish(LogRecord r) { records.add(r); }
			public void flush() { }
			public void close() { }
		};
		jul.addHandler(h);
		try {
			Greeter proxy = LoggingProxy.createProxy(new Impl(), new Class[] { Greeter.class });
			assertEquals("hello you", proxy.greet("you"));
			// Exactly two records per call: the entry record carries the argument "you" and the
			// exit record the return value.
			assertEquals(2, records.size());
			assertTrue(records.get(0).getSourceMethodName().contains("greet"));
			assertArrayEquals(new Object[] { "you" }, records.get(0).getParameters());
			assertArrayEquals(new Object[] { "hello you" }, records.get(1).getParameters());

			// At FINEST the call still goes through but adds no records, so these records only
			// appear at a level that lets everything through, such as ALL.
			jul.setLevel(Level.FINEST);
			assertEquals("hello me", proxy.greet("me"));
			assertEquals(2, records.size());
		} finally {
			jul.removeHandler(h);
			// A null level makes the logger inherit from its parent again, so other tests are not
			// affected by this one.
			jul.setLevel(null);
		}
	}

	@Test
	void delegateExceptionReachesCallerUnwrapped() {
		Logger jul = Logger.getLogger(Impl.class.getName());
		Impl impl = new Impl();
		Greeter proxy = LoggingProxy.createProxy(impl, new Class[] { Greeter.class });
		try {
			jul.setLevel(Level.ALL);
			assertSame(impl.failure, assertThrows(IOException.class, proxy::check));
			// With logging off, the proxy takes the path that does not log, and the exception must
			// still arrive unchanged.
			jul.setLevel(Level.OFF);
			assertSame(impl.failure, assertThrows(IOException.class, proxy::check));
		} finally {
			jul.setLevel(null);
		}
	}
}
