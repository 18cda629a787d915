// Replacement for the windowing toolkit: a dialog button bar.
package oracle.bali.ewt.button;

import javax.swing.JPanel;

import oracle.dss.dataView.gui.DataviewDialogBarLayout;

/**
 * A row of dialog buttons. Each button is added with one of the CONSTRAINT_ values, which
 * DataviewDialogBarLayout uses as the index of the button's place.
 */
public class DialogButtonBar extends JPanel
{
  public static final Integer CONSTRAINT_HELP = Integer.valueOf(0);
  public static final Integer CONSTRAINT_YES = Integer.valueOf(1);
  public static final Integer CONSTRAINT_NO = Integer.valueOf(2);
  public static final Integer CONSTRAINT_CANCEL = Integer.valueOf(3);
  public static final Integer CONSTRAINT_BACK = Integer.valueOf(4);
  public static final Integer CONSTRAINT_NEXT = Integer.valueOf(5);
  public static final Integer CONSTRAINT_FINISH = Integer.valueOf(6);
  public static final Integer CONSTRAINT_APPLY = Integer.valueOf(7);
  public static final Integer CONSTRAINT_NULL = Integer.valueOf(8);

  public DialogButtonBar()
  {
    setLayout(new DataviewDialogBarLayout(this));
  }
}
