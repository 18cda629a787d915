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
}
