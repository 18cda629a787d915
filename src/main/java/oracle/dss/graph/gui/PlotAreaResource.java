/*
 * Supplies the text and panel size for a plot area options panel as a ListResourceBundle. Each row
 * of the static table pairs a lookup key with the string a caller gets back from getString. The
 * English locale subclasses add nothing, so they resolve to these same rows.
 */
package oracle.dss.graph.gui;

import java.util.ListResourceBundle;

public class PlotAreaResource extends ListResourceBundle 
{
  /**
   * Hands ListResourceBundle the shared static table itself rather than a copy, and
   * ListResourceBundle builds its key lookup from it.
   */
  public Object[][] getContents()
  {
      return resources;
  }
  /**
   * Values containing {0} have one argument slot that must be filled before they are shown.
   * PanelWidth and PanelHeight hold the panel size as strings, so whoever reads them has to parse
   * them into numbers.
   */
  static final Object[][] resources = {
	{"plot area options", "Select options for the plot area of your graph."},
	{"Bg color", "B&ackground color:" },
        {"Color I",	"&Color:" },
	{"Color II",	"Co&lor:" },
	{"Show Hg lines", "Show Hori&zontal grid lines:" },
	{"Show Vg lines", "Show &Vertical grid lines:" },

	{"Show labels",	"&Show data labels on {0}" },
	{"Show tips",	"Sho&w data tips when mouse is over {0}" },

	{"Options I", "&Options..." },
	{"Options II", "Op&tions..." },

	{"items options", "Select options for the items displayed in your graph" },
	{"Display data values", "Display the data values for {0}" },
	{"data labels infomation", "What infomation do you want to include in the data labels on {0}"},


	{"Show", "Show:" },
	{"Value", "&Value" },
	{"Percent", "&Percent" },
	{"Group Label", "&Group Label" },
	{"Per_Value", "% V&alue" },
	{"Item Label", "It&em Label" },
	{"Item Label and % Value", "Ite&m Label and % Value" },
	{"Data Label Font", "Data Label &Font..."},
	{"labels location", "&Where would you like the labels to appear?"}, 

	{"displayed information", "What information you would like to be displayed when the mouse is over {0}"},
	{"Data Tip Font", "Data Tip Font..."},

	{"OK"  , "OK"},
	{"Cancel", "Cancel"},
	{"Help", "&Help"},


	{"Outside with line", "Outside Pie Slice with line"},
	{"Outside Pie Slice", "Outside Pie Slice"},
	{"Inside Pie Slice", "Inside Pie Slice"},
	{"Above the bar", "Above the bar"},
	{"Centered on the bar", "Centered on the bar"},

	{"bars", "bars"},
	{"lines", "lines"},
	{"areas", "areas"},
	{"pie slices", "pie slices"},
	{"ring slices", "ring slices"},
	{"points", "points"},
	{"bubbles", "bubbles"},
	{"stock markers", "stock markers"},
	{"cubes", "cubes"},
	{"ribbons", "ribbons"},
	{"surface", "surface"},

	{"Data Label Options", "Data Label Options"},
	{"Data Tip Options", "Data Tip Options"},
	{"Above", "Above {0}"},
	{"Centered", "Centered on {0}"},

  	{"PanelWidth", "420"},
  	{"PanelHeight", "350"}
  };

}
