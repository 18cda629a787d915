/*
 * Turns a SpreadTable into one edge of a pivot table and holds the drag-and-drop state for that
 * edge's items. getDragIndex, isSwap and getDropIndex map a point to an item. setDragItem and
 * setDropLocation keep the dragged item and the drop target that paint draws over the header.
 * firePivotEvent and fireSwapEvent reach listeners only through the owning PivotTable set by
 * setPivotTable. Resizes started in this header are kept in _resizeItem and passed to the pivot
 * grid, and every choice between rows and columns turns on _orientation.
 */
package oracle.bali.ewt.pivot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Point;

import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.NullOneDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.table.TableEvent;

/**
 * <code>PivotHeader</code> shows one edge of a <code>PivotTable</code>.
 * Its items are the dimensions on that edge: the inner header shows their
 * names and the grid their member labels, one layer per dimension. A
 * horizontal header (orientation 0) sits above the pivot grid, with a row
 * per layer and a column per grid column; a vertical header (orientation
 * 1) sits beside it, with a column per layer and a row per grid row.
 * <p>
 * An item can be dragged, by its name or by its labels, onto any pivot
 * header: dropped between two items it is pivoted there, dropped on the
 * middle of an item it swaps with it.
 * @see PivotEvent
 */
public class PivotHeader extends SpreadTable {
  /**
   * Constructs a <code>PivotHeader</code>.
   * @param orientation  0 for the column edge, 1 for the row edge
   * @param labels  the member labels, with a row (orientation 0) or a
   *                column (orientation 1) per dimension
   * @param names  the dimension names
   */
  public PivotHeader(int orientation, TwoDModel labels, OneDModel names) {
    _orientation = orientation;
    // -1 means no dragged item, no drop target and no resize; paint and updateResizeFeedback test
    // for it.
    _dragItem = -1;
    _dropIndex = -1;
    _resizeItem = -1;

    // The header across the layers is not shown.
    if (orientation == 0) {
      // For orientation 0 the names go in the row header and the column header is hidden. The
      // NullOneDModel, sized to the label columns, fills the hidden slot. Orientation 1 mirrors
      // this with rows.
      setModels(labels, new NullOneDModel(labels.getColumnCount()), names);
      setColumnHeaderVisible(false);
    } else {
      setModels(labels, names, new NullOneDModel(labels.getRowCount()));
      setRowHeaderVisible(false);
    }

    Grid grid = getGrid();
    grid.setVerticalSeparatorsVisible(true);
    grid.setHorizontalSeparatorsVisible(true);
    // Giving the grid the header's background makes the label cells look like header cells.
    grid.setBackground(getHeader().getBackground());
    getHeader().setDrawRaised(true);

    // Dragging needs a display.
    if (!GraphicsEnvironment.isHeadless())
      new PivotDragDropAdapter(this);
  }

  /**
   * Tells the listeners of the pivot table that the item
   * <code>sourceIndex</code> of <code>source</code> was moved to
   * <code>destIndex</code> of <code>destination</code>.
   */
  public void firePivotEvent(Object source, int sourceIndex,
                             PivotHeader destination, int destIndex) {
    _firePivotEvent(new PivotEvent(source, PivotEvent.PIVOT, destination,
                                   sourceIndex, destIndex));
  }

  /**
   * Tells the listeners of the pivot table that the item
   * <code>sourceIndex</code> of <code>source</code> was swapped with the
   * item <code>destIndex</code> of <code>destination</code>.
   */
  public void fireSwapEvent(Object source, int sourceIndex,
                            PivotHeader destination, int destIndex) {
    _firePivotEvent(new PivotEvent(source, PivotEvent.SWAP, destination,
                                   sourceIndex, destIndex));
  }

  /**
   * Returns no image: the cursor alone shows the drag.
   */
  public Image getDragImage(int item) {
    return null;
  }

  /**
   * Returns the item at <code>p</code>, a point in the inner header when
   * <code>overHeader</code> is true and in the grid otherwise, or -1.
   */
  public int getDragIndex(Point p, boolean overHeader) {
    if (overHeader)
      return getHeader().getItemAt(p.x, p.y);

    // For orientation 0 the items are stacked along y, one label row each, and for orientation 1
    // along x, so the grid row or column under the point is the item.
    return (_orientation == 0) ? getGrid().getRowAt(p.y) : getGrid().getColumnAt(p.x);
  }

  /**
   * Returns where an item dropped at <code>p</code> goes: the item under
   * the point for a swap, otherwise the index it is inserted before.
   * Past the last item that is the item count; for a swap, -1.
   */
  public int getDropIndex(Point p, boolean overHeader, boolean swap) {
    int item = getDragIndex(p, overHeader);

    if (swap)
      return item;

    if (item == -1)
      return getHeader().getItemCount();

    // The first half of an item inserts before it, the second half after.
    int offset = _getAxis(p) - getHeader().getItemPosition(item);
    return (offset < getHeader().getItemSize(item) / 2) ? item : item + 1;
  }

  /**
   * Returns the inner header, which shows the names of the items.
   */
  public Header getHeader() {
    return (_orientation == 0) ? getRowHeader() : getColumnHeader();
  }

  /**
   * Returns 0 for the column edge, 1 for the row edge.
   */
  public int getOrientation() {
    return _orientation;
  }

  public PivotTable getPivotTable() {
    return _pivotTable;
  }

  /**
   * An edge without items keeps room for one, so that an item can still
   * be dropped on it.
   */
  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    if (!isPreferredSizeSet() && getHeader().getItemCount() == 0) {
      if (_orientation == 0)
        size.height += getHeader().getItemSize(0);
      else
        size.width += getHeader().getItemSize(0);
    }
    return size;
  }

  /**
   * Returns the column (orientation 0) or row (orientation 1) being
   * resized, or the item whose name is being resized, or -1.
   */
  public int getResizeItem() {
    return _resizeItem;
  }

  /**
   * Items can always be dragged.
   */
  public boolean isDragEnabled() {
    return true;
  }

  /**
   * This header does not drill into its labels, so it never is drilling.
   */
  public boolean isDrilling() {
    return false;
  }

  /**
   * True when <code>p</code> lies in the middle half of an item: a drop
   * there swaps with that item.
   */
  public boolean isSwap(Point p, boolean overHeader) {
    int item = getDragIndex(p, overHeader);
    if (item == -1)
      return false;

    int size = getHeader().getItemSize(item);
    int offset = _getAxis(p) - getHeader().getItemPosition(item);
    // Example: for an item of size 20, size/4 is 5. Offsets 5 to 14 swap, while offsets 0 to 4 and
    // 15 to 19 insert before or after the item.
    return (offset >= size / 4) && (offset < size - size / 4);
  }

  /**
   * Paints the dragged item and the drop location over the header.
   */
  public void paint(Graphics g) {
    super.paint(g);

    Header header = getHeader();
    // Item positions are relative to the inner header, so the header's offset in this component is
    // added to place the overlays.
    int base = (_orientation == 0) ? header.getY() : header.getX();

    if (_dragItem != -1) {
      g.setColor(Color.gray);
      _drawAcross(g, base + header.getItemPosition(_dragItem), header.getItemSize(_dragItem), false);
    }

    if (_dropIndex != -1) {
      g.setColor(Color.black);
      if (_dropSwap)
        _drawAcross(g, base + header.getItemPosition(_dropIndex),
                    header.getItemSize(_dropIndex), false);
      else
        _drawAcross(g, base + header.getItemPosition(_dropIndex) - 1, 2, true);
    }
  }

  /**
   * Marks the item being dragged, or -1 for none.
   */
  public void setDragItem(int item) {
    _dragItem = item;
    repaint();
  }

  /**
   * Shows where a drop would go: the item to swap with when
   * <code>swap</code> is true, otherwise the index to insert before; -1
   * shows nothing.
   */
  public void setDropLocation(int index, boolean swap) {
    // Repainting only on a real change means repeated calls with the same target do not repaint
    // each time.
    if (index != _dropIndex || swap != _dropSwap) {
      _dropIndex = index;
      _dropSwap = swap;
      repaint();
    }
  }

  /**
   * Sets the column (orientation 0) or row (orientation 1) being resized
   * in the pivot grid, or -1 when the resize ends. Meanwhile the pivot grid
   * keeps its scroll position, and no drag starts.
   */
  public void setResizeItem(int item) {
    _resizeItem = item;

    // The pivot grid's resizing flag follows this header: true while an item is being resized,
    // false once it is -1. Before setPivotTable, nothing is passed on.
    if (_pivotTable != null)
      _pivotTable.getPivotGrid().setCurrentlyResizing(item != -1);
  }

  /**
   * Gives the column or row being resized its new size.
   */
  public void updateResizeFeedback(int size) {
    if (_resizeItem == -1)
      return;

    // For orientation 0 the label columns are the resized items, so a column width changes; for
    // orientation 1 a row height changes.
    if (_orientation == 0)
      setColumnWidth(_resizeItem, size);
    else
      setRowHeight(_resizeItem, size);
  }

  protected LayoutManager createLayoutManager() {
    return new PivotGridLayout();
  }

  /**
   * Resizing the name of an item marks it as the resize item, so no drag
   * starts from it.
   */
  protected void processResizeEvent(TableEvent e) {
    super.processResizeEvent(e);

    // Only the two start events set a resize item; every other resize event ID resets it to -1.
    switch (e.getID()) {
      case TableEvent.COLUMN_RESIZE_START:
        setResizeItem(e.getColumn());
        break;
      case TableEvent.ROW_RESIZE_START:
        setResizeItem(e.getRow());
        break;
      default:
        setResizeItem(-1);
    }
  }

  void setPivotTable(PivotTable pivotTable) {
    _pivotTable = pivotTable;
  }

  // Draws a rectangle, or fills a bar, across the header at position along
  // the items' axis.
  private void _drawAcross(Graphics g, int position, int size, boolean fill) {
    boolean horizontal = (_orientation == 0);
    // Example: for orientation 0, position 40 and size 20 give an area at (0, 40), as wide as this
    // component and 20 high.
    int x = horizontal ? 0 : position;
    int y = horizontal ? position : 0;
    int width = horizontal ? getWidth() : size;
    int height = horizontal ? size : getHeight();

    if (fill)
      g.fillRect(x, y, width, height);
    else
      g.drawRect(x, y, width - 1, height - 1);
  }

  private void _firePivotEvent(PivotEvent e) {
    // Events fired before setPivotTable has run are dropped.
    if (_pivotTable != null)
      _pivotTable.processPivotEvent(e);
  }

  // The coordinate of p along the items' axis.
  private int _getAxis(Point p) {
    return (_orientation == 0) ? p.y : p.x;
  }

  private final int _orientation;
  /**
   * Set by the owning PivotTable after construction; null until then.
   */
  private PivotTable _pivotTable;
  private int _dragItem;
  private int _dropIndex;
  /**
   * Whether _dropIndex marks an item to swap with rather than an index to insert before.
   */
  private boolean _dropSwap;
  private int _resizeItem;
}
