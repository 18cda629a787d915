package oracle.dss.graph.gui;

/**
  * The resources class for the legend panels and classes.
  */
public class LegendResources_en_US extends LegendResources_en
{
}
