package com.ibm.portal.resolver.data;

import com.ibm.portal.resolver.streams.MultipartOutputStream;

import java.io.IOException;

/**
 * A data source whose content consists of several parts.
 */
public interface MultipartDataSource extends DataSource
{
  /**
   * Writes every part to the given stream; the caller finishes the stream.
   * 
   * @param dispatch the multipart stream.
   * @return the stream written to.
   */
  MultipartOutputStream write(MultipartOutputStream dispatch) throws IOException;
}
