/*
 * Wraps the area data items under the identity it is given; everything else is inherited.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * AreaMarker represents the areas of area graphs.
 */
public class AreaMarker extends BaseDataComponent
{
  public AreaMarker(Graph g, IdentObj idToSet)
  {
    super(g, idToSet);
  }
}
