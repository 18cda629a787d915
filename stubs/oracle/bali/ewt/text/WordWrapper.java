// Replacement for the windowing toolkit: the word-breaking text wrapper.
package oracle.bali.ewt.text;

/**
 * Breaks lines between words.
 */
public class WordWrapper implements TextWrapper
{
  public static TextWrapper getTextWrapper()
  {
    return _sWrapper;
  }

  public boolean isWordBreaking()
  {
    return true;
  }

  private static final TextWrapper _sWrapper = new WordWrapper();
}
