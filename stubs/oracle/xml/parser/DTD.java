// Replacement for the XML parser: a document type definition read by XMLParser.parseDTD.
package oracle.xml.parser;

/**
 * A DTD read on its own, kept as its text together with the name of the
 * root element it was read for. XMLParser attaches it to the documents it
 * parses after setDoctype.
 */
public class DTD
{
  /** The DTD text, in its own encoding */
  byte m_text[];
  /** Name of the root element documents must have */
  String m_rootName;

  DTD(byte text[], String rootName)
  {
    m_text = text;
    m_rootName = rootName;
  }
}
