/*
 * Creates a placeholder component whose only state is the identity the constructor stores in the
 * inherited m_identObj field.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * Stands for any part of the graph that no other component object covers; its handle is "NotDefined".
 */
public class UndefinedComponent extends BaseGraphComponent
{
  public UndefinedComponent(Graph graph)
  {
    super(graph);
    m_identObj = new IdentObj(57);
  }
}
