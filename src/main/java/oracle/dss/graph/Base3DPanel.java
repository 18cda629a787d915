/*
 * Gives the floor and both walls of a 3D graph their own identities and applies every fill and
 * border setting to all three in the PFJ. The share flag is stored next to them.
 */
package oracle.dss.graph;

import java.awt.Color;

import tdg.draw.IdentObj;

/**
 * Base class of the floor and the two walls of a 3D graph. Each panel object knows all
 * three identities: m_identObj the floor, m_identObj2 the left wall, m_identObj3 the
 * right wall. When the panels are treated as one, a setting made on one goes to all three.
 */
public class Base3DPanel extends BaseGraphComponent
{
  protected IdentObj m_identObj2;
  protected IdentObj m_identObj3;
  /**
   * True when the floor and the walls share their settings.
   */
  protected boolean m_arePanelsTreatedAsOne = false;

  public Base3DPanel(Graph graph)
  {
    super(graph);
    m_identObj = new IdentObj(514);
    m_identObj2 = new IdentObj(515);
    m_identObj3 = new IdentObj(516);
  }

  public boolean isSharePanelProperties()
  {
    return m_arePanelsTreatedAsOne;
  }

  public void setSharePanelProperties(boolean share)
  {
    // Only stores the flag; the setters below write all three panels whichever way it is set.
    m_arePanelsTreatedAsOne = share;
  }

  /** Sets the fill color of all three panels. */
  public void setFillColor(Color color)
  {
    // Writes the floor, then the left wall, then the right wall; all three get the same color, so
    // they match after the call.
    m_pfj.setFillColor(m_identObj, color);
    m_pfj.setFillColor(m_identObj2, color);
    m_pfj.setFillColor(m_identObj3, color);
  }

  /** Sets the border color of all three panels. */
  public void setBorderColor(Color color)
  {
    m_pfj.setBorderColor(m_identObj, color);
    m_pfj.setBorderColor(m_identObj2, color);
    m_pfj.setBorderColor(m_identObj3, color);
  }

  /** Makes the fill of all three panels transparent or not. */
  public void setFillTransparent(boolean transparent)
  {
    m_pfj.setTransparentFillColor(m_identObj, transparent);
    m_pfj.setTransparentFillColor(m_identObj2, transparent);
    m_pfj.setTransparentFillColor(m_identObj3, transparent);
  }

  /** Makes the border of all three panels transparent or not. */
  public void setBorderTransparent(boolean transparent)
  {
    // As with the fill, all three borders change together; no setter here changes a single panel.
    m_pfj.setTransparentBorderColor(m_identObj, transparent);
    m_pfj.setTransparentBorderColor(m_identObj2, transparent);
    m_pfj.setTransparentBorderColor(m_identObj3, transparent);
  }
}
