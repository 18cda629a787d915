/*
 * Gives the tools the font, visibility and placement of the text at data markers.
 */
package oracle.dss.graph;

/**
 * The text at data markers. MarkerText implements it.
 */
public interface UIMarkerText extends UIGraphFontAttribute, Visible
{
  public int getMarkerTextPlace();
  public void setMarkerTextPlace(int place);
}
