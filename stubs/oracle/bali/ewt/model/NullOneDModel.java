// Replacement for the windowing toolkit: a one-dimensional model of items without data.
package oracle.bali.ewt.model;

/**
 * A <code>OneDModel</code> that only counts its items; each item's data is
 * <code>null</code>.
 */
public class NullOneDModel implements OneDModel {
  /**
   * Constructs a model of <code>count</code> items.
   */
  public NullOneDModel(int count) {
    _count = count;
  }

  /**
   * Adds <code>count</code> items at <code>start</code>.
   */
  public void addItems(int start, int count) {
    _count += count;
  }

  /**
   * Removes <code>count</code> items from <code>start</code>.
   */
  public void removeItems(int start, int count) {
    _count -= count;
  }

  public int getItemCount() {
    return _count;
  }

  public Object getData(int index) {
    return null;
  }

  private int _count;
}
