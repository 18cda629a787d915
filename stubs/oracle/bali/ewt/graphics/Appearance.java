// Replacement for the windowing toolkit: the look of a cell or item (border, insets, reading direction).
package oracle.bali.ewt.graphics;

import java.awt.Insets;

import javax.swing.border.Border;

/**
 * The look of a cell or item: the border drawn around it, the space inside the border, and
 * the reading direction of its text.
 */
public class Appearance
{
  public Appearance()
  {
  }

  public Border getBorderPainter()
  {
    return m_borderPainter;
  }

  public void setBorderPainter(Border borderPainter)
  {
    m_borderPainter = borderPainter;
  }

  public Insets getInsets()
  {
    return m_insets;
  }

  public void setInsets(Insets insets)
  {
    m_insets = insets;
  }

  /**
   * Returns the reading direction: 0 follows the locale, 1 left to right, 2 right to left.
   */
  public int getReadingDirection()
  {
    return m_readingDirection;
  }

  public void setReadingDirection(int readingDirection)
  {
    m_readingDirection = readingDirection;
  }

  private Border m_borderPainter;
  private Insets m_insets = new Insets(0, 0, 0, 0);
  private int m_readingDirection = 0;
}
