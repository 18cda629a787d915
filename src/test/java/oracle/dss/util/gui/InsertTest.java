/*
 * Checks Insert, a combo box whose closed face is a fixed label. The renderer for index -1 shows
 * "Insert" with the mnemonic chosen by setType. Pressing Alt with that mnemonic key, sent through
 * the box's key bindings on a shown frame, opens the popup.
 */
package oracle.dss.util.gui;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The Insert button (needs a display).
 */
public class InsertTest
{
    /**
     * The job: the closed box always reads "Insert" with the mnemonic of its type, and Alt plus
     * that mnemonic opens the list of insertions.
     */
    @Test
    public void showsLabelAndOpensOnMnemonic() throws Exception
    {
        final Insert insert = new Insert(new Object[] { "Date", "Time" });
        insert.setType(Insert.S_TYPE);
        // Index -1 renders the closed box, so the value "Date" gives way to the label.
        JLabel closed = (JLabel)insert.getRenderer().getListCellRendererComponent(new JList(), "Date", -1, false, false);
        assertEquals("Insert", closed.getText());
        assertEquals(KeyEvent.VK_S, closed.getDisplayedMnemonic());
        // without items, as the axis panels build it, the box still fits the label and its arrow
        assertTrue(new Insert(new Object[0]).getPreferredSize().width
                   >= new JComboBox(new Object[] { "Insert" }).getPreferredSize().width);

        final JFrame frame = new JFrame();
        frame.getContentPane().add(insert);
        frame.pack();
        frame.setVisible(true);
        try
        {
            final KeyStroke altS = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.ALT_MASK);
            assertNull(insert.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_I, KeyEvent.ALT_MASK)));
            // The action runs on the event thread, and the frame is visible so the popup has a
            // showing box to open from.
            SwingUtilities.invokeAndWait(() ->
                insert.getActionForKeyStroke(altS).actionPerformed(new ActionEvent(insert, 0, null)));
            assertTrue(insert.isPopupVisible());
        }
        finally
        {
            frame.dispose();
        }
    }
}
