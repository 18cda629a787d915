package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The major ticks of the X1 axis (PFJ object 281).
 */
public class X1MajorTick extends AxisMajorTick
{
  public X1MajorTick(Graph graph)
  {
    super(graph, new IdentObj(281), "X1MajorTick");
  }
}
