// Replacement for the XML parser: a validating DOM parser on the JDK's javax.xml.parsers.
package oracle.xml.parser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parses XML documents into a DOM. A DTD read with parseDTD, or handed over
 * with setDoctype, is attached to every document that has no DOCTYPE of its
 * own; in validation mode the document is validated against it.
 */
public class XMLParser
{
  /** System id under which the set DTD is offered to the JDK parser */
  private static final String DTD_SYSTEM_ID = "doctype:dtd";

  private DTD m_doctype;
  private boolean m_validationMode;
  private Document m_document;

  public XMLParser()
  {
  }

  /**
   * Returns the name and version of this parser.
   */
  public static String getReleaseVersion()
  {
    // This stub reports a string built from the JDK's java.version, not a release of the XML
    // parser library it imitates.
    return "XML parser replacement on the JDK " + System.getProperty("java.version");
  }

  /**
   * Reads a DTD from a URL and makes it the doctype of this parser.
   *
   * @param url where the DTD is
   * @param rootName the root element documents of this DTD have
   */
  public void parseDTD(URL url, String rootName) throws XMLParseException, IOException
  {
    InputStream in = url.openStream();
    try
    {
      parseDTD(in, rootName);
    }
    finally
    {
      in.close();
    }
  }

  /**
   * Reads a DTD from a stream and makes it the doctype of this parser. Syntax
   * errors in the DTD are thrown as an XMLParseException.
   *
   * @param in the DTD text
   * @param rootName the root element documents of this DTD have
   */
  public void parseDTD(InputStream in, String rootName) throws XMLParseException, IOException
  {
    DTD dtd = new DTD(readAll(in), rootName);

    // An empty root element makes the JDK parser read the DTD through
    build(("<" + rootName + "/>").getBytes("UTF-8"), dtd, false);
    m_doctype = dtd;
  }

  /**
   * Returns the DTD that parseDTD read or setDoctype set, or null.
   */
  public DTD getDoctype()
  {
    return m_doctype;
  }

  /**
   * Sets the DTD attached to the documents this parser parses.
   */
  public void setDoctype(DTD dtd)
  {
    m_doctype = dtd;
  }

  /**
   * Switches validation of parsed documents on or off.
   */
  public void setValidationMode(boolean validate)
  {
    m_validationMode = validate;
  }

  /**
   * Parses a document. Errors, and in validation mode validity errors, are
   * thrown together as one XMLParseException; warnings alone are not.
   *
   * @param in the document
   */
  public void parse(InputStream in) throws XMLParseException, IOException
  {
    m_document = null;
    m_document = build(readAll(in), m_doctype, m_validationMode);
  }

  /**
   * Returns the document of the last successful parse, or null.
   */
  public Document getDocument()
  {
    return m_document;
  }

  /**
   * Parses a document with the JDK parser.
   *
   * @param xml the document
   * @param dtd the DTD to attach if the document has no DOCTYPE, or null
   * @param validate true to validate
   */
  private static Document build(byte xml[], final DTD dtd, boolean validate)
    throws XMLParseException, IOException
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    DocumentBuilder builder;
    Collector collector = new Collector();
    Document document = null;

    factory.setValidating(validate);
    try
    {
      builder = factory.newDocumentBuilder();
    }
    catch (ParserConfigurationException e)
    {
      throw new IOException(e.getMessage());
    }
    builder.setErrorHandler(collector);
    builder.setEntityResolver(new EntityResolver()
      {
        public InputSource resolveEntity(String publicId, String systemId)
        {
          if (dtd != null && DTD_SYSTEM_ID.equals(systemId))
            return new InputSource(new ByteArrayInputStream(dtd.m_text));
          return null;
        }
      });

    if (dtd != null)
      xml = spliceDoctype(xml, dtd.m_rootName);

    try
    {
      document = builder.parse(new ByteArrayInputStream(xml));
    }
    catch (SAXParseException e)
    {
      if (!collector.m_errors.contains(e))
        collector.add(e, XMLParseException.FATAL_ERROR);
    }
    catch (SAXException e)
    {
      collector.add(new SAXParseException(e.getMessage(), null, null, -1, -1),
                    XMLParseException.FATAL_ERROR);
    }

    if (collector.m_failed)
      throw new XMLParseException(collector.m_errors, collector.m_types);
    return document;
  }

  /**
   * Puts a DOCTYPE naming the set DTD into a document that has none: after
   * the XML declaration, or at the start. No line break is added, so line
   * numbers stay those of the document.
   */
  private static byte[] spliceDoctype(byte xml[], String rootName) throws IOException
  {
    int at = 0;
    int i;

    // skip a UTF-8 byte order mark
    if (xml.length >= 3 && xml[0] == (byte)0xEF && xml[1] == (byte)0xBB && xml[2] == (byte)0xBF)
      at = 3;

    // look through the prolog for a DOCTYPE
    i = at;
    while (i < xml.length)
    {
      if (xml[i] != '<')
        i++;
      else if (startsWith(xml, i, "<?"))
      {
        int end = indexOf(xml, i, "?>");
        if (end < 0)
          break;
        if (i == at && startsWith(xml, i, "<?xml"))
          at = end + 2;
        i = end + 2;
      }
      else if (startsWith(xml, i, "<!--"))
      {
        int end = indexOf(xml, i, "-->");
        if (end < 0)
          break;
        i = end + 3;
      }
      else if (startsWith(xml, i, "<!DOCTYPE"))
        return xml;
      else
        break;
    }

    byte doctype[] = ("<!DOCTYPE " + rootName + " SYSTEM \"" + DTD_SYSTEM_ID + "\">").getBytes("UTF-8");
    byte spliced[] = new byte[xml.length + doctype.length];

    System.arraycopy(xml, 0, spliced, 0, at);
    System.arraycopy(doctype, 0, spliced, at, doctype.length);
    System.arraycopy(xml, at, spliced, at + doctype.length, xml.length - at);
    return spliced;
  }

  private static boolean startsWith(byte b[], int from, String s)
  {
    if (from + s.length() > b.length)
      return false;
    for (int i = 0; i < s.length(); i++)
    {
      if (b[from + i] != s.charAt(i))
        return false;
    }
    return true;
  }

  private static int indexOf(byte b[], int from, String s)
  {
    for (int i = from; i < b.length; i++)
    {
      if (startsWith(b, i, s))
        return i;
    }
    return -1;
  }

  private static byte[] readAll(InputStream in) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte buf[] = new byte[4096];
    int n;

    while ((n = in.read(buf)) > 0)
      out.write(buf, 0, n);
    return out.toByteArray();
  }

  /**
   * Collects the messages of a parse. Only well-formedness errors stop it.
   */
  private static class Collector implements ErrorHandler
  {
    Vector m_errors = new Vector();
    Vector m_types = new Vector();
    /** True once an error or fatal error was seen */
    boolean m_failed;

    void add(SAXParseException e, int type)
    {
      m_errors.addElement(e);
      m_types.addElement(Integer.valueOf(type));
      if (type != XMLParseException.WARNING)
        m_failed = true;
    }

    public void warning(SAXParseException e)
    {
      add(e, XMLParseException.WARNING);
    }

    public void error(SAXParseException e)
    {
      add(e, XMLParseException.ERROR);
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
      add(e, XMLParseException.FATAL_ERROR);
      throw e;
    }
  }
}
