/*
 * Exposes the legend box to the tools. Fill and visibility come through the inherited interfaces;
 * border colour, position and rectangle are declared here.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

/**
 * The legend box. LegendArea implements it.
 */
public interface UILegendArea extends Fill, Visible
{
  public Color getBorderColor();
  public void setBorderColor(Color color);
  /** @return the legend position, 0 to 3 */
  public int getPosition();
  /** @param position the legend position, 0 to 3 */
  public void setPosition(int position);
  /** @return the rectangle of the legend */
  public Rectangle getRect();
}
