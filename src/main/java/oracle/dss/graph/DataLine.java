/*
 * Adds nothing to BaseDataComponent; the identity it is given selects the lines.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * DataLine represents the lines of line graphs.
 */
public class DataLine extends BaseDataComponent
{
  public DataLine(Graph g, IdentObj idToSet)
  {
    super(g, idToSet);
  }
}
