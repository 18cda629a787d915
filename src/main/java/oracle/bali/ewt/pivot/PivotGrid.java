package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.MouseEvent;

import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTPivotGridUI;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.grid.AppearanceManager;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.NullTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;

/**
 * <code>PivotGrid</code> displays the summarized data
 * near to the PivotTable, but encapsulated
 * solely by a grid.
 * @see oracle.bali.ewt.pivot.PivotTable
 */

public class PivotGrid extends SpreadTable {
  /**
   * Constructs a <code>PivotGrid</code>  with supplied
   * <code>TwoDModel</code> model.
   */
  public PivotGrid(TwoDModel model) {
    Grid grid = getGrid();

    // Set the TwoDModel.
    setModel(model);

    // set the corners appropriately
    // lower right is always shown.
    grid.setUpperLeft(false);
    grid.setUpperRight(false);
    grid.setLowerLeft(false);
    grid.setLowerRight(true);

    grid.setGridSelectionManager(new GeneralGridSelectionManager(2, 2, 2));

    // Turn on all the dividers.
    grid.setVerticalSeparatorsVisible(true);
    grid.setHorizontalSeparatorsVisible(true);
    grid.setDrawFocusCellHighlite(true);

    // Set the selection managers of both headers; items cannot be moved.
    Header header = getColumnHeader();
    header.setHeaderSelectionManager(new GeneralHeaderSelectionManager(2));
    header.setCanMoveItems(false);

    header = getRowHeader();
    header.setHeaderSelectionManager(new GeneralHeaderSelectionManager(2));
    header.setCanMoveItems(false);

    _dragItem = -1;
    updateUI();
  }

  //
  // Keeps the column pivot header scrolled horizontally
  // in step with the grid.
  //
  void checkColumnHeader(int newXPosition) {
    if (getPivotTable() == null) return;
    // Only x follows the grid; the header's own y is kept.
    Grid pivotGrid = getPivotTable().
      getColumnPivotHeader().getGrid();

    int yPosition = pivotGrid.getCanvasOriginY();
    pivotGrid.setCanvasOrigin(newXPosition, yPosition);
  }

  //
  // Keeps the row pivot header scrolled vertically
  // in step with the grid.
  //
  void checkRowHeader(int newYPosition) {
    if (getPivotTable() == null) return;
    // Only y follows the grid; the header's own x is kept.
    Grid pivotGrid = getPivotTable().
      getRowPivotHeader().getGrid();

    int xPosition = pivotGrid.getCanvasOriginX();
    pivotGrid.setCanvasOrigin(xPosition, newYPosition);
  }

  /**
   * The final factories install _Header and _Grid, which ignore origin changes while resizing.
   */
  protected final Header createColumnHeader(OneDModel model) {
    return new _Header(this, model, 0);
  }

  protected final Grid createGrid(TwoDModel model) {
    return new _Grid(this, model);
  }

  /**
   * Creates and returns a new <code>PivotGridLayout</code> instance.
   */
  protected LayoutManager createLayoutManager() {
    return new PivotGridLayout();
  }

  protected final Header createRowHeader(OneDModel model) {
    return new _Header(this, model, 1);
  }

  boolean currentlyResizing() {
    return _resizing;
  }

  /**
   * Retrieves the active <code>AppearanceManager</code> for displaying the items.
   */
  public final AppearanceManager getAppearanceManager() {
    return getGrid().getAppearanceManager();
  }

  /**
   * Returns the minimum dimension of the <code>PivotGrid</code>
   */
  public Dimension getMinimumSize() {
    // Header sizes are added to the grid's size. Example: grid 200x100, column header height 20,
    // row header width 50 gives 250x120 before the outer conversion.
    Grid i_grid = getGrid();
    Dimension size1 = i_grid.getMinimumSize();
    size1.height += getColumnHeaderHeight();
    size1.width += getRowHeaderWidth();
    return convertInnerToOuterSize(size1.width, size1.height);
  }

  /**
   * Retrieves the <code>TwoDModel</code> data model associated with this
   * <code>PivotGrid</code>.
   */
  public final TwoDModel getModel() {
    return getGrid().getModel();
  }

  protected final EWTPivotGridUI getPivotGridUI() {
    return (EWTPivotGridUI) ui;
  }

  public final PivotTable getPivotTable() {
    return _pivotTable;
  }

  /**
   * Returns the preferred dimension of the <code>PivotGrid</code>
   */
  public Dimension getPreferredSize() {
    Grid i_grid = getGrid();
    Dimension size1 = i_grid.getPreferredSize();
    size1.height += getColumnHeaderHeight();
    size1.width += getRowHeaderWidth();
    return convertInnerToOuterSize(size1.width, size1.height);
  }

  /**
   * @hide
   */
  public String getUIClassID () {
    return "EWTPivotGridUI";
  }

  /**
   * Select-all needs both headers visible and at least one row and one column.
   */
  protected boolean isSelectAllEnabled() {
    Grid i_grid = getGrid();
    return isColumnHeaderVisible() &&
           isRowHeaderVisible() &&
           i_grid.getColumnCount() != 0 &&
           i_grid.getRowCount() != 0;
  }

  protected void processMouseEvent(MouseEvent e) {
    super.processMouseEvent(e);
  }

  //
  // Whenever a resize event occurs we record which column or row
  // is being resized and pass it to the matching pivot header.
  //
  protected void processResizeEvent(TableEvent e) {
    // super runs first. A cancelled event leaves the tracked item and both pivot headers
    // unchanged.
    super.processResizeEvent(e);

    if (e instanceof Cancelable) {
      if (((Cancelable)e).isCancelled()) {
        return;
      }
    }

    // 2001 tracks a column and 2003 a row; 2002 and 2004 clear with -1. Any other id leaves both
    // fields as they were, but the value is still pushed to a header below.
    switch (e.getID()) {
      case 2001:
        _dragItem = e.getColumn();
        _horizontal = true;
        break;
      case 2002:
        _dragItem = -1;
        break;
      case 2003:
        _dragItem = e.getRow();
        _horizontal = false;
        break;
      case 2004:
        _dragItem = -1;
        break;
    }

    PivotTable pivot = getPivotTable();
    if (pivot == null) return;
    // _horizontal keeps its last value, so a clear reaches the same header that received the
    // start.
    if (_horizontal) {
      pivot.getColumnPivotHeader().setResizeItem(_dragItem);
    } else {
      pivot.getRowPivotHeader().setResizeItem(_dragItem);
    }
  }

  /**
   * Sets the active <code>AppearanceManager</code> for displaying the items.
   */
  public final void setAppearanceManager(AppearanceManager manager) {
    getGrid().setAppearanceManager(manager);
  }

  //
  // Internal method for controlling whether or not we are
  // in the middle of resizing.
  //
  void setCurrentlyResizing(boolean resizing) {
    _resizing = resizing;
  }

  /**
   * Determines if spread table with raised, recessed, or flat appearance.
   */
  public void setDrawRaised (boolean draw) {
    super.setDrawRaised(draw);

    getRowHeader().setDrawRaised(draw);

    getColumnHeader().setDrawRaised(draw);

    getGrid().setOverlayBorderVisible(draw);
  }

  /**
   * Sets the data model
   * to a new <code>TwoDModel</code>.
   * @param model
   */
  public void setModel(TwoDModel model) {
    // A null model becomes NullTwoDModel. The header models are sized to its column and row
    // counts.
    if (model == null)
      model = NullTwoDModel.getTwoDModel();

    getModel().removeModelListener(_listener);
    setModels(model, new NullOneDModel(model.getColumnCount()),
                     new NullOneDModel(model.getRowCount()));

    // The listener keeps header item counts in step as the model adds or removes rows and columns.
    model.addModelListener(_listener = new _DSListen());
  }

  void setPivotTable(PivotTable pivotTable) {
    _pivotTable = pivotTable;
  }

  //
  // Update the feedback on screen as the drag motion progresses.
  //
  void updateFeedback() {
    // -1 means nothing is being resized.
    if (_dragItem == -1)
      return;

    PivotTable pivotTable = getPivotTable();

    if (_horizontal) {
      int size;
      // The grid column width is copied only when the reading direction is 1. Row height is always
      // copied. The pivot header feedback is updated in every case.
      boolean columnFeedback = (getActualReadingDirection() == 1);

      size = getColumnHeader().getItemSize(_dragItem);

      if (columnFeedback) {
        setColumnWidth(_dragItem, size);
      }

      if (pivotTable != null) pivotTable.getColumnPivotHeader().updateResizeFeedback(size);
    } else {
      int size = getRowHeader().getItemSize(_dragItem);

      setRowHeight(_dragItem, size);
      if (pivotTable != null) pivotTable.getRowPivotHeader().updateResizeFeedback(size);
    }
  }

  /**
   * Replaces the current UI object with the latest version from the
   * <code>UIManager</code>.
   */
  public void updateUI() {
    setUI((EWTPivotGridUI) UIManager.getUI(this));
  }

  // Grid that ignores canvas origin changes while resizing and keeps
  // the pivot headers in step with its scrolling and separators.
  private static class _Grid extends Grid {
    private final PivotGrid pivotGrid;

    public _Grid(PivotGrid pivotGrid,
                 TwoDModel model) {
      super(model);
      this.pivotGrid = pivotGrid;
    }

    public Insets getAutoscrollInsets() {
      return new Insets(0, 0, 0, 0);
    }

    protected Component getScrollParent() {
      // Scrolling goes to the pivot table once one is attached.
      return (pivotGrid.getPivotTable() == null) ? super.getScrollParent() :
        pivotGrid.getPivotTable();
    }

    /**
     * The origin is read before and after layout, so a pivot header is moved only when its axis
     * actually changed.
     */
    public Dimension layoutCanvas() {
      int oldX = getCanvasOriginX();
      int oldY = getCanvasOriginY();
      Dimension dim = super.layoutCanvas();

      int newX = getCanvasOriginX();
      int newY = getCanvasOriginY();

      if (oldX != newX) {
        pivotGrid.checkColumnHeader(newX);
      }

      if (oldY != newY) {
        pivotGrid.checkRowHeader(newY);
      }

      return dim;
    }

    public void setCanvasOrigin(int x,
                                int y) {
      // Origin changes are dropped while resizing, so neither the grid nor the headers scroll
      // mid-resize.
      if (!pivotGrid.
          currentlyResizing()) {
        super.setCanvasOrigin(x, y);
      }
    }

    public void setHorizontalSeparatorPainter(Painter painter) {
      super.setHorizontalSeparatorPainter(painter);
      // pivotGrid is null if this runs from the Grid constructor, before the field is assigned.
      // The pivot table is null until setPivotTable.
      if ((pivotGrid != null) &&
          (pivotGrid.getPivotTable() != null)) {
        pivotGrid.getPivotTable().__updateHorizontalSizes();
      }
    }

    // The separators are shared with the PivotHeader, so the
    // pivot table updates its sizes when they change.
    public void setHorizontalSeparatorsVisible(boolean vis) {
      super.setHorizontalSeparatorsVisible(vis);

      if ((pivotGrid != null) &&
          (pivotGrid.getPivotTable() != null)) {
        pivotGrid.getPivotTable().__updateHorizontalSizes();
      }
    }

    public void setVerticalSeparatorPainter(Painter painter) {
      super.setVerticalSeparatorPainter(painter);
      
      if ((pivotGrid != null) &&
          (pivotGrid.getPivotTable() != null)) {
        pivotGrid.getPivotTable().__updateVerticalSizes();
      }
    }

    public void setVerticalSeparatorsVisible(boolean vis) {
      super.setVerticalSeparatorsVisible(vis);

      if ((pivotGrid != null) &&
          (pivotGrid.getPivotTable() != null)) {
        pivotGrid.getPivotTable().__updateVerticalSizes();
      }
    }
  }

  private static class _Header extends Header {
    private final PivotGrid pivotGrid;

    public _Header(PivotGrid pivotGrid,
                   OneDModel model,
                   int orientation) {
      super(model, orientation);
      this.pivotGrid = pivotGrid;
    }

    public Insets getAutoscrollInsets() {
      return new Insets(0, 0, 0, 0);
    }

    protected Component getScrollParent() {
      return getParent();
    }

    protected void paintExtraCanvas(Graphics g, PaintContext context,
                                    int x, int y, int width, int height) {
      // do nothing
    }

    /**
     * Repaints stay frozen across the event and the feedback update. The finally block unfreezes
     * them even if processing throws.
     */
    protected void processMouseMotionEvent(MouseEvent e) {
      // Freeze repaints of the pivot-table while the mouse motion
      // is processed and the resize feedback is updated.

      LWComponent table = pivotGrid.getPivotTable();

      if (table != null)
        table.freezeRepaints();

      try {
        super.processMouseMotionEvent(e);
        pivotGrid.updateFeedback();
      }
      finally {
        if (table != null)
          table.unfreezeRepaints();
      }
    }

    public void setCanvasOrigin(int x,
                                int y) {
      if (!pivotGrid.
          currentlyResizing()) {
        super.setCanvasOrigin(x, y);
      }
    }
  }

  private class _DSListen extends TwoDModelAdapter {
    _DSListen() {
    }

    /**
     * This callback is invoked when new columns are added to the data source.
     */
    public void columnsAdded(TwoDModelEvent e) {
      // The cast relies on setModel having installed NullOneDModel header models.
      NullOneDModel columnModel = (NullOneDModel) getColumnHeader().getModel();
      columnModel.addItems(e.getColumnStartIndex(), e.getColumnCount());
    }

    /**
     * This callback is invoked when columns are removed from the data source.
     */
    public void columnsRemoved(TwoDModelEvent e) {
      NullOneDModel columnModel = (NullOneDModel) getColumnHeader().getModel();
      columnModel.removeItems(e.getColumnStartIndex(), e.getColumnCount());
    }

    /**
     * This callback is invoked when new rows are added to the data source.
     */
    public void rowsAdded(TwoDModelEvent e) {
      NullOneDModel rowModel = (NullOneDModel) getRowHeader().getModel();
      rowModel.addItems(e.getRowStartIndex(), e.getRowCount());
    }

    /**
     * This callback is invoked when rows are removed from the data source.
     */
    public void rowsRemoved(TwoDModelEvent e) {
      NullOneDModel rowModel = (NullOneDModel) getRowHeader().getModel();
      rowModel.removeItems(e.getRowStartIndex(), e.getRowCount());
    }
  }

  private int _dragItem;
  private boolean _horizontal;
  private _DSListen _listener;
  private PivotTable _pivotTable;

  // Set while resizing; canvas origin changes are ignored meanwhile.
  private boolean _resizing;
}
