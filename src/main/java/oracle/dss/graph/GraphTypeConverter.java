package oracle.dss.graph;

/**
 * Converts between the graph type of a graph and the type and subtype pair that
 * the graph type tools show.
 */
public interface GraphTypeConverter
{
  /** @return the current type and subtype */
  public GraphTypeAndSubtype getTypeAndSubtype();
  /** @param typeAndSubtype the type and subtype to apply to the graph */
  public void setTypeAndSubtype(GraphTypeAndSubtype typeAndSubtype);
  /** @return true if line data shows as points */
  public boolean isPointType();
  /** @return true if the graph combines series types */
  public boolean isCombinationType();
}
