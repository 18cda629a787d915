package oracle.dss.graph;

import oracle.dss.dataView.Model;
import oracle.dss.dataView.StyleManager;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataSource;

/**
 * The model of a graph: its data source, the data it reads, and the managers that
 * format values and style page items.
 */
public interface GraphModel extends Model
{
  /** @return the data of the data source, or null if there is none */
  public DataAccess getDataAccess();

  /** @return the data source, or null if there is none */
  public DataSource getDataSource();

  /** @return the manager that formats values, or null */
  public GraphFormatManager getGraphFormatManager();

  /** @param gfm the manager that formats values */
  public void setGraphFormatManager(GraphFormatManager gfm);

  /** @return the manager that styles page items, or null */
  public StyleManager getGraphStyleManager();

  /**
   * Reads the data of the data source again.
   * @return true if the data could be read
   */
  public boolean refreshData();
}
