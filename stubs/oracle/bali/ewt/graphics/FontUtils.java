// Replacement for the windowing toolkit: font measuring helpers.
package oracle.bali.ewt.graphics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Font measuring helpers that work without a display.
 */
public class FontUtils
{
  /**
   * Returns the average character width of <code>font</code>, measured over the
   * letters a to z and A to Z.
   */
  public static int getAverageWidth(Font font)
  {
    Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
    FontMetrics fm = g.getFontMetrics(font);
    g.dispose();
    return fm.stringWidth(_SAMPLE) / _SAMPLE.length();
  }

  private static final String _SAMPLE =
    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
}
