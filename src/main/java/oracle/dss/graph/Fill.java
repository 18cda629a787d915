package oracle.dss.graph;

import java.awt.Color;

/**
 * A graph component with a fill color.
 */
public interface Fill
{
  /** @return the fill color */
  public Color getFillColor();
  /** @param color the fill color */
  public void setFillColor(Color color);
}
