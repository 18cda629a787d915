/*
 * Holds the three values given to its constructor and returns them as they are. The polygon and
 * the tooltip array are shared, not copied, so a caller that changes them changes this entry.
 */
package oracle.dss.graph;

import java.awt.Polygon;

import oracle.dss.dataView.ComponentHandle;

/**
 * One entry of a graph's image map: the component, the polygon it covers in the image and
 * its tooltip lines.
 */
public class ImagemapComponent
{
  protected ComponentHandle m_handle;
  protected Polygon m_placement;
  protected String[] m_tooltips;

  public ImagemapComponent(ComponentHandle handle, Polygon placement, String[] tooltips)
  {
    m_handle = handle;
    m_placement = placement;
    m_tooltips = tooltips;
  }

  public ComponentHandle getComponentHandle()
  {
    return m_handle;
  }

  /**
   * @return the polygon the component covers, in image pixels
   */
  public Polygon getPlacement()
  {
    return m_placement;
  }

  public String[] getTooltips()
  {
    return m_tooltips;
  }
}
