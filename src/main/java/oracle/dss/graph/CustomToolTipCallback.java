package oracle.dss.graph;

import oracle.dss.dataView.ComponentHandle;

/**
 * Lets an application rewrite the tooltip text of a graph component.
 */
public interface CustomToolTipCallback
{
  /**
   * @param text the tooltip text the graph built
   * @param handle the component under the mouse
   * @return the text to show
   */
  public String getToolTipText(String text, ComponentHandle handle);
}
