/*
 * Passes the footnote text through the graph's insert callback into the PFJ, and writes it to XML
 * through BaseTitle's getXML with the footnote's own default visibility.
 */
package oracle.dss.graph;

import oracle.dss.dataView.Titles;
import oracle.dss.util.xml.ObjectNode;

/**
 * The footnote of the graph. Its font starts plain and it starts hidden.
 */
public class GraphFootnote extends BaseTitle implements Titles
{
  public GraphFootnote(Graph g)
  {
    super(g, g.getPFJ().getFootnote(), "Footnote");
  }

  /**
   * As BaseTitle.setText, but the PFJ gets the text as its footnote string.
   */
  public void setText(String text)
  {
    // The unparsed text is kept in m_text, while the PFJ gets only the result of getParsedString.
    m_text = text;
    String str = m_graph.getInsertCallBack().getParsedString(text);
    m_pfj.setFootnoteString(str);
  }

  protected ObjectNode getXML(boolean full)
  {
    // visible resolves to this class's static false; the other defaults resolve to the same-named
    // fields of the superclasses.
    return getXML(full, text, visible, horizontalAlignment, textRotation,
                  fontTypeface, fontStyle, fontSize, fontColor);
  }

  /**
   * Defaults used by getXML where they differ from BaseTitle's.
   */
  protected static boolean visible = false;
}
