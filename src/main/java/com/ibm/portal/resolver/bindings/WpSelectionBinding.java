package com.ibm.portal.resolver.bindings;

import com.ibm.portal.resolver.Binding;

/**
 * Binding for portal selection requests.
 */
public interface WpSelectionBinding extends Binding
{
}
