// Replacement for the windowing toolkit: the empty two-dimensional data model.
package oracle.bali.ewt.model;

/**
 * A <code>TwoDModel</code> with no columns and no rows. It never changes,
 * so it keeps no listeners.
 */
public class NullTwoDModel implements TwoDModel {
  /**
   * Returns the shared empty model.
   */
  public static TwoDModel getTwoDModel() {
    return _sModel;
  }

  private NullTwoDModel() {
  }

  public int getColumnCount() {
    return 0;
  }

  public int getRowCount() {
    return 0;
  }

  public Object getData(int column, int row) {
    return null;
  }

  public void addModelListener(TwoDModelListener listener) {
  }

  public void removeModelListener(TwoDModelListener listener) {
  }

  private static final TwoDModel _sModel = new NullTwoDModel();
}
