// Replacement for the windowing toolkit: paints a piece of a component, such as a separator.
package oracle.bali.ewt.painter;

import java.awt.Graphics;

/**
 * A <code>Painter</code> paints into a rectangle of the component that a
 * <code>PaintContext</code> names.
 */
public interface Painter {
  /**
   * Paints into the rectangle <code>x, y, width, height</code>.
   */
  public void paint(PaintContext context, Graphics g,
                    int x, int y, int width, int height);
}
