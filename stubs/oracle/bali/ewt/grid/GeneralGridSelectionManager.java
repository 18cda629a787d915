// Replacement for the windowing toolkit: the general selection policy of a grid.
package oracle.bali.ewt.grid;

/**
 * The selection policy with modes for a grid's cells, columns and rows;
 * this replacement keeps no selection.
 */
public class GeneralGridSelectionManager implements GridSelectionManager {
  /**
   * Constructs a manager with the modes for cells, columns and rows.
   */
  public GeneralGridSelectionManager(int cellMode, int columnMode, int rowMode) {
  }
}
