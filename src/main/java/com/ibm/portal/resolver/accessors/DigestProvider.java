package com.ibm.portal.resolver.accessors;

/**
 * Provides the digest of a document.
 */
public interface DigestProvider
{
  /**
   * @return Returns the digest of the addressed content.
   */
  String getDigest();
}
