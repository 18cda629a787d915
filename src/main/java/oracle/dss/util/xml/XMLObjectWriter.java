/*
 * Writes a node tree: writeObjectNode writes the XML declaration, then _writeNode recurses through
 * m_children, then flushes. Each node is scanned first to count property names, then to write
 * single properties as attributes, then to write child nodes and repeated properties in order. A
 * node holding only single properties becomes a self-closing tag. The no-argument constructor
 * collects the text in a StringWriter that toString returns; the stream constructor wraps the
 * stream in a UTF-8 writer and never closes it.
 */
package oracle.dss.util.xml;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Hashtable;

/**
 * Writes a tree of nodes as an XML document (UTF-8). A property is written as an attribute,
 * or as a child element holding its value as text when its name occurs more than once in
 * its node; child nodes are written as child elements.
 */
public class XMLObjectWriter
{
    /**
     * Writes into a buffer that toString() returns.
     */
    public XMLObjectWriter()
    {
        m_buffer = new StringWriter();
        m_out = m_buffer;
    }

    public XMLObjectWriter(OutputStream stream)
    {
        try
        {
            m_out = new OutputStreamWriter(stream, "UTF-8");
        }
        catch (IOException e)
        {
            // UTF-8 is always supported
        }
    }

    /**
     * @param mode 0 writes the document on one line, any other value puts each element on its
     *             own line, indented by its depth.
     */
    public void setIndentMode(int mode)
    {
        m_indentMode = mode;
    }

    public void writeObjectNode(ObjectNode node) throws BIIOException
    {
        try
        {
            m_out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            // Depth 0 is the root; in indent mode _newLine puts it on its own line after the
            // declaration.
            _writeNode(node, 0);
            if (m_indentMode != 0)
                m_out.write("\n");
            // OutputStreamWriter buffers, so without the flush the stream may receive nothing.
            m_out.flush();
        }
        catch (IOException e)
        {
            throw new BIIOException(e.getMessage());
        }
    }

    public String toString()
    {
        // With the stream constructor there is no buffer, so Object's default text is returned.
        return (m_buffer != null) ? m_buffer.toString() : super.toString();
    }

    private void _writeNode(BaseObjectNode node, int depth) throws IOException
    {
        // count the property names, to tell attributes from repeated properties
        Hashtable counts = new Hashtable();
        for (int i = 0; i < node.m_children.size(); i++)
        {
            Object o = node.m_children.elementAt(i);
            if (o instanceof PropertyNode)
            {
                String name = ((PropertyNode)o).m_name;
                // The value only tells once from more than once: properties a, b, a map a to "n"
                // and b to "1", so b becomes an attribute and both a's become child elements.
                counts.put(name, (counts.get(name) == null) ? "1" : "n");
            }
        }
        _newLine(depth);
        m_out.write("<" + node.m_name);
        boolean hasElements = false;
        for (int i = 0; i < node.m_children.size(); i++)
        {
            Object o = node.m_children.elementAt(i);
            // Child nodes and repeated properties both set hasElements, so a body is written only
            // when there is something besides attributes.
            if (o instanceof PropertyNode && "1".equals(counts.get(((PropertyNode)o).m_name)))
                m_out.write(" " + ((PropertyNode)o).m_name + "=\"" + _escape(((PropertyNode)o).m_value, true) + "\"");
            else
                hasElements = true;
        }
        if (!hasElements)
        {
            m_out.write("/>");
            return;
        }
        m_out.write(">");
        for (int i = 0; i < node.m_children.size(); i++)
        {
            Object o = node.m_children.elementAt(i);
            if (o instanceof BaseObjectNode)
                _writeNode((BaseObjectNode)o, depth + 1);
            else if (!"1".equals(counts.get(((PropertyNode)o).m_name)))
            {
                PropertyNode p = (PropertyNode)o;
                _newLine(depth + 1);
                // An empty value is written as <name/>, which XMLObjectReader reads back as a
                // childless node and getPropertyNodes returns as an empty property.
                if (p.m_value.length() == 0)
                    m_out.write("<" + p.m_name + "/>");
                else
                    m_out.write("<" + p.m_name + ">" + _escape(p.m_value, false) + "</" + p.m_name + ">");
            }
        }
        _newLine(depth);
        m_out.write("</" + node.m_name + ">");
    }

    private void _newLine(int depth) throws IOException
    {
        // Mode 0 writes no newline or indent, so the whole document stays on one line.
        if (m_indentMode == 0)
            return;
        m_out.write("\n");
        for (int i = 0; i < depth; i++)
            m_out.write("  ");
    }

    private static String _escape(String s, boolean attribute)
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                // A quote only needs escaping inside the double-quoted attribute; in element text
                // it stays literal.
                case '"': b.append(attribute ? "&quot;" : "\""); break;
                case '\n': case '\r': case '\t':
                    // XML parsers turn raw newlines, carriage returns and tabs in attribute values
                    // into spaces, so there they become references such as &#10;; in element text
                    // they are kept.
                    b.append(attribute ? "&#" + (int)c + ";" : String.valueOf(c));
                    break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /**
     * Set by both constructors; m_buffer is non-null only with the no-argument one.
     */
    private Writer m_out;
    private StringWriter m_buffer;
    private int m_indentMode = 0;
}
