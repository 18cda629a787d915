// Replacement for the windowing toolkit: the general selection policy of a header.
package oracle.bali.ewt.header;

/**
 * The selection policy with a mode for a header's items; this
 * replacement keeps no selection.
 */
public class GeneralHeaderSelectionManager implements HeaderSelectionManager {
  /**
   * Constructs a manager with the mode for items.
   */
  public GeneralHeaderSelectionManager(int mode) {
  }
}
