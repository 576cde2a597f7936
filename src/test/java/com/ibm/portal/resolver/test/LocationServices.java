/*
 * Gives the test location's lookup, resolution and sink services in one class. Each answers by
 * recording the arguments it received in a Call, either a new one or the parent passed in, so
 * tests can check that values arrived unchanged.
 */
package com.ibm.portal.resolver.test;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.Binding;
import com.ibm.portal.resolver.Lookup;
import com.ibm.portal.resolver.LookupService;
import com.ibm.portal.resolver.ResolutionService;
import com.ibm.portal.resolver.Resolved;
import com.ibm.portal.resolver.data.DataSink;
import com.ibm.portal.resolver.data.DataSinkFactoryEx;

import java.net.URI;
import java.util.Map;
import java.util.Set;

/** The test location's lookup, resolution and sink services; each answers with the arguments it got. */
public class LocationServices implements LookupService, ResolutionService, DataSinkFactoryEx {

	/** Answers null for arguments that hold the key "none". */
	public Lookup newLookup(URI uri, String mime, Map<String, String[]> args, boolean permanent, boolean nullResolution, Context ctx) {
		// Returns null when args contains the key "none"; null args count as not containing it.
		// Otherwise the Call holds the six arguments in parameter order.
		return args != null && args.containsKey("none") ? null : new Call(uri, mime, args, permanent, nullResolution, ctx);
	}

	/**
	 * parent must be a Call, or the cast throws ClassCastException. Its args are replaced with the
	 * five arguments, and the result is always true.
	 */
	public boolean resolve(Resolved parent, URI uri, String mime, Map<String, String[]> args, Set<Binding> bindings, Context ctx) {
		((Call) parent).args = new Object[] { uri, mime, args, bindings, ctx };
		return true;
	}

	/**
	 * The new sink is a Call holding the five arguments in parameter order.
	 */
	public DataSink newSink(URI uri, String type, Map<String, String[]> args, String method, Context ctx) {
		return new Call(uri, type, args, method, ctx);
	}
}
