/*
 * Binds its fixed PFJ identity at construction and otherwise inherits all its behavior.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The lines that connect the stacked risers of a bar graph (PFJ object 301).
 */
public class Connector extends BaseGraphComponent
{
  public Connector(Graph graph)
  {
    super(graph);
    m_identObj = new IdentObj(301);
  }
}
