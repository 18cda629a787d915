/*
 * Supplies the default English text for the axis panels as a list bundle, which
 * ResourceBundle.getBundle finds by this class name and which locale bundles can override key by
 * key. A value with '&' marks its mnemonic letter; BaseAxis splits such values into label text and
 * mnemonic key through StringUtils.
 */
package oracle.dss.graph.gui;

import java.util.ListResourceBundle;

/**
 * Text of the axis panels (BaseAxis, ValueAxis and GroupAxis), looked up by key. PanelWidth
 * and PanelHeight are stored as strings, so callers must parse them.
 */
public class AxisResources extends ListResourceBundle
{
  public Object[][] getContents()
  {
      return resources;
  }

  /**
   * Keys must match the callers' strings exactly. The three Automatic entries differ only in the
   * letter after '&', giving each control in one panel its own mnemonic; PanelWidth and
   * PanelHeight must stay digit strings, since Integer.parseInt throws on anything else.
   */
  static final Object[][] resources = {
	{"Line width", "Line &width:"},
	{"Line color", "C&olor:"},

	{"axis scale", "Scale"},
	{"Minimum", "&Minimum:"},
	{"Maximum", "Ma&ximum:"},
	{"Increment", "I&ncrement:"},
	{"Automatic 1", "&Automatic"},
	{"Automatic 2", "A&utomatic"},
	{"Automatic 3", "Automati&c"},
	{"Logarithmic scale", "&Logarithmic scale"},
	{"Base", "&Base:"},
	{"2", "2"},
	{"NaturalLog", "e"},
	{"10", "10"},

	{"X-Axis options", "Select options for the X-axis of your graph."},
	{"Show X-Axis Title", "Show X-axis &title:"},
	{"X-Axis line options", "X-axis line"},
	{"X-Title Font", "Title &Font..."},
	{"X-Axis Label", "Labe&l Font..."},
	{"Y1-Axis options", "Select options for the Y1-axis of your graph."},
	{"Show Y1-Axis Title", "Show Y1-axis &title:"},
	{"Y1-Axis line options", "Y1-axis line"},
	{"Y1-Title Font", "Title &Font..."},
	{"Y1-Axis Label Font", "Labe&l Font..."},
	{"Y2-Axis options", "Select options for the Y2-axis of your graph."},
	{"Show Y2-Axis Title", "Show Y2-axis &title:"},
	{"Y2-Axis line options", "Y2-axis line"},
	{"Y2-Title Font", "Title &Font..."},
	{"Y2-Axis Label Font", "Labe&l Font..."},

	{"X-Axis labels", "X-axis labels"},
	{"Show axis labels", "Show all l&abels"},
	{"Show labels", "Show &every"},
	{"Starting with", "&Starting with"},
	{"axis item", "item"},

        {"PanelWidth", "420"},
        {"PanelHeight", "350"}
  };
}
