/*
 * Passes the title text through the graph's insert callback into the PFJ, and writes it to XML
 * through BaseTitle's getXML with the title's own defaults.
 */
package oracle.dss.graph;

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
    super(g, g.getPFJ().getTitle(), Dataview.TITLE_NAME);
  }

  /**
   * As BaseTitle.setText, but the PFJ gets the text as its title string.
   */
  public void setText(String text)
  {
    // The unparsed text is kept in m_text, while the PFJ gets only the parsed string.
    m_text = text;
    String str = m_graph.getInsertCallBack().getParsedString(text);
    m_pfj.setTitleString(str);
  }

  protected ObjectNode getXML(boolean full)
  {
    // visible and fontSize resolve to this class's statics, false and 18, which hide the
    // same-named defaults above; the other arguments resolve to the superclasses' fields.
    return getXML(full, text, visible, horizontalAlignment, textRotation,
                  fontTypeface, fontStyle, fontSize, fontColor);
  }

  /**
   * Defaults used by getXML where they differ from BaseTitle's.
   */
  protected static boolean visible = false;
  protected static int fontSize = 18;
}
