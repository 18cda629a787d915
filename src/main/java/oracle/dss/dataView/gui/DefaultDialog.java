/*
 * A modal, non-resizable dialog base that puts a caller-filled GridBagLayout panel in the center
 * and a button bar along the bottom. The constructor builds everything through init and then
 * packs; any exception there is printed and the dialog is still created. The buttons go to
 * DataviewDialogBarLayout under slot constraints, so Help sits at one end and OK and Cancel at the
 * other. The optional Preview button has no constraint and is centered. OK and Cancel both end in
 * performCancel, which subclasses can override.
 */
package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.olaf.ColorScheme;

public abstract class DefaultDialog extends JDialog implements ActionListener
{
  protected JPanel m_panel;

  public DefaultDialog(Frame parent, String title, boolean hasPreview)
  {
    super(parent, title, true);
    try
    {
       // Must be set before init, which reads it to decide whether to add the Preview button.
       showPrevBtn = hasPreview;
       m_panel = new JPanel();
       m_panel.setLayout(new GridBagLayout());
       m_panel.setBorder(new EmptyBorder(10,10,10,10));

       setResizable(false);
       init();
       // pack runs before any subclass constructor body, so content added to m_panel afterwards is
       // not part of that size.
       pack();
     }
     catch(Exception e)
     {
       e.printStackTrace();
     }
  }

  public JPanel getMainPanel()
  {
    return m_panel;
  }

  /**
   * Sets the grid position and span on the given constraints, then adds the component.
   * GridBagLayout keeps its own copy of the constraints, so one object can be reused for every
   * call.
   */
  public void addToGrid(JPanel panel, Component component, GridBagConstraints gridbagconstraints, int i, int j, int k, int l)
  {
    gridbagconstraints.gridx = i;
    gridbagconstraints.gridy = j;
    gridbagconstraints.gridwidth = k;
    gridbagconstraints.gridheight = l;
    panel.add(component, gridbagconstraints);
  }

  private void init() throws Exception
  {
    JComponent content = (JComponent)getContentPane ();
    content.setLayout (new BorderLayout (0, _BORDER_INSET));
    content.setBorder (_sBorder);
    content.setBackground (UIManager.getColor (ColorScheme.DARK_LOOK));

    GrayPane gp = new GrayPane (m_panel);
    getContentPane ().add (gp, BorderLayout.CENTER);

    Container buttons = new JPanel ();
    buttons.setLayout (new DataviewDialogBarLayout(buttons));

    ResourceBundle rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.PrintResources");
    helpButton = new PushButton (rBundle.getString("help"));
    buttons.add (helpButton, DialogButtonBar.CONSTRAINT_HELP);
    helpButton.addActionListener (this);
    helpButton.setLeftmost (true);
    helpButton.setRightmost (true);

    if (showPrevBtn)
    {
      previewButton = new PushButton (rBundle.getString("preview"));
      previewButton.addActionListener (this);
      // A null constraint places Preview among the ordinary, centered buttons.
      buttons.add (previewButton, null);
      previewButton.setLeftmost (true);
      previewButton.setRightmost (true);
    }

    okButton = new PushButton (rBundle.getString("OK"));
    buttons.add (okButton, DialogButtonBar.CONSTRAINT_YES);
    okButton.addActionListener (this);
    okButton.setLeftmost (true);
    okButton.setRightmost (true);

    cancelButton = new PushButton (rBundle.getString("cancel"));
    buttons.add (cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
    cancelButton.addActionListener (this);
    cancelButton.setLeftmost (true);
    cancelButton.setRightmost (true);

    getContentPane ().add (buttons, BorderLayout.SOUTH);
  }

  public void actionPerformed (ActionEvent ae)
  {
    if (ae.getSource ().equals (previewButton))
    {
      // Preview and help are not handled here
      return;
    }
    else if (ae.getSource ().equals (helpButton))
    {
      return;
    }
    else
    {
      // Any source other than Preview and Help is treated as OK or Cancel, and isCancel is false
      // only for OK.
      boolean isCancel = (!ae.getSource ().equals (okButton));
      performCancel(isCancel);
    }
  }

  /**
   * Hides the dialog whether or not it was cancelled; the flag is left for overrides to use.
   */
  public void performCancel (boolean isCancel)
  {
    setVisible(false);
  }

  private final int _BORDER_INSET = 6;
  private final Border _sBorder = new EmptyBorder (_BORDER_INSET, _BORDER_INSET, _BORDER_INSET, _BORDER_INSET);

  public PushButton previewButton;
  public PushButton okButton;
  public PushButton cancelButton;
  public PushButton helpButton;
  public boolean showPrevBtn = false;
}
