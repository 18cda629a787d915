/*
 * Adds a horizontal alignment to the font settings of the legend text.
 */
package oracle.dss.graph;

import oracle.dss.dataView.HorizontalAlignment;

/**
 * The legend text. LegendText implements it.
 */
public interface UILegendText extends UIGraphFontAttribute, HorizontalAlignment
{
  public int getHorizontalAlignment();
  public void setHorizontalAlignment(int a);
}
