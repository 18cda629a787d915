/*
 * Passes the subtitle text through the graph's insert callback into the PFJ, and writes it to XML
 * through BaseTitle's getXML with the subtitle's own defaults.
 */
package oracle.dss.graph;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.Titles;
import oracle.dss.util.xml.ObjectNode;

/**
 * The subtitle of the graph. Its font starts at 15 points and it starts hidden.
 */
public class GraphSubtitle extends BaseTitle implements Titles
{
  public GraphSubtitle(Graph g)
  {
    super(g, g.getPFJ().getSubtitle(), Dataview.SUBTITLE_NAME);
  }

  /**
   * As BaseTitle.setText, but the PFJ gets the text as its subtitle string.
   */
  public void setText(String text)
  {
    // The unparsed text is kept in m_text, while the PFJ gets only the parsed string.
    m_text = text;
    String str = m_graph.getInsertCallBack().getParsedString(text);
    m_pfj.setSubtitleString(str);
  }

  protected ObjectNode getXML(boolean full)
  {
    // visible and fontSize resolve to this class's statics, false and 15, which hide the
    // same-named defaults above; the other arguments resolve to the superclasses' fields.
    return getXML(full, text, visible, horizontalAlignment, textRotation,
                  fontTypeface, fontStyle, fontSize, fontColor);
  }

  /**
   * Defaults used by getXML where they differ from BaseTitle's.
   */
  protected static boolean visible = false;
  protected static int fontSize = 15;
}
