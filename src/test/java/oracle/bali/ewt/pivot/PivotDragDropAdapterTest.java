/*
 * Checks pivot and swap events by dragging header items with a real Robot in a shown frame, so the
 * tests are skipped where there is no display. _dragInFrame adds a PivotListener, shows the table,
 * attaches a _Recorder to the AWT event queue and to the default DragSource, runs the drags, and
 * cleans up even when a drag fails. _drag moves and presses the mouse in stages, each guarded by
 * _waitFor polling a _Recorder field, because the window system and the drag machinery answer
 * asynchronously. The listener keeps events in the order fired, and the tests compare kind,
 * headers and indices.
 */
package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

import oracle.bali.ewt.header.Header;

import org.junit.Assume;
import org.junit.Test;

public class PivotDragDropAdapterTest {
  /**
   * P4 and P5: dragging a name onto another header's item swaps, between
   * two items pivots, and a move forward in the same header counts the
   * place the item leaves.
   */
  @Test
  public void dragBetweenHeadersFiresPivotEvents() throws Throwable {
    // In a headless environment Robot cannot be created, so the test is marked skipped instead of
    // failing.
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());

    // Builds 3 x 3 data with Product and Channel on the column edge and Geography and Time on the
    // row edge.
    PivotTable table = PivotModels.createTable(3, 3);
    PivotHeader columns = table.getColumnPivotHeader();
    PivotHeader rows = table.getRowPivotHeader();
    Vector events = _dragInFrame(table, (robot, recorder) -> {
      // "Product" onto the middle of "Time": a swap.
      _drag(robot, recorder, columns.getHeader(), 10, 9, rows.getHeader(), 96, 9);
      // "Channel" onto the left edge of "Geography": a pivot before it.
      _drag(robot, recorder, columns.getHeader(), 10, 27, rows.getHeader(), 3, 9);
      // "Geography" onto the right edge of "Time": a pivot to the end,
      // which is index 1 once "Geography" leaves index 0.
      _drag(robot, recorder, rows.getHeader(), 30, 9, rows.getHeader(), 124, 9);
    });

    assertEquals(3, events.size());
    _assertEvent((PivotEvent) events.elementAt(0), PivotEvent.SWAP, columns, 0, rows, 1);
    _assertEvent((PivotEvent) events.elementAt(1), PivotEvent.PIVOT, columns, 1, rows, 0);
    _assertEvent((PivotEvent) events.elementAt(2), PivotEvent.PIVOT, rows, 0, rows, 1);
    // The event's source is a header, but it still leads back to the table.
    assertSame(table, ((PivotEvent) events.elementAt(0)).getPivotTable());
  }

  /**
   * An edge left without items keeps room for one: a name dragged onto it
   * is pivoted to index 0.
   */
  @Test
  public void dropOnEmptyEdge() throws Throwable {
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());

    // The row edge model has 0 columns and the name list is empty, so the row header starts with
    // no items.
    PivotTable table = new PivotTable(new PivotModels.Data("d", 3, 3),
      new PivotModels.Data("c", 3, 2), new PivotModels.Names(new String[] {"Product", "Channel"}),
      new PivotModels.Data("r", 0, 3), new PivotModels.Names(new String[0]));
    PivotHeader columns = table.getColumnPivotHeader();
    PivotHeader rows = table.getRowPivotHeader();
    Vector events = _dragInFrame(table, (robot, recorder) ->
      _drag(robot, recorder, columns.getHeader(), 10, 9, rows.getHeader(), 30, 9));

    assertEquals(1, events.size());
    _assertEvent((PivotEvent) events.elementAt(0), PivotEvent.PIVOT, columns, 0, rows, 0);
  }

  /**
   * Runs the drags once the frame is showing, with the shared Robot and recorder.
   */
  private interface _Drags {
    void run(Robot robot, _Recorder recorder);
  }

  // Shows the table in a frame, makes the drags and returns the events
  // they fire.
  private static Vector _dragInFrame(final PivotTable table, _Drags drags) throws Throwable {
    final Vector events = new Vector();
    final JFrame frame = new JFrame();
    // The frame is built and shown on the event dispatch thread; a failure there is rethrown on
    // this thread.
    PivotModels.onEventThread(new Runnable() {
      public void run() {
        table.addPivotListener(new PivotListener() {
          public void itemPivoted(PivotEvent e) {
            events.addElement(e);
          }

          public void itemsSwapped(PivotEvent e) {
            events.addElement(e);
          }
        });
        frame.getContentPane().add(table);
        // Left at 0, 0: without a window manager, a window moved before it
        // shows may report a stale place on the screen.
        frame.pack();
        frame.setVisible(true);
      }
    });

    _Recorder recorder = new _Recorder();
    DragSource source = DragSource.getDefaultDragSource();
    // MOUSE_MOTION_EVENT_MASK delivers both moves and drags; the recorder keeps only moves.
    Toolkit.getDefaultToolkit().addAWTEventListener(recorder, AWTEvent.MOUSE_MOTION_EVENT_MASK);
    // The default DragSource is shared by every component, so these listeners are removed in
    // finally to keep them out of later tests.
    source.addDragSourceListener(recorder);
    source.addDragSourceMotionListener(recorder);
    Robot robot = new Robot();
    try {
      drags.run(robot, recorder);
    }
    finally {
      // A drag that failed half way leaves no button down for the next.
      robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
      Toolkit.getDefaultToolkit().removeAWTEventListener(recorder);
      source.removeDragSourceListener(recorder);
      source.removeDragSourceMotionListener(recorder);
      frame.dispose();
    }
    return events;
  }

  private static void _assertEvent(PivotEvent e, int id, PivotHeader source, int sourceIndex,
                                   PivotHeader destination, int destinationIndex) {
    assertEquals(id, e.getID());
    // Sources are compared by identity, so the event has to name the exact PivotHeader.
    assertSame(source, e.getSource());
    assertSame(destination, e.getDestination());
    assertEquals(sourceIndex, e.getSourceIndex());
    assertEquals(destinationIndex, e.getDestinationIndex());
  }

  // Drags from x, y of from to toX, toY of to. Each step waits for what it
  // needs: the item to see the mouse, the drag to start, the drop target to
  // answer at the end point, and the drag to end.
  private static void _drag(final Robot robot, final _Recorder recorder, final Header from,
                            final int x, final int y, Header to, int toX, int toY) {
    final Point at = new Point(x, y);
    // Until the pointer is seen over the item at exactly x, y, a press there may start no drag.
    _waitFor(robot, "the item sees the mouse", () -> {
      // Moved again each time, so a window mapped late still gets a move.
      Point start = from.getLocationOnScreen();
      // The first move is one pixel off, so the second always changes the position and fires a
      // move event even if the pointer was already there.
      robot.mouseMove(start.x + x + 1, start.y + y);
      robot.mouseMove(start.x + x, start.y + y);
      robot.waitForIdle();
      // A MouseEvent's point is relative to its source component, so it equals x, y only for a
      // move inside from.
      return recorder._component == from && at.equals(recorder._point);
    });

    final Point start = from.getLocationOnScreen();
    start.translate(x, y);
    final Point end = to.getLocationOnScreen();
    end.translate(toX, toY);
    // steps is the larger axis distance, so each step moves at most one pixel on either axis; for
    // example, start (110, 209) and end (196, 245) give 86 steps.
    final int steps = Math.max(Math.abs(end.x - start.x), Math.abs(end.y - start.y));
    // Resetting before the press keeps flags left by the previous drag from satisfying the waits
    // below.
    recorder._dragging = false;
    recorder._over = null;
    recorder._ended = false;
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);

    // A pixel at a time toward the end until the drag source follows the mouse.
    final int[] step = new int[1];
    _waitFor(robot, "the drag starts", () -> {
      // Capped at steps, so once the end is reached the pointer stays there while waiting.
      step[0] = Math.min(step[0] + 1, steps);
      robot.mouseMove(start.x + (end.x - start.x) * step[0] / steps,
                      start.y + (end.y - start.y) * step[0] / steps);
      robot.waitForIdle();
      return recorder._dragging;
    });
    // Ten even moves along the path end exactly on end, giving the drop target motion up to the
    // end point.
    for (int i = 1; i <= 10; i++)
      robot.mouseMove(start.x + (end.x - start.x) * i / 10, start.y + (end.y - start.y) * i / 10);
    // getLocation is in screen coordinates, the same as end, so equality means the drag system
    // reported the final point.
    _waitFor(robot, "the drop target answers at the end", () -> end.equals(recorder._over));
    // The target has also handled the end point once all events are through.
    robot.waitForIdle();

    // Releasing only after the end point has been reported makes the drop happen there.
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    _waitFor(robot, "the drag ends", () -> recorder._ended);
    robot.waitForIdle();
  }

  // Waits, all events handled, until the condition holds; fails after about
  // 10 seconds.
  private static void _waitFor(Robot robot, String what, BooleanSupplier condition) {
    // The condition is tested before the limit, so at i = 200 it gets a last check before the
    // assertion fails.
    for (int i = 0; true; i++) {
      robot.waitForIdle();
      if (condition.getAsBoolean())
        return;
      assertTrue("timed out waiting until " + what, i < 200);
      robot.delay(50);
    }
  }

  // Records the last mouse move and what the drag source reports.
  private static class _Recorder extends DragSourceAdapter implements AWTEventListener {
    public void eventDispatched(AWTEvent e) {
      // Once the button is down AWT sends MOUSE_DRAGGED instead, so _point keeps the last position
      // seen before the press.
      if (e.getID() == MouseEvent.MOUSE_MOVED) {
        _component = e.getSource();
        _point = ((MouseEvent) e).getPoint();
      }
    }

    public void dragMouseMoved(DragSourceDragEvent e) {
      // Fires only after the drag has started, so it marks that the drag is under way.
      _dragging = true;
    }

    public void dragEnter(DragSourceDragEvent e) {
      _over = e.getLocation();
    }

    public void dragOver(DragSourceDragEvent e) {
      _over = e.getLocation();
    }

    public void dragDropEnd(DragSourceDropEvent e) {
      _ended = true;
    }

    /**
     * volatile because these are written on AWT and drag callback threads while the test thread
     * polls them.
     */
    volatile Object _component;
    volatile Point _point;
    volatile boolean _dragging;
    volatile Point _over;
    volatile boolean _ended;
  }
}
