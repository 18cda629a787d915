package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.Titles;
import oracle.dss.util.xml.ObjectNode;

/**
 * The title of the graph. Its font starts at 18 points and it starts hidden (Graph._setPfjAttributes).
 */
public class GraphTitle extends BaseTitle implements Titles
{
  public GraphTitle(Graph g)
  {
    super(g, Dataview.TITLE_NAME);
    m_identObj = m_pfj.getTitle();
  }

  /**
   * Sets the text. The PFJ gets it after token substitution through the graph's insert
   * callback; the text as given is kept for getUnParseText and the XML.
   */
  public void setText(String text)
  {
    m_text = text;
    String str = m_graph.getInsertCallBack().getParsedString(text);
    m_pfj.setTitleString(str);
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
  protected static boolean visible = false;
  protected static int horizontalAlignment = 0;
  protected static int textRotation = 0;
  protected static String fontTypeface = "SansSerif";
  protected static Color fontColor = Color.black;
  protected static int fontStyle = Font.PLAIN;
  protected static int fontSize = 18;
}
