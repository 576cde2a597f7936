package com.ibm.portal.resolver.accessors;

import javax.ccpp.Profile;

/**
 * Read access to the context of a resolution request.
 */
public interface ContextAccessor extends DigestProvider
{
  /**
   * @return Returns the profile of the context.
   */
  Profile getProfile();

  /**
   * @return Returns the digest of the addressed content.
   */
  public String getDigest();
  
  /**
   * @return <code>true</code> if the document is 'protected';
   * <code>false</code> otherwise.
   */
  boolean isProtected();
  
  /**
   * @return <code>true</code> if the context is secure;
   * <code>false</code> otherwise
   */
  boolean isSecure();
}
