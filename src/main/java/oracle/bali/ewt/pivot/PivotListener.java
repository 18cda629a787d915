package oracle.bali.ewt.pivot;

import java.util.EventListener;

/**
 * <code>PivotListener</code> is told when the user drags an item of a
 * <code>PivotHeader</code> onto a pivot header. The listener rearranges
 * its models; the pivot table only reports.
 * @see PivotEvent
 */
public interface PivotListener extends EventListener {
  /**
   * An item was moved before another item: <code>PivotEvent.PIVOT</code>.
   */
  public void itemPivoted(PivotEvent e);

  /**
   * An item was dropped on another item to trade places with it:
   * <code>PivotEvent.SWAP</code>.
   */
  public void itemsSwapped(PivotEvent e);
}
