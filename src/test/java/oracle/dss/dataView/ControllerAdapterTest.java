/*
 * Checks ControllerAdapter on a stub view. fireComponentSelected hands a ControllerEvent sourced
 * from the view to the view's controller listeners. The cursor table maps types 0 to 16, gives
 * null outside that range, and lets setCursorType replace an entry, which also shows in its named
 * field.
 */
package oracle.dss.dataView;

import static org.junit.Assert.*;

import java.awt.Cursor;

import org.junit.Test;

/**
 * Selections and cursors of the controller base.
 */
public class ControllerAdapterTest
{
  /**
   * The job: a selection reaches the view's listeners as a ControllerEvent
   * from the view.
   */
  @Test
  public void selectionReachesListeners()
  {
    Dataview view = new DataviewPrinterTest.TestView();
    final ControllerEvent[] heard = new ControllerEvent[1];
    view.addControllerListener(new ControllerListener()
    {
      public void componentSelected(ControllerEvent e) { heard[0] = e; }
    });

    ComponentHandle handle = new NonDataComponentHandle(0, Dataview.TITLE_NAME, "title");
    new ControllerAdapter(view).fireComponentSelected(view, handle);

    assertSame(view, heard[0].getSource());
    assertSame(handle, heard[0].getComponentHandle());
  }

  /**
   * Cursor types are the java.awt.Cursor ones plus 14 to 16; a set cursor
   * shows in its named field, and types outside 0 to 16 give null.
   */
  @Test
  public void cursorTypes()
  {
    ControllerAdapter adapter = new ControllerAdapter(new DataviewPrinterTest.TestView());
    assertEquals(Cursor.NE_RESIZE_CURSOR, adapter.m_neResizeCursor.getType());
    // Type 16 gives a cursor of the default type; 17 and -1 are out of range and give null.
    assertEquals(Cursor.DEFAULT_CURSOR, adapter.getCursorType(16).getType());
    assertNull(adapter.getCursorType(17));
    assertNull(adapter.getCursorType(-1));

    Cursor hand = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
    adapter.setCursorType(hand, Cursor.MOVE_CURSOR);
    assertSame(hand, adapter.m_moveCursor);
    assertSame(hand, adapter.getCursorType(Cursor.MOVE_CURSOR));
    // Setting an out-of-range type stores nothing, so 17 still gives null.
    adapter.setCursorType(hand, 17);
    assertNull(adapter.getCursorType(17));
  }
}
