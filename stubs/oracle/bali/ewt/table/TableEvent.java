// Replacement for the windowing toolkit: the event of a spread table's column or row.
package oracle.bali.ewt.table;

import java.awt.AWTEvent;

/**
 * <code>TableEvent</code> reports the start and end of a column or row
 * resize in a <code>SpreadTable</code>.
 */
public class TableEvent extends AWTEvent {
  /**
   * A column resize has started.
   */
  public static final int COLUMN_RESIZE_START = 2001;

  /**
   * A column resize has ended.
   */
  public static final int COLUMN_RESIZE_END = 2002;

  /**
   * A row resize has started.
   */
  public static final int ROW_RESIZE_START = 2003;

  /**
   * A row resize has ended.
   */
  public static final int ROW_RESIZE_END = 2004;

  /**
   * Constructs a <code>TableEvent</code>; the column or row not concerned
   * is -1.
   */
  public TableEvent(Object source, int id, int column, int row) {
    super(source, id);
    _column = column;
    _row = row;
  }

  /**
   * Returns the column, or -1.
   */
  public int getColumn() {
    return _column;
  }

  /**
   * Returns the row, or -1.
   */
  public int getRow() {
    return _row;
  }

  private int _column;
  private int _row;
}
