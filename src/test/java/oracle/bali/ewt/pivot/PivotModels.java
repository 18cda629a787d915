/*
 * Supplies the test models for the pivot tests, plus helpers for laying out components and running
 * code on the event thread. Data answers each cell with its prefix, column, a comma and row, so
 * "d2,1" is column 2, row 1. addColumns and addRows raise the count first, then tell each
 * listener, in order, the range just added. Names wraps a fixed array of names. createTable gives
 * the column and row edge models the same dimension as the data.
 */
package oracle.bali.ewt.pivot;

import java.util.Vector;

import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;

/**
 * Test models: a grid of "prefix column,row" strings that can grow, and a
 * list of names.
 */
class PivotModels {
  static class Data implements TwoDModel {
    Data(String prefix, int columns, int rows) {
      _prefix = prefix;
      _columns = columns;
      _rows = rows;
    }

    public int getColumnCount() {
      return _columns;
    }

    public int getRowCount() {
      return _rows;
    }

    public Object getData(int column, int row) {
      return _prefix + column + "," + row;
    }

    public void addModelListener(TwoDModelListener l) {
      _listeners.addElement(l);
    }

    public void removeModelListener(TwoDModelListener l) {
      _listeners.removeElement(l);
    }

    void addColumns(int count) {
      _columns += count;
      for (int i = 0; i < _listeners.size(); i++)
        ((TwoDModelListener) _listeners.elementAt(i)).columnsAdded(
          new TwoDModelEvent(this, _columns - count, count, 0, 0));
    }

    void addRows(int count) {
      _rows += count;
      for (int i = 0; i < _listeners.size(); i++)
        ((TwoDModelListener) _listeners.elementAt(i)).rowsAdded(
          new TwoDModelEvent(this, 0, 0, _rows - count, count));
    }

    private final String _prefix;
    private int _columns;
    private int _rows;
    /**
     * A Vector, so removeModelListener drops the first registration equal to the listener.
     */
    private final Vector _listeners = new Vector();
  }

  static class Names implements OneDModel {
    Names(String[] names) {
      _names = names;
    }

    public int getItemCount() {
      return _names.length;
    }

    public Object getData(int index) {
      return _names[index];
    }

    private final String[] _names;
  }

  /**
   * Gives c its preferred size and lays it out; the peer lets a component
   * outside any window validate.
   */
  static void layOut(java.awt.Component c) {
    c.addNotify();
    c.setSize(c.getPreferredSize());
    c.validate();
  }

  /**
   * Runs r on the event dispatch thread, where revalidate acts at once.
   */
  static void onEventThread(Runnable r) throws Throwable {
    try {
      javax.swing.SwingUtilities.invokeAndWait(r);
    }
    catch (java.lang.reflect.InvocationTargetException e) {
      // The cause is rethrown so that an assertion failing inside r surfaces as itself.
      throw e.getCause();
    }
  }

  static PivotTable createTable(int columns, int rows) {
    // The column edge model c has as many columns as the data and 2 rows, one per column name; the
    // row edge model r has 2 columns, one per row name, and as many rows as the data.
    return new PivotTable(new Data("d", columns, rows),
                          new Data("c", columns, 2), new Names(new String[] {"Product", "Channel"}),
                          new Data("r", 2, rows), new Names(new String[] {"Geography", "Time"}));
  }
}
