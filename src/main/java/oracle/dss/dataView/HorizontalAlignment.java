/*
 * Lets a caller read and set how a view component's text is aligned from side to side.
 */
package oracle.dss.dataView;

/**
 * A view component whose text can be aligned horizontally. The values are the
 * <code>SwingConstants</code> LEFT (2), CENTER (0) and RIGHT (4).
 */
public interface HorizontalAlignment
{
  public int getHorizontalAlignment();

  public void setHorizontalAlignment(int alignment);
}
