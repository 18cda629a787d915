/*
 * Drives FontButton through its real font dialog. press starts a timer that polls the open
 * windows, finds the dialog holding a FontPane and hands it to a DialogAction that sets controls
 * and closes it. The listener records the property changes the button fires, so the test can check
 * the chosen size and style and whether the dialog was cancelled. find, button and collect walk
 * the component tree depth first.
 */
package oracle.dss.util.gui;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.Timer;

import org.junit.Test;

import oracle.bali.ewt.chooser.font.FontPane;

/**
 * The font button and its dialog (needs a display).
 */
public class FontButtonTest
{
    /**
     * The job: pressing the button opens the font dialog on the button's font; OK takes the
     * user's size and underline and reports them under the interned names, Cancel keeps the font.
     */
    @Test
    public void reportsTheChosenFont()
    {
        FontButton b = new FontButton("Font");
        b.setComponentFont(new Font("Serif", Font.BOLD, 12));
        final Vector names = new Vector();
        // Property names are compared with ==, so the check only passes if the button fires
        // interned names.
        b.addPropertyChangeListener(e -> {
            if (e.getPropertyName() == "fontSize" || e.getPropertyName() == "fontStyle")
                names.addElement(e.getPropertyName() + "=" + e.getNewValue());
            if (e.getPropertyName() == "fontDialogCancelled")
                names.addElement("cancelled=" + e.getNewValue());
        });

        press(b, d -> {
            ((JComboBox)find(d, JComboBox.class, 1)).setSelectedItem(Integer.valueOf(20));
            button(d, "U").doClick();
            button(d, "OK").doClick();
        });
        assertEquals(new Font("Serif", Font.BOLD, 20), b.getComponentFont());
        assertTrue(b.isUnderlineStyle());
        assertTrue(names.toString(), names.contains("fontSize=20"));
        assertTrue(names.contains("fontStyle=5"));
        // The cancel flag comes after the size and style changes, so it is the last one recorded.
        assertEquals("cancelled=false", names.lastElement());

        press(b, d -> {
            ((JComboBox)find(d, JComboBox.class, 1)).setSelectedItem(Integer.valueOf(9));
            button(d, "Cancel").doClick();
        });
        // Cancel leaves the font chosen in the first round, size 20, in place.
        assertEquals(20, b.getComponentFont().getSize());
        assertEquals("cancelled=true", names.lastElement());
    }

    interface DialogAction
    {
        void run(JDialog d);
    }

    /**
     * Presses the button; once the font dialog shows, the action runs on the event thread.
     */
    static void press(AbstractButton b, final DialogAction action)
    {
        // The timer is started before the click because doClick does not return while the dialog
        // is open; the timer's events still reach this listener in the meantime.
        final Timer timer = new Timer(50, null);
        timer.addActionListener(e ->
        {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
            {
                if (windows[i] instanceof JDialog && windows[i].isShowing() &&
                    find((Container)windows[i], FontPane.class, 0) != null)
                {
                    // Stopping first keeps a later tick from running the action a second time on
                    // the same dialog.
                    timer.stop();
                    action.run((JDialog)windows[i]);
                    return;
                }
            }
        });
        timer.start();
        b.doClick();
    }

    /**
     * The n-th component (depth first) of a kind, or null.
     */
    static Component find(Container c, Class kind, int n)
    {
        Vector found = new Vector();
        collect(c, kind, found);
        // n counts from zero; the result is null when fewer than n + 1 components of that kind
        // exist.
        return n < found.size() ? (Component)found.elementAt(n) : null;
    }

    static AbstractButton button(Container c, String text)
    {
        Vector found = new Vector();
        collect(c, AbstractButton.class, found);
        // The first button whose text matches exactly wins; null when none does.
        for (int i = 0; i < found.size(); i++)
            if (text.equals(((AbstractButton)found.elementAt(i)).getText()))
                return (AbstractButton)found.elementAt(i);
        return null;
    }

    private static void collect(Container c, Class kind, Vector found)
    {
        for (int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if (kind.isInstance(child))
                found.addElement(child);
            if (child instanceof Container)
                collect((Container)child, kind, found);
        }
    }
}
