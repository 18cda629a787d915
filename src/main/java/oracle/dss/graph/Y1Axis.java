/*
 * Supplies DataAxis with the Y1 identity and XML name, and maps log scale and visibility onto the
 * PFJ's Y1 settings.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The Y1 value axis (PFJ object 283).
 */
public class Y1Axis extends DataAxis
{
  public Y1Axis(Graph graph)
  {
    super(graph, new IdentObj(283), "Y1Axis");
  }

  public boolean isScaledLogarithmic()
  {
    return m_pfj.getY1LogScale();
  }

  public void setScaledLogarithmic(boolean log)
  {
    m_pfj.setY1LogScale(log);
  }

  /**
   * Only the line's display state is read back (as O1Axis).
   */
  public boolean isVisible()
  {
    return m_pfj.getY1AxisLineDisplay();
  }

  /**
   * Shows or hides the line, the labels and the major grid together (as O1Axis).
   */
  public void setVisible(boolean visible)
  {
    // Only the line flag is read back, so a label or grid flag changed elsewhere does not alter
    // isVisible.
    m_pfj.setY1AxisLineDisplay(visible);
    m_pfj.setY1LabelDisplay(visible);
    m_pfj.setY1MajorGridDisplay(visible);
  }
}
