/*
 * Builds the page items from a data source's page edge, edge 2: one drop-down per layer, listing
 * the distinct short names of that layer's members across every slice. Before rebuilding, it
 * records each item's current choice so that the item for the same layer can show it again.
 */
package oracle.dss.dataView;

import java.util.Vector;

import oracle.bali.ewt.pivot.PagingComponent;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The page items of a view: one <code>DataviewPageItem</code> for each layer
 * of the page edge (edge 2) of the view's data.
 */
public class DataviewPagingComponent extends PagingComponent
{
  /**
   * Returns the style that rules start from when they style the page items.
   */
  public ViewStyle getViewStyle()
  {
    return m_viewStyle;
  }

  /**
   * Rebuilds the page items from the page edge of a data source. Each item
   * lists the distinct members of its layer, in slice order, and keeps the
   * member picked before when it is still there. Without data or without a
   * page edge there are no items.
   */
  void updatePageItems(DataSource dataSource)
  {
    // Choices are recorded by position, layer 0 first, so a choice carries over only to the item
    // with the same layer index.
    Vector picked = new Vector();
    for (int i = 0; i < getComponentCount(); i++)
      picked.addElement(((DataviewPageItem)getItem(i)).getSelectedValue());
    removeAllItems();
    DataAccess access = (dataSource == null) ? null : dataSource.getDataAccess();
    if (access != null)
    {
      try
      {
        int extent = access.getEdgeExtent(2);
        for (int layer = 0; layer < access.getLayerCount(2); layer++)
        {
          Vector members = new Vector();
          for (int slice = 0; slice < extent; slice++)
          {
            // Null and repeated short names are skipped: slices named A, B, A give the list A, B.
            Object member = access.getMemberMetadata(2, layer, slice, "shortName");
            if (member != null && !members.contains(member))
              members.addElement(member);
          }
          DataviewPageItem item = new DataviewPageItem(members);
          // A recorded choice comes back only if it still names a member; otherwise the item shows
          // its first member, the JComboBox default.
          if (layer < picked.size() && members.contains(picked.elementAt(layer)))
            item.setSelectedItem(picked.elementAt(layer));
          addItem(item);
        }
      }
      catch (EdgeOutOfRangeException e)
      {
        // A range error removes even the items already built, so a failed rebuild leaves no items
        // rather than some of them.
        removeAllItems();
      }
      catch (SliceOutOfRangeException e)
      {
        removeAllItems();
      }
    }
    // The layout is redone after every rebuild, even when no items were added.
    revalidate();
  }

  private ViewStyle m_viewStyle = new ViewStyle();
}
