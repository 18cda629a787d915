/*
 * Selects one data item by series and group, overriding the base selection so that the identity
 * set in the PFJ carries those indices.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * Base class of the components that stand for data: markers, risers, lines and slices.
 * One object stands for all of them; selection names the series and group.
 */
public class BaseDataComponent extends BaseGraphComponent
{
  public BaseDataComponent(Graph graph, IdentObj identObj)
  {
    super(graph);
    m_identObj = identObj;
  }

  /**
   * Selects the data item of the given series and group.
   * @return true if the PFJ then reports exactly that item as selected; false for a
   * negative series or group
   */
  public boolean selectObject(int series, int group)
  {
    // A negative series or group makes no call to the PFJ, so the current selection stays as it
    // was.
    if (series >= 0 && group >= 0)
    {
      // A copy carries the series and group, so the shared identifier keeps none.
      IdentObj id = new IdentObj(m_identObj);
      id.setSeriesID(series);
      id.setGroupID(group);
      m_pfj.setSelection(id);
      // For example, series 2 and group 0 give true only when the PFJ's selection equals a copy
      // carrying series 2 and group 0.
      if (id.equals(m_pfj.getSelectionID()))
        return true;
    }
    return false;
  }
}
