package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.util.WindowUtils;

/**
 * Wizard in a dialog.
 */
public class WizardDialog extends JDialog
{

    /**
     * Construct a WizardDialog with a null wizard and no parent frame.
     * A non-null BaseWizard must subsequently be set through setWizard().
     */
    public WizardDialog()
    {
        // With no wizard, runDialog throws IllegalStateException until setWizard supplies one.
        this(null, null, true);
    }

    /**
     * Construct a modal wizard dialog containing the provided wizard. The
     * dialog will have no parent frame.
     * @param wizard the wizard to display in the dialog
     */
    public WizardDialog(BaseWizard wizard)
    {
        this(wizard, null, true);
    }

    /**
     * Construct a modal wizard dialog containing the provided wizard. The
     * dialog will have the identified parent frame (which may be null).
     * @param wizard the wizard to display in the dialog
     * @param parent the frame to be used as this dialog's parent; may be null
     */
    public WizardDialog(BaseWizard wizard, Frame parent)
    {
        this(wizard, parent, true);
    }

    /**
     * Construct a wizard dialog containing the provided wizard. The dialog
     * will have the identified parent frame and be modal iff requested.
     * @param wizard the wizard to display in the dialog
     * @param parent the frame to be used as this dialog's parent; may be null
     * @param modal should the dialog be modal?
     */
    public WizardDialog(BaseWizard wizard, Frame parent, boolean modal)
    {
        super(parent, "", modal);
        // The JDialog constructor set a default locale; none is set yet, so getLocale falls back.
        _locale = null;

        _wizard = wizard;
        // One listener instance is kept so the object removed on dismissal is the same one added
        // in runDialog.
        _listener = new WizListener();

        JComponent content = (JComponent) getContentPane();
        content.setLayout(new BorderLayout());
        // A 13-pixel empty border on every side, one instance shared by all dialogs.
        content.setBorder(_sBorder);

        // Window events reach processWindowEvent even when no WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        // we will manage the actual dismissing of the dialog in response to
        // finished and canceled events fired by the wizard, or to user click
        // on the close button in the titlebar
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /**
     * Method used to dismiss the dialog when it is no longer required.
     * Should be invoked on EventThread.
     * @param cancelled did the user cancel the dialog or click finish?
     */
    protected void dismissDialog(boolean cancelled)
    {
        // Recorded before hiding: for a modal dialog, setVisible(false) lets runDialog resume, and
        // it reads this flag.
        _cancelled = cancelled;

        // Dismissing an already hidden dialog only updates the flag.
        if (isVisible())
        {
          // hide this dialog so that it can be reused
          setVisible(false);

          // now detach the wizard unless this is visible modally
          if (!isModal())
          {
              // A modal dialog is detached by runDialog once setVisible(true) returns; for a
              // modeless one runDialog has already returned, so it is detached here. Either way
              // the wizard loses its parent and can be shown again.
              _wizard.removeWizardListener(_listener);
              getContentPane().remove(_wizard);
          }
        }
    }

    /**
     * Get the component the dialog should center over.
     * @return the component the dialog should center over. If <code>null</code>,
     *         the dialog will center over its parent
     */
    public Component getCenterOver()
    {
        return _centerOver;
    }

    /**
     * Returns the locale set through <code>setLocale()</code>; if none was
     * set, the locale of the parent, and if that is not available either,
     * the superclass implementation of getLocale.
     * @see #setLocale
     */
    public Locale getLocale()
    {
        Locale locale = _locale;
        if (locale != null) return locale;
        
        // The parent is the owner frame given to the constructor, if any.
        Component parent = getParent();
        if (parent != null)
        {
            locale = parent.getLocale();
            if (locale != null) return locale;
        }

        return super.getLocale();
    }

    /**
     * Get the wizard being displayed in the dialog.
     * @return the wizard visible in the dialog
     */
    public BaseWizard getWizard()
    {
        return _wizard;
    }

    /**
     * Did the user cancel the dialog?
     * @return true if the dialog was canceled
     */
    public boolean isCancelled()
    {
        return _cancelled;
    }

    /**
     * Process event posted to EventThread for this Window.
     * @param evt the event to be processed
     */
    protected void processWindowEvent(WindowEvent evt)
    {
        super.processWindowEvent(evt);
        // The close box acts as Cancel, so the wizard fires its canceled event, which dismisses
        // the dialog; with Cancel disabled the close is ignored.
        if (evt.getID() == WindowEvent.WINDOW_CLOSING)
        {
            // click the cancel button to cleanly handle dialog close
            JButton cancel = _wizard._cancel;
            if (cancel.isEnabled()) cancel.doClick();
        }
    }

    /**
     * Show the wizard dialog on the EventThread. The dialog will automatically
     * be packed before being shown, and centered over the identified
     * component, if non-null, or its parent, if any.
     * <P>
     * If the dialog is modal, this will return only once the dialog has been
     * responded to by the user.
     * <P>
     * If the dialog is not modal, this will fire up the dialog and then return
     * immediately.
     * <P>
     * Calling this method will throw an {@link java.lang.IllegalStateException}
     * if the dialog is already visible, the wizard already has a parent,
     * or the wizard has been set to null.
     * <p>
     * After calling this method, an application can check whether the user
     * canceled the dialog using the {@link #isCancelled} method.
     * <p>
     * @return <code>true</code> if the dialog was completed -- that is, the user
     *         did not press the cancel button
     */
    public boolean runDialog()
    {
        BaseWizard wizard = _wizard;

        // Rejects a visible dialog, a null wizard, and a wizard already placed in another
        // container.
        if (!isVisible() && wizard != null && wizard.getParent() == null)
        {
            getContentPane().add(wizard, BorderLayout.CENTER);

            wizard.addWizardListener(_listener);

            // Packed after the wizard is added, so the size fits the wizard.
            pack();

            setBackground(wizard.getBackground());
            getContentPane().setBackground(wizard.getBackground());

            Component centerOver = getCenterOver();
            if (centerOver == null)
                centerOver = getParent();

            WindowUtils.centerWindow(this, centerOver);
        }
        else
        {
            throw new IllegalStateException();
        }

        // Cleared so a cancel from an earlier run does not carry over.
        _cancelled = false;
        // When modal, this blocks until the dialog is hidden.
        setVisible(true);

        if (isModal())
        {
            wizard.removeWizardListener(_listener);
            getContentPane().remove(wizard);
        }

        // Also true if the dialog was hidden without a canceled event.
        return !_cancelled;
    }

    /**
     * Sets the component that the dialog will be centered over.
     * @param centerOver  the component that the dialog will be centered over;
     *                    if null, the dialog will center over its parent
     */
    public void setCenterOver(Component centerOver)
    {
        _centerOver = centerOver;
    }

    /**
     * Sets the locale of the WizardDialog
     *
     * @param l the locale to be set for the dialog; if null, then
     *               the locale is determined as described in getLocale
     */
    public void setLocale(Locale l)
    {
        _locale = l;
    }

    /**
     * Set the wizard to be displayed in this dialog.
     * @param wizard the new wizard for this dialog
     * @throws IllegalStateException if the dialog is visible
     */
    public void setWizard(BaseWizard wizard)
    {
        if (isVisible())
            throw new IllegalStateException();
        _wizard = wizard;
    }

    // Private inner class handling wizard listener contract
    // 
    private class WizListener extends WizardAdapter
    {

        public void wizardCanceled(WizardEvent evt)
        {
            WizardDialog.this.dismissDialog(true);
        }

        public void wizardFinished(WizardEvent evt)
        {
            WizardDialog.this.dismissDialog(false);
        }
    }

    private BaseWizard _wizard;
    private boolean _cancelled;
    private WizardListener _listener;
    private Locale _locale;
    private Component _centerOver;

    // Constants
    // 
    private static final int _BORDER_INSET = 13;
    private static final Border _sBorder =
        new EmptyBorder(_BORDER_INSET, _BORDER_INSET, _BORDER_INSET,
                        _BORDER_INSET);
}
