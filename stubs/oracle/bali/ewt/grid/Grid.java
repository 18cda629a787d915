// Replacement for the windowing toolkit: a grid that paints the cells of a TwoDModel with Swing renderers.
package oracle.bali.ewt.grid;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseWheelEvent;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelAdapter;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.Painter;

/**
 * <code>Grid</code> shows the data of a <code>TwoDModel</code> in columns
 * and rows. The cells lie on a canvas that the grid scrolls internally:
 * the canvas origin is the canvas point shown at the grid's top left.
 * The origin asked for with <code>setCanvasOrigin</code> takes effect in
 * <code>layoutCanvas</code>, which keeps it inside the canvas; layout
 * calls it again when the grid's size changes.
 */
public class Grid extends LWComponent implements Autoscroll, PaintContext {
  /**
   * The width of a column whose width was never set.
   */
  public static final int DEFAULT_COLUMN_WIDTH = 64;

  /**
   * The height of a row whose height was never set.
   */
  public static final int DEFAULT_ROW_HEIGHT = 18;

  /**
   * Constructs a <code>Grid</code> showing <code>model</code>.
   */
  public Grid(TwoDModel model) {
    _columnWidths = new int[0];
    _rowHeights = new int[0];
    _appearanceManager = new _DefaultAppearanceManager();
    _rendererPane = new CellRendererPane();
    add(_rendererPane);

    setModel(model);
    setOpaque(true);
    setBackground(UIManager.getColor("Table.background"));
    setForeground(UIManager.getColor("Table.foreground"));
    setFont(UIManager.getFont("Table.font"));
    enableEvents(AWTEvent.MOUSE_WHEEL_EVENT_MASK);
  }

  /**
   * Scrolls the scroll parent so that the area around <code>cursor</code>
   * shows, while a drag hovers near the grid's edge.
   */
  public void autoscroll(Point cursor) {
    Component parent = getScrollParent();
    if (parent instanceof JComponent) {
      Insets insets = getAutoscrollInsets();
      Rectangle area = new Rectangle(cursor.x - insets.left, cursor.y - insets.top,
                                     insets.left + insets.right,
                                     insets.top + insets.bottom);
      ((JComponent) parent).scrollRectToVisible(
        SwingUtilities.convertRectangle(this, area, parent));
    }
  }

  public void doLayout() {
    layoutCanvas();
  }

  /**
   * Returns the edges where a drag over the grid scrolls.
   */
  public Insets getAutoscrollInsets() {
    return new Insets(8, 8, 8, 8);
  }

  public AppearanceManager getAppearanceManager() {
    return _appearanceManager;
  }

  /**
   * Returns the canvas x shown at the grid's left edge.
   */
  public int getCanvasOriginX() {
    return _originX;
  }

  /**
   * Returns the canvas y shown at the grid's top edge.
   */
  public int getCanvasOriginY() {
    return _originY;
  }

  /**
   * Returns the column at <code>x</code> in the grid, or -1.
   */
  public int getColumnAt(int x) {
    return _indexAt(_columnWidths, getColumnCount(), DEFAULT_COLUMN_WIDTH, x + _originX);
  }

  public int getColumnCount() {
    return _model.getColumnCount();
  }

  /**
   * Returns the x in the grid where <code>column</code> starts.
   */
  public int getColumnPosition(int column) {
    return _position(_columnWidths, column, DEFAULT_COLUMN_WIDTH) - _originX;
  }

  public int getColumnWidth(int column) {
    return _size(_columnWidths, column, DEFAULT_COLUMN_WIDTH);
  }

  /**
   * Returns a new <code>Dimension</code>: the grid may shrink to nothing.
   */
  public Dimension getMinimumSize() {
    if (isMinimumSizeSet())
      return super.getMinimumSize();

    return new Dimension(0, 0);
  }

  public TwoDModel getModel() {
    return _model;
  }

  /**
   * Returns a new <code>Dimension</code>, the size of the whole canvas.
   */
  public Dimension getPreferredSize() {
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    return new Dimension(_position(_columnWidths, getColumnCount(), DEFAULT_COLUMN_WIDTH),
                         _position(_rowHeights, getRowCount(), DEFAULT_ROW_HEIGHT));
  }

  /**
   * Returns the row at <code>y</code> in the grid, or -1.
   */
  public int getRowAt(int y) {
    return _indexAt(_rowHeights, getRowCount(), DEFAULT_ROW_HEIGHT, y + _originY);
  }

  public int getRowCount() {
    return _model.getRowCount();
  }

  public int getRowHeight(int row) {
    return _size(_rowHeights, row, DEFAULT_ROW_HEIGHT);
  }

  /**
   * Returns the y in the grid where <code>row</code> starts.
   */
  public int getRowPosition(int row) {
    return _position(_rowHeights, row, DEFAULT_ROW_HEIGHT) - _originY;
  }

  /**
   * Settles the canvas origin asked for, kept inside the canvas, and
   * returns the canvas size.
   */
  public Dimension layoutCanvas() {
    Dimension canvas = getPreferredSize();

    _originX = Math.max(0, Math.min(_requestedX, canvas.width - getWidth()));
    _originY = Math.max(0, Math.min(_requestedY, canvas.height - getHeight()));
    _requestedX = _originX;
    _requestedY = _originY;

    return canvas;
  }

  public void setAppearanceManager(AppearanceManager manager) {
    _appearanceManager = manager;
    repaint();
  }

  /**
   * Scrolls to a new canvas origin through <code>layoutCanvas</code>.
   */
  public void setCanvasOrigin(int x, int y) {
    _requestedX = x;
    _requestedY = y;
    layoutCanvas();
    revalidate();
    repaint();
  }

  public void setColumnWidth(int column, int width) {
    _columnWidths = _setSize(_columnWidths, column, width);
    revalidate();
    repaint();
  }

  /**
   * Accepted for compatibility; this grid keeps no focus cell.
   */
  public void setDrawFocusCellHighlite(boolean draw) {
  }

  /**
   * Accepted for compatibility; this grid keeps no selection.
   */
  public void setGridSelectionManager(GridSelectionManager manager) {
  }

  public void setHorizontalSeparatorPainter(Painter painter) {
    _horizontalPainter = painter;
    repaint();
  }

  public void setHorizontalSeparatorsVisible(boolean visible) {
    _horizontalSeparators = visible;
    repaint();
  }

  /**
   * Accepted for compatibility; this grid has no corner cells.
   */
  public void setLowerLeft(boolean show) {
  }

  /**
   * Accepted for compatibility; this grid has no corner cells.
   */
  public void setLowerRight(boolean show) {
  }

  /**
   * Shows the data of <code>model</code>, following its column and row
   * changes.
   */
  public void setModel(TwoDModel model) {
    if (_model != null)
      _model.removeModelListener(_modelListener);

    _model = model;
    _model.addModelListener(_modelListener);
    revalidate();
    repaint();
  }

  /**
   * Draws a raised border over the grid's edge.
   */
  public void setOverlayBorderVisible(boolean visible) {
    _overlayBorder = visible;
    repaint();
  }

  public void setRowHeight(int row, int height) {
    _rowHeights = _setSize(_rowHeights, row, height);
    revalidate();
    repaint();
  }

  /**
   * Accepted for compatibility; this grid has no corner cells.
   */
  public void setUpperLeft(boolean show) {
  }

  /**
   * Accepted for compatibility; this grid has no corner cells.
   */
  public void setUpperRight(boolean show) {
  }

  public void setVerticalSeparatorPainter(Painter painter) {
    _verticalPainter = painter;
    repaint();
  }

  public void setVerticalSeparatorsVisible(boolean visible) {
    _verticalSeparators = visible;
    repaint();
  }

  /**
   * Returns the component that scrolls for the grid: its parent.
   */
  protected Component getScrollParent() {
    return getParent();
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);

    int width = getWidth();
    int height = getHeight();
    int columns = getColumnCount();
    int rows = getRowCount();

    int y = -_originY;
    for (int row = 0; row < rows && y < height; row++) {
      int rowHeight = getRowHeight(row);
      int x = -_originX;
      for (int column = 0; column < columns && x < width; column++) {
        int columnWidth = getColumnWidth(column);
        if (x + columnWidth > 0 && y + rowHeight > 0) {
          Component renderer = _appearanceManager.getCellRenderer(this, column, row);
          _rendererPane.paintComponent(g, renderer, this, x, y,
                                       columnWidth, rowHeight, true);
        }
        x += columnWidth;
      }
      y += rowHeight;
    }

    // The separators are drawn on the last pixel of each cell.
    int right = Math.min(width, getColumnPosition(columns));
    int bottom = Math.min(height, getRowPosition(rows));
    g.setColor(Color.lightGray);

    if (_verticalSeparators) {
      for (int column = 0; column < columns; column++) {
        int x = getColumnPosition(column + 1) - 1;
        if (x >= 0 && x < width) {
          if (_verticalPainter != null)
            _verticalPainter.paint(this, g, x, 0, 1, bottom);
          else
            g.drawLine(x, 0, x, bottom - 1);
        }
      }
    }

    if (_horizontalSeparators) {
      for (int row = 0; row < rows; row++) {
        y = getRowPosition(row + 1) - 1;
        if (y >= 0 && y < height) {
          if (_horizontalPainter != null)
            _horizontalPainter.paint(this, g, 0, y, right, 1);
          else
            g.drawLine(0, y, right - 1, y);
        }
      }
    }

    if (_overlayBorder) {
      g.setColor(getBackground());
      g.draw3DRect(0, 0, width - 1, height - 1, true);
    }
  }

  /**
   * Scrolls the canvas by the wheel; shift scrolls sideways. When the
   * canvas cannot scroll that way, the scroll parent gets the wheel.
   */
  protected void processMouseWheelEvent(MouseWheelEvent e) {
    Dimension canvas = getPreferredSize();
    int amount = e.getUnitsToScroll() * DEFAULT_ROW_HEIGHT;

    if (e.isShiftDown() && canvas.width > getWidth()) {
      setCanvasOrigin(_originX + amount, _originY);
    }
    else if (!e.isShiftDown() && canvas.height > getHeight()) {
      setCanvasOrigin(_originX, _originY + amount);
    }
    else {
      Component parent = getScrollParent();
      if (parent != null)
        parent.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, parent));
    }
  }

  // Index of the item covering position, or -1.
  private static int _indexAt(int[] sizes, int count, int defaultSize, int position) {
    int start = 0;
    for (int i = 0; i < count; i++) {
      int end = start + _size(sizes, i, defaultSize);
      if (position >= start && position < end)
        return i;
      start = end;
    }
    return -1;
  }

  // Sum of the sizes of the items before index.
  private static int _position(int[] sizes, int index, int defaultSize) {
    int position = 0;
    for (int i = 0; i < index; i++)
      position += _size(sizes, i, defaultSize);
    return position;
  }

  private static int _size(int[] sizes, int index, int defaultSize) {
    return (index < sizes.length && sizes[index] > 0) ? sizes[index] : defaultSize;
  }

  // Sets one size, growing the array as needed.
  private static int[] _setSize(int[] sizes, int index, int size) {
    if (index >= sizes.length) {
      int[] grown = new int[index + 1];
      System.arraycopy(sizes, 0, grown, 0, sizes.length);
      sizes = grown;
    }
    sizes[index] = size;
    return sizes;
  }

  private void _modelChanged() {
    revalidate();
    // The headers beside the grid count the same columns and rows.
    Component parent = getParent();
    if (parent != null)
      parent.repaint();
    else
      repaint();
  }

  // Paints a cell with a table cell renderer in the grid's font and colors.
  private static class _DefaultAppearanceManager implements AppearanceManager {
    public Component getCellRenderer(Grid grid, int column, int row) {
      Object data = grid.getModel().getData(column, row);
      _renderer.setText((data == null) ? "" : data.toString());
      _renderer.setFont(grid.getFont());
      _renderer.setForeground(grid.getForeground());
      _renderer.setBackground(grid.getBackground());
      return _renderer;
    }

    private final DefaultTableCellRenderer _renderer = new DefaultTableCellRenderer();
  }

  private class _ModelListener extends TwoDModelAdapter {
    public void columnsAdded(TwoDModelEvent e) {
      _modelChanged();
    }

    public void columnsRemoved(TwoDModelEvent e) {
      _modelChanged();
    }

    public void rowsAdded(TwoDModelEvent e) {
      _modelChanged();
    }

    public void rowsRemoved(TwoDModelEvent e) {
      _modelChanged();
    }
  }

  private TwoDModel _model;
  private final _ModelListener _modelListener = new _ModelListener();
  private AppearanceManager _appearanceManager;
  private final CellRendererPane _rendererPane;

  private int[] _columnWidths;
  private int[] _rowHeights;

  private int _originX;
  private int _originY;
  private int _requestedX;
  private int _requestedY;

  private boolean _verticalSeparators;
  private boolean _horizontalSeparators;
  private Painter _verticalPainter;
  private Painter _horizontalPainter;
  private boolean _overlayBorder;
}
