/*
 * Builds a line graph from GraphToolBarTest.graph(), wraps it in Series, and checks that m_table
 * shows each series' label in column 0 and colour in column 1. Edits to the colour and to the line
 * width in column 2 stay in the table until apply() copies them to the graph.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.*;

import java.awt.Color;

import oracle.bali.ewt.chooser.color.ColorChoice;

import org.junit.Test;

import oracle.dss.graph.Graph;

/**
 * The per-series table on a line graph.
 */
public class SeriesPanelTest
{
    /**
     * The job: the table lists each series with its colour and line width; a colour picked in a
     * cell and a width typed in reach the graph's series on apply().
     */
    @Test
    public void editsSeriesInTheTable() throws Exception
    {
        Graph g = GraphToolBarTest.graph();
        g.setGraphType(41);
        Series s = new Series(g);
        assertEquals("West", s.m_table.getValueAt(1, 0));
        assertEquals(g.getSeries().getColor(1), s.m_table.getValueAt(1, 1));
        assertNotNull(g.getGraphTypeConverter());

        assertTrue(s.m_table.editCellAt(1, 1));
        ((ColorChoice)s.m_table.getEditorComponent()).setSelectedColor(Color.magenta);
        // Picking a colour already ends the edit, so no stopCellEditing call is needed before
        // apply().
        assertFalse(s.m_table.isEditing());
        s.m_table.setValueAt("4", 2, 2);
        assertFalse(Color.magenta.equals(g.getSeries().getColor(1)));
        s.apply();
        assertEquals(Color.magenta, g.getSeries().getColor(1));
        assertEquals(4, g.getSeries().getLineWidth(2));
    }
}
