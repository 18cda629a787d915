// Replacement for the windowing toolkit: a grid with a column header above it and a row header beside it.
package oracle.bali.ewt.table;

import java.awt.AWTEvent;
import java.awt.LayoutManager;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;

/**
 * <code>SpreadTable</code> holds a <code>Grid</code>, a column
 * <code>Header</code> and a row <code>Header</code>, made by its factory
 * methods when it is constructed and laid out by the layout manager that
 * <code>createLayoutManager</code> returns. The headers scroll with the
 * grid, and a header item resized by the user resizes the grid's column
 * or row.
 */
public abstract class SpreadTable extends LWComponent {
  static {
    UIManager.put("EWTPivotGridUI", "oracle.bali.ewt.elaf.BasicPivotGridUI");
  }

  /**
   * Constructs an empty <code>SpreadTable</code>.
   */
  public SpreadTable() {
    _grid = createGrid(NullTwoDModel.getTwoDModel());
    _columnHeader = createColumnHeader(new NullOneDModel(0));
    _rowHeader = createRowHeader(new NullOneDModel(0));

    setLayout(createLayoutManager());
    add(_columnHeader);
    add(_rowHeader);
    add(_grid);
  }

  /**
   * Lays out the parts, then scrolls the headers with the grid.
   */
  public void doLayout() {
    super.doLayout();

    _grid.layoutCanvas();
    _columnHeader.setCanvasOrigin(_grid.getCanvasOriginX(), 0);
    _rowHeader.setCanvasOrigin(0, _grid.getCanvasOriginY());
  }

  public Header getColumnHeader() {
    return _columnHeader;
  }

  /**
   * Returns the height the column header takes, 0 when it is hidden.
   */
  public int getColumnHeaderHeight() {
    if (!isColumnHeaderVisible())
      return 0;

    return (_columnHeaderHeight > 0) ? _columnHeaderHeight :
      _columnHeader.getPreferredSize().height;
  }

  public Grid getGrid() {
    return _grid;
  }

  public Header getRowHeader() {
    return _rowHeader;
  }

  /**
   * Returns the width the row header takes, 0 when it is hidden.
   */
  public int getRowHeaderWidth() {
    if (!isRowHeaderVisible())
      return 0;

    return (_rowHeaderWidth > 0) ? _rowHeaderWidth :
      _rowHeader.getPreferredSize().width;
  }

  public boolean isColumnHeaderVisible() {
    return _columnHeader.isVisible();
  }

  public boolean isRowHeaderVisible() {
    return _rowHeader.isVisible();
  }

  /**
   * Sets the width of a column in the grid and in the column header.
   */
  public void setColumnWidth(int column, int width) {
    _grid.setColumnWidth(column, width);
    _columnHeader.setItemSize(column, width);
  }

  /**
   * Sets the height of the column header; 0 goes back to its preferred
   * height.
   */
  public void setColumnHeaderHeight(int height) {
    if (height != _columnHeaderHeight) {
      _columnHeaderHeight = height;
      revalidate();
    }
  }

  public void setColumnHeaderVisible(boolean visible) {
    _columnHeader.setVisible(visible);
    revalidate();
  }

  /**
   * Determines if the headers look raised or flat.
   */
  public void setDrawRaised(boolean draw) {
    _columnHeader.setDrawRaised(draw);
    _rowHeader.setDrawRaised(draw);
  }

  /**
   * Shows new models in the same grid and headers.
   */
  public void setModels(TwoDModel model, OneDModel columns, OneDModel rows) {
    _grid.setModel(model);
    _columnHeader.setModel(columns);
    _rowHeader.setModel(rows);
    revalidate();
    repaint();
  }

  /**
   * Sets the height of a row in the grid and in the row header.
   */
  public void setRowHeight(int row, int height) {
    _grid.setRowHeight(row, height);
    _rowHeader.setItemSize(row, height);
  }

  /**
   * Sets the width of the row header; 0 goes back to its preferred width.
   */
  public void setRowHeaderWidth(int width) {
    if (width != _rowHeaderWidth) {
      _rowHeaderWidth = width;
      revalidate();
    }
  }

  public void setRowHeaderVisible(boolean visible) {
    _rowHeader.setVisible(visible);
    revalidate();
  }

  protected Header createColumnHeader(OneDModel model) {
    return new Header(model, 0);
  }

  protected Grid createGrid(TwoDModel model) {
    return new Grid(model);
  }

  /**
   * Returns the layout manager that places the grid and the headers.
   */
  protected abstract LayoutManager createLayoutManager();

  protected Header createRowHeader(OneDModel model) {
    return new Header(model, 1);
  }

  /**
   * Sends the <code>TableEvent</code>s of the headers to
   * <code>processResizeEvent</code>.
   */
  protected void processEvent(AWTEvent e) {
    if (e instanceof TableEvent)
      processResizeEvent((TableEvent) e);
    else
      super.processEvent(e);
  }

  /**
   * Called when a header starts or ends a resize. At the end the grid takes
   * the new size of the header item.
   */
  protected void processResizeEvent(TableEvent e) {
    if (e.getID() == TableEvent.COLUMN_RESIZE_END) {
      _grid.setColumnWidth(e.getColumn(), _columnHeader.getItemSize(e.getColumn()));
    }
    else if (e.getID() == TableEvent.ROW_RESIZE_END) {
      _grid.setRowHeight(e.getRow(), _rowHeader.getItemSize(e.getRow()));
    }
  }

  private final Grid _grid;
  private final Header _columnHeader;
  private final Header _rowHeader;
  private int _columnHeaderHeight;
  private int _rowHeaderWidth;
}
