/*
 * Passes the graph, ident 6 and the name "Y1Title" to the shared title base.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The title of the Y1 axis (PFJ object 6).
 */
public class Y1Title extends BaseTitle
{
  public Y1Title(Graph g)
  {
    super(g, new IdentObj(6), "Y1Title");
  }
}
