// Replacement for the windowing toolkit: the general selection policy of a grid.
package oracle.bali.ewt.grid;

/**
 * Keeps the selection modes of a grid's cells, columns and rows.
 */
public class GeneralGridSelectionManager implements GridSelectionManager {
  /**
   * Constructs a manager with the modes for cells, columns and rows.
   */
  public GeneralGridSelectionManager(int cellMode, int columnMode, int rowMode) {
    _cellMode = cellMode;
    _columnMode = columnMode;
    _rowMode = rowMode;
  }

  private int _cellMode;
  private int _columnMode;
  private int _rowMode;
}
