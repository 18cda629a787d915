/*
 * Checks the Legend options panel. Its controls are filled from the graph's legend area and text,
 * either when it is built or when setGraph hands it a graph. Each edit fires a property change
 * named for the setting, and apply() copies the edits to the graph. The font dialog is driven with
 * PlotAreaTest.press and button.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.SwingConstants;

import org.junit.Test;

import oracle.dss.graph.Graph;

/**
 * The legend options panel (needs a display for the font dialog).
 */
public class LegendTest
{
    /**
     * The job: the panel shows the legend's settings; the location, background and a font made
     * bold in the font dialog are reported as edits and reach the graph on apply().
     */
    @Test
    public void readsAndAppliesTheLegend()
    {
        Graph g = GraphToolBarTest.graph();
        g.getLegendArea().setVisible(true);
        g.getLegendArea().setPosition(1);
        g.getLegendText().setFont(new Font("SansSerif", Font.PLAIN, 10));
        Legend l = new Legend(g);
        assertTrue(l.m_shLegendCBox.isSelected());
        assertEquals(1, l.m_locationComboBox.getSelectedIndex());
        // Property names are collected in the order they are fired; the listener is added after
        // construction, so filling the controls is not counted.
        final Vector events = new Vector();
        l.addPropertyChangeListener((PropertyChangeEvent e) -> events.addElement(e.getPropertyName()));

        l.m_locationComboBox.setSelectedIndex(0);
        l.m_bgcbutton.setSelectedColor(Color.pink);
        PlotAreaTest.press(l.m_fontbutton, oracle.bali.ewt.chooser.font.FontPane.class, d -> {
            PlotAreaTest.button(d, "B").doClick();
            PlotAreaTest.button(d, "OK").doClick();
        });
        assertEquals("Legend Location", events.elementAt(0));
        assertEquals("Legend background color", events.elementAt(1));
        assertTrue(events.toString(), events.contains("fontStyle"));
        // Edits are only reported so far: the graph still has position 1 until apply().
        assertEquals(1, g.getLegendArea().getPosition());
        l.apply();
        assertEquals(0, g.getLegendArea().getPosition());
        assertEquals(Color.pink, g.getLegendArea().getFillColor());
        assertTrue(g.getLegendText().getFont().isBold());
    }

    /**
     * Settings nobody touched survive OK: an underlined, left-aligned legend text stays
     * underlined on a plain apply(), for a panel built on the graph and for one handed the graph
     * by setGraph, and left-aligned after the font dialog is closed with OK a second time (when
     * it reports no alignment event).
     */
    @Test
    public void untouchedUnderlineAndAlignmentSurviveOk()
    {
        // Round 0 builds the panel on the graph itself. Round 1 builds it on another graph and
        // then hands over this one with setGraph.
        for (int i = 0; i < 2; i++)
        {
            Graph g = GraphToolBarTest.graph();
            // Style 4 is the underline bit, the same one the toolbar test checks.
            g.getUILegendText().getUIGraphFont().setGraphFontStyle(4);
            g.getLegendText().setHorizontalAlignment(SwingConstants.LEFT);
            Legend l = new Legend(i == 0 ? g : GraphToolBarTest.graph());
            if (i == 1)
                l.setGraph(g);
            l.apply();
            assertEquals(4, g.getUILegendText().getUIGraphFont().getGraphFontStyle());
            // The font dialog is opened and closed with OK twice, with no edits, before apply()
            // runs again.
            for (int k = 0; k < 2; k++)
                PlotAreaTest.press(l.m_fontbutton, oracle.bali.ewt.chooser.font.FontPane.class,
                                   d -> PlotAreaTest.button(d, "OK").doClick());
            l.apply();
            assertEquals(SwingConstants.LEFT, g.getLegendText().getHorizontalAlignment());
        }
    }
}
