package com.ibm.portal.resolver.helper;

/**
 * Marks the services that delegate to the service of a content location in the content
 * operations registry.
 */
public interface CORService {
}
