/*
 * Holds only its identity; all of its behavior comes from BaseGraphComponent.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The fit lines drawn through the data of line and scatter graphs (PFJ object 261).
 */
public class Fitline extends BaseGraphComponent
{
  public Fitline(Graph graph)
  {
    super(graph);
    m_identObj = new IdentObj(261);
  }
}
