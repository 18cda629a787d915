/*
 * Holds the graph's English strings as a ListResourceBundle, mostly keyed by their own text, so a
 * tooltip prefix such as "Value: " is looked up under the string it displays. The message keys
 * combine with the count and noun keys; for example, "required data" with 2 and "rows" reads "This
 * graph type requires at least 2 rows."
 */
package oracle.dss.graph;

import java.util.ListResourceBundle;

/**
 * The strings of the graph: the Z axis title, the not-enough-data message and the labels
 * of the tooltips.
 */
public class GraphResource extends ListResourceBundle {

    /**
     * "required data" and "provided data" are MessageFormat patterns with two elements:
     * the count, then the noun ("row"/"rows", "column"/"columns") chosen by the count.
     */
    static final Object[][] resources = {
       { "", "" },
       { "ZTitle", "Z Axis" },
       { "insufficient rows", "The graph does not have enough rows of data." },
       { "insufficient columns", "The graph does not have enough columns of data." },
       { "rows", "rows" },
       { "row", "row" },
       { "columns", "columns" },
       { "column", "column" },
       { "required data", "This graph type requires at least {0} {1}." },
       { "provided data", "The data provides {0} {1}." },
       { "Group: ", "Group: " },
       { "Series: ", "Series: " },
       { "Cumulative: ", "Cumulative: " },
       { "Percent: ", "Percent: " },
       { "Value: ", "Value: " },
       { "Open: ", "Open: " },
       { "High: ", "High: " },
       { "Low: ", "Low: " },
       { "Close: ", "Close: " },
       { "Volume: ", "Volume: " },
       { "X: ", "X: " },
       { "Y: ", "Y: " },
       { "Z: ", "Z: " }};

    /**
     * ListResourceBundle calls this to build its table; the static array itself is returned, so
     * every instance shares it.
     */
    public Object[][] getContents() {
        return  resources;
   }

}
