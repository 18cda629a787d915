/*
 * US English variant that inherits every entry from the English bundle.
 */
package oracle.dss.graph.gui;

public class LineWidthResource_en_US extends LineWidthResource_en {}
