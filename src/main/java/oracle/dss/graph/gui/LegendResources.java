/*
 * Supplies the default English text for the legend panels as a list bundle that
 * ResourceBundle.getBundle finds by class name and that locale bundles can override key by key.
 */
package oracle.dss.graph.gui;

import java.util.ListResourceBundle;

/**
 * The resources class for the legend panels and classes. The location names are in the
 * order of the legend position values 0 to 3. PanelWidth and PanelHeight are stored as
 * strings, so callers must parse them.
 */
public class LegendResources extends ListResourceBundle
{
  public Object[][] getContents()
  {
      return resources;
  }

  /**
   * Keys must match callers exactly; "Jan", "Feb" and "Mar" are separate entries so each locale
   * can translate them. PanelWidth 420 and PanelHeight 280 must stay digit strings.
   */
  static final Object[][] resources = {
	{"legend options", "Select options for the legend of your graph."},
	{"Show legend", "&Show legend"},
	{"Location", "&Location:"},
	{"Top", "Top"},
	{"Bottom", "Bottom"},
	{"Right", "Right"},
	{"Left", "Left"},
	{"Border color", "&Border color:"},
	{"Bg color", "B&ackground color:"},
	{"Legend Font", "Legend &Font..."},
	{"Sample", "Sample"},
	{"Jan", "Jan"},
	{"Feb", "Feb"},
	{"Mar", "Mar"},

        {"PanelWidth", "420"},
        {"PanelHeight", "280"}
  };
}
