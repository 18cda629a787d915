/*
 * Passes the graph, ident 293 and the name "Y2ZeroLine" to the shared line component base.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The line at zero on the Y2 axis (PFJ object 293).
 */
public class Y2ZeroLine extends LineComponent
{
  public Y2ZeroLine(Graph graph)
  {
    super(graph, new IdentObj(293), "Y2ZeroLine");
  }
}
