/*
 * Binds TextComponent's font, rotation and visibility handling to the ring total label identity.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The total in the middle of a ring graph (PFJ object 297).
 */
public class RingTotalLabel extends TextComponent
{
  public RingTotalLabel(Graph graph)
  {
    super(graph, new IdentObj(297), "RingTotalLabel");
  }
}
