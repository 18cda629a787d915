/*
 * Adds three skip settings, a count, a first label and a mode, to the font settings of the ordinal
 * axis tick labels.
 */
package oracle.dss.graph;

/**
 * The tick labels of the ordinal axis. O1TickLabel implements it.
 */
public interface UITickLabel extends UIGraphFontAttribute
{
  public int getTickLabelSkipCount();
  public void setTickLabelSkipCount(int count);
  public int getTickLabelSkipFirst();
  public void setTickLabelSkipFirst(int first);
  public int getTickLabelSkipMode();
  public void setTickLabelSkipMode(int mode);
}
