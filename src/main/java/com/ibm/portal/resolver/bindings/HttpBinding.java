package com.ibm.portal.resolver.bindings;

import com.ibm.portal.resolver.Binding;

/**
 * Binding for normal HTTP requests.
 */
public interface HttpBinding extends Binding
{
}
