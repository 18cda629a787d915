/*
 * Wraps a header and an item index as a drag-and-drop Transferable with a single flavor. That
 * flavor uses the JVM-local MIME type with this class as its representation, so a drop in the same
 * virtual machine receives this object itself rather than a serialized copy. getTransferData hands
 * back the wrapper, and the drop side reads getSource and getIndex from it.
 */
package oracle.bali.ewt.pivot;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * <code>PivotTransfer</code> carries a dragged item of a
 * <code>PivotHeader</code>: the header and the item's index. It is only
 * handed on within the same virtual machine.
 */
public class PivotTransfer implements Transferable {
  /**
   * The flavor of a <code>PivotTransfer</code>.
   */
  public static final DataFlavor DATA_FLAVOR =
    new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType +
                   ";class=oracle.bali.ewt.pivot.PivotTransfer", "Pivot item");

  /**
   * Creates the <code>Transferable</code> of item <code>index</code> of
   * <code>source</code>.
   */
  public static Transferable createTransferable(PivotHeader source, int index) {
    return new PivotTransfer(source, index);
  }

  /**
   * Private, so instances come only from createTransferable, which accepts only a PivotHeader as
   * source.
   */
  private PivotTransfer(Object source, int index) {
    _source = source;
    _index = index;
  }

  /**
   * Returns the index of the dragged item.
   */
  public int getIndex() {
    return _index;
  }

  /**
   * Returns the header the item was dragged from.
   */
  public Object getSource() {
    return _source;
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
    if (!isDataFlavorSupported(flavor))
      throw new UnsupportedFlavorException(flavor);

    // Any other flavor throws above, so a receiver can cast the result to PivotTransfer.
    return this;
  }

  public DataFlavor[] getTransferDataFlavors() {
    return new DataFlavor[] { DATA_FLAVOR };
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return DATA_FLAVOR.equals(flavor);
  }

  private Object _source;
  private int _index;
}
