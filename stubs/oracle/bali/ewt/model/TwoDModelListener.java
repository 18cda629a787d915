// Replacement for the windowing toolkit: the listener to a two-dimensional data model.
package oracle.bali.ewt.model;

import java.util.EventListener;

/**
 * Receives the column and row changes of a <code>TwoDModel</code>.
 */
public interface TwoDModelListener extends EventListener {
  /**
   * Columns were added.
   */
  public void columnsAdded(TwoDModelEvent e);

  /**
   * Columns were removed.
   */
  public void columnsRemoved(TwoDModelEvent e);

  /**
   * Rows were added.
   */
  public void rowsAdded(TwoDModelEvent e);

  /**
   * Rows were removed.
   */
  public void rowsRemoved(TwoDModelEvent e);
}
