package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The major ticks of the Y1 axis (PFJ object 285).
 */
public class Y1MajorTick extends AxisMajorTick
{
  public Y1MajorTick(Graph graph)
  {
    super(graph, new IdentObj(285), "Y1MajorTick");
  }
}
