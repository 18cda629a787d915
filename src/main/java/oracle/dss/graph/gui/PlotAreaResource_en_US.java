/*
 * Empty subclass giving the US English locale the same plot area entries.
 */
package oracle.dss.graph.gui;

public class PlotAreaResource_en_US extends PlotAreaResource_en 
{
}
