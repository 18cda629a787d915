package oracle.dss.graph.gui;

/**
 * Adds nothing: US English gets the base table through inheritance.
 */
public class TitleResources_en_US extends TitleResources_en 
{
}
