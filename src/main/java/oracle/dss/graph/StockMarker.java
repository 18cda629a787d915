package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * StockMarker represents markers on a stock chart.
 */

public class StockMarker extends BaseDataComponent  {
  public StockMarker(Graph g, IdentObj idToSet) {
    // The IdentObj comes from the caller rather than from the graph.
    super(g, idToSet);
  }
 }
