package com.ibm.portal.resolver;

import com.ibm.content.operations.registry.api.Context;

/**
 * A context that carries the digest of a document.
 */
public interface DigestContext extends Context 
{
  /**
   * @return Returns the digest of the document.
   */
  String getDigest();
}
