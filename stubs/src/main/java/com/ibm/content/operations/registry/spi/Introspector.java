/* Stand-in for the portal server's API: the host provides this type; this copy only lets the library build and run. */
package com.ibm.content.operations.registry.spi;

import com.ibm.content.operations.registry.api.ContentType;
import com.ibm.content.operations.registry.api.Context;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.UnknownServiceException;
import java.util.Date;
import java.util.Properties;

public interface Introspector {
    String getAccessedBy(URI uri, Context ctx);

    Date getAccessTime(URI uri, Context ctx);

    ContentLocation getContentLocation();

    ContentType getContentType(URI uri, Context ctx);

    String getCreatedBy(URI uri, Context ctx);

    Date getCreationTime(URI uri, Context ctx);

    String getDisplayName(URI uri, Context ctx);

    URI getIcon(URI uri, Context ctx);

    InputStream getInputStream(URI uri, Context ctx) throws IOException, UnknownServiceException;

    Properties getMetaData(URI uri, Context ctx);

    Properties getMetaData(URI uri, Properties metaProps, Context ctx);

    Date getModificationTime(URI uri, Context ctx);

    String getModifiedBy(URI uri, Context ctx);

    OutputStream getOutputStream(URI uri, Context ctx) throws IOException;
}
