// Replacement for the windowing toolkit: a dialog push button.
package oracle.bali.ewt.button;

import javax.swing.JButton;

/**
 * A push button. Whether it ends a group of joined buttons on the left or right only changes
 * its border in a joined row; here each button stands alone, so the flags change nothing.
 */
public class PushButton extends JButton
{
  public PushButton(String text)
  {
    super(text);
  }

  public void setLeftmost(boolean leftmost)
  {
  }

  public void setRightmost(boolean rightmost)
  {
  }
}
