/*
 * Routes the AWT input events of a view to overridable handlers and reports selections to the
 * view's listeners. Every mouse and key listener method passes its event to processViewMouseEvent,
 * processViewMouseMotionEvent or processViewKeyEvent with a null handle; subclasses override those
 * to act, and call fireComponentSelected to notify. A 17-slot cursor table, filled in the
 * constructor through _storeCursor, also copies the common types into protected fields that
 * subclasses read directly. cleanUp only clears the view reference.
 */
package oracle.dss.dataView;

import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

/**
 * The base of the view controllers. It receives the mouse, key and focus
 * events of the parts of its view that it listens to, passes each one on as a
 * view event with the handle of the component it concerns, keeps the cursors
 * that a subclass shows for each cursor type, and reports selections to the
 * view's <code>ControllerListener</code>s.
 * <p>
 * The cursor types are those of <code>java.awt.Cursor</code> (0 to 13) plus
 * three more (14 to 16); each starts as its predefined cursor, or the default
 * cursor for 14 to 16.
 */
public class ControllerAdapter implements Controller, KeyListener, MouseListener,
                                          MouseMotionListener, FocusListener
{
  /**
   * @param view the view this adapter controls
   */
  public ControllerAdapter(Dataview view)
  {
    // The view is kept for subclasses; fireComponentSelected takes its view as a parameter instead
    // of reading this field.
    m_view = view;
    // Every slot is filled before any subclass code runs, so getCursorType returns a non-null
    // cursor for 0 to 16 unless setCursorType later stores null.
    for (int i = 0; i < m_cursors.length; i++)
    {
      // Cursor.MOVE_CURSOR is 13, the last predefined AWT type; getPredefinedCursor throws for 14
      // to 16, so those slots start with the default cursor.
      if (i <= Cursor.MOVE_CURSOR)
        _storeCursor(Cursor.getPredefinedCursor(i), i);
      else
        _storeCursor(Cursor.getDefaultCursor(), i);
    }
  }

  //-- view events

  /**
   * Processes a mouse event on a component of the view; the event is kept
   * in <code>mouseEvent</code>. Subclasses act on it.
   *
   * @param e the event
   * @param handle the component under the mouse, or null
   */
  public void processViewMouseEvent(MouseEvent e, ComponentHandle handle)
  {
    // Only the latest event is kept; an override that relies on mouseEvent has to call this method
    // too.
    mouseEvent = e;
  }

  /**
   * Processes a mouse motion event on a component of the view; the event is
   * kept in <code>mouseEvent</code>.
   */
  public void processViewMouseMotionEvent(MouseEvent e, ComponentHandle handle)
  {
    mouseEvent = e;
  }

  /**
   * Processes a key event on the view.
   *
   * @param handle the component concerned, or null
   */
  public void processViewKeyEvent(KeyEvent e, ComponentHandle handle)
  {
  }

  /**
   * Tells the view's <code>ControllerListener</code>s that a component was
   * selected, with a <code>ControllerEvent</code> whose source is the view.
   *
   * @param view the view
   * @param handle the selected component, or null for none
   */
  public void fireComponentSelected(Dataview view, ComponentHandle handle)
  {
    // The event's source is the view passed in, not this adapter.
    ControllerEvent event = new ControllerEvent(view, handle);
    // The loop runs over a copy, so a listener that registers another listener during its callback
    // does not change this loop; the Vector is package-private in Dataview and read here directly.
    Vector listeners = (Vector)view.m_controllerListeners.clone();
    for (int i = 0; i < listeners.size(); i++)
      ((ControllerListener)listeners.elementAt(i)).componentSelected(event);
  }

  //-- listeners: events of the parts this adapter listens to have no handle

  public void mouseClicked(MouseEvent e)
  {
    // Events that come in through the listener interfaces carry no hit-tested component, so each
    // of these methods passes a null handle.
    processViewMouseEvent(e, null);
  }

  public void mousePressed(MouseEvent e)
  {
    processViewMouseEvent(e, null);
  }

  public void mouseReleased(MouseEvent e)
  {
    processViewMouseEvent(e, null);
  }

  public void mouseEntered(MouseEvent e)
  {
    processViewMouseEvent(e, null);
  }

  public void mouseExited(MouseEvent e)
  {
    processViewMouseEvent(e, null);
  }

  public void mouseDragged(MouseEvent e)
  {
    processViewMouseMotionEvent(e, null);
  }

  public void mouseMoved(MouseEvent e)
  {
    processViewMouseMotionEvent(e, null);
  }

  public void keyPressed(KeyEvent e)
  {
    processViewKeyEvent(e, null);
  }

  public void keyReleased(KeyEvent e)
  {
    processViewKeyEvent(e, null);
  }

  public void keyTyped(KeyEvent e)
  {
    processViewKeyEvent(e, null);
  }

  public void focusGained(FocusEvent e)
  {
  }

  public void focusLost(FocusEvent e)
  {
  }

  //-- cursors

  /**
   * Returns the cursor shown for a cursor type, or null for a type outside
   * 0 to 16.
   */
  public Cursor getCursorType(int type)
  {
    // Example: type -1 or 17 gives null rather than an exception; 16 gives the last slot.
    if (type < 0 || type >= m_cursors.length)
      return null;
    return m_cursors[type];
  }

  /**
   * Sets the cursor shown for a cursor type (0 to 16); other types are
   * ignored.
   */
  public void setCursorType(Cursor cursor, int type)
  {
    // An out-of-range type is dropped without any error.
    if (type >= 0 && type < m_cursors.length)
      _storeCursor(cursor, type);
  }

  // not overridable: the constructor uses it
  private void _storeCursor(Cursor cursor, int type)
  {
    // The array slot and the matching named field change together, so a subclass reading
    // m_moveCursor sees the same cursor as getCursorType(13).
    m_cursors[type] = cursor;
    // Types with no named field (crosshair, text, hand, and 14 to 16) are kept only in the array.
    switch (type)
    {
      case Cursor.DEFAULT_CURSOR:   m_defaultCursor = cursor;  break;
      case Cursor.WAIT_CURSOR:      m_waitCursor = cursor;     break;
      case Cursor.MOVE_CURSOR:      m_moveCursor = cursor;     break;
      case Cursor.N_RESIZE_CURSOR:  m_nResizeCursor = cursor;  break;
      case Cursor.NE_RESIZE_CURSOR: m_neResizeCursor = cursor; break;
      case Cursor.NW_RESIZE_CURSOR: m_nwResizeCursor = cursor; break;
      case Cursor.S_RESIZE_CURSOR:  m_sResizeCursor = cursor;  break;
      case Cursor.SE_RESIZE_CURSOR: m_seResizeCursor = cursor; break;
      case Cursor.SW_RESIZE_CURSOR: m_swResizeCursor = cursor; break;
      case Cursor.E_RESIZE_CURSOR:  m_eResizeCursor = cursor;  break;
      case Cursor.W_RESIZE_CURSOR:  m_wResizeCursor = cursor;  break;
      default: break;
    }
  }

  /**
   * When true, the wait cursor is shown whatever the pointer is over, until
   * this is called with false.
   */
  public void setWaitCursorForced(boolean force)
  {
    // Only the flag changes; nothing here sets a visible cursor, so subclasses read m_isWaitCursor
    // when they choose one.
    m_isWaitCursor = force;
  }

  /**
   * Releases the view.
   */
  public void cleanUp()
  {
    // Only the reference is cleared; this does not unregister the adapter from components it
    // listens to.
    m_view = null;
  }

  /**
   * The view this adapter controls.
   */
  protected Dataview m_view;

  /**
   * The last mouse event processed.
   */
  protected MouseEvent mouseEvent;

  protected Cursor m_defaultCursor;
  protected Cursor m_moveCursor;
  protected Cursor m_waitCursor;
  protected Cursor m_nResizeCursor;
  protected Cursor m_neResizeCursor;
  protected Cursor m_nwResizeCursor;
  protected Cursor m_sResizeCursor;
  protected Cursor m_seResizeCursor;
  protected Cursor m_swResizeCursor;
  protected Cursor m_eResizeCursor;
  protected Cursor m_wResizeCursor;

  /**
   * Whether the wait cursor is forced.
   */
  protected boolean m_isWaitCursor = false;

  /**
   * Indexed by cursor type: slots 0 to 13 hold the AWT types and 14 to 16 the extra ones; the
   * length bounds both getCursorType and setCursorType.
   */
  private Cursor[] m_cursors = new Cursor[17];
}
