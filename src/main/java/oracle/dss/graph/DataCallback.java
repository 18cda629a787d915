/*
 * Feeds the PFJ the sizes, values and labels of the graph model's data. The row and column counts
 * come from the edge extents and are cached. Cell values and labels are read from the model's
 * DataAccess on every call. Every read goes through _getDataAccess, so a null model, or a model
 * with no data, gives zero counts, NaN values and null labels instead of an exception.
 * setGraphModel and setDirty mark the cache stale, and the next getRowCount or getColumnCount
 * reads both counts again together.
 */
package oracle.dss.graph;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

import tdg.DataCallBack;

/**
 * The PFJ's data feed: it reads the data of the graph's model. Rows are edge 1 of the data,
 * columns edge 0. The counts are read once and kept until the callback is made dirty,
 * which the graph does whenever its data changes.
 */
public class DataCallback implements DataCallBack
{
  protected GraphModel m_graphModel;
  /**
   * Starts true so that the first count request reads the extents; _update clears it after each
   * read.
   */
  protected boolean m_dirty = true;
  protected int m_rowCount;
  protected int m_columnCount;

  public DataCallback(GraphModel graphModel)
  {
    m_graphModel = graphModel;
  }

  /**
   * Reads from another model from now on.
   */
  public void setGraphModel(GraphModel graphModel)
  {
    m_graphModel = graphModel;
    m_dirty = true;
  }

  /**
   * @param dirty true when the data has changed and the counts must be read again
   */
  public void setDirty(boolean dirty)
  {
    m_dirty = dirty;
  }

  public int getRowCount()
  {
    _update();
    return m_rowCount;
  }

  public int getColumnCount()
  {
    _update();
    return m_columnCount;
  }

  /**
   * @return the value of the cell, or Double.NaN when it has none
   */
  public double getDataValue(int row, int column)
  {
    DataAccess da = _getDataAccess();
    if (da == null)
      return Double.NaN;
    try
    {
      // A value that is not a Number, null included, falls through to NaN, as does a
      // DataException.
      Object value = da.getValue(row, column, "dataUnformatted");
      if (value instanceof Number)
        return ((Number)value).doubleValue();
    }
    catch (DataException e)
    {
    }
    return Double.NaN;
  }

  public String getRowLabel(int row)
  {
    return _getLabel(1, row);
  }

  public String getColumnLabel(int column)
  {
    return _getLabel(0, column);
  }

  private String _getLabel(int edge, int slice)
  {
    DataAccess da = _getDataAccess();
    if (da == null)
      return null;
    try
    {
      // Both out-of-range exceptions end in null, the same result as a missing model or a null
      // label.
      Object label = da.getSliceLabel(edge, slice, "shortName");
      return (label == null) ? null : label.toString();
    }
    catch (EdgeOutOfRangeException e)
    {
    }
    catch (SliceOutOfRangeException e)
    {
    }
    return null;
  }

  private DataAccess _getDataAccess()
  {
    if (m_graphModel == null)
      return null;
    return m_graphModel.getDataAccess();
  }

  private void _update()
  {
    if (!m_dirty)
      return;
    // The counts are zeroed first, so a model without data leaves them at 0 and the cache is still
    // marked clean below.
    m_rowCount = 0;
    m_columnCount = 0;
    DataAccess da = _getDataAccess();
    if (da != null)
    {
      try
      {
        m_rowCount = da.getEdgeExtent(1);
        m_columnCount = da.getEdgeExtent(0);
      }
      catch (EdgeOutOfRangeException e)
      {
        // If either extent fails, both counts are reset, so a row count read just before a failing
        // column extent is not kept.
        m_rowCount = 0;
        m_columnCount = 0;
      }
    }
    m_dirty = false;
  }
}
