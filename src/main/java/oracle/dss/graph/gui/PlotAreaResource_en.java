/*
 * Empty subclass that gives English locales the PlotAreaResource entries.
 */
package oracle.dss.graph.gui;

public class PlotAreaResource_en extends PlotAreaResource 
{
}
