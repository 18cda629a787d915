/*
 * Passes the graph, ident 292 and the name "Y1ZeroLine" to the shared line component base.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The line at zero on the Y1 axis (PFJ object 292).
 */
public class Y1ZeroLine extends LineComponent
{
  public Y1ZeroLine(Graph graph)
  {
    super(graph, new IdentObj(292), "Y1ZeroLine");
  }
}
