/*
 * Gives one bar, picked by series and group, its own fill color by writing to the PFJ under the
 * series identity with its group ID set.
 */
package oracle.dss.graph;

import java.awt.Color;

/**
 * One riser of a bar graph whose look differs from its series: the riser of one series
 * and group. Graph.createExceptionalRiser makes it when the PFJ allows such risers.
 */
public class ExceptionalRiser extends BaseDataComponent implements Fill
{
  public ExceptionalRiser(Graph graph, int series, int group)
  {
    // The series' own identity with the group set: its settings come before the series'.
    super(graph, graph.getPFJ().getSeries(series));
    m_identObj.setGroupID(group);
  }

  public Color getFillColor()
  {
    return m_pfj.getFillColor(m_identObj);
  }

  /**
   * Sets the fill color of this riser alone.
   */
  public void setFillColor(Color color)
  {
    // checkColor decides whether the color is accepted; a rejected color leaves the PFJ fill
    // unchanged.
    if (checkColor(color, "setFillColor( Color newColor )"))
      m_pfj.setFillColor(m_identObj, color);
  }

}
