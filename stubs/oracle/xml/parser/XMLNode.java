// Replacement for the XML parser: the node type of the parser's DOM.
package oracle.xml.parser;

import org.w3c.dom.Node;

/**
 * A node of a parsed document.
 */
public interface XMLNode extends Node
{
}
