/*
 * Supplies series option labels as a ListResourceBundle whose keys and values are the same English
 * words, all returned from one shared static table.
 */
package oracle.dss.graph.gui;

import java.util.ListResourceBundle;

public class SeriesResource extends ListResourceBundle {
  public Object[][] getContents() {
    return resources;
  }

  static final Object[][] resources = {{"None", "None"}, {"Item", "Item"},
      {"Color", "Color"}, {"Line", "Line"}, {"Marker", "Marker"},
      {"Graph As", "Graph As"}, {"Y-Axis", "Y-Axis"}, {"Y1", "Y1"}, {"Y2", "Y2"},
      {"Default", "Default"}, {"Bar", "Bar"}, {"Area", "Area"},
      {"Linear", "Linear"}, {"Logarithmic", "Logarithmic"},
      {"Exponential", "Exponential"}, {"Fitline", "Fitline"}
  };
}
