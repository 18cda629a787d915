// Replacement for the windowing toolkit: gives a grid the component that paints each cell.
package oracle.bali.ewt.grid;

import java.awt.Component;

/**
 * An <code>AppearanceManager</code> decides how the cells of a
 * <code>Grid</code> look: for each cell it returns a renderer component,
 * set up with the cell's data, font and colors.
 */
public interface AppearanceManager {
  /**
   * Returns the component that paints the cell at <code>column, row</code>.
   */
  public Component getCellRenderer(Grid grid, int column, int row);
}
