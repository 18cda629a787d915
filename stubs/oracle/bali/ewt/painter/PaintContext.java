// Replacement for the windowing toolkit: what a Painter paints for.
package oracle.bali.ewt.painter;

import java.awt.Component;

/**
 * The context of a paint: the component being painted, whose colors and
 * font a <code>Painter</code> uses.
 */
public interface PaintContext {
  /**
   * Returns the component being painted.
   */
  public Component getPaintComponent();
}
