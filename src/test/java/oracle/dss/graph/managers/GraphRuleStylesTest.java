/*
 * Builds a graph over PagedData, whose page edge has two members, and checks the single page item
 * that appears. The reading direction is set on the default page item appearance before
 * setDataSource, because the style manager applies it as the page items are built. Selecting the
 * item through DataviewUtils then makes a PageItemComponentHandle the graph's selection.
 */
package oracle.dss.graph.managers;

import static org.junit.Assert.*;

import java.awt.ComponentOrientation;

import oracle.dss.dataView.DataviewPageItem;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.graph.Graph;
import oracle.dss.graph.LocalXMLDataSource;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

import org.junit.Test;

/**
 * Page items of a graph whose data has a page edge.
 */
public class GraphRuleStylesTest
{
  /** Grid data with a page edge (edge 2) of one layer, the years 2001 and 2002. */
  public static class PagedData implements DataSource, DataAccess
  {
    /**
     * Rows and columns come from the local grid; only edge 2 is answered from m_pages.
     */
    DataAccess m_grid = new LocalXMLDataSource(new Object[] {"Q1", "Q2"}, new Object[] {"East"},
                                               new Object[][] {{1.0}, {2.0}}).getDataAccess();
    Object[] m_pages = {"2001", "2002"};

    public DataAccess getDataAccess() { return this; }

    public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
    {
      return edge == 2 ? m_pages.length : m_grid.getEdgeExtent(edge);
    }

    public int getLayerCount(int edge) throws EdgeOutOfRangeException
    {
      // Edge 2 is answered with edge 0's layer count from m_grid.
      return m_grid.getLayerCount(edge == 2 ? 0 : edge);
    }

    public Object getLayerMetadata(int edge, int layer, String type) { return null; }

    public Object getMemberMetadata(int edge, int layer, int slice, String type)
      throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
      // Every layer and metadata type gets the slice label, so page members read 2001 and 2002.
      return getSliceLabel(edge, slice, type);
    }

    public Object getSliceLabel(int edge, int slice, String type)
      throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
      return edge == 2 ? m_pages[slice] : m_grid.getSliceLabel(edge, slice, type);
    }

    public Object getValue(int row, int col, String type) throws DataException
    {
      return m_grid.getValue(row, col, type);
    }
  }

  /**
   * The job: as the page items are built from the data, the graph's style manager gives each
   * the default page item appearance's reading direction; selecting a page item makes it the
   * graph's selection.
   */
  @Test
  public void pageItemStylesAndSelection() throws Exception
  {
    Graph g = new Graph();
    g.getPagingControl().getDefaultPageItemAppearance().setReadingDirection(2);
    g.setDataSource(new PagedData());
    DataviewPagingComponent pages = g.getPagingControl().getPagingComponent();
    // One page item is built, and it starts on the first page member, 2001.
    assertEquals(1, pages.getComponentCount());
    DataviewPageItem item = (DataviewPageItem)pages.getItem(0);
    assertEquals("2001", item.getSelectedValue());
    // Reading direction 2 on the appearance shows up as right-to-left orientation on the built
    // item.
    assertEquals(ComponentOrientation.RIGHT_TO_LEFT, item.getComponentOrientation());

    DataviewUtils.selectPageItem(g, item);
    // The selection is a handle named after page items rather than the item itself; getPageItem
    // leads back to it.
    PageItemComponentHandle h = (PageItemComponentHandle)g.getSelectedObject();
    assertEquals(Graph.PAGE_ITEM_NAME, h.getName());
    assertSame(item, h.getPageItem());
  }
}
