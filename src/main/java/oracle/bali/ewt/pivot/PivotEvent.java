package oracle.bali.ewt.pivot;

import java.awt.AWTEvent;

/**
 * <code>PivotEvent</code> describes changes to a PivotTable
 * @see PivotTable
 */

public class PivotEvent extends AWTEvent {
  /**
   * Marks the first integer Id for the range of pivot event ids.
   */
  private static final int _EVENT_START = 2000;

  /**
   * Marks the last integer Id for the range of pivot event ids.
   */
  protected static final int RESERVED_ID_MAX = 2100;

  /**
   * An indication that an item has been pivoted.
   */
  public static final int PIVOT = _EVENT_START + 1;

  /**
   * An indication that two items have swapped position.
   */
  public static final int SWAP = _EVENT_START + 2;

  /**
   * Constructs a <code>PivotEvent</code> object.
   * @param source  the object firing this event
   * @param id  the type of event
   */
  public PivotEvent(Object source,
                    int id,
                    Object destination,
                    int sourceIndex,
                    int destinationIndex) {
    // AWTEvent, as an EventObject, rejects a null source with IllegalArgumentException.
    super(source,
          id);
    _destination = destination;
    _sourceIndex = sourceIndex;
    _destinationIndex = destinationIndex;
  }

  /**
   * Retrieves the destination of the event.
   */
  public Object getDestination() {
    return _destination;
  }

  /**
   * <p>Retrieves the destination index of the transferred item.
   */
  public int getDestinationIndex() {
    return _destinationIndex;
  }

  /**
   * Retrieves the destination if it is a PivotHeader,
   * otherwise <code>null</code>.
   */
  public final PivotHeader getDestinationPivotHeader() {
    Object obj = getDestination();
    return (obj instanceof PivotHeader) ? (PivotHeader) obj : null;
  }

  /**
   * Retrieves the pivot table on which the event occurred.
   */
  public final PivotTable getPivotTable() {
    // The source header is preferred and the destination is the fallback. The result is null when
    // neither is a PivotHeader.
    PivotHeader source = getSourcePivotHeader();
    if (source != null) {
      return source.getPivotTable();
    }
    else {
      PivotHeader destination = getDestinationPivotHeader();
      return (destination != null) ? destination.getPivotTable() :
        null;
    }
  }

  /**
   * <p>Retrieves the source index of the transferred item.
   */
  public int getSourceIndex() {
    return _sourceIndex;
  }

  /**
   * Retrieves the source if it is a PivotHeader,
   * otherwise <code>null</code>.
   */
  public final PivotHeader getSourcePivotHeader() {
    Object o = getSource();
    return (o instanceof PivotHeader) ? (PivotHeader) o : null;
  }

  private Object _destination;
  /**
   * These -1 defaults are always overwritten by the constructor.
   */
  private int _sourceIndex = -1;
  private int _destinationIndex = -1;
}
