/*
 * Supplies English display text for the graph-type dialog as a ListResourceBundle keyed by fixed
 * strings. getContents hands the static key/value table to the ResourceBundle lookup methods,
 * which find values by key. The table holds dialog labels and top-level type names, then two
 * entries per graph subtype, then the panel's width and height. Each subtype's two entries share a
 * stem: the _name key gives the short label and the _desc key the longer description. The locale
 * subclasses add nothing, so lookups through them return these same strings.
 */
package oracle.dss.graph.gui;

import java.util.ListResourceBundle;

/**
 * Resources for the Graph Type dialog box.
 */
public class GraphTypeResource extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this to get the key/value pairs, and its inherited lookup methods
    * search them by key.
    */
   public Object[][] getContents()
   {
      // Returns the static array itself rather than a copy, so this class and its subclasses all
      // share the same table.
      return resources;
   }

   /**
    * Each row holds a key and then its value. Callers look values up by key, so keys must stay
    * fixed, while values are what the user sees. An ampersand inside a value such as "&Graph
    * type:" is stored as part of the string. Keys and text need not match: "Stock Market" holds
    * "Stock". Every subtype stem here has both entries, e.g. PIE_BAR_name gives "Pie-bar".
    * PanelWidth and PanelHeight are stored as the strings "480" and "440", so a reader must parse
    * them.
    */
   static final Object[][] resources = {
      {"create graph type", "What type of graph do you want to create?"},
      {"Graph type", "&Graph type:"},
      {"Graph sub type", "Graph &subtype:"},
      {"3D Effect", "3&D Effect"},
      {"Description", "Description"},
      {"Bar", "Bar"},
      {"Horizontal Bar", "Horizontal Bar"},
      {"Line", "Line"},
      {"Point", "Point"},
      {"Area", "Area"},
      {"Combination", "Combination"},
      {"Pie", "Pie"},
      {"Scatter", "Scatter"},
      {"Bubble", "Bubble"},
      {"Stock Market", "Stock"},
      {"Radar", "Radar"},
      {"Polar", "Polar"},
      {"ThreeD", "ThreeD"},
      {"AREA_VERT_ABS_name", "Area"},
      {"AREA_VERT_ABS_SPLIT2Y_name", "Dual-Y area"},
      {"AREA_VERT_PERCENT_name", "Percent area"},
      {"AREA_VERT_STACK_name", "Stacked area"},
      {"AREA_VERT_STACK_SPLIT2Y_name", "Dual-Y stacked area"},
      {"BAR_VERT_CLUST_name", "Bar"},
      {"BAR_VERT_CLUST2Y_name", "Dual-Y bar"},
      {"BAR_VERT_CLUST_SPLIT2Y_name", "Split dual-Y bar"},
      {"BAR_VERT_PERCENT_name", "Percent"},
      {"BAR_VERT_STACK_name", "Stacked bar"},
      {"BAR_VERT_STACK2Y_name", "Dual-Y stacked bar"},
      {"BAR_VERT_STACK_SPLIT2Y_name", "Split dual-Y stacked bar"},
      {"LINE_VERT_ABS_name", "Line"},
      {"LINE_VERT_ABS_2Y_name", "Dual-Y line"},
      {"LINE_VERT_ABS_SPLIT2Y_name", "Split dual-Y line"},
      {"LINE_VERT_PERCENT_name", "Percent line"},
      {"LINE_VERT_STACK_name", "Stacked line"},
      {"LINE_VERT_STACK_2Y_name", "Dual-Y stacked line"},
      {"LINE_VERT_STACK_SPLIT2Y_name", "Split dual-Y stacked line"},
      {"POINT_VERT_ABS_name", "Point"},
      {"POINT_VERT_ABS_2Y_name", "Dual-Y point"},
      {"POINT_VERT_ABS_SPLIT2Y_name", "Split dual-Y point"},
      {"COMBO_GRAPH_name", "Combination"},
      {"PIE_name", "Pie"},
      {"PIE_MULTI_name", "Multiple pie"},
      {"PIE_BAR_name", "Pie-bar"},
      {"RING_name", "Ring"},
      {"RING_MULTI_name", "Multiple ring"},
      {"RING_BAR_name", "Ring-bar"},
      {"POLAR_name", "Polar"},
      {"RADAR_LINE_name", "Radar"},
      {"SCATTER_name", "Scatter"},
      {"SCATTER_2Y_name", "Dual-Y scatter"},
      {"BUBBLE_name", "Bubble"},
      {"BUBBLE_2Y_name", "Dual-Y bubble"},
      {"STOCK_HILO_CLOSE_name", "Stock"},
      {"STOCK_HILO_CLOSE_VOLUME_name", "Stock with volume"},
      {"STOCK_OHLC_CANDLE_name", "Stock with open"},
      {"STOCK_OHLC_CANDLE_VOLUME_name", "Stock with open & volume"},
      {"THREED_BAR_name", "3-D bar"},
      {"THREED_CUBE_name", "3-D cube"},
      {"THREED_AREA_SERIES_name", "3-D area"},
      {"THREED_RIBBON_SERIES_name", "3-D ribbon"},
      {"THREED_SURFACE_name", "3-D surface"},
      {"AREA_VERT_ABS_desc", "Overlapping areas show values.  Use to show spikes in data."},
      {"AREA_VERT_ABS_SPLIT2Y_desc", "Overlapping areas show values in different scales."},
      {"AREA_VERT_PERCENT_desc", "Areas show percentage of total. Use to show change in percentage over time."},
      {"AREA_VERT_STACK_desc", "Areas are stacked on top of each other, showing cumulative totals for each group."},
      {"AREA_VERT_STACK_SPLIT2Y_desc", "Stacked areas show cumulative values in different scales."},
      {"BAR_VERT_CLUST_desc", "Each bar shows a value. Use to show trends or to compare values."},
      {"BAR_VERT_CLUST2Y_desc", "Groups of bars show values in different scales."},
      {"BAR_VERT_CLUST_SPLIT2Y_desc", "Groups of bars show values in different scales."},
      {"BAR_VERT_PERCENT_desc", "Bars show cumulative percentages. Use to show change in percentage over time."},
      {"BAR_VERT_STACK_desc", "Bars are stacked to show cumulative totals. Use to show trends and relationships at the same time."},
      {"BAR_VERT_STACK2Y_desc", "Bars are stacked to show cumulative totals in different scales."},
      {"BAR_VERT_STACK_SPLIT2Y_desc", "Bars are stacked to show cumulative totals in different scales."},
      {"LINE_VERT_ABS_desc", "Lines show values. Use to show trends or to compare values."},
      {"LINE_VERT_ABS_2Y_desc", "Lines show values in different scales."},
      {"LINE_VERT_ABS_SPLIT2Y_desc", "Lines show values in different scales."},
      {"LINE_VERT_PERCENT_desc", "Lines show cumulative percentages. Use to show change in percentage over time."},
      {"LINE_VERT_STACK_desc", "Lines show cumulative totals. Use to show trends and relationships at the same time."},
      {"LINE_VERT_STACK_2Y_desc", "Lines show cumulative totals in different scales."},
      {"LINE_VERT_STACK_SPLIT2Y_desc", "Lines show cumulative totals in different scales."},
      {"POINT_VERT_ABS_desc", "Points show values. Use to show trends or to compare values."},
      {"POINT_VERT_ABS_2Y_desc", "Points show values in different scales."},
      {"POINT_VERT_ABS_SPLIT2Y_desc", "Points show values in different scales."},
      {"COMBO_GRAPH_desc", "Combines bars and lines, bars and areas, lines and areas, or all three."},
      {"PIE_desc", "Use to show percentage of a total."},
      {"PIE_MULTI_desc", "Use to show percentages of multiple totals."},
      {"PIE_BAR_desc", "Pie graph, with extra detail for one slice. Detail appears in a stacked bar that is connected to the slice."},
      {"RING_desc", "Use to show percentage of a total. The total pie value appears in the hole in the center."},
      {"RING_MULTI_desc", "Use to show percentage of multiple totals."},
      {"RING_BAR_desc", "Ring graph, with extra detail for one slice. Detail appears in a stacked bar that is connected to the slice."},
      {"POLAR_desc", "Circular scatter graph. Use to show data that is directional in nature."},
      {"RADAR_LINE_desc", "Circular line graph. Use to show cyclical patterns, such as monthly sales for the past 3 years."},
      {"SCATTER_desc", "Location of each data point shows 2 values. Use to compare 2 measures that each have many values."},
      {"SCATTER_2Y_desc", "Location of each data point shows 2 values. Use to compare 2 measures that each have many values. Uses different scales for each measure."},
      {"BUBBLE_desc", "Location and size of each bubble shows values of 3 measures. Use to compare many data values."},
      {"BUBBLE_2Y_desc", "Location and size of each bubble shows values of 3 measures. Use to compare many data values. Uses different scales for two of the measures."},
      {"STOCK_HILO_CLOSE_desc", "Stock graph that shows high, low, and closing values."},
      {"STOCK_HILO_CLOSE_VOLUME_desc", "Stock graph that shows high, low, and closing values, as well as trading volume."},
      {"STOCK_OHLC_CANDLE_desc", "Stock graph that shows opening, high, low, and closing values."},
      {"STOCK_OHLC_CANDLE_VOLUME_desc", "Stock graph that shows opening, high, low, and closing values, as well as trading volume."},
      {"THREED_BAR_desc", "3-D bar graph. Use to show trends or to compare values."},
      {"THREED_CUBE_desc", "3-D graph where floating cubes show data values. Use when a 3-D bar graph obscures data."},
      {"THREED_AREA_SERIES_desc", "3-D area graph. Use to show trends or to compare values."},
      {"THREED_RIBBON_SERIES_desc", "3-D line graph. Use to show trends or to compare values."},
      {"THREED_SURFACE_desc", "3-D graph in which all data values are connected by a topographical surface."},
      {"PanelWidth", "480"},
      {"PanelHeight", "440"}
   };
}
