/*
 * Checks that a PivotTable keeps its column and row label grids aligned with the pivot grid, both
 * after layout and after the grid scrolls. It also checks that a column resize dragged in the
 * grid's column header reaches the column label grid while the drag is still going. Positions are
 * compared in the table's coordinates through _x, _y and _inTable, so components nested at
 * different depths can be compared directly. PivotModels.layOut must run before any position is
 * read.
 */
package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;

import org.junit.Test;

public class PivotTableTest {
  /**
   * P2: the headers' labels line up with the grid's columns and rows, and
   * follow the grid when it scrolls.
   */
  @Test
  public void headersBesideGridInStep() throws Throwable {
    PivotModels.onEventThread(new Runnable() {
      public void run() {
        _headersBesideGridInStep();
      }
    });
  }

  private void _headersBesideGridInStep() {
    PivotTable table = PivotModels.createTable(6, 8);
    // Column 1 and row 2 get sizes of their own, and column 3 and row 5 lie past them. The label
    // grids therefore line up with the grid only if they took over both sizes.
    table.getPivotGrid().setColumnWidth(1, 90);
    table.getPivotGrid().setRowHeight(2, 30);
    PivotModels.layOut(table);

    Grid grid = table.getPivotGrid().getGrid();
    Grid columnLabels = table.getColumnPivotHeader().getGrid();
    Grid rowLabels = table.getRowPivotHeader().getGrid();
    assertEquals(_x(grid, 3), _x(columnLabels, 3));
    assertEquals(_y(grid, 5), _y(rowLabels, 5));

    // The names sit beside the pivot grid's own headers.
    Header columnNames = table.getColumnPivotHeader().getHeader();
    Header rowNames = table.getRowPivotHeader().getHeader();
    assertEquals(SwingUtilities.convertPoint(table.getPivotGrid().getRowHeader(), 0, 0, table).x,
                 SwingUtilities.convertPoint(columnNames, 0, 0, table).x);
    assertEquals(SwingUtilities.convertPoint(table.getPivotGrid().getColumnHeader(), 0, 0, table).y,
                 SwingUtilities.convertPoint(rowNames, 0, 0, table).y);

    // Shrunk, the grid scrolls and the labels follow; the origin is kept
    // inside the canvas.
    table.setSize(table.getWidth() - 100, table.getHeight() - 50);
    // After the shrink, the requested origin (1000, 30) is expected to be clamped to x 100, while
    // y 30 is kept as asked.
    table.validate();
    grid.setCanvasOrigin(1000, 30);
    table.validate();
    assertEquals(100, grid.getCanvasOriginX());
    assertEquals(30, grid.getCanvasOriginY());
    assertEquals(_x(grid, 4), _x(columnLabels, 4));
    assertEquals(_y(grid, 2), _y(rowLabels, 2));
    // The pivot grid's own row header must scroll too: its item 2 lands at the same table y as
    // grid row 2.
    assertEquals(_y(grid, 2), SwingUtilities.convertPoint(table.getPivotGrid().getRowHeader(), 0,
      table.getPivotGrid().getRowHeader().getItemPosition(2), table).y);
  }

  /**
   * P3: dragging a column edge in the pivot grid resizes the column in the
   * grid and, as it goes, in the column header.
   */
  @Test
  public void columnResizeReachesColumnHeader() {
    PivotTable table = PivotModels.createTable(4, 3);
    PivotModels.layOut(table);

    Header header = table.getPivotGrid().getColumnHeader();
    // Pressing at x 127 in the grid's column header makes column 1 the resize item of the column
    // pivot header.
    PivotGridTest._mouse(header, MouseEvent.MOUSE_PRESSED, 127, 5);
    assertEquals(1, table.getColumnPivotHeader().getResizeItem());
    // After a 37-pixel drag to x 164, and before the release, column 1 must already be 100 wide in
    // both grids.
    PivotGridTest._mouse(header, MouseEvent.MOUSE_DRAGGED, 164, 5);
    assertEquals(100, table.getPivotGrid().getGrid().getColumnWidth(1));
    assertEquals(100, table.getColumnPivotHeader().getGrid().getColumnWidth(1));
    PivotGridTest._mouse(header, MouseEvent.MOUSE_RELEASED, 164, 5);
    // -1 means no resize is in progress.
    assertEquals(-1, table.getColumnPivotHeader().getResizeItem());

    table.validate();
    assertEquals(_x(table.getPivotGrid().getGrid(), 3),
                 _x(table.getColumnPivotHeader().getGrid(), 3));
  }

  private static int _x(Grid grid, int column) {
    return _inTable(grid, grid.getColumnPosition(column), 0).x;
  }

  private static int _y(Grid grid, int row) {
    return _inTable(grid, 0, grid.getRowPosition(row)).y;
  }

  /**
   * Walks up the parents to the first PivotTable, so c must sit inside one, then converts (x, y)
   * from c's coordinates into the table's.
   */
  private static java.awt.Point _inTable(Component c, int x, int y) {
    Component table = c;
    while (!(table instanceof PivotTable))
      table = table.getParent();
    return SwingUtilities.convertPoint(c, x, y, table);
  }
}
