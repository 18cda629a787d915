// Replacement for the windowing toolkit: the pivot grid's look-and-feel delegate on the Swing defaults.
package oracle.bali.ewt.elaf;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.table.SpreadTable;

/**
 * Pivot grid delegate that gives the grid the colors and font of a table
 * in the current look and feel, and paints the corner where the two
 * headers meet.
 */
public class BasicPivotGridUI extends EWTPivotGridUI {
  public static ComponentUI createUI(JComponent c) {
    return _sInstance;
  }

  public void installUI(JComponent c) {
    LookAndFeel.installColorsAndFont(c, "Table.background",
                                     "Table.foreground", "Table.font");
    LookAndFeel.installProperty(c, "opaque", Boolean.TRUE);
  }

  public void paint(Graphics g, JComponent c) {
    SpreadTable table = (SpreadTable) c;
    int width = table.getRowHeaderWidth();
    int height = table.getColumnHeaderHeight();

    if (width > 0 && height > 0) {
      Insets insets = c.getInsets();
      g.setColor(table.getColumnHeader().getBackground());
      g.fill3DRect(insets.left, insets.top, width, height, true);
    }
  }

  private static final BasicPivotGridUI _sInstance = new BasicPivotGridUI();
}
