/*
 * Checks how DataComponentInfo and EdgeComponentInfo resolve to a QDR over a fixed DataAccess,
 * naming each dimension's member at the position. They give null when there is no data or the
 * position lies outside it.
 */
package oracle.dss.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class QDRTest
{
  /** Columns: 2 layers (Year, Quarter) over 4 slices; rows: 1 layer (Product) over 2 slices. */
  private static final DataAccess DATA = new DataAccess()
  {
    public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
    {
      // Extents are 4, 2 and 1 for edges 0, 1 and 2; check rejects any other edge.
      return new int[] { 4, 2, 1 }[check(edge)];
    }

    public int getLayerCount(int edge) throws EdgeOutOfRangeException
    {
      return new int[] { 2, 1, 1 }[check(edge)];
    }

    public Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException
    {
      return new String[][] { { "Year", "Quarter" }, { "Product" }, { "Region" } }[check(edge)][layer];
    }

    public Object getMemberMetadata(int edge, int layer, int slice, String type)
      throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
      if (slice < 0 || slice >= getEdgeExtent(edge))
        throw new SliceOutOfRangeException(slice, getEdgeExtent(edge));
      // Column slices pair up by year: slice 3 gives Y2001 (2000 + 3/2) and Q2 (1 + 3%2).
      if (edge == 0)
        return (layer == 0) ? "Y" + (2000 + slice / 2) : "Q" + (1 + slice % 2);
      return (edge == 1) ? "P" + slice : "East";
    }

    public Object getSliceLabel(int edge, int slice, String type)
    {
      return null;
    }

    public Object getValue(int row, int col, String type)
    {
      return null;
    }

    private int check(int edge) throws EdgeOutOfRangeException
    {
      if (edge < 0 || edge > 2)
        throw new EdgeOutOfRangeException(edge, 3);
      return edge;
    }
  };

  @Test
  public void cellAndMemberPositionsGiveTheirMembers()
  {
    // Row 1 and column 3 name P1, Y2001 and Q2, one member for each layer of both edges.
    QDR qdr = new DataComponentInfo(1, 3).getQDR(DATA);
    assertEquals("Y2001", qdr.getDimMember("Year"));
    assertEquals("Q2", qdr.getDimMember("Quarter"));
    assertEquals("P1", qdr.getDimMember("Product"));

    QDR outer = new EdgeComponentInfo(0, 0, 2).getQDR(DATA);
    assertEquals("Y2001", outer.getDimMember("Year"));
    // This column-edge position names Year but leaves Quarter unset.
    assertNull(outer.getDimMember("Quarter"));
  }

  @Test
  public void noDataOrOutsideTheDataGivesNoQDR()
  {
    assertNull(new DataComponentInfo(0, 0).getQDR(null));
    // Row 2 is past the row extent of 2, and edge 5 fails check; both give null rather than an
    // exception.
    assertNull(new DataComponentInfo(2, 0).getQDR(DATA));
    assertNull(new EdgeComponentInfo(5, 0, 0).getQDR(DATA));
  }
}
