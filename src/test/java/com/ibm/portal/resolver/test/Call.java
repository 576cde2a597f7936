package com.ibm.portal.resolver.test;

import com.ibm.portal.resolver.Lookup;
import com.ibm.portal.resolver.Resolved;
import com.ibm.portal.resolver.data.DataSink;

/** Holds the arguments that a call reached the test plug-in's services with. */
public class Call implements Lookup, DataSink, Resolved {

	public Object[] args;

	public Call(Object... args) {
		this.args = args;
	}
}
