package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The major ticks of the Y2 axis (PFJ object 289).
 */
public class Y2MajorTick extends AxisMajorTick
{
  public Y2MajorTick(Graph graph)
  {
    super(graph, new IdentObj(289), "Y2MajorTick");
  }
}
