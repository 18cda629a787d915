package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * ThreeDMarker represents a marker in a 3D graph.
 */

public class ThreeDMarker extends BaseDataComponent  {
  public ThreeDMarker( Graph g, IdentObj idToSet ) {
    // The IdentObj comes from the caller rather than from the graph.
    super( g, idToSet );
  }

}
