// Replacement for the windowing toolkit: a bordered pane around dialog content.
package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A panel that shows one component inside an etched border.
 */
public class GrayPane extends JPanel
{
  public GrayPane(Component content)
  {
    super(new BorderLayout());
    setBorder(BorderFactory.createEtchedBorder());
    add(content, BorderLayout.CENTER);
  }
}
