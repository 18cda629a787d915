package oracle.dss.graph;

import java.awt.Color;

/**
 * The ordinal axis line. O1Axis implements it.
 */
public interface UIO1Axis
{
  /** @return the line color */
  public Color getLineColor();
  /** @param color the line color */
  public void setLineColor(Color color);
  /** @return the line width */
  public int getLineWidth();
  /** @param width the line width */
  public void setLineWidth(int width);
}
