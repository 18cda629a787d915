package oracle.dss.graph;

import java.awt.Color;

/**
 * The font settings of a graph text component that the tools change.
 * GraphFont implements it.
 */
public interface UIGraphFont
{
  /** @return the font color */
  public Color getGraphFontColor();
  /** @param newColor the font color */
  public void setGraphFontColor(Color newColor);
  /** @return the font style: italic 1, bold 2, underline 4 */
  public int getGraphFontStyle();
  /** @param attr the font style: italic 1, bold 2, underline 4 */
  public void setGraphFontStyle(int attr);
}
