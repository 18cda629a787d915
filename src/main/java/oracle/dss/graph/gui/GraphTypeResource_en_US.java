/*
 * Empty US English bundle that inherits all entries through GraphTypeResource_en.
 */
package oracle.dss.graph.gui;

public class GraphTypeResource_en_US extends GraphTypeResource_en
{
}
