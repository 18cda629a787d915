/*
 * Places a SpreadTable's column header, row header and grid, and sizes the table from its grid.
 * The header sizes are read from the table on every call, and no state is kept. The add and remove
 * callbacks do nothing because the parts are always fetched through the table's getters.
 */
package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import oracle.bali.ewt.table.SpreadTable;

/**
 * <code>PivotGridLayout</code> lays out a <code>SpreadTable</code> inside
 * its insets: the column header on top, the row header on the left and
 * the grid in the rest. A hidden header takes no room.
 */
public class PivotGridLayout implements LayoutManager {
  public void addLayoutComponent(String name, Component comp) {
  }

  public void layoutContainer(Container parent) {
    // Only a SpreadTable can use this layout; any other container fails the cast.
    SpreadTable table = (SpreadTable) parent;
    Insets insets = table.getInsets();
    // Example: a 200 by 100 table with insets of 2 on each side has a 196 by 96 inner area. With a
    // row header 50 wide and a column header 20 high, the column header gets (52, 2) and 146 by
    // 20, the row header (2, 22) and 50 by 76, and the grid (52, 22) and 146 by 76.
    int width = table.getWidth() - insets.left - insets.right;
    int height = table.getHeight() - insets.top - insets.bottom;

    int headerHeight = table.getColumnHeaderHeight();
    int headerWidth = table.getRowHeaderWidth();

    table.getColumnHeader().setBounds(insets.left + headerWidth, insets.top,
                                      width - headerWidth, headerHeight);
    table.getRowHeader().setBounds(insets.left, insets.top + headerHeight,
                                   headerWidth, height - headerHeight);
    table.getGrid().setBounds(insets.left + headerWidth, insets.top + headerHeight,
                              width - headerWidth, height - headerHeight);
  }

  /**
   * The grid's minimum size plus the headers and the insets.
   */
  public Dimension minimumLayoutSize(Container parent) {
    SpreadTable table = (SpreadTable) parent;
    return _addHeaders(table, table.getGrid().getMinimumSize());
  }

  /**
   * The grid's preferred size plus the headers and the insets.
   */
  public Dimension preferredLayoutSize(Container parent) {
    SpreadTable table = (SpreadTable) parent;
    return _addHeaders(table, table.getGrid().getPreferredSize());
  }

  public void removeLayoutComponent(Component comp) {
  }

  private static Dimension _addHeaders(SpreadTable table, Dimension size) {
    return table.convertInnerToOuterSize(size.width + table.getRowHeaderWidth(),
                                         size.height + table.getColumnHeaderHeight());
  }
}
