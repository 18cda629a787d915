/*
 * Inherits getContents, so it serves the base strings unchanged.
 */
package oracle.dss.graph.gui;

public class GraphToolBarResources_en
  extends GraphToolBarResources
{

}
