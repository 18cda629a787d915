package oracle.dss.graph.gui;

/**
 * Adds nothing: English locales get the base table through inheritance.
 */
public class TitleResources_en extends TitleResources 
{
}
