package oracle.dss.dataView;

import oracle.dss.util.DataSource;

/**
 * The model of a view: it holds the data source whose data the view shows.
 */
public interface Model
{
  /**
   * Returns the data source, or null.
   */
  public DataSource getDataSource();

  /**
   * Sets the data source.
   */
  public void setDataSource(DataSource dataSource);
}
