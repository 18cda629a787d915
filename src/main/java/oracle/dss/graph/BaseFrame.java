/*
 * Reads and writes a frame's rectangle, colors and transparency in the PFJ under its identity. It
 * converts the rectangle's y between its bottom-edge and top-edge forms and builds the SFX on
 * first request.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import tdg.draw.IdentObj;

/**
 * Base class of the frames the chart is drawn in: the plot area and the pie frame.
 * Their rectangles are in the PFJ's virtual coordinates.
 */
public class BaseFrame extends BaseGraphComponent implements Fill
{
  protected SFX m_sfx;

  public BaseFrame(Graph graph, IdentObj identObj)
  {
    super(graph);
    m_identObj = identObj;
  }

  /**
   * The rectangle of the frame, with y at its bottom edge, as the rect_ defaults of the
   * frames give it. The PFJ keeps y at the top edge (y - height), see
   * Graph._setPfjAttributes.
   */
  public Rectangle getRect()
  {
    Rectangle r = m_pfj.getRect(m_identObj);
    // For example, a PFJ rectangle at y 20 with height 50 is returned with y 70, and setRect turns
    // it back into 20.
    return new Rectangle(r.x, r.y + r.height, r.width, r.height);
  }

  /**
   * Sets the rectangle of the frame, y at its bottom edge, as getRect returns it.
   */
  public void setRect(Rectangle r)
  {
    // The inverse of getRect, so setRect(getRect()) leaves the PFJ rectangle unchanged.
    m_pfj.setRect(m_identObj, new Rectangle(r.x, r.y - r.height, r.width, r.height));
  }

  /**
   * The special fill effects of the frame, created on first use.
   */
  public SFX getSFX()
  {
    // Built once and cached; later calls return the same SFX, bound to this frame's identity.
    if (m_sfx == null)
      m_sfx = new SFX(m_graph, m_identObj);
    return m_sfx;
  }

  public Color getFillColor()
  {
    return m_pfj.getFillColor(m_identObj);
  }

  public void setFillColor(Color color)
  {
    // checkColor logs a null color, and the PFJ keeps its current color.
    if (checkColor(color, "setFillColor( Color newColor )"))
      m_pfj.setFillColor(m_identObj, color);
  }

  public Color getBorderColor()
  {
    return m_pfj.getBorderColor(m_identObj);
  }

  public void setBorderColor(Color color)
  {
    if (checkColor(color, "setBorderColor( Color newColor )"))
      m_pfj.setBorderColor(m_identObj, color);
  }

  public boolean isBorderTransparent()
  {
    return m_pfj.getTransparentBorderColor(m_identObj);
  }

  public void setBorderTransparent(boolean transparent)
  {
    m_pfj.setTransparentBorderColor(m_identObj, transparent);
  }

  public boolean isFillTransparent()
  {
    return m_pfj.getTransparentFillColor(m_identObj);
  }

  public void setFillTransparent(boolean transparent)
  {
    m_pfj.setTransparentFillColor(m_identObj, transparent);
  }
}
