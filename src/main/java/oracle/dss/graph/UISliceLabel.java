package oracle.dss.graph;

/**
 * The labels of pie slices. SliceLabel implements it.
 */
public interface UISliceLabel extends UIGraphFontAttribute
{
  /** @return what the label shows, 0 to 3 */
  public int getTextType();
  /** @param nTextType what the label shows, 0 to 3 */
  public void setTextType(int nTextType);
}
