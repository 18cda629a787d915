/*
 * Refers to a page item by its paging component and its index there, and looks the item up on each
 * call.
 */
package oracle.dss.dataView;

import oracle.bali.ewt.pivot.PagingComponent;

/**
 * Handle of a page item: the paging component that holds it and its index
 * there.
 */
public class PageItemComponentHandle extends ComponentHandle
{
  public PageItemComponentHandle(int id, String name, PagingComponent pagingComponent,
                                 int index)
  {
    super(id, name, pagingComponent);
    m_index = index;
  }

  /**
   * Returns the page item.
   */
  public Object getPageItem()
  {
    // The item is fetched at call time, so after the page items are rebuilt it returns whatever
    // now sits at that index.
    return ((PagingComponent)getComponent()).getItem(m_index);
  }

  private int m_index;
}
