/*
 * List resource bundle that maps the key "None" to its display text.
 */
package oracle.dss.graph.gui;

import java.util.ListResourceBundle;

public class LineWidthResource extends ListResourceBundle
{
	public Object[][] getContents() { return resources; }
	
	static final Object[][] resources = {
		{"None", "None"}
	};
}
