// Replacement for the windowing toolkit: the event a two-dimensional data model sends.
package oracle.bali.ewt.model;

import java.util.EventObject;

/**
 * Describes the columns and rows added to or removed from a
 * <code>TwoDModel</code>: a start index and a count on each axis.
 */
public class TwoDModelEvent extends EventObject {
  /**
   * Constructs a <code>TwoDModelEvent</code>.
   * @param source  the model that changed
   */
  public TwoDModelEvent(TwoDModel source,
                        int columnStart, int columnCount,
                        int rowStart, int rowCount) {
    super(source);
    _columnStart = columnStart;
    _columnCount = columnCount;
    _rowStart = rowStart;
    _rowCount = rowCount;
  }

  /**
   * Returns the index of the first column added or removed.
   */
  public int getColumnStartIndex() {
    return _columnStart;
  }

  /**
   * Returns the number of columns added or removed.
   */
  public int getColumnCount() {
    return _columnCount;
  }

  /**
   * Returns the index of the first row added or removed.
   */
  public int getRowStartIndex() {
    return _rowStart;
  }

  /**
   * Returns the number of rows added or removed.
   */
  public int getRowCount() {
    return _rowCount;
  }

  private int _columnStart;
  private int _columnCount;
  private int _rowStart;
  private int _rowCount;
}
