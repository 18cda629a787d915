/*
 * Empty English bundle that inherits every key and value from GraphTypeResource.
 */
package oracle.dss.graph.gui;

public class GraphTypeResource_en extends GraphTypeResource
{
}
