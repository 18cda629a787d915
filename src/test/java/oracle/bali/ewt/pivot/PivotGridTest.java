/*
 * Tests PivotGrid without a pivot table: its sizes and layout, painting of the model, headers
 * following model growth, listener handling in setModel, and row resizing by dragging in the row
 * header. Components are laid out with PivotModels.layOut and painted into a BufferedImage, and
 * mouse events are dispatched straight to the header through _mouse, so no window is shown and no
 * Robot is used.
 */
package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;

import org.junit.Test;

public class PivotGridTest {
  /**
   * P1: the grid paints the caller's model, and its blank headers follow
   * the columns and rows added to the model.
   */
  @Test
  public void showsModelAndFollowsAddedColumnsAndRows() {
    PivotModels.Data model = new PivotModels.Data("d", 3, 2);
    PivotGrid pivotGrid = new PivotGrid(model);
    Grid grid = pivotGrid.getGrid();
    assertTrue(pivotGrid.getUI() != null);

    int headerWidth = pivotGrid.getRowHeaderWidth();
    int headerHeight = pivotGrid.getColumnHeaderHeight();
    // Expects 64-pixel columns and 18-pixel rows plus the headers: 3 columns and 2 rows give 192 +
    // header width by 36 + header height.
    assertEquals(new Dimension(3 * 64 + headerWidth, 2 * 18 + headerHeight),
                 pivotGrid.getPreferredSize());

    PivotModels.layOut(pivotGrid);
    // The grid sits to the right of the row header and below the column header.
    assertEquals(headerWidth, grid.getX());
    assertEquals(headerHeight, grid.getY());

    // The text of the last cell is painted.
    BufferedImage image = new BufferedImage(pivotGrid.getWidth(), pivotGrid.getHeight(),
                                            BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    pivotGrid.paint(g);
    g.dispose();
    // The last cell, column 2 and row 1, starts 128 = 2 * 64 pixels across and 18 down inside the
    // grid; more than 10 dark pixels in a 60 x 16 box there mean its text was drawn.
    assertTrue(_darkPixels(image, grid.getX() + 128, grid.getY() + 18, 60, 16) > 10);

    model.addColumns(2);
    model.addRows(1);
    // The blank headers follow the model: 3 + 2 columns and 2 + 1 rows.
    assertEquals(5, pivotGrid.getColumnHeader().getModel().getItemCount());
    assertEquals(3, pivotGrid.getRowHeader().getModel().getItemCount());
    assertEquals(5 * 64 + headerWidth, pivotGrid.getPreferredSize().width);
  }

  /**
   * Setting a model again, or another model, leaves one listener on the
   * current model only.
   */
  @Test
  public void setModelKeepsOneListener() {
    PivotModels.Data first = new PivotModels.Data("a", 2, 2);
    PivotGrid pivotGrid = new PivotGrid(first);
    pivotGrid.setModel(first);
    first.addColumns(1);
    // After setting the same model twice, one added column gives exactly 3 header items.
    assertEquals(3, pivotGrid.getColumnHeader().getModel().getItemCount());

    pivotGrid.setModel(new PivotModels.Data("b", 4, 4));
    first.addColumns(1);
    // Once the 4-column model is set, growing the old model leaves the header at the new model's 4
    // columns.
    assertEquals(4, pivotGrid.getColumnHeader().getModel().getItemCount());
  }

  /**
   * P3 without a pivot table: dragging a row edge in the row header
   * resizes the grid's row, and the grid scrolls.
   */
  @Test
  public void standaloneRowResizeAndScroll() {
    PivotGrid pivotGrid = new PivotGrid(new PivotModels.Data("d", 2, 3));
    PivotModels.layOut(pivotGrid);

    Header header = pivotGrid.getRowHeader();
    // With 18-pixel rows, y 18 is the lower edge of row 0; dragging it to 40 makes row 0 40 pixels
    // tall.
    _mouse(header, MouseEvent.MOUSE_PRESSED, 5, 18);
    _mouse(header, MouseEvent.MOUSE_DRAGGED, 5, 40);
    assertEquals(40, pivotGrid.getGrid().getRowHeight(0));
    _mouse(header, MouseEvent.MOUSE_RELEASED, 5, 40);
    // Row 2 then starts at 40 + 18 = 58.
    assertEquals(58, pivotGrid.getGrid().getRowPosition(2));

    // Taking 30 pixels off the height leaves the grid shorter than its rows, so a vertical origin
    // of 10 can be reached.
    pivotGrid.setSize(pivotGrid.getWidth(), pivotGrid.getHeight() - 30);
    pivotGrid.validate();
    pivotGrid.getGrid().setCanvasOrigin(0, 10);
    assertEquals(10, pivotGrid.getGrid().getCanvasOriginY());
  }

  static void _mouse(Header header, int id, int x, int y) {
    // Button 1 is held for press and drag events and released in the release event.
    int modifiers = (id == MouseEvent.MOUSE_RELEASED) ? 0 : InputEvent.BUTTON1_DOWN_MASK;
    header.dispatchEvent(new MouseEvent(header, id, 0, modifiers, x, y, x, y, 1, false,
                                        MouseEvent.BUTTON1));
  }

  private static int _darkPixels(BufferedImage image, int x0, int y0, int width, int height) {
    int count = 0;
    for (int x = x0; x < x0 + width; x++)
      for (int y = y0; y < y0 + height; y++)
        if ((image.getRGB(x, y) & 0xff) < 128)
          count++;
    return count;
  }
}
