/*
 * A mutable pair with public fields; the constructor stores both values without checking them.
 */
package oracle.dss.graph;

/**
 * A graph type and subtype pair, as the graph type tools show it.
 */
public class GraphTypeAndSubtype
{
  public int type;
  public int subtype;

  public GraphTypeAndSubtype(int type, int subtype)
  {
    this.type = type;
    this.subtype = subtype;
  }
}
