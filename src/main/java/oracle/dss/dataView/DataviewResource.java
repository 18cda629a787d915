/*
 * Supplies a view's default strings as key-value pairs that getIntlString looks up.
 */
package oracle.dss.dataView;

import java.util.ListResourceBundle;

/**
 * The strings of a view, read with <code>Dataview.getIntlString(key)</code>.
 */
public class DataviewResource extends ListResourceBundle
{
  public Object[][] getContents()
  {
      // The shared array itself is returned; ListResourceBundle reads it to build its lookup.
      return resources;
  }

  /**
   * "pageNumber" is a MessageFormat pattern: {0} is the page number. "K" to "Q"
   * are the suffixes of numbers scaled down to thousands ... quadrillions.
   */
  static final Object[][] resources = {
	{"Previous Page", "Previous Page"},
	{"Next Page", "Next Page"},
	{"Close", "Close"},
	{"pageNumber", "Page {0}"},
	{"K", "K"},
	{"M", "M"},
	{"B", "B"},
	{"T", "T"},
	{"Q", "Q"},
  };
}
