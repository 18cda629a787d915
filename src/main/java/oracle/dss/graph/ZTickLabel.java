/*
 * Selection builds an ident from the component's own, sets the series on it, asks the PFJ to
 * select it and succeeds only if the PFJ's selection then equals that ident.
 */
package oracle.dss.graph;

import tdg.draw.IdentObj;

/**
 * The tick labels of the Z axis of 3D graphs (PFJ object 274). There is one label per
 * series, so selection names the series.
 */
public class ZTickLabel extends TextComponent
{
  public ZTickLabel(Graph graph)
  {
    super(graph, new IdentObj(274), "ZTickLabel");
  }

  /**
   * Selects the label of the given series.
   * @return true if the PFJ then reports that label as selected; false for a negative series
   */
  public boolean selectObject(int series, int group)
  {
    if (series >= 0)
    {
      IdentObj id = new IdentObj(m_identObj);
      id.setSeriesID(series);
      m_pfj.setSelection(id);
      // The group argument plays no part, so series 2 selects the label of series 2 for any group;
      // a series the PFJ does not select fails this check.
      if (id.equals(m_pfj.getSelectionID()))
        return true;
    }
    return false;
  }
}
