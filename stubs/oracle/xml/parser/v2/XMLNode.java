// Replacement for the XML parser: a node of a document parsed by DOMParser.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;

/**
 * A node of a parsed document, walked through its first child and next
 * sibling.
 */
public class XMLNode
{
  /** The JDK DOM node */
  Node m_node;

  XMLNode(Node node)
  {
    m_node = node;
  }

  /**
   * Returns the node wrapping a JDK DOM node, or null for null.
   */
  static XMLNode wrap(Node node)
  {
    // A new wrapper is made on every call, so two calls for the same DOM node give objects that ==
    // does not match. In the parser library, XMLNode is itself an org.w3c.dom.Node, not a wrapper.
    return (node == null) ? null : new XMLNode(node);
  }

  public XMLNode getFirstChild()
  {
    return wrap(m_node.getFirstChild());
  }

  public XMLNode getNextSibling()
  {
    return wrap(m_node.getNextSibling());
  }

  public String getNodeName()
  {
    return m_node.getNodeName();
  }

  public String getNodeValue()
  {
    return m_node.getNodeValue();
  }

  /**
   * Writes this node and everything below it as XML in UTF-8, without an
   * XML declaration.
   *
   * @param out where the XML goes; it is not closed
   */
  public void print(OutputStream out) throws IOException
  {
    try
    {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.transform(new DOMSource(m_node), new StreamResult(out));
    }
    catch (TransformerException e)
    {
      throw new IOException(e.getMessage());
    }
  }
}
