package oracle.dss.graph;

import oracle.dss.dataView.PagingControl;

/**
 * The graph's paging control: it shows the page items of the graph's data above the
 * chart. It starts hidden; setPagingControlVisible shows it.
 */
public class GraphPagingControl extends PagingControl
{
  /**
   * Neither argument is kept: the graph itself builds the page items from its data source.
   */
  public GraphPagingControl(Graph graph, GraphModel graphModel)
  {
  }
}
