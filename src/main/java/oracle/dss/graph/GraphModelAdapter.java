/*
 * The default GraphModel: it owns a data source and two managers that it creates itself.
 * DataAccess is fetched from the data source on each call rather than cached. Both setDataSource
 * and refreshData tell the graph through modelDataChanged, so the graph can rebuild whatever it
 * derived from the data. The format manager can be replaced; the style manager is fixed for the
 * adapter's life.
 */
package oracle.dss.graph;

import oracle.dss.dataView.StyleManager;
import oracle.dss.graph.managers.GraphRuleFormatter;
import oracle.dss.graph.managers.GraphRuleStyles;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataSource;

/**
 * The model a graph builds for itself when it is given none: it holds the data source
 * and the managers that format values and style page items, and tells the graph when the
 * data changes.
 */
public class GraphModelAdapter implements GraphModel
{
  protected Graph m_graph;
  protected DataSource m_dataSource;
  /**
   * Each adapter creates its own rule formatter; setGraphFormatManager may replace it, null
   * included.
   */
  protected GraphFormatManager m_formatManager = new GraphRuleFormatter();
  protected StyleManager m_styleManager = new GraphRuleStyles();

  /**
   * A model without data.
   * @param graph the graph the model belongs to
   */
  public GraphModelAdapter(Graph graph)
  {
    m_graph = graph;
  }

  /**
   * @param graph the graph the model belongs to
   * @param dataSource the data
   */
  public GraphModelAdapter(Graph graph, DataSource dataSource)
  {
    m_graph = graph;
    m_dataSource = dataSource;
  }

  public DataSource getDataSource()
  {
    return m_dataSource;
  }

  /**
   * Sets the data source and tells the graph its data changed.
   */
  public void setDataSource(DataSource dataSource)
  {
    m_dataSource = dataSource;
    // The source is stored before the graph is told, so a graph that reads back through
    // getDataAccess during the notification sees the new data.
    m_graph.modelDataChanged(new DataChangedEvent(this));
  }

  public DataAccess getDataAccess()
  {
    // With no source the graph sees null, which DataCallback turns into zero counts.
    if (m_dataSource == null)
      return null;
    return m_dataSource.getDataAccess();
  }

  public GraphFormatManager getGraphFormatManager()
  {
    return m_formatManager;
  }

  public void setGraphFormatManager(GraphFormatManager gfm)
  {
    m_formatManager = gfm;
  }

  public StyleManager getGraphStyleManager()
  {
    return m_styleManager;
  }

  /**
   * The data is read from the data source whenever it is used, so there is nothing to read
   * ahead; the graph is told its data changed.
   * @return true
   */
  public boolean refreshData()
  {
    // The event names this adapter as its source, the same as in setDataSource.
    m_graph.modelDataChanged(new DataChangedEvent(this));
    return true;
  }
}
