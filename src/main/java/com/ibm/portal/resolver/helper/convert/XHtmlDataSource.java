package com.ibm.portal.resolver.helper.convert;

import com.ibm.portal.resolver.data.DataSource;
import com.ibm.portal.resolver.data.XmlDataSource;
import com.ibm.portal.resolver.exceptions.LocalizedIOException;
import com.ibm.portal.resolver.helper.AbstractDataSource;
import com.ibm.portal.resolver.helper.DefaultDataSource;
import com.ibm.portal.resolver.xml.DisposableTransformer;
import com.ibm.portal.resolver.xml.PooledTemplates;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * This class implements a converter that wraps a data source into an XHTML
 * document. The original data source is put in the body of the XHTML document.
 * 
 */
public class XHtmlDataSource extends AbstractDataSource implements XmlDataSource {
	protected static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor, 5724-E76, 5655-R17, and 5655-M44, (C) Copyright Example Vendor 2001, 2007 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Defines a special input source that reference the data source to process.
	 * 
	 */
	private static final class XHtmlInputSource extends InputSource {

		/**
		 * Defines the data source to convert.
		 */
		private final DataSource dataSource;

		/**
		 * Constructs an instance of this class.
		 * 
		 * @param source
		 *            the data source to convert.
		 */
		private XHtmlInputSource(DataSource source) {
			/*
			 * Initialize state.
			 */
			dataSource = source;
		}

	}

	/**
	 * Defines a customized XML reader that performs the trick of wrapping the
	 * XHTML serialization around the actual data source.
	 * 
	 */
	private final class XHtmlXMLReader extends XMLFilterImpl {

		/**
		 * Defines a specialized content handler that suppresses all document
		 * events (start and end) it receives, so the data source content can
		 * be embedded into the surrounding document.
		 * 
		 */
		private final class InnerContentHandler extends XMLFilterImpl {

			/**
			 * Constructs an instance of this class.
			 * 
			 * @param outerHandler
			 *            the outer content handler.
			 */
			private InnerContentHandler(ContentHandler outerHandler) {
				/*
				 * Chain this instance in front of the outer handler.
				 */
				setContentHandler(outerHandler);
			}

			/**
			 * @see org.xml.sax.helpers.XMLFilterImpl#endDocument()
			 */
			@Override
			public void endDocument() throws SAXException {
				/*
				 * No end document for this handler.
				 */
			}

			/**
			 * @see org.xml.sax.helpers.XMLFilterImpl#startDocument()
			 */
			@Override
			public void startDocument() throws SAXException {
				/*
				 * No start document for this handler.
				 */
			}

		}

		/**
		 * Parses a data source.
		 * 
		 * @param source
		 *            the data source to parse.
		 * @exception TransformerException
		 *                if there was an error during processing.
		 * @exception SAXException
		 *                if there was an error during processing.
		 * @exception IOException
		 *                if there was a transport problem.
		 */
		protected void parse(DataSource source) throws SAXException,
				IOException, TransformerException {
			/*
			 * Entry logging.
			 */
			if (bIsLogging) {
				LOGGER.entering(LOG_CLASS, "parse(ds)", new Object[] { source
						.getClass() });
			}
			// Only XmlDataSource delegates can be embedded. Any other type fails after the html,
			// head, body and p start events have already gone out, so the downstream handler is
			// left with an unfinished document.
			if (source instanceof XmlDataSource) {
				/*
				 * Cast the data source and process it.
				 */
				parse((XmlDataSource) source);

				/*
				 * Exit logging.
				 */
				if (bIsLogging) {
					// Exit is logged only for an accepted data source.
					LOGGER.exiting(LOG_CLASS, "parse(ds)");
				}
			} else {
				/*
				 * Reject this data source.
				 */
				throw new SAXException("Data source interface not supported.");
			}
		}

		/**
		 * @see org.xml.sax.helpers.XMLFilterImpl#parse(InputSource)
		 */
		@Override
		public void parse(InputSource input) throws SAXException, IOException {
			/*
			 * Assertions.
			 */
			assert input != null;

			/*
			 * Entry logging.
			 */
			if (bIsLogging) {
				LOGGER.entering(LOG_CLASS, "parse(is)", new Object[] { input });
			}

			// The cast below throws ClassCastException for any input source not built by
			// getSource. That includes the one XMLFilterImpl.parse(String) creates, and it
			// propagates unwrapped. A failure inside this block leaves elements open downstream,
			// and endDocument is never sent.
			try {
				/*
				 * Extract the data source.
				 */
				DataSource source = ((XHtmlInputSource) input).dataSource;
				// The data source was captured when getSource ran, so a later reset does not
				// change what this reader converts. The delegate is null before the first reset
				// and after dispose.
				assert source != null;

				/*
				 * Start document processing.
				 */
				startDocument();

				/*
				 * Declare namespaces and output the root element.
				 */
				startPrefixMapping(XHTML_PREFIX, XHTML_URI);
				// The prefix mapping is declared before the root element so the xhtml namespace is
				// in scope for every element emitted below. These events go through this filter's
				// own methods, so they reach the content handler set on the reader.
				startElement(XHTML_URI, XHTML_HTML_LOCAL, XHTML_HTML_QNAME,
						EMPTY_ATTRIBUTES);

				/*
				 * Create the head element and add the data source URI as the
				 * title of the document.
				 */
				startElement(XHTML_URI, XHTML_HEAD_LOCAL, XHTML_HEAD_QNAME,
						EMPTY_ATTRIBUTES);
				startElement(XHTML_URI, XHTML_TITLE_LOCAL, XHTML_TITLE_QNAME,
						EMPTY_ATTRIBUTES);

				/*
				 * Get the document URI as a character array and write it to the
				 * title element.
				 */
				URI uri = source.getURI();

				// A null URI produces an empty title element instead of an error.
				if (uri != null) {
					char[] chars = uri.toString().toCharArray();
					characters(chars, 0, chars.length);
				}
				endElement(XHTML_URI, XHTML_TITLE_LOCAL, XHTML_TITLE_QNAME);
				endElement(XHTML_URI, XHTML_HEAD_LOCAL, XHTML_HEAD_QNAME);

				/*
				 * Emit the start for the body element.
				 */
				startElement(XHTML_URI, XHTML_BODY_LOCAL, XHTML_BODY_QNAME,
						EMPTY_ATTRIBUTES);

				/*
				 * Draw a ``p'' element around the data source and then
				 * process.
				 */
				startElement(XHTML_URI, XHTML_P_LOCAL, XHTML_P_QNAME,
						EMPTY_ATTRIBUTES);

				// The delegate's events pass through InnerContentHandler, which drops its start
				// and end document events. Only the pair emitted by this method reaches the
				// handler, giving html > head > title(URI) and html > body > p > delegate content.
				parse(source);

				endElement(XHTML_URI, XHTML_P_LOCAL, XHTML_P_QNAME);

				/*
				 * Close the body element and the html element.
				 */
				endElement(XHTML_URI, XHTML_BODY_LOCAL, XHTML_BODY_QNAME);
				endElement(XHTML_URI, XHTML_HTML_LOCAL, XHTML_HTML_QNAME);

				/*
				 * End the prefix mapping and close document processing.
				 */
				endPrefixMapping(XHTML_PREFIX);
				// endDocument is reached only when every step above succeeded.
				endDocument();
			} catch (URISyntaxException e) {
				// URI problems are reported as IOException, one of the exceptions this parse
				// override is allowed to throw.
				throw new LocalizedIOException(e);
			} catch (TransformerException e) {
				/*
				 * Extract the cause and throw it according to its nature.
				 */
				Throwable cause = e.getCause();

				// The TransformerException is unwrapped so the caller sees the original SAX, I/O
				// or runtime exception. A null cause, or any other checked cause, falls through to
				// the wrapping branch.
				if (cause instanceof SAXException) {
					throw (SAXException) cause;
				} else if (cause instanceof IOException) {
					throw (IOException) cause;
				} else if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				} else {
					throw new LocalizedIOException(e);
				}
			}

			/*
			 * Exit logging.
			 */
			if (bIsLogging) {
				LOGGER.exiting(LOG_CLASS, "parse(is)");
			}
		}

		/**
		 * Parses a data source.
		 * 
		 * @param source
		 *            the data source to parse.
		 * @exception TransformerException
		 *                if there was an error during processing.
		 * @exception SAXException
		 *                if there was an error during processing.
		 * @exception IOException
		 *                if there was a transport problem.
		 */
		protected void parse(XmlDataSource source) throws SAXException,
				IOException, TransformerException {
			/*
			 * Assertions.
			 */
			assert source != null;

			/*
			 * Entry logging.
			 */
			if (bIsLogging) {
				LOGGER.entering(LOG_CLASS, "parse(ds)", new Object[] { source
						.getClass() });
			}

			/*
			 * Get a transformer object that does the conversion for us.
			 */
			DisposableTransformer dsTransformer = pooledTemplates
					.newDisposableTransformer();
			// The finally block disposes the transformer even when the transform throws.
			try {
				/*
				 * Process the data source using the transformer created above.
				 */
				dsTransformer.transform(source.getSource(), new SAXResult(
						new InnerContentHandler(this)));
			} finally {
				/*
				 * Dispose the transformer.
				 */
				dsTransformer.dispose();
			}

			/*
			 * Exit logging.
			 */
			if (bIsLogging) {
				LOGGER.exiting(LOG_CLASS, "parse(ds)");
			}
		}
	}

	/**
	 * Define an empty set of attributes.
	 */
	private static final Attributes EMPTY_ATTRIBUTES = new AttributesImpl();

	/**
	 * Defines this class's log class name.
	 */
	private static final String LOG_CLASS = XHtmlDataSource.class.getName();

	/**
	 * Defines this class's log level.
	 */
	private static final Level LOG_LEVEL = Level.FINER;

	/**
	 * Defines this class's logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(LOG_CLASS);

	/**
	 * Defines the name of the XHTML prefix.
	 */
	private static final String XHTML_PREFIX = "xhtml";
	/**
	 * Defines the local name for body (XHTML).
	 */
	private static final String XHTML_BODY_LOCAL = "body";
	/**
	 * Defines the qualified name for body (XHTML).
	 */
	private static final String XHTML_BODY_QNAME = XHTML_PREFIX + ":"
			+ XHTML_BODY_LOCAL;

	/**
	 * Defines this class's data source content type.
	 */
	private static final String XHTML_CONTENT_TYPE = "application/xhtml+xml";

	/**
	 * Defines the local name for head (XHTML).
	 */
	private static final String XHTML_HEAD_LOCAL = "head";

	/**
	 * Defines the qualified name for head (XHTML).
	 */
	private static final String XHTML_HEAD_QNAME = XHTML_PREFIX + ":"
			+ XHTML_HEAD_LOCAL;

	/**
	 * Defines the local name for html (XHTML).
	 * 
	 */
	private static final String XHTML_HTML_LOCAL = "html";

	/**
	 * Defines the qualified name for html (XHTML).
	 */
	private static final String XHTML_HTML_QNAME = XHTML_PREFIX + ":"
			+ XHTML_HTML_LOCAL;

	/**
	 * Defines the local name for p (XHTML).
	 */
	private static final String XHTML_P_LOCAL = "p";
	/**
	 * Defines the qualified name for p (XHTML).
	 */
	private static final String XHTML_P_QNAME = XHTML_PREFIX + ":"
			+ XHTML_P_LOCAL;

	/**
	 * Defines the local name for title (XHTML).
	 */
	private static final String XHTML_TITLE_LOCAL = "title";

	/**
	 * Defines the qualified name for title (XHTML).
	 */
	private static final String XHTML_TITLE_QNAME = XHTML_PREFIX + ":"
			+ XHTML_TITLE_LOCAL;

	/**
	 * Defines the XHTML namespace.
	 */
	private static final String XHTML_URI = "http://www.w3.org/1999/xhtml";

	/**
	 * Describes whether certain log statements should be logged. This is
	 * determined at construction and on reset.
	 */
	private boolean bIsLogging = LOGGER.isLoggable(LOG_LEVEL);

	/**
	 * Defines the data source to convert. This data source must be of type XML.
	 */
	private DataSource delegate;

	/**
	 * Defines the operation parameters of this converter.
	 */
	private Map<String, String[]> params;

	/**
	 * Defines the source of transformation objects.
	 */
	private final PooledTemplates pooledTemplates;

	/**
	 * Defines the set of dependencies for this data source.
	 * 
	 */
	public interface Dependencies {

		/**
		 * Gets a pooled identity transformer. This transformer does no actual
		 * parsing or transformation of data. It simply serves as a transporter
		 * of data between sources and results.
		 * 
		 * @return a parameterized instance of a pooled template builder.
		 */
		public PooledTemplates getIdentityTemplates();

	}

	/**
	 * Constructs an instance of this class.
	 * 
	 * @param dependencies
	 *            is this instance's set of dependent services.
	 * @exception AssertionError
	 *                if any of the services cannot be resolved.
	 */
	public XHtmlDataSource(Dependencies dependencies) {
		/*
		 * Assertions.
		 */
		assert dependencies != null;

		/*
		 * Initialize state.
		 */
		pooledTemplates = dependencies.getIdentityTemplates();
		// This is only checked with assertions enabled. Otherwise a null stays stored and fails
		// later, when getSource is parsed.
		assert pooledTemplates != null;
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#dispose()
	 */
	@Override
	public void dispose() {
		/*
		 * Entry logging.
		 */
		if (bIsLogging) {
			LOGGER.entering(LOG_CLASS, "dispose()");
		}

		/*
		 * Reset all members.
		 */
		params = null;
		// params is null both before the first reset and after dispose. Only reset sets a non-null
		// map.
		delegate = null;
		super.dispose();

		/*
		 * Exit logging.
		 */
		if (bIsLogging) {
			LOGGER.exiting(LOG_CLASS, "dispose()");
		}
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#getContentType()
	 */
	@Override
	public String getContentType() {
		/*
		 * Always return the XHTML content type.
		 */
		return XHTML_CONTENT_TYPE;
	}

	/**
	 * @see com.ibm.portal.resolver.data.DataSource#getParameters()
	 */
	@Override
	public Map<String, String[]> getParameters() {
		// The converter exposes its own operation parameters, not the delegate's or those held by
		// the superclass.
		return params;
	}

	/**
	 * @see com.ibm.portal.resolver.data.XmlDataSource#getSource()
	 */
	public Source getSource() throws TransformerException, SAXException,
			IOException {
		/*
		 * Create a SAX source out of a customized XMLReader and the input
		 * source.
		 */
		return new SAXSource(new XHtmlXMLReader(), new XHtmlInputSource(
				delegate));
	}

	/**
	 * Resets this instance to convert the given data source with the given
	 * parameters.
	 */
	public void reset(Map<String, String[]> aParams, DataSource aDelegate) {
		/*
		 * Assertions
		 */
		assert aDelegate != null;

		/*
		 * Amend the log flag before anything else.
		 */
		bIsLogging = LOGGER.isLoggable(LOG_LEVEL);

		/*
		 * Entry logging.
		 */
		if (bIsLogging) {
			// The logging flag was refreshed just above. A log-level change therefore takes effect
			// on a reused instance at its next reset, and until then the value from construction
			// or the last reset applies.
			LOGGER.entering(LOG_CLASS, "reset(aParams, aDelegate)",
					new Object[] { aParams, aDelegate });
		}

		/*
		 * First reset AbstractDataSource.
		 */
		super.reset(aDelegate);

		/*
		 * Initialize this instance's members.
		 */
		delegate = aDelegate;
		// A null map is replaced by the shared immutable empty map, so callers must not put into
		// it. A given map is stored without a copy.
		params = aParams != null ? aParams : DefaultDataSource.EMPTY_PARAMETERS;

		/*
		 * Exit logging.
		 */
		if (bIsLogging) {
			LOGGER.exiting(LOG_CLASS, "reset(aParams, aDelegate)");
		}
	}

}
