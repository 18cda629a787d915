package oracle.dss.graph;

import java.awt.Color;

/**
 * The major tick marks of an axis. O1MajorTick and the X1, Y1 and Y2 major ticks implement it.
 */
public interface MajorTick extends Visible
{
  /** @return the line color */
  public Color getLineColor();
  /** @param newColor the line color */
  public void setLineColor(Color newColor);
  /** @return the line width */
  public int getLineWidth();
  /** @param width the line width */
  public void setLineWidth(int width);
}
