/*
 * Maps the toolbar tooltip keys for font name, font size, bold, italic and the three alignments to
 * English text; getContents returns the whole table.
 */
package oracle.dss.dataView.gui;

import java.util.ListResourceBundle;

/**
 * Tooltips of the dataview toolbar tools, looked up by key.
 */
public class ToolBarResources extends ListResourceBundle
{
  public Object[][] getContents()
  {
      return resources;
  }

  static final Object[][] resources = {
	{"FontName", "Font Name"},
	{"FontSize", "Font Size"},
	{"BoldFont", "Bold"},
	{"ItalicFont", "Italic"},
	{"AL_Left", "Align Left"},
	{"AL_Center", "Center"},
	{"AL_Right", "Align Right"}
  };
}
