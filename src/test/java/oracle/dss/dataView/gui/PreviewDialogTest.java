/*
 * Opens a PreviewDialog on a graph shown in a frame and pages through it with a printer subclass
 * that has exactly two pages. The test expects the constructor to return only after the dialog
 * closes. A polling Swing Timer therefore finds the showing dialog among all windows, records its
 * state, clicks Next, Previous and Close, and records again after each page change. Each record
 * gives the page field text, whether Previous and Next are enabled and, for the first two, whether
 * the page image holds marks.
 */
package oracle.dss.dataView.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.junit.Test;

import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.dss.dataView.DataviewPrinter;
import oracle.dss.graph.Graph;
import oracle.dss.graph.LocalXMLDataSource;

/**
 * The print preview of a graph (needs a display).
 */
public class PreviewDialogTest
{
    /**
     * The job: the preview of a shown graph opens on the first page rendered from the view's printer; Next and
     * Previous page through the printer, number the pages and are enabled only where a page is
     * left; Close ends the modal dialog.
     */
    @Test
    public void pagesThroughThePrinter()
    {
        Graph g = new Graph(new LocalXMLDataSource(new Object[] { "Jan", "Feb" }, new Object[] { "East" },
                                                   new Object[][] { { 10.0 }, { 20.0 } }));
        Frame frame = new Frame();
        frame.add(g);
        frame.setSize(300, 200);
        frame.setVisible(true);
        DataviewPrinter twoPages = new DataviewPrinter(g)
        {
            // m_page is 1 or 2: next moves only from 1 to 2 and previous only from 2 to 1, so each
            // returns true once per direction.
            public boolean goToNextPage() { return m_page == 1 && ++m_page == 2; }
            public boolean goToPrevPage() { return m_page == 2 && --m_page == 1; }
            public boolean hasNextPage() { return m_page == 1; }
            public boolean hasPrevPage() { return m_page == 2; }
            int m_page = 1;
        };
        final Vector seen = new Vector();
        final Timer timer = new Timer(50, null);
        timer.addActionListener(e ->
        {
            // Null until the dialog shows; the timer keeps polling until then and stops before
            // clicking, so the clicks happen once.
            PreviewDialog d = showing();
            if (d == null)
                return;
            timer.stop();
            JTextField field = (JTextField)find(d, JTextField.class);
            AbstractButton previous = button(d, "Previous Page"), next = button(d, "Next Page");
            seen.addElement(field.getText().trim() + " " + previous.isEnabled() + " " + next.isEnabled() + " " + drawn(d));
            next.doClick();
            seen.addElement(field.getText().trim() + " " + previous.isEnabled() + " " + next.isEnabled() + " " + drawn(d));
            previous.doClick();
            seen.addElement(field.getText().trim() + " " + previous.isEnabled() + " " + next.isEnabled());
            button(d, "Close").doClick();
        });
        timer.start();
        PreviewDialog d = new PreviewDialog(new Frame(), "Preview", twoPages);
        assertFalse(d.isVisible());
        // Page 1 has only Next on, page 2 only Previous on, both pages are drawn, and Previous
        // brings back page 1.
        assertEquals("[Page 1 false true true, Page 2 true false true, Page 1 false true]", seen.toString());
        d.dispose();
        frame.dispose();
    }

    private static PreviewDialog showing()
    {
        java.awt.Window[] w = java.awt.Window.getWindows();
        for (int i = 0; i < w.length; i++)
            if (w[i] instanceof PreviewDialog && w[i].isShowing())
                return (PreviewDialog)w[i];
        return null;
    }

    /**
     * Whether the page image holds anything but white.
     */
    private static boolean drawn(PreviewDialog d)
    {
        ImageCanvas canvas = (ImageCanvas)find(d, ImageCanvas.class);
        // Paints the canvas into a 300 by 200 image and looks for any pixel that is neither white
        // nor black.
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        canvas.paint(g);
        g.dispose();
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 200; y++)
                if (image.getRGB(x, y) != Color.white.getRGB() && image.getRGB(x, y) != Color.black.getRGB())
                    return true;
        return false;
    }

    private static Component find(Container c, Class kind)
    {
        for (int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if (kind.isInstance(child))
                return child;
            // A match inside a child container is returned before later siblings are tried, so the
            // first match in depth-first order wins; gives null when nothing matches.
            if (child instanceof Container && find((Container)child, kind) != null)
                return find((Container)child, kind);
        }
        return null;
    }

    private static AbstractButton button(Container c, String text)
    {
        for (int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if (child instanceof AbstractButton && text.equals(((AbstractButton)child).getText()))
                return (AbstractButton)child;
            if (child instanceof Container && button((Container)child, text) != null)
                return button((Container)child, text);
        }
        return null;
    }
}
