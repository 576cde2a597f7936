package com.ibm.portal.resolver.helper;

import com.ibm.content.operations.registry.api.Context;
import com.ibm.portal.resolver.data.XmlDataSourceFactory;
import com.ibm.portal.resolver.exceptions.LocalizedSAXException;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXResult;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * XML reader that resolves a system id to a data source and feeds the result
 * of transforming that source into this filter's handlers.
 */
public class CORXmlReader extends XMLFilterImpl {

	protected static final Logger LOGGER = LogManager.getLogManager().getLogger(CORXmlReader.class);
	protected static final int LOG_LEVEL = 111;

	protected final Context ctx;
	protected final Map params;
	protected final Transformer transformer;
	protected final XmlDataSourceFactory delegate = new  CORXmlDataSourceFactory();

	/**
	 * Constructs an instance of this class.
	 * 
	 * @param aTransformer
	 *            this instance's transformer.
	 */
	public CORXmlReader(Transformer aTransformer, final Context aCtx) {
		// Collections.EMPTY_MAP is immutable, so without explicit parameters the data source
		// factory receives a read-only empty map.
		this(aTransformer, Collections.EMPTY_MAP, aCtx);
	}

	/**
	 * Constructs an instance of this class.
	 * 
	 * @param aTransformer
	 *            this instance's transformer.
	 * @param aParams
	 *            the parameters of the down-stream data source.
	 */
	public CORXmlReader(Transformer aTransformer, Map aParams, final Context aCtx) {
		transformer = aTransformer;
		ctx = aCtx;
		params = aParams;
	}

	/**
	 * Parses the document identified by the system id of an input source.
	 * 
	 * @param aInput
	 *            the input source.
	 * @exception SAXException
	 *                if an error occurred during processing.
	 */
	@Override
	public void parse(InputSource aInput) throws SAXException, IOException {
		// Only the system id is used, and any byte or character stream on the input source is
		// ignored. A null system id makes the URI constructor throw NullPointerException, which
		// parse rethrows unchanged.
		parse(aInput.getSystemId());
	}

	/**
	 * Parses the specified URI.
	 * 
	 * @param aSystemId
	 *            the URI to parse.
	 * @exception SAXException
	 *                if an error occurred during processing.
	 */
	@Override
	public void parse(String aSystemId) throws SAXException, IOException {
		boolean logging = LOGGER.isLogging(LOG_LEVEL);
		if (logging)
			LOGGER.entry(LOG_LEVEL, "parse\n", new Object[] { aSystemId });
		try {
			URI uri = new URI(aSystemId);

			Source source = delegate.newSource(uri, null, params, ctx)
					.getSource();
			// The result targets this filter itself, so every event of the transform passes
			// through it to the content handler set on this reader.
			SAXResult scr = new SAXResult(this);
			if (logging)
				LOGGER.text(LOG_LEVEL, "parse\n",
						"starting transform from {0} to {1}.", new Object[] {
								source, scr });
			transformer.transform(source, scr);
		} catch (SAXException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			// SAXException, IOException and unchecked exceptions pass through unchanged. Any other
			// checked exception, such as the URISyntaxException from a malformed system id, is
			// wrapped.
			throw new LocalizedSAXException(e);
		}
		// Exit is logged only when the transform succeeds. When an exception is thrown, no exit
		// record is written.
		if (logging)
			LOGGER.exit(LOG_LEVEL, "parse\n");
	}

}
