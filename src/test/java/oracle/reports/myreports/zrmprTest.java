/*
 * Feeds report definitions to zrmpr.ParseXML, either from a byte buffer with a length or from a
 * file path. It reads back the root element, or null, plus the parser's public error fields:
 * errMessages with every problem, and firstErrMessage and firstErrLineNo for the first. Validation
 * uses a built-in DTD with root report, so documents without a DOCTYPE are still checked.
 */
package oracle.reports.myreports;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * Report definitions parsed and validated against the built-in DTD.
 */
public class zrmprTest
{
  @Rule
  public TemporaryFolder m_folder = new TemporaryFolder();

  /**
   * Carries the required DTDVersion and only content the DTD allows, so it parses with no
   * messages.
   */
  private static final String VALID =
    "<report DTDVersion=\"1.0\">\n" +
    " <data><dataSource><select>select * from emp</select></dataSource></data>\n" +
    " <layout><section name=\"main\"><tabular>\n" +
    "  <field name=\"f_ename\" source=\"ename\"/>\n" +
    " </tabular></section></layout>\n" +
    "</report>";

  private static final String INVALID =
    "<?xml version=\"1.0\"?>\n" +
    "<report name=\"r\">\n" +
    " <data>\n" +
    "  <bogus/>\n" +
    " </data>\n" +
    " <layout><section name=\"middle\"/></layout>\n" +
    "</report>";

  /**
   * Each line is the severity, the parser's text, then a comma and the line number; all three
   * problems in INVALID are reported, not just the first.
   */
  private static final String INVALID_MESSAGES =
    "ERROR: Attribute \"DTDVersion\" is required and must be specified for element type \"report\"., line 2\n" +
    "ERROR: Element type \"bogus\" must be declared., line 4\n" +
    "ERROR: The content of element type \"data\" must match \"(dataSource|summary|formula|link)*\"., line 5\n";

  private Element parse(zrmpr parser, String xml)
  {
    byte buf[] = xml.getBytes();
    return parser.ParseXML(buf, null, buf.length);
  }

  /**
   * The jobs: a valid definition gives its root, an invalid one null and its
   * first three messages at their own lines, on a second parser as on the
   * first.
   */
  @Test
  public void validatesOnEveryParser() throws Exception
  {
    zrmpr parser = new zrmpr();
    Element root = parse(parser, VALID);

    assertEquals("report", root.getTagName());
    assertEquals("", parser.errMessages);

    File file = m_folder.newFile("bad.xml");
    FileOutputStream out = new FileOutputStream(file);
    out.write(INVALID.getBytes());
    out.close();

    for (int i = 0; i < 2; i++)
    {
      // A fresh parser on each pass must report exactly the same messages, so nothing from one
      // instance leaks into the next.
      parser = new zrmpr();
      assertNull(parser.ParseXML(file.getPath(), null));
      assertEquals(INVALID_MESSAGES, parser.errMessages);
      // firstErrMessage starts with a newline and has no severity or line suffix; the line number
      // is kept apart in firstErrLineNo.
      assertEquals("\nAttribute \"DTDVersion\" is required and must be specified for element type \"report\".",
                   parser.firstErrMessage);
      assertEquals(2, parser.firstErrLineNo);
    }

    // the same parser again, clean after a failure
    assertNotNull(parse(parser, VALID));
    assertEquals("", parser.errMessages);
    // A successful parse resets the fields, with -1 meaning no error line.
    assertEquals(-1, parser.firstErrLineNo);
  }

  /**
   * Malformed XML is a fatal error at its own line.
   */
  @Test
  public void malformed()
  {
    zrmpr parser = new zrmpr();

    assertNull(parse(parser, "<?xml version=\"1.0\"?>\n<report DTDVersion=\"1\">\n <layout>\n</report>"));
    assertEquals("FATAL ERROR: The element type \"layout\" must be terminated by the matching end-tag \"</layout>\"., line 4\n",
                 parser.errMessages);
    assertEquals(4, parser.firstErrLineNo);
  }

  /**
   * The root must be the DTD's root, and only the given length of the bytes
   * is parsed.
   */
  @Test
  public void rootAndLength()
  {
    zrmpr parser = new zrmpr();

    assertNull(parse(parser, "<layout/>"));
    assertEquals("ERROR: Document root element \"layout\", must match DOCTYPE root \"report\"., line 1\n",
                 parser.errMessages);

    byte buf[] = (VALID + "<trailing/>").getBytes();
    // VALID is ASCII, so its char length equals its byte length and the trailing element after it,
    // which would be a second root, is never parsed.
    assertNotNull(parser.ParseXML(buf, null, VALID.length()));
  }

  /**
   * A missing file is named in the message.
   */
  @Test
  public void missingFile()
  {
    zrmpr parser = new zrmpr();
    String path = new File(m_folder.getRoot(), "none.xml").getPath();

    assertNull(parser.ParseXML(path, null));
    // A missing file gives a message naming the path with no severity prefix or line, and that
    // message is also the first message.
    assertEquals("Cannot find the specified XML file: " + path, parser.errMessages);
    assertEquals(parser.errMessages, parser.firstErrMessage);
  }
}
