package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.xml.ObjectNode;

import tdg.draw.IdentObj;

/**
 * The title of the Y2 axis (PFJ object 7).
 */
public class Y2Title extends BaseTitle
{
  public Y2Title(Graph g)
  {
    super(g, "Y2Title");
    m_identObj = new IdentObj(7);
  }

  /**
   * Sets the text. The PFJ gets it after token substitution through the graph's insert
   * callback; the text as given is kept for getUnParseText and the XML.
   */
  public void setText(String text)
  {
    m_text = text;
    String str = m_graph.getInsertCallBack().getParsedString(text);
    m_pfj.setTextString(m_identObj, str);
  }

  protected ObjectNode getXML(boolean full)
  {
    return getXML(full, text, visible, horizontalAlignment, textRotation,
                  fontTypeface, fontStyle, fontSize, fontColor);
  }

  /**
   * Defaults used by getXML.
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
