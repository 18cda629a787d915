package oracle.dss.dataView;

/**
 * The insert callback of a view: replaces the tokens in a text, such as a title,
 * before it is shown.
 */
public interface TokenSubstitution
{
  /**
   * Returns the text with its tokens substituted.
   */
  public String getParsedString(String text);
}
