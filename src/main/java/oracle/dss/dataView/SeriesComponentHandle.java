/*
 * Adds a series index, fixed at construction, to the id, name and component that ComponentHandle
 * holds.
 */
package oracle.dss.dataView;

/**
 * Handle of a component that belongs to one series, such as a legend marker.
 */
public class SeriesComponentHandle extends ComponentHandle
{
  public SeriesComponentHandle(int id, String name, Object component, int series)
  {
    super(id, name, component);
    m_series = series;
  }

  public int getSeries()
  {
    return m_series;
  }

  private int m_series;
}
