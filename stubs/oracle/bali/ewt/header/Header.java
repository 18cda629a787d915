// Replacement for the windowing toolkit: a column or row header whose items can be resized.
package oracle.bali.ewt.header;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.dnd.Autoscroll;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.table.TableEvent;

/**
 * <code>Header</code> shows the items of a <code>OneDModel</code> along
 * one axis: orientation 0 lays them out left to right as the column
 * header of a grid, orientation 1 top to bottom as its row header.
 * Dragging the trailing edge of an item resizes it; the start and the end
 * of a resize are dispatched to the parent as <code>TableEvent</code>s.
 */
public class Header extends LWComponent implements Autoscroll, PaintContext {
  /**
   * Constructs a <code>Header</code> of <code>model</code>'s items.
   * @param orientation  0 for a column header, 1 for a row header
   */
  public Header(OneDModel model, int orientation) {
    _model = model;
    _orientation = orientation;
    _sizes = new int[0];
    _resizeItem = -1;

    setOpaque(true);
    setBackground(UIManager.getColor("TableHeader.background"));
    setForeground(UIManager.getColor("TableHeader.foreground"));
    setFont(UIManager.getFont("TableHeader.font"));
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  /**
   * Scrolls the scroll parent so that the area around <code>cursor</code>
   * shows, while a drag hovers near the header's edge.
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

  /**
   * Returns the edges where a drag over the header scrolls.
   */
  public Insets getAutoscrollInsets() {
    return new Insets(8, 8, 8, 8);
  }

  /**
   * Returns the item at <code>x, y</code> in the header, or -1.
   */
  public int getItemAt(int x, int y) {
    int position = ((_orientation == 0) ? x : y) + _origin;
    int start = 0;

    for (int i = 0; i < getItemCount(); i++) {
      int end = start + getItemSize(i);
      if (position >= start && position < end)
        return i;
      start = end;
    }

    return -1;
  }

  public int getItemCount() {
    return _model.getItemCount();
  }

  /**
   * Returns where <code>item</code> starts along the header's axis.
   */
  public int getItemPosition(int item) {
    int position = -_origin;
    for (int i = 0; i < item; i++)
      position += getItemSize(i);
    return position;
  }

  public int getItemSize(int item) {
    if (item < _sizes.length && _sizes[item] > 0)
      return _sizes[item];

    return (_orientation == 0) ? Grid.DEFAULT_COLUMN_WIDTH : Grid.DEFAULT_ROW_HEIGHT;
  }

  public OneDModel getModel() {
    return _model;
  }

  /**
   * Returns a new <code>Dimension</code>: the items' length, and across it
   * a row's height or the widest item's text.
   */
  public Dimension getPreferredSize() {
    if (isPreferredSizeSet())
      return super.getPreferredSize();

    int length = getItemPosition(getItemCount()) + _origin;

    if (_orientation == 0)
      return new Dimension(length, Grid.DEFAULT_ROW_HEIGHT);

    FontMetrics metrics = getFontMetrics(getFont());
    int width = _MIN_WIDTH;
    for (int i = 0; i < getItemCount(); i++)
      width = Math.max(width, metrics.stringWidth(_getText(i)) + 8);

    return new Dimension(width, length);
  }

  /**
   * Scrolls the items; only the coordinate along the header's axis counts.
   */
  public void setCanvasOrigin(int x, int y) {
    _origin = (_orientation == 0) ? x : y;
    repaint();
  }

  /**
   * Accepted for compatibility; this header never moves its items.
   */
  public void setCanMoveItems(boolean canMove) {
  }

  /**
   * Paints the items raised when true, flat otherwise.
   */
  public void setDrawRaised(boolean raised) {
    _raised = raised;
    repaint();
  }

  /**
   * Accepted for compatibility; this header keeps no selection.
   */
  public void setHeaderSelectionManager(HeaderSelectionManager manager) {
  }

  public void setItemSize(int item, int size) {
    if (item >= _sizes.length) {
      int[] grown = new int[item + 1];
      System.arraycopy(_sizes, 0, grown, 0, _sizes.length);
      _sizes = grown;
    }

    _sizes[item] = size;
    revalidate();
    repaint();
  }

  public void setModel(OneDModel model) {
    _model = model;
    revalidate();
    repaint();
  }

  /**
   * Returns the component that scrolls for the header: its parent.
   */
  protected Component getScrollParent() {
    return getParent();
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);

    int width = getWidth();
    int height = getHeight();
    FontMetrics metrics = g.getFontMetrics(getFont());
    int count = getItemCount();

    for (int i = 0; i < count; i++) {
      int position = getItemPosition(i);
      int size = getItemSize(i);
      Rectangle r = (_orientation == 0) ? new Rectangle(position, 0, size, height) :
                                          new Rectangle(0, position, width, size);

      g.setColor(getBackground());
      if (_raised) {
        g.fill3DRect(r.x, r.y, r.width, r.height, true);
      }
      else {
        g.setColor(Color.gray);
        g.drawLine(r.x + r.width - 1, r.y, r.x + r.width - 1, r.y + r.height - 1);
        g.drawLine(r.x, r.y + r.height - 1, r.x + r.width - 1, r.y + r.height - 1);
      }

      String text = _getText(i);
      Graphics cell = g.create(r.x + 2, r.y, r.width - 4, r.height);
      cell.setColor(getForeground());
      cell.setFont(getFont());
      // Centered, or from the left edge when the text is too wide.
      cell.drawString(text, Math.max(0, (r.width - 4 - metrics.stringWidth(text)) / 2),
                      (r.height - metrics.getHeight()) / 2 + metrics.getAscent());
      cell.dispose();
    }

    int end = getItemPosition(count);
    if (_orientation == 0)
      paintExtraCanvas(g, this, end, 0, width - end, height);
    else
      paintExtraCanvas(g, this, 0, end, width, height - end);
  }

  /**
   * Paints the part of the header past its last item. The header leaves
   * it blank.
   */
  protected void paintExtraCanvas(Graphics g, PaintContext context,
                                  int x, int y, int width, int height) {
  }

  /**
   * A press on an item's trailing edge starts resizing that item, and the
   * release ends it.
   */
  protected void processMouseEvent(MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e)) {
      _resizeItem = _getEdgeAt(e.getPoint());
      if (_resizeItem != -1)
        _fireResizeEvent(TableEvent.COLUMN_RESIZE_START);
    }
    else if (e.getID() == MouseEvent.MOUSE_RELEASED && _resizeItem != -1) {
      _fireResizeEvent(TableEvent.COLUMN_RESIZE_END);
      _resizeItem = -1;
    }

    super.processMouseEvent(e);
  }

  /**
   * A drag while resizing moves the item's trailing edge to the mouse.
   */
  protected void processMouseMotionEvent(MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_DRAGGED && _resizeItem != -1) {
      int position = (_orientation == 0) ? e.getX() : e.getY();
      setItemSize(_resizeItem, Math.max(_MIN_SIZE, position - getItemPosition(_resizeItem)));
    }
    else if (e.getID() == MouseEvent.MOUSE_MOVED) {
      boolean edge = (_getEdgeAt(e.getPoint()) != -1);
      int cursor = (_orientation == 0) ? Cursor.E_RESIZE_CURSOR : Cursor.S_RESIZE_CURSOR;
      setCursor(edge ? Cursor.getPredefinedCursor(cursor) : null);
    }

    super.processMouseMotionEvent(e);
  }

  // Dispatches a resize start or end to the parent; a row header's ids
  // follow the column ids by two.
  private void _fireResizeEvent(int columnId) {
    Component parent = getParent();
    if (parent == null)
      return;

    if (_orientation == 0)
      parent.dispatchEvent(new TableEvent(parent, columnId, _resizeItem, -1));
    else
      parent.dispatchEvent(new TableEvent(parent, columnId + 2, -1, _resizeItem));
  }

  // Returns the item whose trailing edge is near the point, or -1.
  private int _getEdgeAt(Point p) {
    int position = (_orientation == 0) ? p.x : p.y;

    for (int i = getItemCount() - 1; i >= 0; i--) {
      int edge = getItemPosition(i) + getItemSize(i);
      if (Math.abs(position - edge) <= _EDGE)
        return i;
    }

    return -1;
  }

  private String _getText(int item) {
    Object data = _model.getData(item);
    return (data == null) ? "" : data.toString();
  }

  private static final int _EDGE = 3;
  private static final int _MIN_SIZE = 4;
  private static final int _MIN_WIDTH = 16;

  private OneDModel _model;
  private final int _orientation;
  private int[] _sizes;
  private int _origin;
  private int _resizeItem;
  private boolean _raised;
}
