/*
 * Drives the plot area options panel, the PlotArea in this package rather than the graph component
 * of that name, together with its DataLabel and DataTip dialogs. press() clicks a button that
 * opens a dialog and uses a Swing Timer to find the dialog once it shows, then runs a DialogAction
 * on it. find() and button() search a container tree by class or by button text, and LegendTest
 * reuses these helpers.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.Timer;

import org.junit.Test;

import oracle.dss.graph.Graph;

/**
 * The plot area options panel and its option dialogs on a bar graph (needs a display).
 */
public class PlotAreaTest
{
    /**
     * The job: the panel shows the plot area's fill and the grid lines; edits reach the graph
     * only on apply(), the horizontal grid going to both Y1 and Y2.
     */
    @Test
    public void readsAndAppliesThePlotArea()
    {
        Graph g = GraphToolBarTest.graph();
        // A white fill and tooltip type 1 give the panel a known starting state to check.
        g.getPlotArea().setFillColor(Color.white);
        g.setMarkerTooltipType(1);
        PlotArea p = new PlotArea(g);
        assertEquals(Color.white, p.m_backgroundColor.getSelectedColor());
        assertEquals(g.getY1MajorTick().isVisible(), p.m_horzBox.isSelected());
        // Tooltip type 1 shows as a ticked data tips box; unticking it gives 0 on apply().
        assertTrue(p.m_dataTipsBox.isSelected());

        p.m_backgroundColor.setSelectedColor(Color.cyan);
        p.m_horzBox.setSelected(true);
        p.m_horzLineWidth.setLineWidth(3);
        p.m_horzColor.setSelectedColor(Color.blue);
        p.m_dataTipsBox.setSelected(false);
        // Still white, because the colour button changes only the panel.
        assertEquals(Color.white, g.getPlotArea().getFillColor());
        p.apply();
        assertEquals(Color.cyan, g.getPlotArea().getFillColor());
        // The one horizontal grid box, with its width and colour, goes to both the Y1 and Y2 major
        // ticks; the test reads one setting from each.
        assertTrue(g.getY2MajorTick().isVisible());
        assertEquals(3, g.getY1MajorTick().getLineWidth());
        assertEquals(Color.blue, g.getY2MajorTick().getLineColor());
        assertEquals(0, g.getMarkerTooltipType());
    }

    /**
     * The job: "Options..." opens the data label dialog, whose OK writes the label position to
     * the graph at once; the data tip dialog's choices reach the graph on the panel's apply();
     * Cancel leaves them as they were.
     */
    @Test
    public void optionDialogsSetDataLabelsAndTips()
    {
        Graph g = GraphToolBarTest.graph();
        g.setMarkerTooltipType(1);
        // The label place starts at 1; choosing index 1 in the dialog's combo box writes 4.
        g.getMarkerText().setMarkerTextPlace(1);
        PlotArea p = new PlotArea(g);

        press(p.m_dataLabelOption, PlotArea.DataLabel.class, d -> {
            ((JComboBox)find(d, JComboBox.class)).setSelectedIndex(1);
            button(d, "OK").doClick();
        });
        assertEquals(4, g.getMarkerText().getMarkerTextPlace());

        // Changes followed by Cancel leave m_applyDataTips false, so apply() writes no tip
        // settings from this round.
        press(p.m_dataTipsOption, PlotArea.DataTip.class, d -> {
            button(d, "Value").doClick();
            button(d, "Group Label").doClick();
            button(d, "Cancel").doClick();
        });
        assertFalse(p.m_applyDataTips);
        // OK with no changes marks the tips for applying, and apply() then writes type 1 and group
        // label type 0.
        press(p.m_dataTipsOption, PlotArea.DataTip.class, d -> button(d, "OK").doClick());
        p.apply();
        assertEquals(1, g.getMarkerTooltipType());
        assertEquals(0, g.getGroupTooltipLabelType());
    }

    /**
     * The work to do on a dialog once it is found.
     */
    interface DialogAction
    {
        void run(JDialog d);
    }

    /**
     * Presses the button; once a dialog holding a component of the given kind shows, the action
     * runs on the event thread.
     */
    static void press(AbstractButton b, final Class kind, final DialogAction action)
    {
        // The timer is started before the click so it is already running while doClick waits on
        // the open dialog. Swing Timer events fire on the event thread every 50 ms.
        final Timer timer = new Timer(50, null);
        timer.addActionListener(e ->
        {
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
            {
                // Only a showing JDialog that holds a component of the given kind counts, so other
                // open windows are passed over.
                if (windows[i] instanceof JDialog && windows[i].isShowing() && find((Container)windows[i], kind) != null)
                {
                    // The timer is stopped before the action, so it cannot fire again while the
                    // action closes the dialog.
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
     * Depth-first search that returns the first component of the given kind in child order, or
     * null.
     */
    static Component find(Container c, Class kind)
    {
        for (int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if (kind.isInstance(child))
                return child;
            if (child instanceof Container && find((Container)child, kind) != null)
                return find((Container)child, kind);
        }
        return null;
    }

    /**
     * Depth-first search for a button whose text equals the given text exactly, or null.
     */
    static AbstractButton button(Container c, String text)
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
