/*
 * Serves an in-memory grid of labels and values through both the DataSource and DataAccess
 * interfaces, answering both roles from one object. Every edge-based call goes through _getLabels,
 * which maps edge 0 to the column labels and edge 1 to the row labels and rejects any other edge.
 * The label arrays therefore fix both the edge extents and the valid slice range. getValue checks
 * row and column against those same arrays before reading m_data, which is indexed by column
 * first.
 */
package oracle.dss.graph;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * A data source over a grid of values held in memory: column labels, row labels and a
 * value for each cell. The graph builds one from the data embedded in its XML, and a
 * caller can hand one to a new Graph.
 * <P>
 * Edge 0 is the columns and edge 1 the rows. Each edge has one layer, whose members are the
 * labels.
 */
public class LocalXMLDataSource implements DataSource, DataAccess
{
  protected Object[] m_colLabels;
  protected Object[] m_rowLabels;
  /**
   * The values, indexed [column][row]. A null cell has no value.
   */
  protected Object[][] m_data;

  /**
   * @param colLabels the column labels
   * @param rowLabels the row labels
   * @param data the values, indexed [column][row]
   */
  public LocalXMLDataSource(Object[] colLabels, Object[] rowLabels, Object[][] data)
  {
    // The arrays are kept as given, not copied, so later changes the caller makes to them show
    // through this data source.
    m_colLabels = colLabels;
    m_rowLabels = rowLabels;
    m_data = data;
  }

  /**
   * The data source is its own data access.
   */
  public DataAccess getDataAccess()
  {
    return this;
  }

  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException
  {
    return _getLabels(edge).length;
  }

  public int getLayerCount(int edge) throws EdgeOutOfRangeException
  {
    // Called only to reject an edge other than 0 or 1; its result is not needed because every edge
    // has exactly one layer.
    _getLabels(edge);
    return 1;
  }

  /**
   * There is no dimension behind the labels, so a layer has no metadata.
   */
  public Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException
  {
    _getLabels(edge);
    return null;
  }

  /**
   * Every kind of member metadata is the label of the slice.
   */
  public Object getMemberMetadata(int edge, int layer, int slice, String type)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return getSliceLabel(edge, slice, type);
  }

  /**
   * Every kind of slice label is the label given for the slice.
   */
  public Object getSliceLabel(int edge, int slice, String type)
    throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    Object[] labels = _getLabels(edge);
    if (slice < 0 || slice >= labels.length)
      throw new SliceOutOfRangeException(slice, labels.length);
    return labels[slice];
  }

  /**
   * @return the value of the cell, a Double or null
   */
  public Object getValue(int row, int col, String type) throws DataException
  {
    if (row < 0 || row >= m_rowLabels.length)
      throw new SliceOutOfRangeException(row, m_rowLabels.length);
    if (col < 0 || col >= m_colLabels.length)
      throw new SliceOutOfRangeException(col, m_colLabels.length);
    // Example: with 3 column labels and 2 row labels, getValue(1, 2, type) passes both checks and
    // returns m_data[2][1]. The type argument is never used.
    return m_data[col][row];
  }

  private Object[] _getLabels(int edge) throws EdgeOutOfRangeException
  {
    if (edge == 0)
      return m_colLabels;
    if (edge == 1)
      return m_rowLabels;
    throw new EdgeOutOfRangeException(edge, 2);
  }
}
