/*
 * English variant of the line width resources, inheriting every entry unchanged.
 */
package oracle.dss.graph.gui;

public class LineWidthResource_en extends LineWidthResource {}
