/*
 * Checks the graph's component objects, colour strings, per-item selection, the data feed, the
 * local data source and number format lookup. Most tests build a Graph from GraphTest.data(), two
 * series East and West over groups Q1 to Q3, and check what reaches the PFJ or the logging error
 * handler. Rejected settings are counted through GraphTest.Log, so the expected message count
 * depends on every bad value the test passes. The percent test lays the chart out without drawing
 * and reads label text from the objects the layout creates.
 */
package oracle.dss.graph;

import static org.junit.Assert.*;

import java.awt.Color;
import java.util.Vector;

import javax.swing.SwingConstants;

import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

import org.junit.Test;

import tdg.draw.DetLabel;
import tdg.draw.DetObj;

/**
 * The rules under the component objects, the data feed and the number formats.
 */
public class GraphComponentsTest
{
  /**
   * The job: component objects read and write their part of the chart; bad values are
   * logged and leave the setting as it was (S2: a bad font style too).
   */
  @Test
  public void componentsGetAndSet() throws Exception
  {
    Graph g = new Graph(GraphTest.data());
    GraphTest.Log log = new GraphTest.Log();
    // Collects each rejected setting, so the count can be checked at the end.
    g.setErrorHandler(log);

    // an automatic scale reads as the one drawn: values up to 30 on 0 to 30 by 10
    assertEquals(30, g.getY1Axis().getAxisMaxValue(), 0);
    assertEquals(10, g.getY1Axis().getMajorTickStep(), 0);
    // Auto min is turned off first so the explicit minimum of 5 is kept.
    g.getX1Axis().setAxisMinAutoScaled(false);
    g.getX1Axis().setAxisMinValue(5);
    assertEquals(5, g.getX1Axis().getAxisMinValue(), 0);
    g.getX1Axis().setMajorTickStep(10);
    // A step of 0 is rejected and logged, and the step stays 10.
    g.getX1Axis().setMajorTickStep(0);
    assertEquals(10, g.getX1Axis().getMajorTickStep(), 0);
    g.getY2Axis().setLogarithmicBase(1);
    g.getY2Axis().setScaledLogarithmic(true);
    // The log setting reaches the PFJ for Y2 only; Y1 stays linear.
    assertTrue(g.getPFJ().getY2LogScale());
    assertFalse(g.getY1Axis().isScaledLogarithmic());
    // the axis shows line, labels and grid together; the major tick is the grid
    g.getY1Axis().setVisible(true);
    assertTrue(g.getPFJ().getY1AxisLineDisplay() && g.getPFJ().getY1LabelDisplay());
    g.getY1MajorTick().setVisible(false);
    assertFalse(g.getPFJ().getY1MajorGridDisplay());
    assertFalse(g.getY1MajorTick().isVisible());

    g.getLegendArea().setPosition(4);
    g.getY1MajorTick().setTickStyle(5);
    g.getY1ZeroLine().setLineWidth(-1);
    g.getZTickLabel().setTextRotation(3);
    g.getLegendText().setHorizontalAlignment(SwingConstants.LEADING);
    // LEADING is stored and read back as LEFT.
    assertEquals(SwingConstants.LEFT, g.getLegendText().getHorizontalAlignment());
    g.getPieLabel().getGraphFont().setGraphFontStyle(3);
    // Style 8 is rejected, so the style stays 3.
    g.getPieLabel().getGraphFont().setGraphFontStyle(8);
    assertEquals(3, g.getPieLabel().getGraphFont().getGraphFontStyle());
    // Eight messages in all come from the rejected values above, so accepting or rejecting one
    // more value changes this count.
    assertEquals(8, log.m_messages.size());

    // a 3D floor that shares its settings passes them to the walls
    g.get3DFloor().setFillColor(Color.red);
    // Until sharing is on, a floor colour stays on the floor.
    assertFalse(Color.red.equals(g.get3DLeftWall().getFillColor()));
    g.get3DFloor().setSharePanelProperties(true);
    g.get3DFloor().setFillColor(Color.blue);
    assertEquals(Color.blue, g.get3DLeftWall().getFillColor());
    assertEquals(Color.blue, g.get3DRightWall().getFillColor());
  }

  /**
   * Colours in the XML: opaque ones as #rrggbb, so they equal the "#c0c0c0" defaults (S10),
   * others with their alpha; both read back to the same ARGB.
   */
  @Test
  public void hexColours()
  {
    // Opaque colours are written with six hex digits; translucent ones put alpha first: alpha 4,
    // red 1, green 2, blue 3 gives #04010203.
    assertEquals("#c0c0c0", BaseGraphComponent.toHexString(new Color(0xc0c0c0).getRGB()));
    assertEquals(new Color(0xc0c0c0).getRGB(), BaseGraphComponent.hexStringToInt("#c0c0c0"));
    int translucent = new Color(1, 2, 3, 4).getRGB();
    assertEquals("#04010203", BaseGraphComponent.toHexString(translucent));
    assertEquals(translucent, BaseGraphComponent.hexStringToInt("#04010203"));
    // A 0x prefix with eight digits is read too; ffffffff is opaque white.
    assertEquals(Color.white.getRGB(), BaseGraphComponent.hexStringToInt("0xffffffff"));
  }

  /**
   * Selection of per-item components: data items and Z labels take their series (and group)
   * on a copy of the identity; negative indexes select nothing.
   */
  @Test
  public void selectionOfItems() throws Exception
  {
    Graph g = new Graph(GraphTest.data());
    assertTrue(g.get2DMarker().selectObject(1, 2));
    // Object id 277 with series 1 and group 2 becomes the PFJ's selection.
    assertEquals(new tdg.draw.IdentObj(277, 1, 2), g.getPFJ().getSelectionID());
    // The component's own identity keeps series -3, because the series and group are set on a
    // copy.
    assertEquals(-3, g.get2DMarker().m_identObj.getSeriesID());
    // A negative series selects nothing and returns false.
    assertFalse(g.getDataLine().selectObject(-1, 0));
    assertTrue(g.getZTickLabel().selectObject(1, 0));
    assertEquals("ZTickLabel", g.getSelectedObject().getName());
    assertFalse(g.getZTickLabel().selectObject(-1, 0));
  }

  /**
   * The data feed reads the model's data: edge 1 are the rows, empty cells are NaN, and the
   * counts are read again only once the feed is dirty. Without a data source the feed has no
   * rows, and the graph's counts throw the exception their callers catch.
   */
  @Test
  public void dataFeed() throws Exception
  {
    Graph empty = new Graph();
    // With no data source the feed has no rows.
    assertEquals(0, new DataCallback(empty.getGraphModel()).getRowCount());
    for (int edge = 0; edge < 2; edge++)
    {
      try
      {
        // Either count has to throw EdgeOutOfRangeException; fail() runs only if no exception is
        // thrown.
        int count = (edge == 0) ? empty.getColumnCount() : empty.getRowCount();
        fail();
      }
      catch (EdgeOutOfRangeException e)
      {
      }
    }

    Graph g = new Graph(GraphTest.data());
    DataCallback feed = new DataCallback(g.getGraphModel());
    // Edge 1 holds the two series as rows, edge 0 the three groups as columns.
    assertEquals(2, feed.getRowCount());
    assertEquals(3, feed.getColumnCount());
    // Row 1 is West and column 1 is Q2, whose West value in data() is 15.0.
    assertEquals(15.0, feed.getDataValue(1, 1), 0);
    assertEquals("West", feed.getRowLabel(1));
    assertEquals("Q3", feed.getColumnLabel(2));
    // A column past the last has no label and gives null.
    assertNull(feed.getColumnLabel(3));

    g.getGraphModel().setDataSource(new LocalXMLDataSource(new Object[] {"A"}, new Object[] {"R"},
                                                           new Object[][] {{null}}));
    // The new source is not seen yet: the feed still gives the old count until it is marked dirty.
    assertEquals(3, feed.getColumnCount());
    feed.setDirty(true);
    assertEquals(1, feed.getColumnCount());
    // The null cell of the new source reads as NaN.
    assertTrue(Double.isNaN(feed.getDataValue(0, 0)));
  }

  /**
   * The local data source names its edges 0 and 1 only, and its slices within range.
   */
  @Test
  public void localDataSourceBounds() throws Exception
  {
    DataAccess da = GraphTest.data().getDataAccess();
    assertEquals(3, da.getEdgeExtent(0));
    assertEquals(1, da.getLayerCount(1));
    assertEquals("Q1", da.getMemberMetadata(0, 0, 0, "shortName"));
    try
    {
      // Only edges 0 and 1 exist, so edge 2 throws.
      da.getEdgeExtent(2);
      fail();
    }
    catch (EdgeOutOfRangeException e)
    {
    }
    try
    {
      // Edge 1 has two slices, 0 and 1, so slice 2 throws.
      da.getSliceLabel(1, 2, "shortName");
      fail();
    }
    catch (SliceOutOfRangeException e)
    {
    }
  }

  /**
   * Data labels take the marker text format of their series' axis in a dual-Y graph, Y1's in
   * a single-Y one; axis labels go through the format manager.
   */
  @Test
  public void numberFormats() throws Exception
  {
    Graph g = new Graph(GraphTest.data());
    GraphNumberFormatCallback nf = new GraphNumberFormatCallback(g);
    // Series 1 goes on Y2, but in the single-Y bar type that follows it still uses format 1.
    g.getSeries().setAssignedToY2(true, 1);
    g.setGraphType(Graph.BAR_VERT_CLUST);
    assertSame(g.getMarkerText().getViewFormat(1), nf.getMarkerTextViewFormat(1, 0));
    g.setGraphType(Graph.BAR_VERT_CLUST2Y);
    // In the dual-Y type series 1 takes Y2's format 2, while series 0 stays on format 1.
    assertSame(g.getMarkerText().getViewFormat(2), nf.getMarkerTextViewFormat(1, 0));
    assertSame(g.getMarkerText().getViewFormat(1), nf.getMarkerTextViewFormat(0, 0));
    // The AXIS_LABEL state uses the format manager; with the US default, 40 prints as "40".
    nf.setState(tdg.NumberFormatCallBack.AXIS_LABEL, -3, -3, new tdg.AxisTemplate(0) {}, 0);
    assertEquals("40", nf.toString(40));
  }

  /**
   * A percent chart labels its value axis (284) and its data (260) as percentages.
   */
  @Test
  public void percentChartLabels() throws Exception
  {
    Graph g = new Graph(GraphTest.data());
    g.setGraphType(Graph.BAR_VERT_PERCENT);
    g.getMarkerText().setVisible(true);
    g.getPFJ().setSize(400, 300);
    // Layout without drawing still creates the label objects read below.
    g.getPFJ().calcWithoutDrawing();
    String axis = "", data = "";
    Vector all = g.getPFJ().getDetectiv().getVectorList();
    for (int i = 0; i < all.size(); i++)
    {
      DetObj o = (DetObj)all.elementAt(i);
      if (o.getObjectID() == 284)
        axis += ((DetLabel)o).getText() + " ";
      if (o.getObjectID() == 260)
        data += ((DetLabel)o).getText() + " ";
    }
    assertEquals("0% 20% 40% 60% 80% 100% ", axis);
    // Each value is a share of its group total with two digits: East Q1 10/30 = 33.33%, Q2 30/45 =
    // 66.67%, Q3 25/30 = 83.33%. West's labels are 100.0%, the top of each stack.
    assertEquals("33.33% 66.67% 83.33% 100.0% 100.0% 100.0% ", data);
  }
}
