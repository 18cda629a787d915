package oracle.dss.graph;

import oracle.dss.dataView.HorizontalAlignment;

/**
 * A title of the graph or of an axis. GraphBaseTitle implements it.
 */
public interface UITitle extends UIGraphFontAttribute, Visible, HorizontalAlignment
{
  /** @return the title text before token substitution */
  public String getUnParseText();
  /** @param title the title text */
  public void setText(String title);
  /** @return the horizontal alignment, a SwingConstants value */
  public int getHorizontalAlignment();
  /** @param a the horizontal alignment, a SwingConstants value */
  public void setHorizontalAlignment(int a);
}
