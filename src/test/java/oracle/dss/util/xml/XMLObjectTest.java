/*
 * Round-trips an ObjectNode tree through XMLObjectWriter and XMLObjectReader and checks that
 * values, repeated properties and contained objects come back unchanged, and that indenting does
 * not alter what is read. It also covers validation against a class-path DTD and the declared
 * exceptions. tree() builds the same graph afresh on each call, so outputs can be compared.
 */
package oracle.dss.util.xml;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Enumeration;

import org.junit.Test;

public class XMLObjectTest
{
  /**
   * A class-path resource path, passed to setDTD together with the root element name.
   */
  private static final String DTD = "/oracle/dss/util/xml/Test.dtd";

  private static ObjectNode tree()
  {
    ObjectNode graph = new ObjectNode("Graph");
    graph.addProperty("type", 17);
    // The title mixes &, quotes, < and a newline, all of which the writer has to escape or keep
    // for the read to match.
    graph.addProperty("title", "Sales & \"Costs\" <2001>\nline 2");
    ObjectNode font = new ObjectNode("Font");
    font.addProperty("size", 12.5);
    graph.addProperty(font);
    ContainerNode items = new ContainerNode("Items");
    items.addProperty("count", 2);
    items.addProperty("Label", "Jan");
    // Three same-named properties, one empty and one with edge spaces, check that order and
    // whitespace survive.
    items.addProperty("Label", "");
    items.addProperty("Label", " Mar ");
    for (int i = 0; i < 2; i++)
    {
      ObjectNode item = new ObjectNode("Item");
      item.addProperty("id", i);
      items.addContainedObject(item);
    }
    graph.addContainer(items);
    return graph;
  }

  /**
   * Without a stream the writer keeps the text, which toString returns.
   */
  private static String write(ObjectNode node, int indent) throws Exception
  {
    XMLObjectWriter w = new XMLObjectWriter();
    w.setIndentMode(indent);
    w.writeObjectNode(node);
    return w.toString();
  }

  @Test
  public void treeWrittenReadsBackTheSame() throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new XMLObjectWriter(out).writeObjectNode(tree());
    ObjectNode back = new XMLObjectReader(new ByteArrayInputStream(out.toByteArray())).readObjectNode();

    assertEquals(17, back.getProperty("type").getValueAsInteger());
    assertEquals("Sales & \"Costs\" <2001>\nline 2", back.getPropertyValueAsString("title"));
    assertEquals(12.5, back.getPropertyValueAsObjectNode("Font", true).getProperty("size").getValueAsDouble(), 0);
    // With true, a missing child gives null, while getPropertyValueAsString on a missing name
    // throws NoSuchPropertyException.
    assertNull(back.getPropertyValueAsObjectNode("Legend", true));

    ContainerNode items = back.getContainer("Items");
    assertEquals(2, items.getProperty("count").getValueAsInteger());
    StringBuffer labels = new StringBuffer();
    for (Enumeration e = items.getPropertyNodes("Label"); e.hasMoreElements(); )
      labels.append("[" + ((PropertyNode)e.nextElement()).getValueAsString() + "]");
    assertEquals("[Jan][][ Mar ]", labels.toString());
    int id = 0;
    for (Enumeration e = items.getContainedObject("Item"); e.hasMoreElements(); id++)
      assertEquals(id, ((ObjectNode)e.nextElement()).getProperty("id").getValueAsInteger());
    assertEquals(2, id);

    assertEquals(write(tree(), 1), write(back, 1));
    // Text written indented and read back, then written unindented, equals the unindented
    // original, so indent whitespace never becomes part of a value.
    assertEquals(write(tree(), 0), write(new XMLObjectReader(write(tree(), 1)).readObjectNode(), 0));
  }

  @Test
  public void validatesAgainstClassPathDTD() throws Exception
  {
    XMLObjectReader ok = new XMLObjectReader(write(tree(), 1));
    ok.setValidationMode(true);
    ok.setDTD(DTD, "Graph");
    assertNotNull(ok.readObjectNode());

    XMLObjectReader bad = new XMLObjectReader("<?xml version=\"1.0\"?>\n<Graph>\n<Bogus/></Graph>");
    bad.setValidationMode(true);
    bad.setDTD(DTD, "Graph");
    try
    {
      bad.readObjectNode();
      fail("invalid document accepted");
    }
    catch (BIParseException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("line 2"));
    }
    // without validation mode the DTD is not applied
    XMLObjectReader lax = new XMLObjectReader("<Graph><Bogus/></Graph>");
    lax.setDTD(DTD, "Graph");
    assertNotNull(lax.readObjectNode().getPropertyValueAsObjectNode("Bogus", true));
  }

  @Test
  public void errorsAreReportedAsDeclared() throws Exception
  {
    try
    {
      new XMLObjectReader("<Graph><Font></Graph>").readObjectNode();
      fail("malformed document accepted");
    }
    catch (BIParseException e) { }
    try
    {
      // setDTD itself throws for a DTD path that cannot be found, before any read.
      new XMLObjectReader("<Graph/>").setDTD("/no/such.dtd", "Graph");
      fail("missing DTD accepted");
    }
    catch (BIParseException e) { }
    try
    {
      tree().getPropertyValueAsString("missing");
      fail("missing property found");
    }
    catch (NoSuchPropertyException e) { }
  }
}
