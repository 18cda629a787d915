/*
 * Empty subclass giving English locales the SeriesResource labels unchanged.
 */
package oracle.dss.graph.gui;

public class SeriesResource_en extends SeriesResource {
}
