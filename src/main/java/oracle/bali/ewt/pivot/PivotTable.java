/*
 * Builds the pivot grid and both pivot headers from the given models, links each of them back to
 * this table, and lays them out with the corner left empty. Before every layout or preferred-size
 * query, _matchSizes shares sizes among the parts. The pivot grid calls the package-private update
 * methods when its separators change, and the next layout matches the sizes again. Drag results
 * from the headers arrive in processPivotEvent and go to the registered listeners.
 */
package oracle.bali.ewt.pivot;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;

/**
 * <code>PivotTable</code> shows a <code>PivotGrid</code> with a column
 * <code>PivotHeader</code> above it and a row <code>PivotHeader</code>
 * beside it. The labels of the headers stay aligned with the grid's
 * columns and rows: they take the sizes of the grid's columns and rows,
 * follow a resize in the grid as it goes, and scroll with the grid.
 * <p>
 * The name column of the column header lies above the pivot grid's row
 * header, and the name row of the row header beside the pivot grid's
 * column header; each pair is given the same size.
 * <p>
 * Items dragged between the headers are reported to the
 * <code>PivotListener</code>s.
 */
public class PivotTable extends LWComponent {
  /**
   * Constructs a <code>PivotTable</code>.
   * @param data  the data shown in the grid
   * @param columnLabels  the column edge's member labels: a row per
   *                      dimension, a column per data column
   * @param columnNames  the column edge's dimension names
   * @param rowLabels  the row edge's member labels: a column per
   *                   dimension, a row per data row
   * @param rowNames  the row edge's dimension names
   */
  public PivotTable(TwoDModel data,
                    TwoDModel columnLabels, OneDModel columnNames,
                    TwoDModel rowLabels, OneDModel rowNames) {
    _listeners = new Vector();

    _pivotGrid = new PivotGrid(data);
    _columnHeader = new PivotHeader(0, columnLabels, columnNames);
    _rowHeader = new PivotHeader(1, rowLabels, rowNames);

    // The links let the headers route pivot events and resize state to this table.
    _pivotGrid.setPivotTable(this);
    _columnHeader.setPivotTable(this);
    _rowHeader.setPivotTable(this);

    add(_columnHeader);
    add(_rowHeader);
    add(_pivotGrid);

    setOpaque(true);
    setBackground(UIManager.getColor("Panel.background"));
  }

  public synchronized void addPivotListener(PivotListener listener) {
    _listeners.addElement(listener);
  }

  /**
   * Places the row header on the left, the column header on top and the
   * pivot grid in the rest; the corner stays empty.
   */
  public void doLayout() {
    _matchSizes();

    Insets insets = getInsets();
    int width = getWidth() - insets.left - insets.right;
    int height = getHeight() - insets.top - insets.bottom;
    // Example: with no insets, a 400 by 300 table whose row header prefers width 80 and column
    // header prefers height 50 gets these bounds: column header (80, 0) and 320 by 50, row header
    // (0, 50) and 80 by 250, grid (80, 50) and 320 by 250.
    int left = _rowHeader.getPreferredSize().width;
    int top = _columnHeader.getPreferredSize().height;

    _columnHeader.setBounds(insets.left + left, insets.top, width - left, top);
    _rowHeader.setBounds(insets.left, insets.top + top, left, height - top);
    _pivotGrid.setBounds(insets.left + left, insets.top + top, width - left, height - top);
  }

  public PivotHeader getColumnPivotHeader() {
    return _columnHeader;
  }

  public PivotGrid getPivotGrid() {
    return _pivotGrid;
  }

  /**
   * Returns the size that shows the whole grid and both headers.
   */
  public Dimension getPreferredSize() {
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    // Matching first makes the headers' preferred sizes reflect the shared widths and heights
    // before they are added up.
    _matchSizes();

    Dimension size = _pivotGrid.getPreferredSize();
    return convertInnerToOuterSize(_rowHeader.getPreferredSize().width + size.width,
                                   _columnHeader.getPreferredSize().height + size.height);
  }

  public PivotHeader getRowPivotHeader() {
    return _rowHeader;
  }

  public synchronized void removePivotListener(PivotListener listener) {
    _listeners.removeElement(listener);
  }

  /**
   * Sends a <code>PivotEvent</code> to the listeners.
   */
  protected void processPivotEvent(PivotEvent e) {
    Vector listeners;
    synchronized (this) {
      // The listeners are copied under the lock and called outside it, so a listener may add or
      // remove listeners during dispatch without changing this round.
      listeners = (Vector) _listeners.clone();
    }

    for (int i = 0; i < listeners.size(); i++) {
      PivotListener listener = (PivotListener) listeners.elementAt(i);
      // Any ID other than PIVOT is delivered as a swap.
      if (e.getID() == PivotEvent.PIVOT)
        listener.itemPivoted(e);
      else
        listener.itemsSwapped(e);
    }
  }

  //
  // Called by the pivot grid when its horizontal separators change.
  //
  void __updateHorizontalSizes() {
    // revalidate leads to a new doLayout, which runs _matchSizes so that the headers take the
    // grid's new sizes.
    revalidate();
    repaint();
  }

  //
  // Called by the pivot grid when its vertical separators change.
  //
  void __updateVerticalSizes() {
    revalidate();
    repaint();
  }

  // Gives the column header's names and the pivot grid's row header the
  // same width, the row header's names and the pivot grid's column header
  // the same height, and the labels the sizes of the grid's columns and
  // rows.
  private void _matchSizes() {
    // Example: if the column header's names prefer 80 and the pivot grid's row header prefers 60,
    // both are set to 80, so the labels and the grid start at the same x.
    int width = Math.max(_columnHeader.getRowHeader().getPreferredSize().width,
                         _pivotGrid.getRowHeader().getPreferredSize().width);
    _columnHeader.setRowHeaderWidth(width);
    _pivotGrid.setRowHeaderWidth(width);

    int height = Math.max(_rowHeader.getColumnHeader().getPreferredSize().height,
                          _pivotGrid.getColumnHeader().getPreferredSize().height);
    _rowHeader.setColumnHeaderHeight(height);
    _pivotGrid.setColumnHeaderHeight(height);

    // The labels take the sizes of the grid's columns and rows.
    Grid grid = _pivotGrid.getGrid();
    Grid labels = _columnHeader.getGrid();
    for (int column = 0; column < grid.getColumnCount(); column++) {
      // Sizes are set only where they differ. The labels are indexed by the grid's columns and
      // rows, so the label grids need at least as many columns and rows as the data grid.
      if (labels.getColumnWidth(column) != grid.getColumnWidth(column))
        _columnHeader.setColumnWidth(column, grid.getColumnWidth(column));
    }

    labels = _rowHeader.getGrid();
    for (int row = 0; row < grid.getRowCount(); row++) {
      if (labels.getRowHeight(row) != grid.getRowHeight(row))
        _rowHeader.setRowHeight(row, grid.getRowHeight(row));
    }
  }

  private final PivotGrid _pivotGrid;
  private final PivotHeader _columnHeader;
  private final PivotHeader _rowHeader;
  private final Vector _listeners;
}
