/*
 * Holds only its identity; everything else comes from BaseGraphComponent.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The markers of the legend entries (PFJ object 13).
 */
public class LegendMarker extends BaseGraphComponent
{
  public LegendMarker(Graph graph)
  {
    super(graph);
    m_identObj = new IdentObj(13);
  }
}
