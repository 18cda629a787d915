/*
 * Keeps a title's raw text and pushes its token-substituted form to the PFJ. It reads the title
 * settings from an XML node in a fixed order and writes back only the settings that differ from
 * defaults the caller supplies; the font settings are handled by GraphFont.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * Base class of the graph titles and the axis titles: their text and their XML, which is
 * the same for all of them but for the element name and the defaults (compare O1Title).
 * The axis titles X1, Y1, Y2 and Z use it as it is.
 */
public abstract class BaseTitle extends GraphBaseTitle
{
  /**
   * The element name of the title in the XML.
   */
  protected String m_xmlName;

  public BaseTitle(Graph graph, IdentObj identObj, String xmlName)
  {
    super(graph);
    m_identObj = identObj;
    m_xmlName = xmlName;
    // Starts empty, which matches the default text.
    m_text = "";
  }

  /**
   * Sets the text. The PFJ gets it after token substitution through the graph's insert
   * callback; the text as given is kept for getUnParseText and the XML.
   */
  public void setText(String text)
  {
    m_text = text;
    // Substitution runs on every call, so the PFJ shows what the callback returned at that moment.
    String str = m_graph.getInsertCallBack().getParsedString(text);
    m_pfj.setTextString(m_identObj, str);
  }

  protected void setXML(ObjectNode node)
  {
    PropertyNode prop;

    prop = node.getProperty("text");
    if (prop != null)
      setText(prop.getValueAsString());

    prop = node.getProperty("textRotation");
    if (prop != null)
    {
      // Names other than the three listed leave the rotation unchanged.
      String textRotation = prop.getValueAsString();
      // These are separate ifs rather than else-ifs, but the three names are distinct, so at most
      // one applies; they map to rotations 0, 1 and 2.
      if (textRotation.equals("TR_HORIZ"))
        setTextRotation(0);
      if (textRotation.equals("TR_HORIZ_ROTATE_90"))
        setTextRotation(1);
      if (textRotation.equals("TR_HORIZ_ROTATE_270"))
        setTextRotation(2);
    }

    prop = node.getProperty("visible");
    if (prop != null)
      setVisible(prop.getValueAsBoolean());

    prop = node.getProperty("horizontalAlignment");
    if (prop != null)
      setHorizontalAlignment(convertHorizontalAlignmentToInt(prop.getValueAsString()));

    // Font settings are applied last, after visibility and alignment, and only when a GraphFont
    // child node is present.
    ObjectNode objNode = node.getPropertyValueAsObjectNode("GraphFont", true);
    if (objNode != null)
      getGraphFont().setXML(objNode);
  }

  /**
   * Unless full is true, writes only the properties that differ from the given defaults.
   * @return the node, or null when nothing differs
   */
  protected ObjectNode getXML(boolean full, String text, boolean visible, int horizontalAlignment,
                              int textRotation, String fontTypeface, int fontStyle, int fontSize,
                              Color fontColor)
  {
    boolean objHasChanged = false;
    ObjectNode objNode = new ObjectNode(m_xmlName);

    // The text is saved unparsed, so tokens survive a round trip.
    if (full || !text.equals(getUnParseText()))
    {
      objNode.addProperty("text", getUnParseText());
      objHasChanged = true;
    }

    if (full || (visible != isVisible()))
    {
      objNode.addProperty("visible", isVisible());
      objHasChanged = true;
    }

    if (full || (horizontalAlignment != getHorizontalAlignment()))
    {
      objNode.addProperty("horizontalAlignment",
                          convertHorizontalAlignmentToString(getHorizontalAlignment()));
      objHasChanged = true;
    }

    if (full || (getTextRotation() != textRotation))
    {
      // Any rotation other than 0 or 1 is written as TR_HORIZ_ROTATE_270, which setXML reads back
      // as 2.
      if (getTextRotation() == 0)
        objNode.addProperty("textRotation", "TR_HORIZ");
      else if (getTextRotation() == 1)
        objNode.addProperty("textRotation", "TR_HORIZ_ROTATE_90");
      else
        objNode.addProperty("textRotation", "TR_HORIZ_ROTATE_270");
      objHasChanged = true;
    }

    // A null result adds no font child and leaves objHasChanged as it was.
    ObjectNode objNodeFont = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, full);
    if (objNodeFont != null)
    {
      objNode.addProperty(objNodeFont);
      objHasChanged = true;
    }

    // With full false and every setting at its default this returns null, so callers can leave the
    // element out.
    if (objHasChanged)
      return objNode;
    return null;
  }

  protected ObjectNode getXML(boolean full)
  {
    // Static fields are not chosen by subclass, so this always passes BaseTitle's defaults; a
    // title with other defaults has to override this method and pass its own.
    return getXML(full, text, visible, horizontalAlignment, textRotation,
                  fontTypeface, fontStyle, fontSize, fontColor);
  }

  /**
   * Defaults used by getXML, those of the axis titles. The graph titles hide those that
   * differ.
   */
  protected static String text = "";
  protected static boolean visible = true;
  protected static int horizontalAlignment = 0;
  protected static int textRotation = 0;
  protected static String fontTypeface = "SansSerif";
  protected static Color fontColor = Color.black;
  protected static int fontStyle = Font.PLAIN;
  protected static int fontSize = 12;
}
