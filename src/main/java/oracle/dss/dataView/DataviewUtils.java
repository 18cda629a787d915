/*
 * Offers a static helper that picks a page item in a view's paging component.
 */
package oracle.dss.dataView;

/**
 * Helpers for views.
 */
public class DataviewUtils
{
  /**
   * Selects a page item in the view's paging component.
   */
  public static void selectPageItem(Dataview view, Object pageItem)
  {
    // Requires the view to have a paging control already.
    view.getPagingControl().getPagingComponent().setSelectedItem(pageItem);
  }
}
