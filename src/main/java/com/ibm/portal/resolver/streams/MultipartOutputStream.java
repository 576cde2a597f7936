package com.ibm.portal.resolver.streams;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A stream of several parts. Bytes written after {@link #startPart(String)} form the content of
 * that part; {@link #finish()} closes the body.
 */
public abstract class MultipartOutputStream extends OutputStream
{
  /**
   * Begins a new part.
   * 
   * @param contentType the content type of the part.
   */
  public abstract void startPart(String contentType) throws IOException;

  /**
   * Completes the multipart body; the underlying stream stays open.
   */
  public abstract void finish() throws IOException;
}
