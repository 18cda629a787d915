/*
 * Supplies English labels for the print dialog buttons; ListResourceBundle looks each key up in
 * the array that getContents returns.
 */
package oracle.dss.dataView.gui;

import java.util.ListResourceBundle;

/**
 * Button labels of the print dialogs (DefaultDialog), looked up by key.
 */
public class PrintResources extends ListResourceBundle
{
  public Object[][] getContents()
  {
      return resources;
  }

  static final Object[][] resources = {
	{"help", "Help"},
	{"preview", "Preview"},
	{"OK", "OK"},
	{"cancel", "Cancel"}
  };
}
