/*
 * Inherits the base strings through GraphToolBarResources_en.
 */
package oracle.dss.graph.gui;

public class GraphToolBarResources_en_US
  extends GraphToolBarResources_en
{

}
