package oracle.dss.graph;

import oracle.dss.dataView.PagingControl;

/**
 * The graph's paging control: it shows the page items of the graph's data above the
 * chart. The graph keeps it hidden until its data has page items.
 */
public class GraphPagingControl extends PagingControl
{
  protected Graph m_graph;
  protected GraphModel m_graphModel;

  public GraphPagingControl(Graph graph, GraphModel graphModel)
  {
    m_graph = graph;
    m_graphModel = graphModel;
  }
}
