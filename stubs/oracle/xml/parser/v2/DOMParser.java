// Replacement for the XML parser: a non-validating DOM parser on the JDK's javax.xml.parsers.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parses an XML document into a tree of XMLNodes.
 */
public class DOMParser
{
  private XMLDocument m_document;

  public DOMParser()
  {
  }

  /**
   * Parses a document.
   *
   * @param in the document
   * @throws XMLParseException if it is not well-formed
   */
  public void parse(InputStream in) throws XMLParseException, SAXException, IOException
  {
    DocumentBuilder builder;

    m_document = null;
    try
    {
      builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      throw new IOException(e.getMessage());
    }
    builder.setErrorHandler(new ErrorHandler()
      {
        public void warning(SAXParseException e)
        {
        }

        public void error(SAXParseException e) throws SAXException
        {
          throw e;
        }

        public void fatalError(SAXParseException e) throws SAXException
        {
          throw e;
        }
      });

    try
    {
      m_document = new XMLDocument(builder.parse(in));
    }
    catch (SAXParseException e)
    {
      throw new XMLParseException(e);
    }
  }

  /**
   * Returns the document of the last successful parse, or null.
   */
  public XMLDocument getDocument()
  {
    return m_document;
  }
}
