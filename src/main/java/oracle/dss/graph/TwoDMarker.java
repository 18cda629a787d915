/*
 * Adds nothing to BaseDataComponent; it passes the graph and identity straight through.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * TwoDMarker represents the risers of 2D bar graphs.
 */
public class TwoDMarker extends BaseDataComponent
{
  public TwoDMarker(Graph g, IdentObj idToSet)
  {
    super(g, idToSet);
  }
}
