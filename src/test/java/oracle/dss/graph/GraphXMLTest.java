package oracle.dss.graph;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.swing.SwingConstants;

import oracle.dss.util.DataAccess;
import oracle.dss.util.xml.BIParseException;

import org.junit.Test;

/**
 * Saving and loading a graph as XML, with its embedded data.
 */
public class GraphXMLTest
{
  /**
   * The job: properties and component settings written by writeXML come back through
   * readXML into a new graph. Only changed values are written: the engine starts from the
   * components' defaults.
   */
  @Test
  public void writeAndReadBack() throws Exception
  {
    Graph g = new Graph(GraphTest.data());
    String xml = g.getXML(false);
    for (String s : new String[] {"<X1Axis", "<SFX", "<SeriesItems", "<O1Title", "<GraphFont", "fillColor", "Transparent", "Radius"})
      assertTrue(s, xml.indexOf(s) < 0);

    g.setGraphType(Graph.LINE_VERT_ABS);
    g.setDepthAngle(30);
    g.getTitle().setText("Sales");
    ((GraphTitle)g.getTitle()).setVisible(true);
    g.getY1Title().setText("Dollars");
    g.getY1Axis().setAxisMaxAutoScaled(false);
    g.getY1Axis().setAxisMaxValue(80);
    g.getY1Axis().setLineColor(new Color(0x336699));
    g.getY2MajorTick().setTickStyle(3);
    g.getY1TickLabel().setTextRotation(1);
    g.getLegendArea().setPosition(2);
    g.getLegendText().setHorizontalAlignment(SwingConstants.RIGHT);
    g.getPlotArea().setFillColor(Color.yellow);
    g.getPlotArea().setRect(new Rectangle(-10000, 10000, 20000, 18000));
    g.getQuadrantLine().setValueX(12.5);
    g.getDataMarker().setMarkerSize(50);
    g.getXPanelGrid().setVisible(false);
    g.getY1ZeroLine().setLineWidth(3);
    g.getSliceLabel().getViewFormat().setDecimalDigit(3);

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    g.writeXML(out, false);
    Graph h = new Graph();
    h.readXML(new ByteArrayInputStream(out.toByteArray()), true);

    assertEquals(Graph.LINE_VERT_ABS, h.getGraphType());
    assertEquals(30, h.getDepthAngle());
    assertEquals("Sales", h.getTitle().getText());
    assertTrue(((GraphTitle)h.getTitle()).isVisible());
    assertEquals("Dollars", h.getY1Title().getUnParseText());
    assertEquals(80, h.getY1Axis().getAxisMaxValue(), 0);
    assertFalse(h.getY1Axis().isAxisMaxAutoScaled());
    assertTrue(h.getY1Axis().isAxisMinAutoScaled());
    assertEquals(0x336699, h.getY1Axis().getLineColor().getRGB() & 0xffffff);
    assertEquals(3, h.getY2MajorTick().getTickStyle());
    assertEquals(1, h.getY1TickLabel().getTextRotation());
    assertEquals(2, h.getLegendArea().getPosition());
    assertEquals(SwingConstants.RIGHT, h.getLegendText().getHorizontalAlignment());
    assertEquals(Color.yellow, h.getPlotArea().getFillColor());
    assertEquals(new Rectangle(-10000, 10000, 20000, 18000), h.getPlotArea().getRect());
    assertEquals(12.5, h.getQuadrantLine().getValueX(), 0);
    assertEquals(50, h.getDataMarker().getMarkerSize());
    assertFalse(h.getXPanelGrid().isVisible());
    assertEquals(3, h.getY1ZeroLine().getLineWidth());
    assertEquals(3, h.getSliceLabel().getViewFormat().getDecimalDigit());
    // the data is not part of the graph's own XML
    assertNull(h.getGraphModel().getDataAccess());
  }

  /**
   * The names of graph types and tooltip label types in the XML: each name written reads back
   * as its type; a type without a name of its own is written as BAR_VERT_CLUST, and an unknown
   * name reads as -1. Each slice label position, hidden (0) too, reads back as itself.
   */
  @Test
  public void typeNamesReadBack() throws Exception
  {
    Graph g = new Graph();
    for (int type = 0; type <= 94; type++)
    {
      String name = g.convertGraphTypeToString(type);
      if (type == Graph.BAR_VERT_CLUST || !name.equals("BAR_VERT_CLUST"))
        assertEquals(name, type, g.convertGraphTypeToInt(name));
    }
    for (int type = 0; type <= 2; type++)
      assertEquals(type, g.convertTooltipLabelTypeToInt(g.convertTooltipLabelTypeToString(type)));
    assertEquals(-1, g.convertGraphTypeToInt("BAR_VERT"));
    for (int position = 0; position <= 3; position++)
      assertEquals(position, g.getSlice().convertLabelPositionToInt(g.getSlice().convertLabelPositionToString(position)));
  }

  /**
   * The plot area's default rectangle is what the PFJ starts with, so it is not written;
   * a read-back rectangle lands where it was (S11).
   */
  @Test
  public void plotAreaRectKeepsItsPlace() throws Exception
  {
    Graph g = new Graph();
    assertEquals(new Rectangle(PlotArea.rect_X, PlotArea.rect_Y, PlotArea.rect_Width,
                               PlotArea.rect_Height), g.getPlotArea().getRect());
    assertEquals(PlotArea.rect_Y - PlotArea.rect_Height, g.getPFJ().getRect(g.getPFJ().getFrame()).y);
    assertTrue(g.getXML(false).indexOf("<Rect") < 0);
  }

  /**
   * Embedded grid data becomes the graph's data source; so does relational data, one row per
   * cell.
   */
  @Test
  public void embeddedGridAndRelationalData() throws Exception
  {
    Graph g = new Graph();
    g.setXML("<Graph><LocalGridData rowCount=\"2\" colCount=\"2\">"
             + "<RowLabels><Label>East</Label><Label>West</Label></RowLabels>"
             + "<ColLabels><Label>Q1</Label><Label>Q2</Label></ColLabels>"
             + "<DataValues><RowData><Cell>1</Cell><Cell>2</Cell></RowData>"
             + "<RowData><Cell>3</Cell><Cell></Cell></RowData></DataValues>"
             + "</LocalGridData></Graph>", true);
    DataAccess da = g.getGraphModel().getDataAccess();
    assertEquals(2, g.getRowCount());
    assertEquals("West", da.getSliceLabel(1, 1, "shortName"));
    assertEquals("Q2", g.getDataAccessSliceLabel(0, 1, "shortName"));
    assertEquals(3.0, ((Number)da.getValue(1, 0, "dataUnformatted")).doubleValue(), 0);
    assertNull(da.getValue(1, 1, "dataUnformatted"));

    g.setXML("<Graph><LocalRelationalData>"
             + "<Row rowKey=\"East\" columnKey=\"Q1\" dataValue=\"5\"/>"
             + "<Row rowKey=\"East\" columnKey=\"Q2\" dataValue=\"6\"/>"
             + "<Row rowKey=\"West\" columnKey=\"Q1\" dataValue=\"7\"/>"
             + "</LocalRelationalData></Graph>", true);
    da = g.getGraphModel().getDataAccess();
    assertEquals(2, g.getRowCount());
    assertEquals(2, g.getColumnCount());
    assertEquals(7.0, ((Number)da.getValue(1, 0, "dataUnformatted")).doubleValue(), 0);
  }

  /**
   * With validation on, what the graph writes is valid against Graph.dtd, and an element the
   * DTD does not know is refused.
   */
  @Test
  public void validatedReading() throws Exception
  {
    Graph g = new Graph(GraphTest.data());
    g.getTitle().setText("Sales");
    String xml = g.getXML(true);
    Graph h = new Graph();
    h.setXMLValidated(true);
    assertTrue(h.isXMLValidated());
    h.setXML(xml, true);
    assertEquals("Sales", h.getTitle().getText());
    try
    {
      h.setXML("<Graph><Unknown/></Graph>", true);
      fail();
    }
    catch (BIParseException e)
    {
    }
  }
}
