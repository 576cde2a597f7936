package com.ibm.portal.resolver.data;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A data source that writes its content as bytes.
 */
public interface ByteDataSource extends DataSource
{
  /**
   * @param dispatch the stream to write to.
   * @return the stream written to.
   */
  OutputStream write(OutputStream dispatch) throws IOException;
}
