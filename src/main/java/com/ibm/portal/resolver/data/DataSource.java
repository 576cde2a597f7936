package com.ibm.portal.resolver.data;

import com.ibm.portal.Disposable;

import java.util.Date;

/**
 * A source of content with its common attributes.
 */
public interface DataSource extends Addressable, Disposable
{
  /**
   * @return the content type of this source.
   */
  String getContentType();

  /**
   * @return the creation time, or <code>null</code>.
   */
  Date getCreated();

  /**
   * @return the expiration time, or <code>null</code>.
   */
  Date getExpiration();

  /**
   * @return the time of the last modification, or <code>null</code>.
   */
  Date getLastModified();

  /**
   * Releases this source.
   */
  void dispose();
}
