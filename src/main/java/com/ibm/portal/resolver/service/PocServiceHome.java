package com.ibm.portal.resolver.service;

import com.ibm.portal.resolver.xml.PooledTemplates;

/**
 * Home of the point of contact services.
 */
public interface PocServiceHome
{
  /**
   * @return pooled templates of identity transformers.
   */
  PooledTemplates getIdentityTemplates();
}
