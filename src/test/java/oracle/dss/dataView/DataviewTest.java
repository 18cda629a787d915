/*
 * Checks Dataview without a parent component: its locale and strings, page items built from the
 * page edge on setDataSource, and selecting a page item through a handle. TestModel only stores
 * the source. PagedAccess gives edge 2 four slices in two layers, with members taken from YEARS
 * and REGIONS.
 */
package oracle.dss.dataView;

import static org.junit.Assert.*;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;

import org.junit.Test;

/**
 * The view base: locale, strings, data source and page items.
 */
public class DataviewTest
{
  /**
   * A view has a locale before it has a parent, and its strings follow it;
   * a missing string, or a missing bundle, gives the key.
   */
  @Test
  public void localeAndStringsBeforeParent()
  {
    Dataview view = new DataviewPrinterTest.TestView();
    assertNull(view.getParent());
    assertNotNull(view.getLocale());
    assertEquals("Page {0}", view.getIntlString("pageNumber"));
    assertEquals("K", view.getIntlString("K"));
    // A key with no entry comes back as the key, and so does any key when the bundle is null.
    assertEquals("no such key", view.getIntlString("no such key"));
    assertEquals("ZTitle", view.getIntlString("ZTitle", (ResourceBundle)null));

    view.setLocale(Locale.GERMAN);
    assertEquals("Close", view.getIntlString("Close"));
  }

  /**
   * The data source goes to the model, and each layer of the page edge
   * becomes a page item listing its distinct members; the member picked
   * survives a data change; a source without a page edge leaves none.
   */
  @Test
  public void pageItemsFromPageEdge()
  {
    Dataview view = new DataviewPrinterTest.TestView();
    // The paging control is set directly; setDataSource builds the page items into its paging
    // component.
    view.pagingControl = new PagingControl();
    view.setModel(new TestModel());
    DataSource source = new PagedSource();
    view.setDataSource(source);

    assertSame(source, view.getDataSource());
    DataviewPagingComponent paging = view.getPagingControl().getPagingComponent();
    // Two layers give two items. Layer 0's members 2001, 2001, 2002, 2002 reduce to the distinct
    // 2001 and 2002, with 2001 selected first. Layer 1 reduces to East and West.
    assertEquals(2, paging.getComponentCount());
    DataviewPageItem years = (DataviewPageItem)paging.getItem(0);
    assertEquals(2, years.getItemCount());
    assertEquals("2002", years.getItemAt(1));
    assertEquals("2001", years.getSelectedValue());
    assertEquals("West", ((DataviewPageItem)paging.getItem(1)).getItemAt(1));

    years.setSelectedItem("2002");
    // A data change rebuilds the items, and the chosen 2002 is carried over by value.
    view.modelDataChanged(null);
    assertEquals("2002", ((DataviewPageItem)paging.getItem(0)).getSelectedValue());

    view.setDataSource(new DataSource()
    {
      public DataAccess getDataAccess()
      {
        return new PagedAccess()
        {
          public int getLayerCount(int edge) throws EdgeOutOfRangeException
          {
            // getLayerCount throws, so the source has no page edge, and the old items are removed.
            throw new EdgeOutOfRangeException();
          }
        };
      }
    });
    assertEquals(0, paging.getComponentCount());
  }

  /**
   * A page item handle selects its item in the view's paging component.
   */
  @Test
  public void pageItemSelection()
  {
    Dataview view = new DataviewPrinterTest.TestView();
    view.pagingControl = new PagingControl();
    view.setModel(new TestModel());
    view.setDataSource(new PagedSource());
    DataviewPagingComponent paging = view.getPagingControl().getPagingComponent();

    // The handle refers to item 1, and selecting it makes that item the paging component's
    // selected item.
    PageItemComponentHandle handle =
      new PageItemComponentHandle(4, Dataview.PAGE_ITEM_NAME, paging, 1);
    DataviewUtils.selectPageItem(view, handle.getPageItem());
    assertSame(paging.getItem(1), paging.getSelectedItem());
  }

  static class TestModel implements Model
  {
    public DataSource getDataSource() { return m_source; }
    public void setDataSource(DataSource source) { m_source = source; }
    private DataSource m_source;
  }

  static class PagedSource implements DataSource
  {
    public DataAccess getDataAccess() { return new PagedAccess(); }
  }

  /**
   * Page edge: two layers over four slices, years and regions.
   */
  static class PagedAccess implements DataAccess
  {
    /**
     * Edge 2 is the page edge here, with four slices in two layers; every other edge has one slice
     * and one layer.
     */
    public int getEdgeExtent(int edge) { return edge == 2 ? 4 : 1; }
    public int getLayerCount(int edge) throws EdgeOutOfRangeException { return edge == 2 ? 2 : 1; }
    public Object getLayerMetadata(int edge, int layer, String type) { return null; }
    public Object getMemberMetadata(int edge, int layer, int slice, String type)
    {
      // Layer 0 answers with years and every other layer with regions, indexed by slice.
      return layer == 0 ? YEARS[slice] : REGIONS[slice];
    }
    public Object getSliceLabel(int edge, int slice, String type) { return null; }
    public Object getValue(int row, int col, String type) { return null; }
  }

  static final String[] YEARS = {"2001", "2001", "2002", "2002"};
  static final String[] REGIONS = {"East", "West", "East", "West"};
}
