package com.ibm.portal.resolver.data;

import java.io.IOException;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;

import org.xml.sax.SAXException;

/**
 * A data source that gives its content as XML.
 */
public interface XmlDataSource extends DataSource
{
  /**
   * @return the XML source of the content.
   */
  Source getSource() throws TransformerException, SAXException, IOException;
}
