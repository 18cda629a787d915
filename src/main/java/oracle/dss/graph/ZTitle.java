/*
 * Passes the graph, ident 9 and the name "ZTitle" to the shared title base.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The title of the Z axis of 3D graphs, whose labels are the series (PFJ object 9).
 */
public class ZTitle extends BaseTitle
{
  public ZTitle(Graph g)
  {
    super(g, new IdentObj(9), "ZTitle");
  }
}
