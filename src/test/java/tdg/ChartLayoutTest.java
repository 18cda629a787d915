/*
 * Drives a Graph bean and checks the objects its PFJ lays out. Every test builds the same bar
 * graph, changes one bean setting (legend area, marker text, Y1 minimum, O1 tick labels and axis,
 * pie slice labels), and reads the laid-out objects back by ID through
 * JChart_2D_StandardTest.objects. That helper recalculates the layout before each read, so every
 * read sees the latest setting. The bounds helper turns shapes into device pixels. Some checks
 * paint into an image and sample pixel colours, and one dispatches a mouse click to the PFJ to
 * check selection.
 */
package tdg;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.graph.Graph;
import oracle.dss.graph.LocalXMLDataSource;
import oracle.dss.graph.PFJ;

import org.junit.Test;

import tdg.draw.DetLabel;
import tdg.draw.DetObj;

/**
 * The chart engine stand-in as the graph bean drives it: the legend, axis labels and data
 * labels.
 */
public class ChartLayoutTest
{
    /**
     * A bar graph of two series (East, West) over three groups, values 5 to 15, at 400 x 300.
     */
    static Graph graph() throws Exception
    {
        // Each inner array is one group's row with one value per series, so East reads 10, 12, 8
        // and West reads 15, 5, 9.
        Graph g = new Graph(new LocalXMLDataSource(new Object[] {"Q1", "Q2", "Q3"}, new Object[] {"East", "West"},
                                                   new Object[][] {{10.0, 15.0}, {12.0, 5.0}, {8.0, 9.0}}));
        g.getPFJ().setSize(400, 300);
        // Only the export's effect on the bean matters here; the GIF bytes go to a stream that is
        // dropped.
        g.exportToGIF(new ByteArrayOutputStream());
        return g;
    }

    /**
     * Converts a laid-out object's shape through p.getVC() into device coordinates and returns its
     * bounding box; obj must be a DetObj or the cast throws.
     */
    static Rectangle bounds(PFJ p, Object obj)
    {
        return p.getVC().virtToDest(((DetObj)obj).getShape(p.getVC())).getBounds();
    }

    /**
     * The job: the legend shows a marker and a label per series in a box where the legend area
     * puts it, and only while it is visible; a click on a label selects that series' legend text.
     */
    @Test
    public void legendFollowsTheLegendAreaAndSelects() throws Exception
    {
        Graph g = graph();
        PFJ p = g.getPFJ();
        assertEquals(1, JChart_2D_StandardTest.objects(p, 12).size());
        assertEquals(2, JChart_2D_StandardTest.objects(p, 13).size());
        // Index 1 of the ID 14 labels must be the second series, West, before the test clicks it.
        DetLabel west = (DetLabel)JChart_2D_StandardTest.objects(p, 14).elementAt(1);
        assertEquals("West", west.getText());
        Rectangle r = bounds(p, west);
        // A full press, release and click sequence with click count 1 and button 1 is sent to the
        // centre of West's label; dispatchEvent delivers each event synchronously, so the
        // selection can be read right after.
        int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
        for (int i = 0; i < ids.length; i++)
            p.dispatchEvent(new MouseEvent(p, ids[i], 0, 0, r.x + r.width / 2, r.y + r.height / 2, 1, false, MouseEvent.BUTTON1));
        SeriesComponentHandle h = (SeriesComponentHandle)g.getSelectedObject();
        assertEquals("LegendText", h.getName());
        // Series indexes are zero-based: West, the second series, is 1.
        assertEquals(1, h.getSeries());

        // at the right the plot area makes room for the box
        g.getLegendArea().setPosition(2);
        // Read after setPosition(2), so these bounds come from a layout with the new position.
        Rectangle box = bounds(p, JChart_2D_StandardTest.objects(p, 12).elementAt(0));
        Rectangle frame = bounds(p, JChart_2D_StandardTest.objects(p, 2).elementAt(0));
        // The box lies wholly right of the plot frame and, in the next assertion, strictly inside
        // the frame's vertical extent.
        assertTrue(box.x > frame.x + frame.width);
        assertTrue(box.y > frame.y && box.y + box.height < frame.y + frame.height);
        g.getLegendArea().setVisible(false);
        // Summing both counts checks in one assertion that the box and the labels are all gone.
        assertEquals(0, JChart_2D_StandardTest.objects(p, 12).size() + JChart_2D_StandardTest.objects(p, 14).size());
    }

    /**
     * The tick labels of an axis share its scale (0 to 15 reads 0, 5, 10, 15); the data labels
     * show while the marker text is visible.
     */
    @Test
    public void axisAndDataLabels() throws Exception
    {
        Graph g = graph();
        PFJ p = g.getPFJ();
        // texts puts a space after every label, hence the trailing space in the expected string.
        assertEquals("0 5 10 15 ", texts(p, 284));
        assertFalse(g.getMarkerText().isVisible());
        assertEquals(0, JChart_2D_StandardTest.objects(p, 260).size());
        g.getMarkerText().setVisible(true);
        // Six data labels: one per cell of 2 series by 3 groups.
        assertEquals(6, JChart_2D_StandardTest.objects(p, 260).size());
    }

    /**
     * With the Y1 minimum at 5, a bar of 10 is drawn from the bottom of the plot area, not below
     * it over the group labels.
     */
    @Test
    public void barsAreClippedToThePlotArea() throws Exception
    {
        Graph g = graph();
        PFJ p = g.getPFJ();
        // The auto minimum is switched off before the fixed value of 5 is set.
        g.getY1Axis().setAxisMinAutoScaled(false);
        g.getY1Axis().setAxisMinValue(5);
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        p.paint(image.getGraphics());
        // Element 0 of the bars is checked against East's fill colour, so it is East's bar for Q1,
        // value 10.
        Rectangle bar = bounds(p, JChart_2D_StandardTest.objects(p, 277).elementAt(0));
        Rectangle frame = bounds(p, JChart_2D_StandardTest.objects(p, 2).elementAt(0));
        // x is the horizontal centre of that bar, and east is the RGB of series 0's fill colour.
        int x = bar.x + bar.width / 2, east = p.getFillColor(p.getSeries(0)).getRGB();
        // Two pixels above the frame's bottom edge the painted image still shows East's colour, so
        // the bar reaches the bottom of the plot area.
        assertEquals(east, image.getRGB(x, frame.y + frame.height - 2));
        // The bar's own shape still runs more than 4 pixels below the frame, yet the pixel 3 below
        // the frame is not East's colour: the painting, not the shape, stops at the plot area.
        assertTrue(bar.y + bar.height > frame.y + frame.height + 4);
        assertFalse(east == image.getRGB(x, frame.y + frame.height + 3));
    }

    /**
     * Joins the texts of the objects with the given ID in layout order, each followed by a space,
     * so expected strings end in a space; every such object must be a DetLabel or the cast throws.
     */
    static String texts(PFJ p, int objectID)
    {
        Vector labels = JChart_2D_StandardTest.objects(p, objectID);
        String text = "";
        for (int i = 0; i < labels.size(); i++)
            text += ((DetLabel)labels.elementAt(i)).getText() + " ";
        return text;
    }

    /**
     * The group axis as its panel sets it: every 2nd label from the 1st, the axis line in its
     * colour (hidden, it reads back hidden), the vertical grid between the groups while the O1
     * major tick is visible.
     */
    @Test
    public void groupAxisSkipsLabelsAndDrawsLineAndGrid() throws Exception
    {
        Graph g = graph();
        PFJ p = g.getPFJ();
        g.getO1TickLabel().setTickLabelSkipMode(2);
        g.getO1TickLabel().setTickLabelSkipCount(1);
        assertEquals("Q1 Q3 ", texts(p, 270));
        // Two grid lines for three groups: one between each neighbouring pair.
        assertEquals(2, JChart_2D_StandardTest.objects(p, 271).size());
        g.getO1MajorTick().setVisible(false);
        assertEquals(0, JChart_2D_StandardTest.objects(p, 271).size());

        g.getO1Axis().setLineColor(Color.red);
        DetObj line = (DetObj)JChart_2D_StandardTest.objects(p, 269).elementAt(0);
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        // Only the axis line is painted into a fresh image, so no other object can cover the pixel
        // checked for red.
        line.paint(image.getGraphics(), p.getVC());
        Rectangle r = bounds(p, line);
        assertEquals(Color.red.getRGB(), image.getRGB(r.x + r.width / 2, r.y + r.height / 2));
        g.getO1Axis().setVisible(false);
        assertFalse(g.getO1Axis().isVisible());
        assertEquals(0, JChart_2D_StandardTest.objects(p, 269).size());
    }

    /**
     * Pie slice labels show what the slice label's text type asks (here the series labels) while
     * the slice's label position is not 0.
     */
    @Test
    public void pieLabelsFollowSliceAndSliceLabel() throws Exception
    {
        Graph g = graph();
        // The type is changed after graph() has already exported the bar version; the next reads
        // lay out the pie.
        g.setGraphType(Graph.PIE);
        PFJ p = g.getPFJ();
        g.getSliceLabel().setTextType(2);
        // Two labels, East then West, one per series.
        assertEquals("East West ", texts(p, 295));
        g.getSlice().setLabelPosition(0);
        assertEquals(0, JChart_2D_StandardTest.objects(p, 295).size());
    }
}
