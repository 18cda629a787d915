package oracle.bali.ewt.pivot;

import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.io.IOException;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.Header;
import oracle.bali.share.datatransfer.TransferUtils;

/**
 * One instance serves as gesture, drag-source and drop-target listener for both the pivot header's
 * inner header and its grid.
 */
class PivotDragDropAdapter implements DropTargetListener,
                                      DragSourceListener,
                                      DragGestureListener {
  public PivotDragDropAdapter(PivotHeader header) {
    _pivotHeader = header;

    Header toRegister;
    // Orientation 0 registers the row header; any other orientation registers the column header.
    if (_isHorizontal(_pivotHeader)) {
      toRegister = _pivotHeader.getRowHeader();
    } else {
      toRegister = _pivotHeader.getColumnHeader();
    }

    DragSource source = DragSource.getDefaultDragSource();
    source.createDefaultDragGestureRecognizer(toRegister,
                                              2,
                                              this);

    new DropTarget(toRegister, this);

    // Also register the grid for drag gestures and drops.
    Grid g = _pivotHeader.getGrid();

    source.createDefaultDragGestureRecognizer(g,
                                              2,
                                              this);

    new DropTarget(_pivotHeader.getGrid(), this);
  }

  /**
   * True only when the header is enabled and one offered flavor supports
   * PivotTransfer.DATA_FLAVOR. A null flavor array rejects the drag.
   */
  private boolean _acceptDrag(DropTargetDragEvent e) {
    if (!_pivotHeader.isEnabled()) {
      return false;
    }

    DataFlavor[] flavors = e.getCurrentDataFlavors();
    if (flavors == null) return false;

    for (int f = 0; f < flavors.length; f++) {
      if (TransferUtils.supportsDataFlavor(flavors[f],
                                           PivotTransfer.DATA_FLAVOR)) {
        return true;
      }
    }

    return false;
  }

  // We have to account for scrolling when determining the drag origin
  // and where to draw the drag shape as well as the item we are dragging.
  private void _adjustOrigin(Point origin,
                             boolean overHeader,
                             int item) {
    // We adjust the drag origin so that the dragged item
    // stays locked to the cursor in the new orientation.
    boolean horizontal = (_pivotHeader.getOrientation() == 0);

    // Rewrites origin in place and keeps the dragged image locked to the cursor. The cross axis is
    // fixed at 5, and the main axis becomes the negative offset into the item. Example:
    // horizontal, y = 130, item starts at 100, so origin = (5, -30). If the point is on no item,
    // origin is left unchanged.
    if (overHeader) {
      Header parent = _pivotHeader.getHeader();

      int viewIndex = parent.getItemAt(origin.x, origin.y);

      if (viewIndex != -1) {
        if (horizontal) {
          origin.x = 5;

          origin.y -= parent.getItemPosition(viewIndex);
          origin.y = -origin.y;
        }
        else {
          origin.x -= parent.getItemPosition(viewIndex);
          origin.x = -origin.x;

          origin.y = 5;
        }
      }
    }
    else {
      Grid parent = _pivotHeader.getGrid();

      int column = parent.getColumnAt(origin.x);
      int row = parent.getRowAt(origin.y);

      if (column != -1 && row != -1) {
        if (horizontal) {
          origin.x = 5;

          origin.y -= parent.getRowPosition(row);
          origin.y = -origin.y;
        }
        else {
          origin.x -= parent.getColumnPosition(column);
          origin.x = -origin.x;

          origin.y = 5;
        }
      }
    }
  }

  /**
   * Orientation 0 counts as horizontal; every other value as vertical.
   */
  private static boolean _isHorizontal(PivotHeader header) {
    int orientation = header.getOrientation();
    return (orientation == 0);
  }

  void _setDropLocation(int column, boolean drilling) {
    _pivotHeader.setDropLocation(column, drilling);
  }
  
  public void dragDropEnd(DragSourceDropEvent dsde) {
    _pivotHeader.setDragItem(-1);
  }

  public void dragEnter(DragSourceDragEvent dsde) {
    // Nothing to do here.
  }

  public void dragEnter(DropTargetDragEvent dtde) {
    // Nothing to do here.
  }

  public void dragExit(DragSourceEvent dse) {
    // Nothing to do here.
  }

  /**
   * Leaving the target clears the indicator; -1 means no location.
   */
  public void dragExit(DropTargetEvent dte) {
    _setDropLocation(-1, false);
  }

  /**
   * No drag starts while dragging is disabled, while drilling, or while a resize is in progress;
   * any resize item other than -1 blocks it.
   */
  public void dragGestureRecognized(DragGestureEvent dge) {
    if (!_pivotHeader.isDragEnabled() ||
        _pivotHeader.isDrilling() ||
        _pivotHeader.getResizeItem() != -1) {
      return;
    }

    // Check to see if we are on a header item and if so, to which one.
    Point origin = dge.getDragOrigin();
    // Any component other than the grid is treated as the header.
    boolean overHeader = (dge.getComponent() != _pivotHeader.getGrid());

    int dragItem = _pivotHeader.getDragIndex(origin, overHeader);

    if (dragItem != -1) {
      Image feedback = _pivotHeader.getDragImage(dragItem);
      // Set before startDrag; dragDropEnd resets it to -1 however the drag ends.
      _pivotHeader.setDragItem(dragItem);

      // Account for both scrolling and different orientation of
      // the dragged within the header.
      _adjustOrigin(origin, overHeader, dragItem);

      dge.startDrag(null,
                    feedback,
                    origin,
                    PivotTransfer.createTransferable(_pivotHeader, dragItem),
                    this);

      // Consume the InputEvent which began this Gesture.
      Object[] context = dge.toArray();
      // The last element of the gesture's event array is taken as the press that started it.
      // Consuming it keeps the header or grid from also handling that press.
      Object downEvent = context[context.length - 1];
      if (downEvent instanceof InputEvent) {
        ((InputEvent) downEvent).consume();
      }
    }
  }

  public void dragOver(DragSourceDragEvent dsde) {
    // Nothing to do here.
  }

  /**
   * A rejected drag returns without clearing any earlier drop location.
   */
  public void dragOver(DropTargetDragEvent dtde) {
    if (!_acceptDrag(dtde)) {
      dtde.rejectDrag();

      return;
    }

    // Set the drop location, denoting where the item
    // gets dropped relative to the existing items.
    boolean overHeader =
      (dtde.getDropTargetContext().getComponent() instanceof Header);

    Point location = dtde.getLocation();
    boolean drilling = _pivotHeader.isSwap(location, overHeader);
    int column = _pivotHeader.getDropIndex(location, overHeader, drilling);

    _setDropLocation(column, drilling);
  }

  public void dragScroll(DropTargetDragEvent dtde) {
    // Nothing to do here.
  }

  /**
   * The drop is accepted before its data is checked. Failure is reported only through
   * dropComplete(false).
   */
  public void drop(DropTargetDropEvent dtde) {
    // We always accept the drop.
    dtde.acceptDrop(2);

    // Get rid of any drop location.
    _setDropLocation(-1, false);

    Transferable t = dtde.getTransferable();
    Object data = null;
    // A read failure leaves data null, so the drop is reported as incomplete.
    try {
      data = t.getTransferData(PivotTransfer.DATA_FLAVOR);
    }
    catch (IOException err) {
      // Ignore.
    }
    catch (UnsupportedFlavorException err) {
      // Ignore.
    }

    // If we do not have data to accept, we must tell the
    // source that the drop did not succeed.
    boolean dropComplete = false;

    if (data != null && data instanceof PivotTransfer) {
      PivotTransfer pData = (PivotTransfer) data;

      Object source = pData.getSource();

      // If the source of the drag is the PivotHeader
      // and the destination column index is the
      // same as the source column, we will not
      // fire the PivotEvent.
      int sourceIndex = pData.getIndex();
      int destIndex;

      // We need to process differently depending
      // on whether we are dropping over an immediate
      // header or the grid.
      PivotHeader destination = _pivotHeader;
      boolean overHeader =
        (dtde.getDropTargetContext().getComponent() instanceof Header);

      Point location = dtde.getLocation();
      // The index is recomputed from the drop point the same way dragOver does, so the event
      // matches the last indicator shown.
      boolean drilling = _pivotHeader.isSwap(location, overHeader);
      destIndex = _pivotHeader.getDropIndex(dtde.getLocation(), overHeader, drilling);

      // Do not fire the event if the source and destination
      // are the same.
      boolean doEvent = true;

      // Within one header, moving forward shifts the target down once the item is removed.
      // Example: source 1, drop index 4 gives 3. Source 2, drop index 3 gives 2, which equals the
      // source, so no event fires.
      if (source == destination) {
        // Moving an item forward within the same header shifts the
        // destination index down by one once the item is removed.
        // Do not adjust the destination index for a swap operation.
        if (!drilling && sourceIndex < destIndex) {
          --destIndex;
        }

        doEvent = !(sourceIndex == destIndex);
      }

      if (doEvent) {
        // Notify the destination header of the transferred data.
        if (!drilling) {
          _pivotHeader.firePivotEvent(source, sourceIndex, destination, destIndex);
        } else {
          _pivotHeader.fireSwapEvent(source, sourceIndex, destination, destIndex);
        }
      }

      // Set even when no event fired: a drop back onto its own slot still counts as handled.
      dropComplete = true;
    }

    dtde.dropComplete(dropComplete);
  }

  /**
   * Called when the user has modified the drop gesture,  typically
   * through the use of modifier keys during the operation.
   * The contents of DragSourceDragEvent could have changed
   * including an updated user
   * drag action.
   * <p>
   * @param dsde the DragSourceDragEvent
   */
  public void dropActionChanged(DragSourceDragEvent dsde) {
    // Nothing to do here.
  }

  /**
   * Called when the user has modified the drop gesture,  typically
   * through the use of modifier keys during the operation.
   * The contents of DropTargetDragEvent could have changed
   * including an updated user
   * drag action.
   * <p>
   * @param dtde the DropTargetDragEvent
   */
  public void dropActionChanged(DropTargetDragEvent dtde) {
    // Nothing to do here.
  }

  PivotHeader _pivotHeader;
}
