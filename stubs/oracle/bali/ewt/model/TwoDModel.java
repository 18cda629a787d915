// Replacement for the windowing toolkit: the two-dimensional data model behind a grid.
package oracle.bali.ewt.model;

/**
 * A <code>TwoDModel</code> holds data in columns and rows, and tells its
 * listeners when columns or rows are added or removed.
 */
public interface TwoDModel {
  /**
   * Returns the number of columns.
   */
  public int getColumnCount();

  /**
   * Returns the number of rows.
   */
  public int getRowCount();

  /**
   * Returns the data at a column and row, or <code>null</code>.
   */
  public Object getData(int column, int row);

  /**
   * Registers a listener for column and row changes.
   */
  public void addModelListener(TwoDModelListener listener);

  /**
   * Unregisters a listener.
   */
  public void removeModelListener(TwoDModelListener listener);
}
