// Replacement for the XML parser: a document parsed by DOMParser.
package oracle.xml.parser.v2;

import org.w3c.dom.Document;

/**
 * A parsed document.
 */
public class XMLDocument extends XMLNode
{
  XMLDocument(Document document)
  {
    super(document);
  }

  /**
   * Returns the root element.
   */
  public XMLNode getDocumentElement()
  {
    return wrap(((Document)m_node).getDocumentElement());
  }
}
