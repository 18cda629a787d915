// Replacement for the windowing toolkit: the line-breaking rule of a wrapping label.
package oracle.bali.ewt.text;

/**
 * Decides where a wrapping text component breaks its lines.
 */
public interface TextWrapper
{
  /**
   * True when lines break only between words, false when they may break inside a word.
   */
  public boolean isWordBreaking();
}
