/*
 * Binds the Y2 axis to ident 287 and maps its settings onto PFJ flags: the log scale flag one to
 * one, and visibility unevenly, since setVisible writes three flags but isVisible reads only the
 * line flag.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The Y2 value axis (PFJ object 287).
 */
public class Y2Axis extends DataAxis
{
  public Y2Axis(Graph graph)
  {
    super(graph, new IdentObj(287), "Y2Axis");
  }

  public boolean isScaledLogarithmic()
  {
    return m_pfj.getY2LogScale();
  }

  public void setScaledLogarithmic(boolean log)
  {
    m_pfj.setY2LogScale(log);
  }

  /**
   * Only the line's display state is read back (as O1Axis).
   */
  public boolean isVisible()
  {
    return m_pfj.getY2AxisLineDisplay();
  }

  /**
   * Shows or hides the line, the labels and the major grid together (as O1Axis).
   */
  public void setVisible(boolean visible)
  {
    // Y2TickLabel and Y2MajorTick read the label and grid flags, so they show or hide along with
    // the axis.
    m_pfj.setY2AxisLineDisplay(visible);
    m_pfj.setY2LabelDisplay(visible);
    m_pfj.setY2MajorGridDisplay(visible);
  }
}
