/*
 * Overrides TextComponent's visibility to use the X1 label display flag, which X1Axis.setVisible
 * also sets. The inherited XML methods use this override.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The tick labels of the X1 axis (PFJ object 280).
 */
public class X1TickLabel extends TextComponent
{
  public X1TickLabel(Graph graph)
  {
    super(graph, new IdentObj(280), "X1TickLabel");
  }

  public boolean isVisible()
  {
    return m_pfj.getX1LabelDisplay();
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setX1LabelDisplay(visible);
  }
}
