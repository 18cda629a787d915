/*
 * Shows a DefaultDialog modally and drives its button bar from a polling Swing Timer. Content goes
 * into the main panel's grid, and Help sits left of OK, which sits left of Cancel. OK and Cancel
 * close the dialog through performCancel, passing false for OK and true for Cancel. The subclass
 * records each argument before passing it on.
 */
package oracle.dss.dataView.gui;

import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.Test;

/**
 * The dialog shell of the print dialogs (needs a display).
 */
public class DefaultDialogTest
{
    /**
     * The job: a subclass puts its content in the grid; the bar holds Help at the left and OK
     * then Cancel at the right; OK and Cancel close the modal dialog and tell the subclass which
     * was pressed, while Help leaves it open.
     */
    @Test
    public void okAndCancelCloseTheDialog()
    {
        final Vector calls = new Vector();
        final DefaultDialog d = new DefaultDialog(new Frame(), "Print", false)
        {
            public void performCancel(boolean isCancel)
            {
                calls.addElement(Boolean.valueOf(isCancel));
                super.performCancel(isCancel);
            }
        };
        d.addToGrid(d.getMainPanel(), new JLabel("Copies:"), new GridBagConstraints(), 0, 0, 1, 1);
        d.pack();
        assertEquals(1, d.getMainPanel().getComponentCount());
        assertNull(d.previewButton);

        // Help is pressed first and leaves the dialog open, so the OK that follows closes it; the
        // second run closes with Cancel alone.
        run(d, d.helpButton, d.okButton);
        run(d, d.cancelButton, null);
        assertEquals("[false, true]", calls.toString());

        Container bar = d.okButton.getParent();
        bar.doLayout();
        assertTrue(d.helpButton.getX() < d.okButton.getX());
        assertTrue(d.okButton.getX() < d.cancelButton.getX());
        d.dispose();
    }

    /**
     * Shows the dialog and, once it shows, presses the first button and then the second (if any).
     */
    private static void run(final DefaultDialog d, final AbstractButton first, final AbstractButton second)
    {
        // setVisible blocks while the modal dialog shows, so the presses are scheduled beforehand.
        // The timer runs on the event thread and stops itself once the dialog shows, so the
        // presses happen only once.
        final Timer timer = new Timer(50, null);
        timer.addActionListener(e ->
        {
            if (d.isShowing())
            {
                timer.stop();
                first.doClick();
                if (second != null)
                    second.doClick();
            }
        });
        timer.start();
        d.setVisible(true);
        // Once setVisible returns, a button has already closed the dialog.
        assertFalse(d.isVisible());
    }
}
