/*
 * Holds the owning graph and its PFJ, both set once in the constructor; the class has no behaviour
 * of its own.
 */
package oracle.dss.graph;

/**
 * The view of a 3D graph. It belongs to one graph and to that graph's PFJ, which keeps the
 * view settings.
 */
public class ThreeDViewMatrix
{
  protected Graph m_graph;
  protected PFJ m_pfj;

  public ThreeDViewMatrix(Graph graph, PFJ pfj)
  {
    m_graph = graph;
    m_pfj = pfj;
  }
}
