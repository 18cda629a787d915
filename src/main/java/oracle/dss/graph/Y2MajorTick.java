/*
 * Binds the Y2 major ticks to ident 289 under the name "Y2MajorTick"; their visibility is the
 * PFJ's Y2 major grid display flag, read and written directly.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The major ticks of the Y2 axis (PFJ object 289), drawn as its grid lines.
 */
public class Y2MajorTick extends AxisMajorTick
{
  public Y2MajorTick(Graph graph)
  {
    super(graph, new IdentObj(289), "Y2MajorTick");
  }

  public boolean isVisible()
  {
    return m_pfj.getY2MajorGridDisplay();
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setY2MajorGridDisplay(visible);
  }
}
