package com.ibm.portal.resolver.streams;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Creates the streams that frame content.
 */
public interface StreamFactory
{
  /**
   * @param out the stream that receives the framed body.
   * @param boundary the boundary between the parts.
   * @param flags implementation specific flags.
   * @return a multipart stream writing to <code>out</code>.
   */
  MultipartOutputStream createMultipartOutputStream(OutputStream out, String boundary, int flags) throws IOException;
}
