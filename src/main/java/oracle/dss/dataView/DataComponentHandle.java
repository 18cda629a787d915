/*
 * Extends the component handle with the series and group indexes of one data value.
 */
package oracle.dss.dataView;

/**
 * Handle of a component that shows one data value: a series and a group.
 */
public class DataComponentHandle extends ComponentHandle
{
  /**
   * @param rowsAreSeries whether the rows of the data are the series; series and
   *        group are passed already in that orientation, so it is not kept
   */
  public DataComponentHandle(int id, String name, Object component,
                             int series, int group, boolean rowsAreSeries)
  {
    super(id, name, component);
    m_series = series;
    // rowsAreSeries is not stored, so the caller must orient the indexes itself: series 2 and
    // group 5 come back exactly as given.
    m_group = group;
  }

  public int getSeries()
  {
    return m_series;
  }

  public int getGroup()
  {
    return m_group;
  }

  private int m_series;
  private int m_group;
}
