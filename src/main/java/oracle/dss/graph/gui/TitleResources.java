package oracle.dss.graph.gui;

import java.util.ListResourceBundle;

public class TitleResources extends ListResourceBundle 
{
  public Object[][] getContents()
  {
      return resources;
  }
  /**
   * Title dialog text. PanelWidth and PanelHeight are stored as strings, so callers must parse
   * them.
   */
  static final Object[][] resources = {
	
	{"titles text", "Enter text for your graph titles."},
	{"Title Font", "Title &Font..."},
	{"Subtitle Font", "Subtitle F&ont..."},
	{"Footnote Font", "Footnot&e Font..."},
	{"Show Title", "Show &Title"},
	{"Show Subtitle", "Show S&ubtitle"},
	{"Show Footnote", "Sho&w Footnote"},

        {"PanelWidth", "420"},
        {"PanelHeight", "280"}

  };

}
