/*
 * Only supplies AxisPanelGrid with two object numbers and its XML element name.
 */
package oracle.dss.graph;

/**
 * The grid lines of the X axis on the panels of a 3D graph (PFJ objects 525 and 529).
 */
public class XPanelGrid extends AxisPanelGrid
{
  public XPanelGrid(Graph g)
  {
    super(g, 525, 529, "XPanelGrid");
  }
}
