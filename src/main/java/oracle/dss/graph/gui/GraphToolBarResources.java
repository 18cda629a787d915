/*
 * Base tooltip strings for the graph toolbar, keyed by the names the tools pass to getString.
 */
package oracle.dss.graph.gui;

import java.util.ListResourceBundle;

public class GraphToolBarResources extends ListResourceBundle {

    /**
     * Key and text pairs; getContents returns this one shared array.
     */
    static final Object[][] resources = {
       { "FontUnderLine", "Font UnderLine" },
       { "FontColor", "Font Color"},
       { "FillColor", "Fill Color"},
       { "GraphType", "Graph Type"},
       { "GridLine", " Show Grid Line"},
       { "ShowLegend", "Show Legend"}};
    
    public Object[][] getContents() {
        return  resources;
   }

}
