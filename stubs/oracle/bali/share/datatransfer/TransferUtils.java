// Replacement for the windowing toolkit: data flavor helpers.
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;

/**
 * Helpers for data transfer.
 */
public class TransferUtils {
  private TransferUtils() {
  }

  /**
   * True when the offered flavor gives the wanted one.
   */
  public static boolean supportsDataFlavor(DataFlavor offered,
                                           DataFlavor wanted) {
    return wanted.equals(offered);
  }
}
