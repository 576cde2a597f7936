package com.ibm.portal.resolver;

/**
 * The result of a {@link LookupService}.
 */
public interface Lookup
{
}
