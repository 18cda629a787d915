// Replacement for the windowing toolkit: a read-only label that wraps its text.
package oracle.bali.ewt.text;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A label that wraps its text over as many lines as its width needs. Without a text wrapper
 * the text keeps its own line breaks only.
 */
public class MultiLineLabel extends JTextArea
{
  public MultiLineLabel()
  {
    setEditable(false);
    setFocusable(false);
    setOpaque(false);
    setFont(UIManager.getFont("Label.font"));
  }

  public void setTextWrapper(TextWrapper wrapper)
  {
    setLineWrap(wrapper != null);
    setWrapStyleWord(wrapper != null && wrapper.isWordBreaking());
  }
}
