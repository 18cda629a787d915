/*
 * Builds Perspective charts straight from a DataCallBack and checks the geometry of the objects
 * their layout produces. chart makes a 400 by 400 perspective with data text on. objects
 * recalculates the layout and filters the list from getDetectiv by object ID, and marker, centre
 * and label pick one cell out of that by series and group. Tests compare positions with each other
 * (pixels per unit of value, shared bases, stacking order) rather than with fixed pixels. They
 * also cover marker template registration, Y1 autoscale limits, number-format callbacks and
 * attribute range checks. ChartLayoutTest reuses the static helpers.
 */
package tdg;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.Test;

import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetObj;
import tdg.draw.DetPolygon;

/**
 * 2D charts laid out by the first commit's JChart_2D_Standard as the engine stand-in drives it:
 * lines, markers, data text and bars at the coordinates their data implies.
 */
public class JChart_2D_StandardTest
{
    /**
     * Two series over three groups; the -8 in series 1 brings a negative value into the bar and
     * percent tests.
     */
    static final double[][] DATA = {{10, 20, 15}, {5, -8, 12}};

    /**
     * A perspective of the given graph type over rows of data (rows are series).
     */
    static Perspective chart(int graphType, final double[][] data)
    {
        Perspective p = new Perspective(new BIDISupport());
        // Rows are series and columns are groups, labelled S0, S1 and G0, G1, G2. The column count
        // is taken from row 0, so data needs at least one row and every row is read as that long.
        p.setDataFromCallBack(new DataCallBack()
        {
            public int getRowCount() { return data.length; }
            public int getColumnCount() { return data[0].length; }
            public double getDataValue(int r, int c) { return data[r][c]; }
            public String getRowLabel(int r) { return "S" + r; }
            public String getColumnLabel(int c) { return "G" + c; }
        });
        p.setGraphType(graphType);
        // Data text is switched on so that every cell gets a label that label() can find.
        p.setDisplay(p.getDataText(), true);
        p.setSize(400, 400);
        return p;
    }

    /**
     * The laid-out objects with the given object ID, in layout order.
     */
    static Vector objects(Perspective p, int objectID)
    {
        // The layout is recalculated on every call, so a read right after a setter sees its
        // effect; callers rely on this instead of recalculating themselves.
        p.calcWithoutDrawing();
        Vector v = new Vector();
        Vector all = p.getDetectiv().getVectorList();
        // Every entry in the list is cast to DetObj, so all laid-out objects must be DetObj.
        for (int i = 0; i < all.size(); i++)
            if (((DetObj)all.elementAt(i)).getObjectID() == objectID)
                v.addElement(all.elementAt(i));
        return v;
    }

    /**
     * Finds the marker (ID 259) of series s and group g, recalculating the layout each call; it
     * gives null when the cell has none, and centre would then throw on the null.
     */
    static MarkerObj marker(Perspective p, int s, int g)
    {
        Vector v = objects(p, 259);
        for (int i = 0; i < v.size(); i++)
        {
            MarkerObj m = (MarkerObj)v.elementAt(i);
            if (m.getSeriesID() == s && m.getGroupID() == g)
                return m;
        }
        return null;
    }

    /**
     * The centre of the marker of a cell.
     */
    static Point centre(Perspective p, int s, int g)
    {
        Rectangle r = marker(p, s, g).getShape(p.getVC()).getBounds();
        // Integer division rounds the centre down: a width of 7 at x = 100 gives 103.
        return new Point(r.x + r.width / 2, r.y + r.height / 2);
    }

    /**
     * The text of the data label (ID 260) of series s and group g, or null when the cell has none.
     */
    static String label(Perspective p, int s, int g)
    {
        Vector v = objects(p, 260);
        for (int i = 0; i < v.size(); i++)
        {
            DetLabel l = (DetLabel)v.elementAt(i);
            if (l.getSeriesID() == s && l.getGroupID() == g)
                return l.getText();
        }
        return null;
    }

    /**
     * The job: an absolute line chart gives one line per pair of neighbouring groups, a marker and
     * a label per cell; the marker's y is linear in the value (up is larger) and x steps by group.
     */
    @Test
    public void absoluteLineChart()
    {
        Perspective p = chart(41, DATA);
        // Two series with three groups each give 2 x 2 = 4 segments.
        assertEquals(4, objects(p, 258).size());
        assertEquals(6, objects(p, 259).size());
        assertEquals(6, objects(p, 260).size());
        // Series 0 holds 10 at group 0 and 20 at group 1, so perUnit is the pixel change per unit
        // of value; it is negative because screen y grows downward while larger values sit higher.
        int y10 = centre(p, 0, 0).y, y20 = centre(p, 0, 1).y;
        double perUnit = (y20 - y10) / 10.0;
        assertTrue(perUnit < 0);
        for (int s = 0; s < 2; s++)
            for (int g = 0; g < 3; g++)
            {
                Point c = centre(p, s, g);
                // Each centre must lie within a pixel of the line through (10, y10) with slope
                // perUnit; for example -8 is 18 units below 10, so its y is y10 - 18 * perUnit,
                // below y10.
                assertEquals(y10 + (DATA[s][g] - 10) * perUnit, c.y, 1.0);
                // Both series share their group's x.
                assertEquals(centre(p, 0, g).x, c.x);
                // Double.toString gives 10.0 or -8.0, trimmed to 10 or -8, so whole values must
                // print without decimals.
                assertEquals(Double.toString(DATA[s][g]).replace(".0", ""), label(p, s, g));
            }
        assertTrue(centre(p, 0, 1).x > centre(p, 0, 0).x);
        // The first segment in layout order is series 0's from group 0 to group 1.
        DetLine line = (DetLine)objects(p, 258).elementAt(0);
        assertEquals(centre(p, 0, 0).x, line.getX1());
        assertEquals(centre(p, 0, 1).x, line.getX2());
        // radial data text at the default angle of 90 degrees stands straight below its marker
        p.setDataTextPosition(0);
        Rectangle l = ((DetObj)objects(p, 260).elementAt(0)).getShape(p.getVC()).getBounds();
        assertEquals(centre(p, 0, 0).x, l.x + l.width / 2, 1);
        assertTrue(l.y > centre(p, 0, 0).y);
    }

    /**
     * Stacked lines put each series on the running sum of its group and label it with that sum.
     */
    @Test
    public void stackedLineChart()
    {
        double[][] data = {{10, 20, 15}, {5, 8, 12}};
        Perspective p = chart(42, data);
        // Series 1 is stacked on series 0: 10 + 5 = 15 at group 0 and 15 + 12 = 27 at group 2.
        assertEquals("15", label(p, 1, 0));
        assertEquals("27", label(p, 1, 2));
        // Series 0 at group 2 is 15, the same sum as series 1 at group 0, so both sit at one
        // height.
        assertEquals(centre(p, 0, 2).y, centre(p, 1, 0).y);
    }

    /**
     * Percent lines scale each group to its positive and negative parts; a negative cell is drawn
     * below the zero line with a negative percent (tdg.md 5.1: it used to be dropped).
     */
    @Test
    public void percentLineChartKeepsNegatives()
    {
        Perspective p = chart(47, DATA);
        assertEquals(6, objects(p, 259).size());
        // group 1: 20 and -8 of a full scale of 28
        assertEquals("71%", label(p, 0, 1));
        // The shares are rounded: 20 / 28 = 71.4% shows as 71% and -8 / 28 = -28.6% as -29%.
        assertEquals("-29%", label(p, 1, 1));
        // The negative cell is drawn lower on screen than the positive one of its group.
        assertTrue(centre(p, 1, 1).y > centre(p, 0, 1).y);
        // Group 0 has no negative part, so its full scale is 10 + 5 = 15 and the stacked top
        // series reads 100%.
        assertEquals("100%", label(p, 1, 0));
        // Group 2 is all positive too (15 + 12), so its top series also reaches 100% at the same
        // height.
        assertEquals(centre(p, 1, 2).y, centre(p, 1, 0).y);
    }

    /**
     * The job: a clustered bar chart gives one bar per cell, standing on the zero line; a
     * negative value hangs below it and bar heights follow the values. Areas are drawn as bars.
     */
    @Test
    public void barChartHasOneBarPerCell()
    {
        Perspective p = chart(17, DATA);
        Vector bars = objects(p, 277);
        assertEquals(6, bars.size());
        Rectangle b10 = null, b20 = null, bNeg = null;
        for (int i = 0; i < bars.size(); i++)
        {
            DetPolygon b = (DetPolygon)bars.elementAt(i);
            Rectangle r = b.getShape(p.getVC()).getBounds();
            // b10 holds value 10, b20 value 20 and bNeg value -8.
            if (b.getSeriesID() == 0 && b.getGroupID() == 0) b10 = r;
            if (b.getSeriesID() == 0 && b.getGroupID() == 1) b20 = r;
            if (b.getSeriesID() == 1 && b.getGroupID() == 1) bNeg = r;
        }
        // Both positive bars end at the same bottom edge, the zero line.
        assertEquals(b10.y + b10.height, b20.y + b20.height);
        assertEquals(2 * b10.height, b20.height, 2);
        // The negative bar starts where the positive ones end, at the zero line, and hangs down.
        assertEquals(b10.y + b10.height, bNeg.y);
        // -8 has 0.8 times the size of 10, within 2 pixels of rounding.
        assertEquals(0.8 * b10.height, bNeg.height, 2);
        assertTrue(b20.x > b10.x + b10.width);
        // an area chart falls back to the same bars
        Vector areas = objects(chart(31, DATA), 277);
        assertEquals(6, areas.size());
        for (int i = 0; i < 6; i++)
            assertEquals(((DetObj)bars.elementAt(i)).getShape(p.getVC()).getBounds(),
                         ((DetObj)areas.elementAt(i)).getShape(p.getVC()).getBounds());
    }

    /**
     * A stacked bar stands each riser on the one drawn before it, also with ReverseSeries on.
     */
    @Test
    public void stackedBarsStandOnThePreviousRiser()
    {
        for (int reverse = 0; reverse < 2; reverse++)
        {
            // Three series with a single group each, so every bar stacks on the same base.
            Perspective p = chart(18, new double[][] {{10}, {20}, {30}});
            p.setAttr(Attr.ReverseSeries, null, Boolean.valueOf(reverse == 1));
            Vector bars = objects(p, 277);
            Rectangle[] r = new Rectangle[3];
            for (int i = 0; i < 3; i++)
                r[((DetObj)bars.elementAt(i)).getSeriesID()] = ((DetObj)bars.elementAt(i)).getShape(p.getVC()).getBounds();
            // Without reverse, series 0 is at the bottom (lo = 0, hi = 2); with it the order flips
            // (lo = 2, hi = 0); series 1 always sits in the middle.
            int lo = reverse == 1 ? 2 : 0, hi = 2 - lo;
            // The top of the lower bar meets the bottom of the middle bar, and the middle bar's
            // top meets the bottom of the upper one.
            assertEquals(r[lo].y, r[1].y + r[1].height);
            assertEquals(r[1].y, r[hi].y + r[hi].height);
        }
    }

    /**
     * The job: marker templates are found by index (out of range gives the square), a new
     * template takes the next free slot, and a series whose MarkerShape names that slot is drawn
     * with it, the right way up (a triangle up has its apex on top). Invalid templates are refused.
     */
    @Test
    public void markerTemplateLookupAndRegistration()
    {
        // Index 2 gives the circle preset; index 99, out of range, gives the square.
        assertSame(MarkerTemplate.PRESET_CIRCLE, MarkerTemplate.getMarkerTemplate(2));
        assertSame(MarkerTemplate.PRESET_SQUARE, MarkerTemplate.getMarkerTemplate(99));
        MarkerTemplate plus = new MarkerTemplate(MarkerTemplate.MARKER_PIRATE_PLUS);
        // Registration is static, so the slot stays taken for the rest of the JVM and its number
        // depends on any earlier registrations.
        int slot = MarkerTemplate.registerMarkerTemplate(plus);
        assertTrue(slot > 6);
        assertSame(plus, MarkerTemplate.getMarkerTemplate(slot));
        Perspective p = chart(41, DATA);
        p.setMarkerShape(p.getSeries(1), slot);
        // Series 1 is drawn with the registered template, so its polygon has the template's point
        // count.
        assertEquals(MarkerTemplate.MARKER_PIRATE_PLUS.npoints, marker(p, 1, 2).getShape(p.getVC()).npoints);
        // Series 0, not changed yet, keeps a four-point shape.
        assertEquals(4, marker(p, 0, 2).getShape(p.getVC()).npoints);
        p.setMarkerShape(p.getSeries(0), 6);
        Polygon up = marker(p, 0, 2).getShape(p.getVC());
        // Screen y grows downward, so a smaller y puts point 1 above point 0.
        assertTrue(up.ypoints[1] < up.ypoints[0]);
        try
        {
            // A polygon template with null point arrays must be refused with AssertionException;
            // fail() is reached only if registration accepts it.
            MarkerTemplate.registerMarkerTemplate(new MarkerTemplate(null, null, MarkerTemplate.MARKER_POLYGON));
            fail();
        }
        catch (AssertionException e)
        {
        }
    }

    /**
     * The job: the Y1 limits come from MinMaxObj: with must-include-zero the scale starts at 0,
     * without it the scale hugs the data.
     */
    @Test
    public void minMaxObjLimits()
    {
        double[][] data = {{52, 60, 71}};
        Perspective p = chart(41, data);
        // The JChart_2D_Basic is recalculated by hand with calc() after each setting; one full
        // layout of the perspective runs first.
        JChart_2D_Basic c = new JChart_2D_Basic(p);
        p.calcWithoutDrawing();
        p.setY1MustIncludeZero(true);
        c.calc();
        // With zero forced in, data from 52 to 71 autoscales to split values 0 and 80.
        assertEquals(0.0, c.getY1Axis().getAutoLowerSplitValue(), 0);
        assertEquals(80.0, c.getY1Axis().getAutoHigherSplitValue(), 0);
        p.setY1MustIncludeZero(false);
        c.calc();
        // Without zero forced in, the lower split snaps to 50, just under the minimum of 52.
        assertEquals(50.0, c.getY1Axis().getAutoLowerSplitValue(), 0);
        MinMaxObj mm = new MinMaxObj(true);
        // A new MinMaxObj is invalid until at least one value has been tested.
        assertFalse(mm.isValid());
        mm.testRawValue(52);
        mm.testRawValue(71);
        assertTrue(mm.isValid());
        assertEquals(52.0, mm.getRawMin(), 0);
        // The adjusted minimum is 0 while the raw one keeps 52; the adjusted maximum stays at the
        // raw 71.
        assertEquals(0.0, mm.getAdjMin(), 0);
        assertEquals(71.0, mm.getAdjMax(), 0);
    }

    /**
     * The job: with a NumberFormatCallBack every data label is its text, asked with label type
     * DATA_LABEL and the cell's series and group.
     */
    @Test
    public void numberFormatCallBackFormatsDataLabels()
    {
        final Vector asked = new Vector();
        Perspective p = chart(41, DATA);
        // Only toString(double) is overridden; getLabelType, getSeries and getGroup are read
        // inside it, so they describe the label being formatted at that moment.
        p.setNumberFormatCallBack(new NumberFormatCallBack()
        {
            public String toString(double value)
            {
                // Each call is recorded as type:series,group so the test can check the context of
                // the -8 cell.
                asked.addElement(getLabelType() + ":" + getSeries() + "," + getGroup());
                return "<" + value + ">";
            }
        });
        // The default formatting would give -8; the angle brackets and -8.0 prove the callback's
        // text is used as it stands.
        assertEquals("<-8.0>", label(p, 1, 1));
        assertTrue(asked.contains(NumberFormatCallBack.DATA_LABEL + ":1,1"));
    }

    /**
     * Settings are range-checked against their Attr: a value outside the range throws and is not
     * kept.
     */
    @Test
    public void settingsAreRangeChecked()
    {
        Perspective p = chart(41, DATA);
        // 180 is the top of the accepted range, so it is stored.
        p.setDepthAngle(180);
        try
        {
            p.setDepthAngle(181);
            fail();
        }
        catch (AssertionException e)
        {
        }
        // The refused 181 was not kept; the earlier 180 remains.
        assertEquals(180, p.getDepthAngle());
        p.restoreDefaults();
        // restoreDefaults puts the depth angle back to 45.
        assertEquals(45, p.getDepthAngle());
    }
}
