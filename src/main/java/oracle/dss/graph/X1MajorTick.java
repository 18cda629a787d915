/*
 * Overrides visibility to use the X1 major grid flag, the same flag X1Axis.setVisible sets, so
 * hiding that axis hides these ticks too.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The major ticks of the X1 axis (PFJ object 281), drawn as its grid lines.
 */
public class X1MajorTick extends AxisMajorTick
{
  public X1MajorTick(Graph graph)
  {
    super(graph, new IdentObj(281), "X1MajorTick");
  }

  public boolean isVisible()
  {
    return m_pfj.getX1MajorGridDisplay();
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setX1MajorGridDisplay(visible);
  }
}
