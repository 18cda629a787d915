/*
 * Binds TextComponent's font, rotation and visibility handling to the pie label identity.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The labels of the pies of a multiple pie graph (PFJ object 296).
 */
public class PieLabel extends TextComponent
{
  public PieLabel(Graph graph)
  {
    super(graph, new IdentObj(296), "PieLabel");
  }
}
