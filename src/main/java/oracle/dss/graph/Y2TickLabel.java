/*
 * Binds the Y2 tick labels to ident 288 and maps their visibility straight onto the PFJ's Y2 label
 * display flag.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The tick labels of the Y2 axis (PFJ object 288).
 */
public class Y2TickLabel extends TextComponent
{
  public Y2TickLabel(Graph graph)
  {
    super(graph, new IdentObj(288), "Y2TickLabel");
  }

  public boolean isVisible()
  {
    return m_pfj.getY2LabelDisplay();
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setY2LabelDisplay(visible);
  }
}
