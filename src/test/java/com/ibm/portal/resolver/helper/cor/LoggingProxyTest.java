package com.ibm.portal.resolver.helper.cor;

import static org.junit.jupiter.api.Assertions.*;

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
	}

	static class Impl implements Greeter {
		public String greet(String name) {
			return "hello " + name;
		}
	}

	@Test
	void callReachesDelegateAndIsLoggedOnEntryAndExit() {
		List<LogRecord> records = new ArrayList<>();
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
			assertEquals(2, records.size());
			assertTrue(records.get(0).getSourceMethodName().contains("greet"));
			assertArrayEquals(new Object[] { "you" }, records.get(0).getParameters());
			assertArrayEquals(new Object[] { "hello you" }, records.get(1).getParameters());

			jul.setLevel(Level.FINEST);
			assertEquals("hello me", proxy.greet("me"));
			assertEquals(2, records.size());
		} finally {
			jul.removeHandler(h);
			jul.setLevel(null);
		}
	}
}
