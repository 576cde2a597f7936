/*
 * Stand-in for the portal server's stream factory (extension com.ibm.wps.resolver.StreamFactory):
 * its multipart stream collects each part and writes the body with javax.mail, every part behind
 * "--boundary" and the end as "--boundary--".
 */
package com.ibm.wps.host;

import com.ibm.portal.resolver.streams.MultipartOutputStream;
import com.ibm.portal.resolver.streams.StreamFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.mail.MessagingException;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMultipart;

public class MultipartStreamFactory implements StreamFactory {

    public MultipartOutputStream createMultipartOutputStream(final OutputStream out, final String boundary, final int flags) {
        return new MimeOutputStream(out, boundary);
    }

    private static final class MimeOutputStream extends MultipartOutputStream {

        private final OutputStream out;

        private final MimeMultipart multipart;

        private ByteArrayOutputStream part;

        private String partType;

        MimeOutputStream(final OutputStream out, final String boundary) {
            this.out = out;
            this.multipart = new MimeMultipart() {
                {
                    contentType = "multipart/mixed; boundary=\"" + boundary + "\"";
                }
            };
        }

        @Override
        public void startPart(final String contentType) throws IOException {
            endPart();
            part = new ByteArrayOutputStream();
            partType = contentType;
        }

        @Override
        public void write(final int b) throws IOException {
            current().write(b);
        }

        @Override
        public void write(final byte[] b, final int off, final int len) throws IOException {
            current().write(b, off, len);
        }

        @Override
        public void finish() throws IOException {
            endPart();
            try {
                multipart.writeTo(out);
            } catch (MessagingException e) {
                throw new IOException(e);
            }
            out.flush();
        }

        private OutputStream current() throws IOException {
            if (part == null) {
                throw new IOException("no part started");
            }
            return part;
        }

        private void endPart() throws IOException {
            if (part != null) {
                final InternetHeaders headers = new InternetHeaders();
                headers.setHeader("Content-Type", partType);
                try {
                    multipart.addBodyPart(new MimeBodyPart(headers, part.toByteArray()));
                } catch (MessagingException e) {
                    throw new IOException(e);
                }
                part = null;
            }
        }
    }
}
