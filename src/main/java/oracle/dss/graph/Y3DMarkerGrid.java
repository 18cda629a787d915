/*
 * Passes the graph, ident 519 and the name "Y3DMarkerGrid" to the shared line component base.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The grid lines of the 3D markers along the Y axis (PFJ object 519).
 */
public class Y3DMarkerGrid extends LineComponent
{
  public Y3DMarkerGrid(Graph graph)
  {
    super(graph, new IdentObj(519), "Y3DMarkerGrid");
  }
}
