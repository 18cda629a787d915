// Replacement for the windowing toolkit: the general selection policy of a header.
package oracle.bali.ewt.header;

/**
 * Keeps the selection mode of a header's items.
 */
public class GeneralHeaderSelectionManager implements HeaderSelectionManager {
  /**
   * Constructs a manager with the mode for items.
   */
  public GeneralHeaderSelectionManager(int mode) {
    _mode = mode;
  }

  private int _mode;
}
