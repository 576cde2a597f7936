package com.ibm.portal.resolver;

import com.ibm.content.operations.registry.api.Context;

/**
 * A context of a resolution that runs within a servlet request.
 */
public interface ServletContext extends Context
{
}
