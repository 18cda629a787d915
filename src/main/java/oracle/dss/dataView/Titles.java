package oracle.dss.dataView;

/**
 * The title, subtitle or footnote of a view.
 */
public interface Titles
{
  /**
   * Returns the text, with its tokens substituted.
   */
  public String getText();

  /**
   * Sets the text.
   */
  public void setText(String text);
}
