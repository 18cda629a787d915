package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.util.WindowUtils;

/**
 * Wizard in a window frame.
 */
public class WizardFrame extends JFrame
{

    /**
     * Construct a WizardFrame with a null wizard.
     * A non-null BaseWizard must subsequently be set through setWizard().
     */
    public WizardFrame()
    {
        // Show throws IllegalStateException until setWizard supplies a wizard.
        this(null, "");
    }

    /**
     * Construct a new WizardFrame that is displaying the provided wizard.
     * @param wizard the wizard to display in the frame
     */
    public WizardFrame(BaseWizard wizard)
    {
        this(wizard, "");
    }

    /**
     * Construct a new WizardFrame that is displaying the provided wizard
     * with the provided title.
     * @param wizard the wizard to display in the frame
     * @param title the title of the frame
     */
    public WizardFrame(BaseWizard wizard, String title)
    {
        super(title);

        _wizard = wizard;
        // Kept so dismissal removes the same listener that show added.
        _listener = new WizListener();

        JComponent content = (JComponent) getContentPane();
        content.setLayout(new BorderLayout());
        content.setBorder(_sBorder);

        // Window events reach processWindowEvent even when no WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);

        // we will manage the actual dismissing of the frame in response to
        // finished and canceled events fired by the wizard, or to user click
        // on the close button in the titlebar
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /**
     * Method used to dismiss the frame when it is no longer required.
     * Should be invoked on EventThread.
     * @param cancelled did the user cancel the frame or click finish?
     */
    protected void dismissFrame(boolean cancelled)
    {
        // Set before hiding so isCancelled is correct as soon as the frame disappears.
        _cancelled = cancelled;

        if (isVisible())
        {
          // hide this frame so that it can be reused
          setVisible(false);

          // now detach the wizard
          _wizard.removeWizardListener(_listener);
          // Detaching leaves the wizard without a parent, so show can accept it again.
          getContentPane().remove(_wizard);
        }
    }

    /**
     * Get the wizard being displayed in the frame.
     * @return the wizard visible in the frame
     */
    public BaseWizard getWizard()
    {
        return _wizard;
    }

    /**
     * Did the user cancel the frame?
     * @return true if the frame was canceled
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
        // The close box acts as Cancel; the wizard's canceled event then dismisses the frame. With
        // Cancel disabled the close is ignored.
        if (evt.getID() == WindowEvent.WINDOW_CLOSING)
        {
            // click the cancel button to cleanly handle frame close
            JButton cancel = _wizard._cancel;
            if (cancel.isEnabled()) cancel.doClick();
        }
    }

    /**
     * Set the wizard to be displayed in this frame.
     * @param wizard the new wizard for this frame
     * @throws IllegalStateException if the frame is visible
     */
    public void setWizard(BaseWizard wizard)
    {
        if (isVisible())
            throw new IllegalStateException();
        _wizard = wizard;
    }

    /**
     * Show the wizard frame. The frame will automatically
     * be packed before being shown, and centered on the screen.
     * Does nothing if the frame is already visible.
     * <P>
     * Calling this method will throw an {@link java.lang.IllegalStateException}
     * if either the wizard is already exhibiting a parent, or it has been set
     * to null.
     * <p>
     * After calling this method, an application can check whether the user
     * canceled the frame using the {@link #isCancelled} method.
     * <p>
     */
    public void show()
    {
        // Showing a visible frame again is a no-op rather than an error.
        if (isVisible()) return;

        BaseWizard wizard = _wizard;

        if (wizard != null && wizard.getParent() == null)
        {
            getContentPane().add(wizard, BorderLayout.CENTER);

            wizard.addWizardListener(_listener);

            // Packed after the wizard is added, so the size fits the wizard.
            pack();

            setBackground(wizard.getBackground());
            getContentPane().setBackground(wizard.getBackground());

            // Centered on the screen; unlike the dialog there is no center-over component.
            WindowUtils.centerWindow(this);
        }
        else
        {
            throw new IllegalStateException();
        }

        // Cleared so a cancel from an earlier run does not carry over.
        _cancelled = false;
        // Never blocks; the result is read from isCancelled after dismissal.
        super.show();
    }

    // Private inner class handling wizard listener contract
    private class WizListener extends WizardAdapter
    {

        public void wizardCanceled(WizardEvent evt)
        {
            WizardFrame.this.dismissFrame(true);
        }

        public void wizardFinished(WizardEvent evt)
        {
            WizardFrame.this.dismissFrame(false);
        }
    }

    private BaseWizard _wizard;
    private boolean _cancelled;
    private WizardListener _listener;

    // Constants
    // 
    private static final int _BORDER_INSET = 13;
    private static final Border _sBorder =
        new EmptyBorder(_BORDER_INSET, _BORDER_INSET, _BORDER_INSET,
                        _BORDER_INSET);
}
