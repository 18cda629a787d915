/*
 * Drives the ValueAxis and GroupAxis option panels through their package-visible fields. Each test
 * builds a panel on a graph from GraphToolBarTest.graph(), checks the controls the panel was
 * filled from, edits them and calls apply(). It then reads the results from the graph's UI
 * components. ValueAxis takes an axis id, and the ids used here are paired with the X1, Y1 and Y2
 * title and axis.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.*;

import java.awt.Color;

import javax.swing.JTextField;

import org.junit.Test;

import oracle.dss.graph.Graph;
import oracle.dss.graph.LocalXMLDataSource;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UITitle;

/**
 * The value axis and group axis option panels (need a display: they size rows by the screen).
 */
public class AxisPanelsTest
{
    /**
     * The job: for X1 (on a scatter graph), Y1 and Y2 the panel shows that axis's title and
     * scale; a typed title, a fixed minimum and a line colour reach that axis on apply(); an
     * emptied maximum field gives 0.0, and the settings after it are still applied.
     */
    @Test
    public void valueAxisEditsEachAxis()
    {
        // The ternary chains below pair each id with its title and axis: 37 with X1, 42 with Y1,
        // and anything else, here 47, with Y2.
        int[] ids = { 37, 42, 47 };
        for (int i = 0; i < ids.length; i++)
        {
            // A fresh graph on each pass, so edits to one axis cannot carry into the next.
            Graph g = GraphToolBarTest.graph();
            // Only the X1 case changes the graph type, and it does so before the panel is built,
            // because the panel fills its controls in its constructor.
            if (ids[i] == 37)
                g.setGraphType(61);
            UITitle title = ids[i] == 37 ? g.getUIX1Title() : ids[i] == 42 ? g.getUIY1Title() : g.getUIY2Title();
            UIDataAxis axis = ids[i] == 37 ? g.getUIX1Axis() : ids[i] == 42 ? g.getUIY1Axis() : g.getUIY2Axis();
            title.setText("Old");
            // With minimum auto-scaling on, the panel's minimum box starts ticked and the minimum
            // field starts disabled.
            axis.setAxisMinAutoScaled(true);
            ValueAxis v = new ValueAxis(g, ids[i]);
            assertEquals("Old", v.m_axisTitle.getText());
            assertTrue(v.m_minimumBox.isSelected());
            // The double cast lets the field be used as a JTextField whatever its declared type
            // is.
            JTextField minimum = (JTextField)(Object)v.m_minimumField;
            assertFalse(minimum.isEnabled());

            v.m_axisTitle.setText("Amount");
            v.m_minimumBox.setSelected(false);
            minimum.setText("5");
            // The maximum is unticked and its field emptied: apply() must turn the empty text into
            // 0.0 and still go on to the logarithmic and colour settings.
            v.m_maximumBox.setSelected(false);
            ((JTextField)(Object)v.m_maximumField).setText("");
            v.m_logarithmicBox.setSelected(true);
            v.m_colorButton.setSelectedColor(Color.red);
            // apply() copies every control back to the title and axis that were chosen for this
            // id.
            v.apply();
            assertEquals("Amount", title.getUnParseText());
            assertFalse(axis.isAxisMinAutoScaled());
            assertEquals(5.0, axis.getAxisMinValue(), 0.0);
            assertEquals(0.0, axis.getAxisMaxValue(), 0.0);
            assertTrue(axis.isScaledLogarithmic());
            assertEquals(Color.red, axis.getLineColor());
        }
    }

    /**
     * A plain OK with every "Automatic" box ticked leaves the scale automatic: the shown
     * values that apply() writes do not pin the axis. A plain OK keeps a fixed minimum below one
     * thousandth.
     */
    @Test
    public void valueAxisOkKeepsAutomaticScale()
    {
        Graph g = GraphToolBarTest.graph();
        // A panel built and applied unchanged, as a plain OK would do.
        new ValueAxis(g, 42).apply();
        assertTrue(g.getUIY1Axis().isAxisMinAutoScaled());
        assertTrue(g.getUIY1Axis().isAxisMaxAutoScaled());
        assertTrue(g.getUIY1Axis().isMajorTickStepAutomatic());

        // A fixed minimum of 0.0001, smaller than one thousandth, must come back exactly, so the
        // value the panel shows and writes back must not lose digits.
        g.getUIY1Axis().setAxisMinAutoScaled(false);
        g.getUIY1Axis().setAxisMinValue(0.0001);
        new ValueAxis(g, 42).apply();
        assertEquals(0.0001, g.getUIY1Axis().getAxisMinValue(), 0.0);
    }

    /**
     * The job: the group axis shows its title and label skipping; "show every 2nd label from
     * the 3rd" and a title reach the ordinal axis on apply().
     */
    @Test
    public void groupAxisSetsLabelSkipping()
    {
        Graph g = GraphToolBarTest.graph();
        // With all labels shown, the interval box stays disabled until the show-few choice is
        // made.
        GroupAxis a = new GroupAxis(g);
        assertTrue(a.m_showAll.isSelected());
        assertFalse(a.m_interval.isEnabled());

        a.m_showFew.setSelected(true);
        assertTrue(a.m_interval.isEnabled());
        // Both panel values are stored one lower. Interval 2 becomes skip count 1, one label
        // skipped between shown ones, and start item 3 becomes skip first 2, counting from 0.
        a.m_interval.setIntValue(2);
        a.m_startItem.setIntValue(3);
        a.m_axisTitle.setText("Month");
        a.apply();
        assertEquals(2, g.getO1TickLabel().getTickLabelSkipMode());
        assertEquals(1, g.getO1TickLabel().getTickLabelSkipCount());
        assertEquals(2, g.getO1TickLabel().getTickLabelSkipFirst());
        assertEquals("Month", g.getUIO1Title().getUnParseText());
    }

    /**
     * A graph without data has nothing to count: the label-skipping boxes still build, holding
     * 1 (their maximum 0 is below their minimum 1).
     */
    @Test
    public void groupAxisWithoutData()
    {
        // Empty group labels, series labels and data, so there are zero groups to count.
        Graph g = new Graph(new LocalXMLDataSource(new Object[0], new Object[0], new Object[0][]));
        GroupAxis a = new GroupAxis(g);
        assertEquals(1, a.m_interval.getIntValue());
        assertEquals(1, a.m_startItem.getIntValue());
    }
}
