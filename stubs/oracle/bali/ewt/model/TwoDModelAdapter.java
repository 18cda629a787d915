// Replacement for the windowing toolkit: a TwoDModelListener with empty methods.
package oracle.bali.ewt.model;

/**
 * Empty implementation of <code>TwoDModelListener</code>, to be extended.
 */
public abstract class TwoDModelAdapter implements TwoDModelListener {
  public void columnsAdded(TwoDModelEvent e) {
  }

  public void columnsRemoved(TwoDModelEvent e) {
  }

  public void rowsAdded(TwoDModelEvent e) {
  }

  public void rowsRemoved(TwoDModelEvent e) {
  }
}
