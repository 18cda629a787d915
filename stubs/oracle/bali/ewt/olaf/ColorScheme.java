// Replacement for the windowing toolkit: look-and-feel colour keys.
package oracle.bali.ewt.olaf;

/**
 * Keys of the look-and-feel colour scheme, as used with UIManager.getColor.
 */
public class ColorScheme
{
  /**
   * The darker panel colour that dialogs paint behind their gray panes.
   */
  public static final String DARK_LOOK = "controlShadow";
}
