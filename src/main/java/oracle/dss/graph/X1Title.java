/*
 * Binds BaseTitle's shared title behaviour to the X1 axis title identity.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The title of the X1 axis (PFJ object 10).
 */
public class X1Title extends BaseTitle
{
  public X1Title(Graph g)
  {
    super(g, new IdentObj(10), "X1Title");
  }
}
