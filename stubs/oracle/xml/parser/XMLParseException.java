// Replacement for the XML parser: the messages of a failed parse.
package oracle.xml.parser;

import java.util.Vector;

import org.xml.sax.SAXParseException;

/**
 * Thrown when a document or DTD has errors. It carries every message of the
 * parse in the order they were found; as a SAXParseException it gives the
 * first message and its place.
 */
public class XMLParseException extends SAXParseException
{
  /** Message type of a validity error or other recoverable error */
  public static final int ERROR = 0;
  /** Message type of a well-formedness error, which ends the parse */
  public static final int FATAL_ERROR = 1;
  /** Message type of a warning */
  public static final int WARNING = 2;

  /** The SAXParseExceptions of the messages */
  private Vector m_errors;
  /** The message types, as Integers */
  private Vector m_types;

  /**
   * Creates the exception from the messages of a parse.
   *
   * @param errors the SAXParseException of each message; not empty
   * @param types the type of each message (ERROR, FATAL_ERROR or WARNING)
   */
  XMLParseException(Vector errors, Vector types)
  {
    super(((SAXParseException)errors.elementAt(0)).getMessage(),
          ((SAXParseException)errors.elementAt(0)).getPublicId(),
          ((SAXParseException)errors.elementAt(0)).getSystemId(),
          ((SAXParseException)errors.elementAt(0)).getLineNumber(),
          ((SAXParseException)errors.elementAt(0)).getColumnNumber());
    m_errors = errors;
    m_types = types;
  }

  /**
   * Returns the number of messages.
   */
  public int getNumMessages()
  {
    return m_errors.size();
  }

  /**
   * Returns the text of message n.
   */
  public String getMessage(int n)
  {
    return ((SAXParseException)m_errors.elementAt(n)).getMessage();
  }

  /**
   * Returns the line of message n.
   */
  public int getLineNumber(int n)
  {
    return ((SAXParseException)m_errors.elementAt(n)).getLineNumber();
  }

  /**
   * Returns the type of message n: ERROR, FATAL_ERROR or WARNING.
   */
  public int getMessageType(int n)
  {
    return ((Integer)m_types.elementAt(n)).intValue();
  }
}
