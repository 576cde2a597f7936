package com.ibm.portal.resolver;

/**
 * The state that a {@link ResolutionService} resolves into.
 */
public interface Resolved
{
}
