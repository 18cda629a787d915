/*
 * Passes the graph, the two idents 527 and 530 and its name to the shared panel grid base.
 */
package oracle.dss.graph;

/**
 * The grid lines of the Y axis on the panels of a 3D graph (PFJ objects 527 and 530).
 */
public class YPanelGrid extends AxisPanelGrid
{
  public YPanelGrid(Graph g)
  {
    super(g, 527, 530, "YPanelGrid");
  }
}
