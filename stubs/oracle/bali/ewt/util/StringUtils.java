// Replacement for the windowing toolkit: mnemonic label helpers.
package oracle.bali.ewt.util;

import java.awt.event.KeyEvent;

/**
 * Helpers for labels whose mnemonic character follows an '&amp;', as in "B&amp;ackground".
 */
public class StringUtils
{
  /**
   * Returns the label without its mnemonic marker.
   */
  public static String stripMnemonic(String text)
  {
    int i = _getMarker(text);
    if (i < 0)
      return text;
    return text.substring(0, i) + text.substring(i + 1);
  }

  /**
   * Returns the key code (a KeyEvent VK_ value) of the character after the mnemonic marker,
   * or 0 when the label has none.
   */
  public static int getMnemonicKeyCode(String text)
  {
    int i = _getMarker(text);
    if (i < 0)
      return 0;
    int code = KeyEvent.getExtendedKeyCodeForChar(text.charAt(i + 1));
    return (code == KeyEvent.VK_UNDEFINED) ? 0 : code;
  }

  /**
   * Index of the first '&amp;' that has a character after it, or -1.
   */
  private static int _getMarker(String text)
  {
    if (text == null)
      return -1;
    int i = text.indexOf('&');
    return (i >= 0 && i < text.length() - 1) ? i : -1;
  }
}
