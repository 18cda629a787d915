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
}
