// Replacement for the windowing toolkit: the one-dimensional data model behind a header.
package oracle.bali.ewt.model;

/**
 * A <code>OneDModel</code> holds a list of items.
 */
public interface OneDModel {
  /**
   * Returns the number of items.
   */
  public int getItemCount();

  /**
   * Returns the data of an item, or <code>null</code>.
   */
  public Object getData(int index);
}
