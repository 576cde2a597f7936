package com.ibm.portal.resolver.service;

/**
 * The point of contact service of a portlet request.
 */
public interface PortletPocService
{
}
