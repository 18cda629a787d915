/*
 * Parses report definition XML into a DOM tree and checks it against a report DTD, and also offers
 * static helpers for walking the resulting nodes. Each ParseXML call first clears the three public
 * error fields. If the static parsedDTD has not yet been loaded, it loads it through SetDTD,
 * either from a caller-supplied location or from the built-in DTD string. It then parses a file or
 * byte buffer with validation on whenever a DTD is present. Parse failures are turned into
 * readable text by GetParseException, and the root element is returned, or null on any failure.
 * DumpTree and the Get* helpers recursively print or inspect element, attribute and child
 * information, and createURL turns a plain file name into a file URL for DTD loading.
 */
package oracle.reports.myreports;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.xml.parser.DTD;
import oracle.xml.parser.XMLNode;
import oracle.xml.parser.XMLParseException;
import oracle.xml.parser.XMLParser;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

/**
 * Subclass of the library XMLParser, so parseDTD, setDoctype, setValidationMode, parse and
 * getDocument all act on this instance's own parser state, while the loaded DTD is shared through
 * a static field.
 */
public class 
 zrmpr extends XMLParser
{
  /** XML Parser constructor
    */
  public zrmpr()
  {
  }

  /**
   * Holds up to three formatted messages from the last failed parse, each ending in a line number.
   * It is also set to a fixed text for missing files and I/O errors. It is emptied at the start of
   * each ParseXML call, which matters because GetParseException appends to it rather than
   * replacing it.
   */
  public String errMessages = "";
  /**
   * Holds the first parser message, prefixed with a newline, or the same fixed text as errMessages
   * for missing-file and I/O failures. It is reset to empty at the start of each ParseXML call.
   */
  public String firstErrMessage = "";

  /**
   * Holds -1 until a parse exception is recorded. ParseXML resets it with the messages.
   */
  public int   firstErrLineNo   = -1;

  private static final boolean debug = true;

  // XML file for testing purposes
  private static final String debug_xml =
            "<report DTDVersion=\"1.0\"> \n" +
            " <data> \n" +
            "  <dataSource> \n" +
            "   <select> \n" +
            "    select * from emp \n" +
            "   </select> \n" +
            "  </dataSource> \n" +
            " </data> \n" +
            " <layout> \n" +
            "  <section name=\"main\"> \n" +
            "   <tabular template=\"corp1.tdf\"> \n" +
            "    <field name=\"f_deptno\" source=\"deptno\"/> \n" +
            "    <field name=\"f_ename\" source=\"ename\"/> \n" +
            "    <field name=\"f_sal\" source=\"sal\"/> \n" +
            "   </tabular> \n" +
            "  </section> \n" +
            " </layout> \n" +
            "</report>";

  // DTD used to validate report definitions
  private static final String builtinDTD =
        "<!ELEMENT report (data?, layout?, programUnits?, customize?)> \n" +
        " <!ATTLIST report DTDVersion CDATA #REQUIRED \n" +
        "                  name CDATA #IMPLIED \n" +
        "                  title CDATA #IMPLIED \n" +
        "                  author CDATA #IMPLIED>  \n" +
        " <!ELEMENT data (dataSource | summary | formula | link)*>  \n" +
        "  <!ELEMENT dataSource (select)>  \n" +
        "   <!ATTLIST dataSource name CDATA #IMPLIED>  \n" +
        "   <!ELEMENT select (#PCDATA)>  \n" +
        "  <!ELEMENT summary EMPTY>  \n" +
        "   <!ATTLIST summary name CDATA #REQUIRED  \n" +
        "                     source CDATA #REQUIRED  \n" +
        "                     function (sum | average | minimum | maximum | count | \n" +
        "                               first | last | pctotal | stdDeviation |  \n" +
        "                               variance) \"sum\"  \n" +
        "                     compute CDATA #IMPLIED \n" +
        "                     reset CDATA #IMPLIED \n" +
        "                     productOrder CDATA #IMPLIED \n" +
        "                     nullval CDATA #IMPLIED>  \n" +
        "  <!ELEMENT formula EMPTY>  \n" +
        "   <!ATTLIST formula name CDATA #REQUIRED  \n" +
        "                     source CDATA #REQUIRED  \n" +
        "                     datatype (number | character | date) \"number\"  \n" +
        "                     width CDATA \"10\">  \n" +
        " <!ELEMENT link EMPTY>  \n" +
        "  <!ATTLIST link parentGroup CDATA #IMPLIED \n" +
        "                 parentColumn CDATA #IMPLIED \n" +
        "                 childQuery CDATA #IMPLIED \n" +
        "                 childColumn CDATA #IMPLIED \n" +
        "                 condition (eq | lt | lteq | neq | gt | gteq |  \n" +
        "                            like | notLike) \"eq\"  \n" +
        "                 sqlClause (startWith | having | where) \"where\">  \n" +
        "<!ELEMENT layout (section)*>  \n" +
        " <!ELEMENT section (tabular | groupAbove | groupLeft | matrix | \n" +
        "                    formLike | field)*> \n" +
        "  <!ATTLIST section name (header | main | trailer) \"main\"  \n" +
        "                    width CDATA #IMPLIED \n" +
        "                    height CDATA #IMPLIED>  \n" +
        "  <!ELEMENT tabular (labelAttribute?, group*, field*)>  \n" +
        "   <!ATTLIST tabular name CDATA #IMPLIED \n" +
        "                     width CDATA #IMPLIED \n" +
        "                     height CDATA #IMPLIED \n" +
        "                     template CDATA #IMPLIED \n" +
        "                     fillColor CDATA #IMPLIED \n" +
        "                     lineColor CDATA #IMPLIED>  \n" +
        "  <!ELEMENT groupAbove (labelAttribute?, group*, field*)>  \n" +
        "   <!ATTLIST groupAbove name CDATA #IMPLIED \n" +
        "                        width CDATA #IMPLIED \n" +
        "                        height CDATA #IMPLIED \n" +
        "                        template CDATA #IMPLIED \n" +
        "                        fillColor CDATA #IMPLIED \n" +
        "                        lineColor CDATA #IMPLIED>  \n" +
        "  <!ELEMENT groupLeft (labelAttribute?, group*, field*)> \n" +
        "   <!ATTLIST groupLeft name CDATA #IMPLIED \n" +
        "                       width CDATA #IMPLIED \n" +
        "                       height CDATA #IMPLIED \n" +
        "                       template CDATA #IMPLIED \n" +
        "                       fillColor CDATA #IMPLIED \n" +
        "                       lineColor CDATA #IMPLIED>  \n" +
        "   <!ELEMENT group (field*)>  \n" +
        "    <!ATTLIST group name CDATA #IMPLIED \n" +
        "                    fillColor CDATA #IMPLIED \n" +
        "                    lineColor CDATA #IMPLIED  \n" +
        "                    formatTrigger CDATA #IMPLIED>  \n" +
        "  <!ELEMENT matrix (labelAttribute?, group*,  \n" +
        "                    ((matrixCol+, matrixRow+) | (matrixRow+, matrixCol+)),  \n" +
        "                    matrixCell)>  \n" +
        "   <!ATTLIST matrix name CDATA #IMPLIED \n" +
        "                    width CDATA #IMPLIED \n" +
        "                    height CDATA #IMPLIED \n" +
        "                    template CDATA #IMPLIED \n" +
        "                    fillColor CDATA #IMPLIED \n" +
        "                    lineColor CDATA #IMPLIED>  \n" +
        "   <!ELEMENT matrixCol (field*)>  \n" +
        "    <!ATTLIST matrixCol name CDATA #IMPLIED \n" +
        "                        fillColor CDATA #IMPLIED \n" +
        "                        lineColor CDATA #IMPLIED>  \n" +
        "   <!ELEMENT matrixRow (field*)>  \n" +
        "    <!ATTLIST matrixRow name CDATA #IMPLIED \n" +
        "                        fillColor CDATA #IMPLIED \n" +
        "                        lineColor CDATA #IMPLIED>  \n" +
        "   <!ELEMENT matrixCell (field*)>  \n" +
        "    <!ATTLIST matrixCell name CDATA #IMPLIED \n" +
        "                         fillColor CDATA #IMPLIED \n" +
        "                         lineColor CDATA #IMPLIED>  \n" +
        "  <!ELEMENT formLike (labelAttribute?, field*)>  \n" +
        "   <!ATTLIST formLike name CDATA #IMPLIED \n" +
        "                      width CDATA #IMPLIED \n" +
        "                      height CDATA #IMPLIED \n" +
        "                      template CDATA #IMPLIED \n" +
        "                      fillColor CDATA #IMPLIED \n" +
        "                      lineColor CDATA #IMPLIED>  \n" +
        "   <!ELEMENT field (labelAttribute?, exception*)>  \n" +
        "    <!ATTLIST field name CDATA #REQUIRED  \n" +
        "                    source CDATA #IMPLIED  \n" +
        "                    width CDATA #IMPLIED  \n" +
        "                    height CDATA #IMPLIED  \n" +
        "                    label CDATA #IMPLIED \n" +
        "                    display CDATA #IMPLIED \n" +
        "                    hyperlink CDATA #IMPLIED \n" +
        "                    formatMask CDATA #IMPLIED \n" +
        "                    currency CDATA #IMPLIED \n" +
        "                    tsep CDATA #IMPLIED \n" +
        "                    linkdest CDATA #IMPLIED \n" +
        "                    breakOrder (none | ascending | descending) #IMPLIED \n" +
        "                    font CDATA #IMPLIED \n" +
        "                    fontSize CDATA #IMPLIED \n" +
        "                    fontStyle (regular | italic | bold | boldItalic) \"regular\" \n" +
        "                    fontEffect (regular | strikeout | underline |  \n" +
        "                                strikeoutUnderline) \"regular\"  \n" +
        "                    lineColor CDATA #IMPLIED \n" +
        "                    fillColor CDATA #IMPLIED \n" +
        "                    textColor CDATA #IMPLIED \n" +
        "                    alignment (start | left | center | right | \n" +
        "                               end) \"start\" \n" +
        "                    formatTrigger CDATA #IMPLIED>  \n" +
        "   <!ELEMENT labelAttribute EMPTY>  \n" +
        "    <!ATTLIST labelAttribute font CDATA #IMPLIED  \n" +
        "              fontSize CDATA #IMPLIED \n" +
        "              fontStyle (regular | italic | bold | boldItalic) \"regular\"  \n" +
        "              fontEffect (regular | strikeout | underline |  \n" +
        "                          strikeoutUnderline) \"regular\"  \n" +
        "              lineColor CDATA #IMPLIED \n" +
        "              fillColor CDATA #IMPLIED \n" +
        "              textColor CDATA #IMPLIED \n" +
        "              alignment (start | left | center | right | end) \"start\">  \n" +
        "   <!ELEMENT exception (condition?, condition?, condition?)>  \n" +
        "     <!ATTLIST exception font CDATA #IMPLIED \n" +
        "                         fontSize CDATA #IMPLIED \n" +
        "                         fontStyle (regular | italic | bold |  \n" +
        "                                    boldItalic) \"regular\"  \n" +
        "                         fontEffect (regular | strikeout | underline |  \n" +
        "                                     strikeoutUnderline) \"regular\"  \n" +
        "                         lineColor CDATA #IMPLIED \n" +
        "                         fillColor CDATA #IMPLIED \n" +
        "                         textColor CDATA #IMPLIED \n" +
        "                         display   CDATA #IMPLIED \n" +
        "                         alignment (start | left | center | right |  \n" +
        "                                    end) \"start\">  \n" +
        "     <!ELEMENT condition EMPTY>  \n" +
        "       <!ATTLIST condition source CDATA #REQUIRED  \n" +
        "                           operator (eq | lt | lteq | neq | gt | gteq | btw |  \n" +
        "                                     notBtw | like | notLike | null |  \n" +
        "                                     notNull) #REQUIRED  \n" +
        "                           operand1 CDATA #IMPLIED \n" +
        "                           operand2 CDATA #IMPLIED \n" +
        "                           relation (and | or) \"and\">  \n" +
        "<!ELEMENT programUnits (function*)> \n" +
        " <!ELEMENT function (#PCDATA)>  \n" +
        "  <!ATTLIST function name CDATA #REQUIRED>  \n" +
        "<!ELEMENT customize (object)*>  \n" +
        " <!ELEMENT object (properties?, objects?)>  \n" +
        "  <!ATTLIST object name CDATA #REQUIRED  \n" +
        "                   type CDATA #IMPLIED>  \n" +
        "  <!ELEMENT properties (property)*>  \n" +
        "  <!ELEMENT property (#PCDATA)>  \n" +
        "   <!ATTLIST property name CDATA #REQUIRED  \n" +
        "                      type (number | character | date) #IMPLIED>  \n" +
        "  <!ELEMENT objects (object)*> ";

  /**
   * Static, so once one instance loads a DTD, every later parse by any instance reuses it, and any
   * DTDLocation passed to later calls is ignored. It stays null if loading fails, so the next
   * ParseXML call tries SetDTD again.
   */
  private static DTD parsedDTD = null;  // static DTD for parsing each report

  public static void
  main (String argv[])
  {
    // With no argument the embedded sample report is parsed against the built-in DTD. Otherwise
    // the first argument is treated as a file path.
    zrmpr testParser = new zrmpr();
    Element root = null;

    // Print version
    System.out.println(XMLParser.getReleaseVersion());

    // Create DOM tree
    if (argv.length == 0)
    {
      // The buffer length is passed as the count, so the whole sample is parsed.
      byte buf[] = debug_xml.getBytes();
      System.out.println("Parsing internal XML document.");
      root = testParser.ParseXML(buf, null, buf.length);
    }
    else
    {
      System.out.println("Parsing XML document from " + argv[0] + "...");
      root = testParser.ParseXML(argv[0], null);
    }

    // A null root means some failure occurred. errMessages may still be empty if the failure was
    // something other than a parse, file or I/O exception, since those are swallowed silently in
    // ParseXML.
    if (root != null)
      System.out.println("XML file parsed successfully!");
    else
    {
      System.out.println("========== Errors ==========");
      System.out.println(testParser.errMessages);
    }
  }

  // Sets DTD based on the location passed in
  private void
  SetDTD(String DTDLocation)
  {
    try
    {
      // Get DTD
      if (DTDLocation != null)
      {
        // A non-null location goes through createURL, so either a full URL or a plain file path is
        // accepted. "report" names the root element the DTD is read for.
        parseDTD(createURL(DTDLocation), "report");
      } else
      {
        // Use the built-in DTD
        byte buf[] = builtinDTD.getBytes();
          // The built-in DTD text is fed to the same parseDTD call through an in-memory stream, so
          // both sources end up in the parser's doctype.
          InputStream inputStream = new ByteArrayInputStream(buf);
          parseDTD((InputStream )inputStream, "report");
          inputStream.close();
      }
      // Runs only if parseDTD did not throw. Storing the doctype in the static field lets later
      // parses skip DTD loading entirely.
      parsedDTD = getDoctype();
      setDoctype (parsedDTD);
      // Validation is switched on only after the doctype has been attached, because validating
      // without a DTD would have nothing to check the document against.
      setValidationMode(true);// Turn on validation after the DTD is set
    } catch (XMLParseException ex)
    {
      // A DTD that fails to parse is reported through the same error fields as a bad document, and
      // parsedDTD stays null.
      GetParseException(ex);
    } catch (IOException e) {
      firstErrMessage = "Exception: IOException";
      errMessages     = "Exception: IOException";
    }
  }

  /**
   * Formats the messages carried by one parse exception into the public error fields. It appends
   * to errMessages, so callers must clear that field first, which both ParseXML methods do.
   */
  private void
  GetParseException(XMLParseException ex)
  {
    int cnt = ex.getNumMessages();
    String tmpString;
    String message;
    int msgType;

    // Caps the output at three messages. For example, an exception with five messages produces
    // only three lines in errMessages.
    if (cnt > 3)
      cnt = 3;
    firstErrMessage = "\n" + ex.getMessage(0);

    // The exception is read as a SAXParseException to take the line number of the overall failure,
    // which is kept separate from the per-message line numbers used below.
    firstErrLineNo = ((SAXParseException)ex).getLineNumber();
    for (int n = 0; n < cnt; ++n)
    {
      message    = ex.getMessage(n);
      msgType    = ex.getMessageType(n);

       int lineNo = ex.getLineNumber(n);
      tmpString  = "";
      if (msgType == 0)
        tmpString +=  "ERROR: ";                 // ERROR (VC or other)
      else if (msgType == 2)
        tmpString +=  "WARNING: ";               // WARNING
      else if (msgType == 1)
        tmpString +=  "FATAL ERROR: ";           // FATAL ERROR
      errMessages = errMessages + tmpString + message +
                    ", line " + lineNo + "\n";
    }
  }

  /** 
    * Parse a XML file from a given path
    *
    * @param path Path to XML file
    * @param DTDLocation Path to a DTD. If null, uses builtin DTD
    * @return Root node of parse tree if successful, null otherwise
    */
  public Element
  ParseXML(String path, String DTDLocation)
  {
    // Stays null unless parsing finishes and a document element is read, so every failure path
    // returns null.
    Element root = null;

    try{
      try{

        // All error fields are cleared before any work, so values left over from a previous call
        // on the same instance never leak into this result.
        errMessages = "";
        firstErrMessage = "";
        firstErrLineNo = -1;

        // The DTD location only matters on the first successful load, because the static parsedDTD
        // is checked first.
        if (parsedDTD == null)
          SetDTD(DTDLocation);
        // The shared DTD is attached to this instance's parser on every call, and validation
        // follows its presence. If DTD loading failed, the document is still parsed, just without
        // validation.
        setDoctype(parsedDTD);    // the DTD is shared, validation is set per parser
        setValidationMode(parsedDTD != null);

        // Create DOM tree
        InputStream is = new FileInputStream(path);
        // The finally block closes the file stream even when parse throws, before the exception
        // reaches the catch blocks below.
        try
        {
          parse(is);
        } finally
        {
          is.close();
        }
        // Runs only after a parse that did not throw, returning the top element of the DOM the
        // parser built.
        root = getDocument().getDocumentElement();

      } catch (FileNotFoundException e)
      {
        // Both fields carry the same message, with the path the caller supplied.
        firstErrMessage = "Cannot find the specified XML file: " + path;
        errMessages     = "Cannot find the specified XML file: " + path;
      } 
      catch (XMLParseException ex) 
      {
        // Validation or well-formedness errors become formatted text through GetParseException,
        // and root stays null.
        GetParseException(ex);
      } 
      catch (IOException e) {
        firstErrMessage = "Exception: IOException";
        errMessages     = "Exception: IOException";
      }
    }
    catch (Throwable e)
    {
      // any other failure leaves root as null
    }
    // The Throwable catch above means this method never throws. Callers detect failure only by a
    // null result and read the error fields for details.
    return root;

  } // End ParseXML

  /** 
    * Parse a XML document from a given byte array
    *
    * @param xmlContent Bytes of the XML document
    * @param DTDLocation Path to a DTD. If null, uses builtin DTD
    * @param xmlContentLength Number of bytes to parse
    * @return Root node of parse tree if successful, null otherwise
    */
  public Element
  ParseXML(byte[] xmlContent,
           String DTDLocation,
           int xmlContentLength)
  {
    // Stays null unless parsing succeeds, so every failure path returns null.
    Element root = null;

    try{
      try{

        // Clearing the error fields comes first, so a failed call reports only its own errors.
        errMessages = "";
        firstErrMessage = "";
        firstErrLineNo = -1;

        // Shares the same static DTD logic as the path-based overload. The first successful load
        // wins, and DTDLocation is ignored after that.
        if (parsedDTD == null)
          SetDTD(DTDLocation);
        // Re-attaches the shared doctype and sets validation for this instance, matching the
        // file-based overload.
        setDoctype(parsedDTD);    // the DTD is shared, validation is set per parser
        setValidationMode(parsedDTD != null);

        // Create DOM tree
          // create input stream from xml
        InputStream inputStream = new ByteArrayInputStream(xmlContent, 0, xmlContentLength);
        // Parses only the first xmlContentLength bytes of the buffer. For example, a length of 10
        // on a 100-byte array parses just the first 10 bytes. A length larger than the array makes
        // stream construction throw, which the Throwable catch turns into a null result.
        parse(inputStream);
        inputStream.close();
        // Reached only when parse returned normally. The stream is closed on this path only, since
        // there is no finally block here.
        root = getDocument().getDocumentElement();

      } catch (FileNotFoundException e)
      {
        firstErrMessage = "Cannot find the specified XML file: " + xmlContent;
        errMessages     = "Cannot find the specified XML file: " + xmlContent;
      } 
      catch (XMLParseException ex) 
      {
        // Parse and validation failures are reported through the same formatter as the file-based
        // overload.
        GetParseException(ex);
      } 
      catch (IOException e) {
        firstErrMessage = "Exception: IOException";
        errMessages     = "Exception: IOException";
      }
    }
    catch (Throwable e)
    {
      // any other failure leaves root as null
    }
    // As with the path overload, any unexpected Throwable is swallowed and shows up only as a null
    // root.
    return root;

  } // End ParseXML

  /*------------------ Helper functions to walk the DOM tree ------------------*/
  /*
   * Type codes:
   * 0: Unknown
   * Otherwise, equal to node type
   */
  public static short
  GetType(XMLNode node)
  {
    // A null node yields 0, the unknown code.
    short type = 0;
    if (node != null)
    {
      int nodeType = node.getNodeType();
      // Every listed DOM constant maps to its own numeric value, and the default case copies any
      // other type unchanged. For example, a TEXT_NODE returns 3, and an unlisted type 13 returns
      // 13.
      switch (nodeType)
      {
        case Node.ELEMENT_NODE:
          type = 1;// = ELEMENT_NODE
          break;

        case Node.ATTRIBUTE_NODE:
          type = 2;// = ATTRIBUTE_NODE
          break;

        case Node.TEXT_NODE:
          type = 3;// = TEXT_NODE
          break;

        case Node.CDATA_SECTION_NODE:
          type = 4;// = CDATA_SECTION_NODE
          break;

        case Node.ENTITY_REFERENCE_NODE:
          type = 5;// = ENTITY_REFERENCE_NODE
          break;

        case Node.ENTITY_NODE:
          type = 6;// = ENTITY_NODE
          break;

        case Node.PROCESSING_INSTRUCTION_NODE:
          type = 7;// = PROCESSING_INSTRUCTION_NODE
          break;

        case Node.COMMENT_NODE:
          type = 8;// = COMMENT_NODE
          break;

        case Node.DOCUMENT_NODE:
          type = 9;// = DOCUMENT_NODE
          break;

        case Node.DOCUMENT_TYPE_NODE:
          type = 10;// = DOCUMENT_TYPE_NODE
          break;

        case Node.DOCUMENT_FRAGMENT_NODE:
          type = 11;// = DOCUMENT_FRAGMENT_NODE
          break;

        case Node.NOTATION_NODE:
          type = 12;// = NOTATION_NODE
          break;

        default:
          type = (short) nodeType;
          break;
      }
    }

    return type;
  }

  public static String
  GetNodeText(XMLNode node)
  {
    // Defaults to the empty string, so null nodes and node types other than element, text and
    // CDATA give "".
    String text = "";
    if (node != null)
    {
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
          // For an element the tag name is returned, such as "field", not its text content.
          text = ((Element) node).getTagName();
          break;

        case Node.CDATA_SECTION_NODE:
        case Node.TEXT_NODE:
          // Text and CDATA sections both return their character data, which in this format
          // includes whitespace between tags.
          text = node.getNodeValue();
          break;

        default:
          break;
      }
    }

    return text;
  }

  public static int
  GetNodeNumChildren(XMLNode node)
  {
    int nKids = 0;
    // The node must be non-null, because getNodeType is called without a check. Non-element nodes
    // report zero children.
    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      Element elem = (Element) node;
      // The count is the full child list, so whitespace text nodes are included. For example, a
      // section with one tabular child and surrounding line breaks counts 3.
      if (node.hasChildNodes())
        nKids = elem.getChildNodes().getLength();
    }
    return nKids;
  }

  public static int
  GetNodeNumAttrs(XMLNode node)
  {
    int nAttrs = 0;
    // Only elements report attributes. Attributes filled in by DTD defaults can appear in this
    // count once validation has run.
    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      NamedNodeMap nodeMap = ((Element) node).getAttributes();
      if (nodeMap != null)
        nAttrs = nodeMap.getLength();
    }
    return nAttrs;
  } 

  public static NodeList
  GetNodeChildren(XMLNode node)
  {
    NodeList nodeList = null;
    // Returns null for non-elements and for elements without children, so callers must check the
    // count from GetNodeNumChildren before indexing.
    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      Element elem = (Element) node;
      if (node.hasChildNodes())
        nodeList = (elem.getChildNodes());
    }
    return nodeList;
  }

  public static NamedNodeMap
  GetNodeAttrs(XMLNode node)
  {
    NamedNodeMap nodeMap = null;
    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      // Unlike GetNodeChildren, this returns the element's map even when it is empty, and null
      // only for non-element nodes.
      nodeMap = ((Element) node).getAttributes();
    }
    return nodeMap;
  }

  /**
   * Prints a node's tag, attributes and the type of each direct child, then recurses into child
   * elements. The output is depth-first: the first pass lists every child, and the second pass
   * descends only into elements.
   */
  private void
  DumpTree(XMLNode node)
  {
    // Get node's type
    short nodeType = GetType(node);

    // Get node's children and attributes
    Node    item = null;
    // The child count and child list are read together, so the loops below index only within the
    // range the list holds.
    int     nKids = GetNodeNumChildren(node);
    int     nAttrs = GetNodeNumAttrs(node);
    NodeList childList = GetNodeChildren(node);
    NamedNodeMap attrList = GetNodeAttrs(node);

    // Print name of node
    if (nodeType == 1)// ELEMENT_NODE
    {
      System.out.println(" ");
      String tagName = GetNodeText(node);
      System.out.println("<" + tagName + ">");

      // List node's attributes
      for (int i = 0; i < nAttrs; ++i)
      {
        item = attrList.item(i);
        // Each attribute prints as a numbered name line and value line, with numbering starting at
        // 1.
        if (GetType((XMLNode) item) == 2)// ATTRIBUTE_NODE
        {
          System.out.println(" Attribute " + (i+1) + " Name: " + item.getNodeName());
          System.out.println(" Attribute " + (i+1) + " Value: " + item.getNodeValue());
        }
      }

      // List node's children
      System.out.println(" Number of children: " + nKids);
      int nodeTypeKid;
      XMLNode nodeKid;
      // This first pass only describes the direct children. Text and CDATA children show their
      // content, and other kinds show just their type name.
      for(int i = 0; i < nKids; i++)
      {
        nodeKid = (XMLNode )childList.item(i);
        nodeTypeKid = GetType(nodeKid);
        switch (nodeTypeKid)
        {
          case 1: // ELEMENT_NODE
            System.out.println(" ELEMENT_NODE: " + GetNodeText(nodeKid));
            break;

          case 2: // ATTRIBUTE_NODE
            System.out.println(" ATTRIBUTE_NODE: ");
            break;

          case 3: // TEXT_NODE
            System.out.println(" TEXT_NODE: " + GetNodeText(nodeKid));
            break;

          case 4: // CDATA_SECTION_NODE
            System.out.println(" CDATA_SECTION_NODE: " + GetNodeText(nodeKid));
            break;

          case 5: // ENTITY_REFERENCE_NODE
            System.out.println(" ENTITY_REFERENCE_NODE: ");
            break;

          case 6: // ENTITY_NODE
            System.out.println(" ENTITY_NODE: ");
            break;

          case 7: // PROCESSING_INSTRUCTION_NODE
            System.out.println(" PROCESSING_INSTRUCTION_NODE: ");
            break;

          case 8: // COMMENT_NODE
            System.out.println(" COMMENT_NODE: ");
            break;

          case 9: // DOCUMENT_NODE
            System.out.println(" DOCUMENT_NODE: ");
            break;

          case 10: // DOCUMENT_TYPE_NODE
            System.out.println(" DOCUMENT_TYPE_NODE: ");
            break;

          case 11: // DOCUMENT_FRAGMENT_NODE
            System.out.println(" DOCUMENT_FRAGMENT_NODE: ");
            break;

          case 12: // NOTATION_NODE
            System.out.println(" NOTATION_NODE: ");
            break;

          default:
            System.out.println(" Unknown node type: " + nodeType);
            break;
        }
      }// End for loop on children

      // Recursively list children
      for(int i = 0; i < nKids; i++)
      {
        nodeKid = (XMLNode )childList.item(i);
        nodeTypeKid = GetType(nodeKid);
        switch (nodeTypeKid)
        {
          case 1: // ELEMENT_NODE
            DumpTree(nodeKid);
            break;
        }
      }// End for loop on children
    }// End branch for node of type ELEMENT_NODE
    else
      System.out.println("Node type " + nodeType + " detected!");
  }

  /**
    * Create an URL object for a file given its name
    *
    * @param filename the name and location of the file
    * @return URL object
    */
   static URL 
   createURL (String filename)
  {
    // Returns the URL built from the name, or a file URL built from its absolute path when the
    // name is not a valid URL.
    URL url = null;

    try 
    {
        // Strings that already carry a scheme, such as file: or http:, are used as given.
        url = new URL (filename);
    } catch (MalformedURLException ex)
      {
        /*
        * The file might not exist.  This will be caught by the parser
        * when the stream is opened.
        * Construct a file URL by hand.
        */
      File f = new File (filename);
      try {
        // Relative names are resolved against the current working directory before being turned
        // into a URL.
        String path = f.getAbsolutePath ();
      
        /*
        * Build a valid URL string from the absolute path.
        */
        String fileSepString = System.getProperty("file.separator");
        // Only single-character separators are rewritten. The separator is changed to '/' and a
        // leading slash is added when missing. For example, "C:\dtd\r.dtd" becomes
        // "/C:/dtd/r.dtd".
        if (fileSepString.length() == 1)
        {
          // Convert to forward slashes if not already converted
          char fileSep = fileSepString.charAt(0);
          char uniqueSep = '/';
          if (fileSep != uniqueSep)
            path = path.replace(fileSep, uniqueSep);
          // Clients expect the path to be completely fully qualified,
          // i.e. beginning with a slash.
          if (path.charAt(0) != uniqueSep)
            path = "" + uniqueSep + path;
        }

        String fullURL = "file://" + path;

        url = new URL (fullURL);
      }

      catch(MalformedURLException ex2)
      {
        // If even the hand-built file URL is rejected, a message is printed and System.exit(0)
        // ends the whole process.
        System.out.println("Cannot create url for: " + filename);
        System.exit(0);
      }
    }

    return url;

  } // end createURL() method

}
