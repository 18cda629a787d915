/*
 * Passes the graph, the two idents 526 and 528 and its name to the shared panel grid base.
 */
package oracle.dss.graph;

/**
 * The grid lines of the Z axis on the panels of a 3D graph (PFJ objects 526 and 528).
 */
public class ZPanelGrid extends AxisPanelGrid
{
  public ZPanelGrid(Graph g)
  {
    super(g, 526, 528, "ZPanelGrid");
  }
}
