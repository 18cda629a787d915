/*
 * Supplies DataAxis with the X1 identity and XML name, and maps log scale and visibility onto the
 * PFJ's X1 settings.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The X1 value axis (PFJ object 279).
 */
public class X1Axis extends DataAxis
{
  public X1Axis(Graph graph)
  {
    super(graph, new IdentObj(279), "X1Axis");
  }

  public boolean isScaledLogarithmic()
  {
    return m_pfj.getX1LogScale();
  }

  public void setScaledLogarithmic(boolean log)
  {
    m_pfj.setX1LogScale(log);
  }

  /**
   * Only the line's display state is read back (as O1Axis).
   */
  public boolean isVisible()
  {
    return m_pfj.getX1AxisLineDisplay();
  }

  /**
   * Shows or hides the line, the labels and the major grid together (as O1Axis).
   */
  public void setVisible(boolean visible)
  {
    // Only the line flag is read back, so a label or grid flag changed elsewhere does not alter
    // isVisible.
    m_pfj.setX1AxisLineDisplay(visible);
    m_pfj.setX1LabelDisplay(visible);
    m_pfj.setX1MajorGridDisplay(visible);
  }
}
