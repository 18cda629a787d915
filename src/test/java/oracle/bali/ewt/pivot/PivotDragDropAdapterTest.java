package oracle.bali.ewt.pivot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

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
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());

    final PivotTable table = PivotModels.createTable(3, 3);
    final Vector events = new Vector();
    final JFrame frame = new JFrame();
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
        // Without a window manager the frame shows at 0, 0 at once.
        frame.pack();
        frame.setVisible(true);
      }
    });

    Robot robot = new Robot();
    robot.setAutoDelay(10);
    robot.waitForIdle();
    robot.delay(1000);
    PivotHeader columns = table.getColumnPivotHeader();
    PivotHeader rows = table.getRowPivotHeader();

    try {
      // "Product" onto the middle of "Time": a swap.
      _drag(robot, columns.getHeader(), 10, 9, rows.getHeader(), 96, 9);
      // "Channel" onto the left edge of "Geography": a pivot before it.
      _drag(robot, columns.getHeader(), 10, 27, rows.getHeader(), 3, 9);
      // "Geography" onto the right edge of "Time": a pivot to the end,
      // which is index 1 once "Geography" leaves index 0.
      _drag(robot, rows.getHeader(), 30, 9, rows.getHeader(), 124, 9);

      assertEquals(3, events.size());
      _assertEvent((PivotEvent) events.elementAt(0), PivotEvent.SWAP, columns, 0, rows, 1);
      _assertEvent((PivotEvent) events.elementAt(1), PivotEvent.PIVOT, columns, 1, rows, 0);
      _assertEvent((PivotEvent) events.elementAt(2), PivotEvent.PIVOT, rows, 0, rows, 1);
      assertSame(table, ((PivotEvent) events.elementAt(0)).getPivotTable());
    }
    finally {
      frame.dispose();
    }
  }

  private static void _assertEvent(PivotEvent e, int id, PivotHeader source, int sourceIndex,
                                   PivotHeader destination, int destinationIndex) {
    assertEquals(id, e.getID());
    assertSame(source, e.getSource());
    assertSame(destination, e.getDestination());
    assertEquals(sourceIndex, e.getSourceIndex());
    assertEquals(destinationIndex, e.getDestinationIndex());
  }

  // Presses at x, y of from, moves in steps to toX, toY of to, and releases.
  private static void _drag(Robot robot, Header from, int x, int y,
                            Header to, int toX, int toY) throws Exception {
    Point start = from.getLocationOnScreen();
    Point end = to.getLocationOnScreen();
    start.translate(x, y);
    end.translate(toX, toY);

    robot.mouseMove(start.x, start.y);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    // A short move starts the drag, which then needs a moment.
    for (int i = 1; i <= 10; i++)
      robot.mouseMove(start.x + i, start.y);
    robot.delay(300);
    for (int i = 1; i <= 20; i++)
      robot.mouseMove(start.x + (end.x - start.x) * i / 20, start.y + (end.y - start.y) * i / 20);
    robot.delay(200);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    robot.waitForIdle();
    robot.delay(300);
    robot.waitForIdle();
  }
}
