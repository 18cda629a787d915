/*
 * Binds the Y1 tick labels to ident 284 and maps their visibility straight onto the PFJ's Y1 label
 * display flag.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The tick labels of the Y1 axis (PFJ object 284).
 */
public class Y1TickLabel extends TextComponent
{
  public Y1TickLabel(Graph graph)
  {
    super(graph, new IdentObj(284), "Y1TickLabel");
  }

  public boolean isVisible()
  {
    return m_pfj.getY1LabelDisplay();
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setY1LabelDisplay(visible);
  }
}
