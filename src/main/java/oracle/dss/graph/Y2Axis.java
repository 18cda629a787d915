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
}
