/*
 * Turns XML text, given as a string or a stream, into a tree of ObjectNode and PropertyNode
 * objects through a SAX parser driven by TreeHandler callbacks. setValidationMode and setDTD must
 * come before readObjectNode. Validation runs only when both are set, and then the whole document
 * is first read into a string so that a DOCTYPE naming the DTD can be spliced in. resolveEntity
 * then hands the parser the stored DTD text whatever system id it asks for. Parser failures are
 * rethrown as BIParseException, BISAXException or BIIOException with the same message.
 */
package oracle.dss.util.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Stack;
import java.util.Vector;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML document, as XMLObjectWriter writes it, into a tree of nodes. With validation
 * mode on and a DTD set, the document is checked against that DTD.
 */
public class XMLObjectReader
{
    public XMLObjectReader(String xml)
    {
        m_xml = xml;
    }

    public XMLObjectReader(InputStream stream)
    {
        m_stream = stream;
    }

    public void setValidationMode(boolean validate)
    {
        m_validate = validate;
    }

    /**
     * Sets the DTD that a validating read checks the document against.
     * @param resource the class-path name of the DTD, such as "/oracle/dss/graph/Graph.dtd".
     * @param root the name of the document element.
     * @throws BIParseException when the DTD cannot be found or is not well formed.
     */
    public void setDTD(String resource, String root) throws BIParseException
    {
        // A name starting with "/" is looked up from the class-path root, a relative one against
        // this class's package; null means not found.
        InputStream in = XMLObjectReader.class.getResourceAsStream(resource);
        if (in == null)
            throw new BIParseException("DTD not found: " + resource);
        try
        {
            m_dtd = new String(_readAll(in), "UTF-8");
            // m_root has to be set before the probe parse, because _doctype builds the DOCTYPE
            // from it.
            m_root = root;
            // parse an empty document with the DTD, so that a DTD syntax error shows here
            _parser(false).parse(new InputSource(new StringReader(_doctype() + "<" + root + "/>")), new TreeHandler());
        }
        catch (Exception e)
        {
            // With the DTD cleared, a later read with validation on runs unvalidated rather than
            // with broken DTD text.
            m_dtd = null;
            throw new BIParseException(e.getMessage());
        }
    }

    /**
     * Reads the document and returns its root as an ObjectNode. Attributes become properties,
     * in document order; a child element with no attributes and no child elements but some
     * text becomes a property; other child elements become child nodes.
     */
    public ObjectNode readObjectNode() throws BIIOException, BISAXException, BIParseException
    {
        try
        {
            // With the flag on but no DTD set, the parse runs without validation.
            boolean validate = m_validate && m_dtd != null;
            InputSource source;
            // Only an unvalidated stream read parses the stream directly, leaving encoding
            // detection to the parser; validation needs the text first to splice in the DOCTYPE.
            if (m_xml == null && !validate)
                source = new InputSource(m_stream);
            else
                source = new InputSource(new StringReader(validate ? _spliceDoctype(_text()) : m_xml));
            TreeHandler handler = new TreeHandler();
            _parser(validate).parse(source, handler);
            return handler.m_root;
        }
        catch (SAXParseException e)
        {
            // SAXParseException extends SAXException, so this catch has to come first to keep the
            // line number in the message.
            throw new BIParseException("line " + e.getLineNumber() + ": " + e.getMessage());
        }
        catch (SAXException e)
        {
            throw new BISAXException(e.getMessage());
        }
        catch (ParserConfigurationException e)
        {
            throw new BISAXException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new BIIOException(e.getMessage());
        }
    }

    /**
     * Builds the node tree from the parser's events.
     */
    private class TreeHandler extends DefaultHandler
    {
        /**
         * Every element starts as an ObjectNode and is pushed on m_open; the first becomes the
         * root and later ones join the node on top of the stack, so the tree follows the nesting.
         */
        public void startElement(String uri, String localName, String qName, Attributes attrs)
        {
            ObjectNode node = new ObjectNode(qName);
            for (int i = 0; i < attrs.getLength(); i++)
                node.addProperty(attrs.getQName(i), attrs.getValue(i));
            if (m_root == null)
                m_root = node;
            else
                ((BaseObjectNode)m_open.peek()).m_children.addElement(node);
            m_open.push(node);
            m_text.setLength(0);
        }

        public void characters(char[] ch, int start, int length)
        {
            // SAX may split one run of text over several calls, so the pieces are appended.
            m_text.append(ch, start, length);
        }

        public void endElement(String uri, String localName, String qName)
        {
            BaseObjectNode node = (BaseObjectNode)m_open.pop();
            // Example: in <p><v>12</v></p>, v ends childless with text "12", so the node just
            // appended to p is replaced by PropertyNode v="12"; the root is never replaced, since
            // the stack is then empty.
            if (node.m_children.size() == 0 && m_text.length() > 0 && !m_open.empty())
            {
                Vector siblings = ((BaseObjectNode)m_open.peek()).m_children;
                // The ended node is always its parent's last child, because its own descendants
                // were added to itself, so size() - 1 addresses it.
                siblings.setElementAt(new PropertyNode(qName, m_text.toString()), siblings.size() - 1);
            }
            m_text.setLength(0);
        }

        public InputSource resolveEntity(String publicId, String systemId)
        {
            // Every external entity, the DOCTYPE's system id included, resolves to the stored DTD
            // text, or to empty text when none is set, so no file named by the system id is
            // opened.
            return new InputSource(new StringReader(m_dtd != null ? m_dtd : ""));
        }

        public void error(SAXParseException e) throws SAXException
        {
            // DefaultHandler ignores recoverable errors, which include validity errors; rethrowing
            // makes any DTD violation stop the parse.
            throw e;
        }

        ObjectNode m_root;
        private Stack m_open = new Stack();
        private StringBuffer m_text = new StringBuffer();
    }

    private SAXParser _parser(boolean validate) throws ParserConfigurationException, SAXException
    {
        SAXParserFactory f = SAXParserFactory.newInstance();
        // A new factory on each call, so each parse gets its own validation setting.
        f.setValidating(validate);
        return f.newSAXParser();
    }

    private String _doctype()
    {
        // Example: root "Graph" gives <!DOCTYPE Graph SYSTEM "Graph.dtd">; the system id only has
        // to be present, since resolveEntity ignores it.
        return "<!DOCTYPE " + m_root + " SYSTEM \"" + m_root + ".dtd\">";
    }

    /**
     * Returns the document text with the DOCTYPE of the DTD put after the XML declaration, or
     * at the start, on the same line so that line numbers stay right. A document that has its
     * own DOCTYPE is left as it is; its DTD is read as the one set.
     */
    private String _spliceDoctype(String text)
    {
        // A leading byte-order mark is dropped so that the "<?xml" test below sees the first real
        // character.
        if (text.length() > 0 && text.charAt(0) == '\uFEFF')
            text = text.substring(1);
        // A match anywhere in the text counts.
        if (text.indexOf("<!DOCTYPE") >= 0)
            return text;
        // Example: for "<?xml version="1.0"?><g/>", at is the index of "?>" plus 2, so the DOCTYPE
        // goes right after the declaration on line one.
        int at = text.startsWith("<?xml") ? text.indexOf("?>") + 2 : 0;
        return text.substring(0, at) + _doctype() + text.substring(at);
    }

    /**
     * Returns the document text, decoding the stream in the encoding that its XML declaration
     * names, or UTF-8.
     */
    private String _text() throws IOException
    {
        if (m_xml != null)
            return m_xml;
        byte[] bytes = _readAll(m_stream);
        String encoding = "UTF-8";
        // ISO-8859-1 maps each byte to one char, so the first 100 bytes show the declaration in
        // any encoding that writes ASCII as single bytes.
        String head = new String(bytes, 0, Math.min(bytes.length, 100), "ISO-8859-1");
        int end = head.indexOf("?>");
        int at = head.indexOf("encoding=");
        // at > 0 and at < end keep the match inside the declaration. The character after
        // "encoding=" is the quote, and the name runs to the next same quote:
        // encoding="ISO-8859-1" gives ISO-8859-1.
        if (head.startsWith("<?xml") && at > 0 && at < end)
        {
            char q = head.charAt(at + 9);
            encoding = head.substring(at + 10, head.indexOf(q, at + 10));
        }
        return new String(bytes, encoding);
    }

    private static byte[] _readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns -1 at the end of the stream; the stream is not closed here.
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Exactly one of m_xml and m_stream is set, depending on the constructor used.
     */
    private String m_xml;
    private InputStream m_stream;
    private boolean m_validate = false;
    private String m_dtd;
    private String m_root;
}
