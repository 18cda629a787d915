/*
 * Exercises GraphToolBar against a laid-out bar graph. select() sends left-button presses over the
 * graph's PFJ until the graph reports a selected object of the wanted kind, and tool() finds a
 * toolbar child by class. Each test then checks which tools the selection enables and what those
 * tools change. graph() builds the fixture that the other panel tests in this package share. The
 * toolbar is built before anything is selected, and its tools' enabled state follows each later
 * selection.
 */
package oracle.dss.graph.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.junit.Test;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.gui.BoldFontTool;
import oracle.dss.dataView.gui.FontNameTool;
import oracle.dss.dataView.gui.FontSizeTool;
import oracle.dss.dataView.gui.HorizontalAlignmentTool;
import oracle.dss.dataView.gui.ItalicFontTool;
import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphTitle;
import oracle.dss.graph.LocalXMLDataSource;

/**
 * The graph toolbar on a graph with data: the user clicks an object in the graph and uses the
 * tools (needs a display).
 */
public class GraphToolBarTest
{
    /**
     * The job: clicking the title enables the text tools and not the fill; each text tool then
     * changes the title's font, underline, alignment or colour.
     */
    @Test
    public void textToolsChangeTheSelectedTitle()
    {
        Graph g = graph();
        GraphToolBar tb = new GraphToolBar(g);
        // Nothing is selected yet, so the text tools start disabled.
        assertFalse(tool(tb, BoldFontTool.class).isEnabled());

        // The handle's component is the GraphTitle itself.
        GraphTitle title = (GraphTitle)select(g, GraphTitle.class).getComponent();
        assertTrue(tool(tb, FontNameTool.class).isEnabled());
        assertTrue(tool(tb, BoldFontTool.class).isEnabled());
        assertTrue(((FontColorTool)tool(tb, FontColorTool.class)).m_fontColor.isEnabled());
        assertFalse(((FillColorTool)tool(tb, FillColorTool.class)).m_fillColor.isEnabled());

        ((FontNameTool)tool(tb, FontNameTool.class)).setSelectedItem("Serif");
        ((FontSizeTool)tool(tb, FontSizeTool.class)).setSelectedItem(Integer.valueOf(24));
        ((AbstractButton)tool(tb, BoldFontTool.class)).doClick();
        ((AbstractButton)tool(tb, ItalicFontTool.class)).doClick();
        // The four tools combine on one font, Serif at size 24 with BOLD | ITALIC, so each click
        // adds its style instead of replacing the others.
        assertEquals(new Font("Serif", Font.BOLD | Font.ITALIC, 24), title.getFont());

        ((AbstractButton)tool(tb, FontUnderLineTool.class)).doClick();
        // Underline lives in the graph font style, not in the java.awt.Font, and only the bit with
        // value 4 is checked.
        assertEquals(4, title.getUIGraphFont().getGraphFontStyle() & 4);
        ((AbstractButton)((JPanel)tool(tb, HorizontalAlignmentTool.class)).getComponent(0)).doClick();
        // The first button in the alignment panel sets LEFT.
        assertEquals(SwingConstants.LEFT, title.getHorizontalAlignment());
        ((FontColorTool)tool(tb, FontColorTool.class)).m_fontColor.setSelectedColor(Color.red);
        // The font colour is read from the graph font, not from the Font.
        assertEquals(Color.red, title.getUIGraphFont().getGraphFontColor());
    }

    /**
     * The job: clicking a bar or the plot area enables the fill colour (not the text tools), and
     * a colour chosen there fills that series or the plot area; the graph type, legend and grid
     * line tools act on the whole graph.
     */
    @Test
    public void fillAndGraphToolsChangeTheGraph() throws Exception
    {
        Graph g = graph();
        GraphToolBar tb = new GraphToolBar(g);
        FillColorTool fill = (FillColorTool)tool(tb, FillColorTool.class);

        // A bar is selected as a DataComponentHandle, whose getSeries names the series that the
        // fill colour goes to.
        ComponentHandle bar = select(g, DataComponentHandle.class);
        assertTrue(fill.m_fillColor.isEnabled());
        assertFalse(tool(tb, BoldFontTool.class).isEnabled());
        fill.m_fillColor.setSelectedColor(Color.green);
        assertEquals(Color.green, g.getSeries().getColor(((DataComponentHandle)bar).getSeries()));

        // After the plot area is selected, the same fill tool writes to the plot area instead of a
        // series.
        select(g, oracle.dss.graph.PlotArea.class);
        assertTrue(fill.m_fillColor.isEnabled());
        fill.m_fillColor.setSelectedColor(Color.yellow);
        assertEquals(Color.yellow, g.getPlotArea().getFillColor());

        GraphTypeTool type = (GraphTypeTool)tool(tb, GraphTypeTool.class);
        // The bar graph shows as index 0, and choosing index 2 gives graph type code 41.
        assertEquals(0, type.getSelectedIndex());
        type.setSelectedIndex(2);
        assertEquals(41, g.getGraphType());

        // The legend and grid tools toggle, so each is compared with the state before its click
        // rather than with a fixed value.
        boolean legend = g.getLegendArea().isVisible();
        ((AbstractButton)tool(tb, LegendTool.class)).doClick();
        assertEquals(!legend, g.getLegendArea().isVisible());
        // The grid tool's effect is read from the Y1 major tick's visibility.
        boolean grid = g.getY1MajorTick().isVisible();
        ((AbstractButton)tool(tb, GridLineTool.class)).doClick();
        assertEquals(!grid, g.getY1MajorTick().isVisible());
    }

    /**
     * A bubble graph on two Y axes (code 91) shows as the bubble item from the first selection on,
     * as it does after a type change.
     */
    @Test
    public void graphTypeToolShowsBubbleOnTwoAxes()
    {
        Graph g = graph();
        // The type is set before the toolbar exists, so no type change reaches the tool; index 8
        // must come from reading the graph when the title is selected.
        g.setGraphType(91);
        GraphToolBar tb = new GraphToolBar(g);
        select(g, GraphTitle.class);
        assertEquals(8, ((GraphTypeTool)tool(tb, GraphTypeTool.class)).getSelectedIndex());
    }

    /**
     * A bar graph of three series over four months, laid out at 600x400.
     */
    static Graph graph()
    {
        // Four rows, one per month, of three values, one per series, matching the two label arrays
        // below.
        Object[][] data = { { 10.0, 15.0, 5.0 }, { 20.0, 12.0, 9.0 }, { 30.0, 18.0, 14.0 }, { 25.0, 22.0, 11.0 } };
        Graph g = new Graph(new LocalXMLDataSource(new Object[] { "Jan", "Feb", "Mar", "Apr" },
                                                   new Object[] { "East", "West", "North" }, data));
        g.getTitle().setText("Sales");
        g.getUITitle().setVisible(true);
        // Setting the size and validating lays out the graph, so the PFJ has a real size for
        // select() to click over.
        g.setSize(600, 400);
        g.validate();
        return g;
    }

    /**
     * Clicks through the graph until the click selects an object (or a handle) of the given kind.
     */
    static ComponentHandle select(Graph g, Class kind)
    {
        Component pfj = g.getPFJ();
        // A 10-pixel grid starting at 5, scanned row by row from the top; the first hit is
        // returned, so the topmost, then leftmost, matching object wins.
        for (int y = 5; y < pfj.getHeight(); y += 10)
        {
            for (int x = 5; x < pfj.getWidth(); x += 10)
            {
                // Only a press is sent, and the selection is read straight after it.
                pfj.dispatchEvent(new MouseEvent(pfj, MouseEvent.MOUSE_PRESSED, 0L, InputEvent.BUTTON1_DOWN_MASK,
                                                 x, y, 1, false, MouseEvent.BUTTON1));
                ComponentHandle h = g.getSelectedObject();
                // A match is either the handle itself being of the kind, as for
                // DataComponentHandle, or the component it wraps, as for GraphTitle and PlotArea.
                if (kind.isInstance(h) || (h != null && kind.isInstance(h.getComponent())))
                    return h;
            }
        }
        // No point on the grid selected such an object.
        fail("nothing of " + kind);
        return null;
    }

    /**
     * Returns the first direct child of the toolbar that is of the given class, or null; children
     * nested inside panels are not searched.
     */
    static Component tool(GraphToolBar tb, Class kind)
    {
        Component[] c = tb.getComponents();
        for (int i = 0; i < c.length; i++)
            if (kind.isInstance(c[i]))
                return c[i];
        return null;
    }
}
