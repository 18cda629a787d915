/*
 * Empty subclass giving the US English locale the same series labels.
 */
package oracle.dss.graph.gui;

public class SeriesResource_en_US extends SeriesResource_en {
}
