/*
 * Drives WizardDialog modally and WizardFrame without blocking, each around a wizard with real
 * buttons. Because runDialog blocks until the dialog closes, run schedules the button press or
 * close on a polling Swing Timer before calling it. The frame is driven with invokeAndWait. After
 * each run the wizard must have no parent, so the same wizard can be shown again.
 */
package oracle.bali.ewt.wizard;

import static org.junit.Assert.*;
import static oracle.bali.ewt.wizard.WizardTest.addPages;
import static oracle.bali.ewt.wizard.WizardTest.button;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

/**
 * The wizard in a modal dialog and in a frame (needs a display).
 */
public class WizardDialogTest
{
    /**
     * The job: runDialog returns true on Finish and false on Cancel or the
     * close box, and frees the wizard for the next run; it refuses to run
     * without a wizard.
     */
    @Test
    public void runDialogReportsFinishOrCancel()
    {
        Wizard w = new Wizard();
        addPages(w, 1);
        final WizardDialog d = new WizardDialog(w);

        assertTrue(run(d, () -> button(d, "Finish").doClick()));
        // isCancelled stays false after Finish; the Cancel and close-box runs both return false
        // and set it.
        assertFalse(d.isCancelled());
        assertNull(w.getParent());
        assertFalse(run(d, () -> button(d, "Cancel").doClick()));
        assertFalse(run(d, () -> close(d)));
        assertTrue(d.isCancelled());
        d.dispose();

        try
        {
            // A dialog built without a wizard refuses to run with IllegalStateException.
            new WizardDialog().runDialog();
            fail();
        }
        catch (IllegalStateException e)
        {
        }
    }

    /**
     * The job: the frame shows without blocking; Finish and Cancel hide it
     * and free the wizard, and isCancelled tells which.
     */
    @Test
    public void frameShowsAndDismisses() throws Exception
    {
        ReentrantWizard w = new ReentrantWizard();
        addPages(w, 2);
        final WizardFrame f = new WizardFrame(w, "Frame");

        f.setVisible(true);
        assertTrue(f.isShowing());
        // The frame does not block, so the click runs on the event thread through invokeAndWait
        // and has finished before the asserts.
        SwingUtilities.invokeAndWait(() -> button(f, "Finish").doClick());
        assertFalse(f.isVisible());
        assertFalse(f.isCancelled());
        assertNull(w.getParent());

        f.setVisible(true);
        SwingUtilities.invokeAndWait(() -> close(f));
        assertFalse(f.isVisible());
        assertTrue(f.isCancelled());
        f.dispose();
    }

    /**
     * A dialog without a locale of its own takes its owner's.
     */
    @Test
    public void dialogTakesOwnersLocale()
    {
        Frame owner = new Frame();
        owner.setLocale(Locale.GERMANY);
        // The dialog has no locale of its own, so getLocale gives the owner's GERMANY.
        assertEquals(Locale.GERMANY, new WizardDialog(new Wizard(), owner).getLocale());
        owner.dispose();
    }

    /**
     * Runs the dialog; once it shows, the action runs on the event thread.
     */
    private static boolean run(final WizardDialog d, final Runnable action)
    {
        // Polls every 50 ms on the event thread, which the modal dialog keeps serving. Once
        // isShowing is true the timer stops first, so the action runs only once.
        final Timer timer = new Timer(50, null);
        timer.addActionListener(e ->
        {
            if (d.isShowing())
            {
                timer.stop();
                action.run();
            }
        });
        timer.start();

        return d.runDialog();
    }

    private static void close(Window window)
    {
        // Sends a WINDOW_CLOSING event, as the close box would.
        window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    }
}
