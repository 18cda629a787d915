/*
 * Binds the Y1 major ticks to ident 285 under the name "Y1MajorTick"; their visibility is the
 * PFJ's Y1 major grid display flag, read and written directly.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The major ticks of the Y1 axis (PFJ object 285), drawn as its grid lines.
 */
public class Y1MajorTick extends AxisMajorTick
{
  public Y1MajorTick(Graph graph)
  {
    super(graph, new IdentObj(285), "Y1MajorTick");
  }

  public boolean isVisible()
  {
    return m_pfj.getY1MajorGridDisplay();
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setY1MajorGridDisplay(visible);
  }
}
