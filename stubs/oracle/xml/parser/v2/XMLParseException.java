// Replacement for the XML parser: the error of a failed DOMParser parse.
package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/**
 * Thrown when a document is not well-formed XML.
 */
public class XMLParseException extends SAXParseException
{
  /**
   * Creates the exception from the JDK parser's error.
   */
  XMLParseException(SAXParseException e)
  {
    super(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(),
          e.getColumnNumber());
  }
}
