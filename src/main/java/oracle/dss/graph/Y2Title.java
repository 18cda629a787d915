/*
 * Passes the graph, ident 7 and the name "Y2Title" to the shared title base.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The title of the Y2 axis (PFJ object 7).
 */
public class Y2Title extends BaseTitle
{
  public Y2Title(Graph g)
  {
    super(g, new IdentObj(7), "Y2Title");
  }
}
