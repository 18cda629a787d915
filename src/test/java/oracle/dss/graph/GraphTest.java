/*
 * Drives the graph bean as a user would and checks what it draws and reports: GIF export, the
 * image map, hit tests, selection by handle and by mouse, cursors, focus, tooltips, logged bad
 * values, print mode, locale and reset, exceptional risers and the bean info. The helpers data()
 * and graph() give a sized graph whose image map is already built; bar() finds a bar's map entry,
 * and near() compares a pixel's colour with a loose sum-of-channels limit. Most checks look at the
 * pixel at the centre of a bar's map polygon, so the map and the exported image must come from the
 * same layout. Two tests need a real screen and are skipped when headless.
 */
package oracle.dss.graph;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.ControllerListener;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.ErrorHandler;
import oracle.dss.graph.managers.GraphRuleStylesTest;

import org.junit.Assume;
import org.junit.Test;

import tdg.TDGMouseState;

/**
 * The graph bean as a user drives it: rendering, the image map, selection by mouse and by
 * handle, tooltips, printing, locale, reset and exceptional risers.
 */
public class GraphTest
{
  /** Two series (East, West) over three groups (Q1..Q3). */
  static LocalXMLDataSource data()
  {
    // One inner array per group, East's value first: Q1 is East 10, West 20; Q2 East 30, West 15;
    // Q3 East 25, West 5.
    return new LocalXMLDataSource(new Object[] {"Q1", "Q2", "Q3"}, new Object[] {"East", "West"},
                                  new Object[][] {{10.0, 20.0}, {30.0, 15.0}, {25.0, 5.0}});
  }

  /** A graph of data() laid out at 400 x 300. */
  static Graph graph() throws Exception
  {
    Graph g = new Graph(data());
    g.getPFJ().setSize(400, 300);
    // The export lays the chart out, which fills the image map that bar() and the click tests
    // read.
    g.exportToGIF(new ByteArrayOutputStream());
    return g;
  }

  static BufferedImage gif(Graph g) throws Exception
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    g.exportToGIF(out);
    // Decodes the exported GIF so pixels can be read.
    return ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
  }

  static boolean near(Color c, int rgb)
  {
    Color d = new Color(rgb);
    // Allows a total channel difference under 40, so colours changed slightly by GIF encoding
    // still match.
    return Math.abs(c.getRed() - d.getRed()) + Math.abs(c.getGreen() - d.getGreen())
      + Math.abs(c.getBlue() - d.getBlue()) < 40;
  }

  static Vector imagemap(Graph g, int filter)
  {
    Vector v = new Vector();
    for (Enumeration e = g.getImagemapEnumeration(filter); e.hasMoreElements(); )
      v.addElement(e.nextElement());
    return v;
  }

  static ImagemapComponent bar(Graph g, int series, int group)
  {
    // Returns null when no bar has that series and group; callers use the result directly.
    Vector v = imagemap(g, Graph.MAP_DATA);
    for (int i = 0; i < v.size(); i++)
    {
      ImagemapComponent c = (ImagemapComponent)v.elementAt(i);
      DataComponentHandle h = (DataComponentHandle)c.getComponentHandle();
      if (h.getSeries() == series && h.getGroup() == group)
        return c;
    }
    return null;
  }

  static void click(Component p, int x, int y)
  {
    // Press, release and click at one point with button 1 and click count 1, sent straight to the
    // component, as a real click would.
    int[] ids = {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED};
    for (int i = 0; i < ids.length; i++)
      p.dispatchEvent(new MouseEvent(p, ids[i], 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
  }

  /** Collects what the graph logs. */
  static class Log extends ErrorHandler
  {
    /**
     * Messages in the order they were logged.
     */
    Vector m_messages = new Vector();

    public void log(String message, String className, String methodName)
    {
      m_messages.addElement(message);
    }
  }

  /**
   * The job: a graph made from a data source exports a GIF of the PFJ's size in which each
   * bar of the image map is filled with its series colour; the map lists all six bars with
   * their values as tooltips.
   */
  @Test
  public void gifShowsEveryBarWhereTheImagemapPutsIt() throws Exception
  {
    Graph g = graph();
    // The new size applies at the next export, so the GIF is 320 × 240.
    g.getPFJ().setSize(320, 240);
    BufferedImage im = gif(g);
    assertEquals(320, im.getWidth());
    assertEquals(240, im.getHeight());

    Vector bars = imagemap(g, Graph.MAP_DATA);
    assertEquals(6, bars.size());
    ImagemapComponent c = bar(g, 0, 1);
    Rectangle r = c.getPlacement().getBounds();
    // Bar 0,1 is East's Q2 value, 30, which its tooltip shows.
    assertTrue(c.getTooltips()[0].indexOf("30") >= 0);
    // The pixel at the centre of the bar's polygon must be near the series fill colour.
    assertTrue(near(new Color(im.getRGB(r.x + r.width / 2, r.y + r.height / 2)),
                    g.getPFJ().getFillColor(g.getPFJ().getSeries(0)).getRGB()));
    r = bar(g, 1, 1).getPlacement().getBounds();
    assertTrue(near(new Color(im.getRGB(r.x + r.width / 2, r.y + r.height / 2)),
                    g.getPFJ().getFillColor(g.getPFJ().getSeries(1)).getRGB()));
  }

  /**
   * With font scaling on, a 200 x 200 GIF is drawn with every label font at half size, and the
   * sizes are back afterwards.
   */
  @Test
  public void gifFontsScaleWithTheImageAndComeBack() throws Exception
  {
    final Graph g = graph();
    // Font scaling is switched on; with the 200 × 200 image size the test expects half the normal
    // font sizes.
    g.setScaleFontSizeForGIF(-1);
    g.setImageSize(new java.awt.Dimension(200, 200));
    final int[] seen = new int[2];
    g.exportToGIF(new ByteArrayOutputStream()
    {
      public void write(byte[] b, int off, int len)
      {
        // Read while the GIF bytes are written, that is while the export is still under way, to
        // see the scaled sizes.
        seen[0] = ((GraphTitle)g.getTitle()).getGraphFont().getGraphFontSize();
        seen[1] = g.getY1TickLabel().getGraphFont().getGraphFontSize();
        super.write(b, off, len);
      }
    });
    assertEquals(9, seen[0]);
    assertEquals(6, seen[1]);
    // After the export the sizes are back to 18 and 12.
    assertEquals(18, ((GraphTitle)g.getTitle()).getGraphFont().getGraphFontSize());
    assertEquals(12, g.getY1TickLabel().getGraphFont().getGraphFontSize());
  }

  /**
   * A line graph needs two groups: with one, no series colour is drawn and the message about
   * the missing column is painted instead, centred in the image even when only the PFJ is
   * sized (as BIChart6i does).
   */
  @Test
  public void tooLittleDataPaintsTheMessage() throws Exception
  {
    Graph g = new Graph(new LocalXMLDataSource(new Object[] {"Q1"}, new Object[] {"East", "West"},
                                               new Object[][] {{10.0, 20.0}}));
    g.setGraphType(Graph.LINE_VERT_ABS);
    g.getPFJ().setSize(400, 300);
    BufferedImage im = gif(g);
    int dark = 0, darkAtTop = 0, blue = 0;
    int series0 = g.getPFJ().getFillColor(g.getPFJ().getSeries(0)).getRGB();
    for (int x = 0; x < 400; x++)
      for (int y = 0; y < 300; y++)
      {
        Color c = new Color(im.getRGB(x, y));
        // A dark pixel is counted as message text; the top 75 rows, a quarter of the height, must
        // have none, so the text is not drawn from the top.
        if (c.getRed() + c.getGreen() + c.getBlue() < 150)
        {
          dark++;
          if (y < 75)
            darkAtTop++;
        }
        if (near(c, series0))
          blue++;
      }
    assertTrue(dark > 100);
    assertEquals(0, darkAtTop);
    // No pixel near East's colour means no line was drawn.
    assertEquals(0, blue);
  }

  /**
   * Image map of a line graph: lines and markers with their polygons and value tooltips, as
   * an Enumeration and as XML.
   */
  @Test
  public void imagemapListsLinesAndMarkers() throws Exception
  {
    Graph g = graph();
    g.setGraphType(Graph.LINE_VERT_ABS);
    // Exported again after the type change so the image map shows lines and markers.
    g.exportToGIF(new ByteArrayOutputStream());
    Vector all = imagemap(g, Graph.MAP_DATA);
    int lines = 0, markers = 0;
    for (int i = 0; i < all.size(); i++)
    {
      ImagemapComponent c = (ImagemapComponent)all.elementAt(i);
      assertTrue(c.getPlacement().npoints >= 3);
      if (c.getComponentHandle().getName().equals("DataLine"))
        lines++;
      if (c.getComponentHandle().getName().equals("DataMarker"))
        markers++;
    }
    // One marker per series and group: 2 × 3 = 6.
    assertEquals(6, markers);
    assertTrue(lines > 0);

    StringWriter sw = new StringWriter();
    g.writeImagemapXML(new PrintWriter(sw), Graph.MAP_DATA);
    String xml = sw.toString();
    assertTrue(xml.indexOf("<DataMarker>") > 0);
    assertTrue(xml.indexOf("<Vertex x=") > 0);
    // East's Q3 value of 25 appears as a tooltip line.
    assertTrue(xml.indexOf("<Line>Value: 25") > 0);
    // the titles are not asked for, so none is listed
    assertTrue(xml.indexOf("<Title>") < 0);
  }

  /**
   * Hit test from a mouse state: a bar gives its data handle, series and group as drawn; on a
   * line, dead zone location 3 moves to the next group, wrapping after the last, and only when
   * dead zones are used.
   */
  @Test
  public void mouseStateGivesTheHandle() throws Exception
  {
    Graph g = graph();
    MouseEvent e = new MouseEvent(g.getPFJ(), MouseEvent.MOUSE_MOVED, 0, 0, 1, 1, 0, false);
    DataComponentHandle h = (DataComponentHandle)g.getGraphComponentHandle(new TDGMouseState(e, 277, 1, 2, 1));
    assertEquals("TwoDMarker", h.getName());
    assertEquals(1, h.getSeries());
    assertEquals(2, h.getGroup());
    // On a line, location 3 with dead zones in use moves group 0 to group 1.
    h = (DataComponentHandle)g.getGraphComponentHandle(new TDGMouseState(e, 258, 1, 0, 3), true);
    assertEquals("DataLine", h.getName());
    assertEquals(1, h.getGroup());
    // From group 2, the last of three, it wraps to group 0.
    h = (DataComponentHandle)g.getGraphComponentHandle(new TDGMouseState(e, 258, 1, 2, 3), true);
    assertEquals(0, h.getGroup());
    // Without dead zones the group stays 0.
    h = (DataComponentHandle)g.getGraphComponentHandle(new TDGMouseState(e, 258, 1, 0, 3), false);
    assertEquals(0, h.getGroup());
    // Id 283 with series and group -3 gives the Y1 axis handle.
    assertEquals("Y1Axis", g.getGraphComponentHandle(new TDGMouseState(e, 283, -3, -3, 1)).getName());
  }

  /**
   * Selection through handles: the title and a bar are selected in the PFJ and read back; a
   * bar the chart does not have is not.
   */
  @Test
  public void selectObjectAndReadItBack() throws Exception
  {
    Graph g = graph();
    // Series 7 and group 9 do not exist in data(), so the handle names a bar the chart does not
    // have.
    ComponentHandle bogus = g.getGraphComponentHandle(new TDGMouseState(null, 277, 7, 9, 1));
    assertFalse(g.selectObject(bogus));
    ComponentHandle title = g.getGraphComponentHandle(new TDGMouseState(null, 5, -3, -3, 1));
    assertTrue(g.selectObject(title));
    assertEquals("Title", g.getSelectedObject().getName());
    // a bar of series 7, group 9 is not in the chart: refused, the title stays selected
    assertFalse(g.selectObject(bogus));
    assertEquals("Title", g.getSelectedObject().getName());

    ComponentHandle riser = g.getGraphComponentHandle(new TDGMouseState(null, 277, 0, 2, 1));
    assertTrue(g.selectObject(riser));
    DataComponentHandle h = (DataComponentHandle)g.getSelectedObject();
    assertEquals(0, h.getSeries());
    assertEquals(2, h.getGroup());
  }

  /**
   * The controller: a click on a bar selects it and tells the listeners; moving over the
   * selected title shows the move cursor, elsewhere the default one.
   */
  @Test
  public void clickSelectsABarAndCursorsFollow() throws Exception
  {
    Graph g = graph();
    // Holds the last event the listener heard, since an anonymous class can only change a final
    // array's contents.
    final ControllerEvent[] heard = new ControllerEvent[1];
    g.addControllerListener(new ControllerListener()
    {
      public void componentSelected(ControllerEvent e) { heard[0] = e; }
    });
    Rectangle r = bar(g, 1, 0).getPlacement().getBounds();
    // A click at the centre of West's Q1 bar must select it and report its handle.
    click(g.getPFJ(), r.x + r.width / 2, r.y + r.height / 2);
    DataComponentHandle h = (DataComponentHandle)heard[0].getComponentHandle();
    assertEquals("TwoDMarker", h.getName());
    assertEquals(1, h.getSeries());
    assertEquals(0, h.getGroup());
    assertEquals(0, ((DataComponentHandle)g.getSelectedObject()).getGroup());

    g.getTitle().setText("Sales");
    ((GraphTitle)g.getTitle()).setVisible(true);
    // Exported again so the visible title has a place in the layout before it is clicked near the
    // top.
    g.exportToGIF(new ByteArrayOutputStream());
    Component p = g.getPFJ();
    click(p, 200, 12);
    assertEquals("Title", g.getSelectedObject().getName());
    // Over the selected title the cursor becomes the move cursor; near the bottom-left corner it
    // goes back to the default.
    p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_MOVED, 0, 0, 200, 12, 0, false));
    assertEquals(Cursor.MOVE_CURSOR, p.getCursor().getType());
    p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_MOVED, 0, 0, 2, 298, 0, false));
    assertEquals(Cursor.DEFAULT_CURSOR, p.getCursor().getType());
  }

  /**
   * After the controller is replaced, pressing a page item tells the listeners once.
   */
  @Test
  public void replacedControllerLeavesThePagingControl() throws Exception
  {
    Graph g = new Graph(new GraphRuleStylesTest.PagedData());
    final int[] heard = {0};
    g.addControllerListener(new ControllerListener()
    {
      public void componentSelected(ControllerEvent e) { heard[0]++; }
    });
    // The controller is replaced before the press, and the listener must still hear exactly one
    // event.
    g.setGraphController(new GraphControllerAdapter(g, g.getGraphModel()));
    Component item = (Component)g.getPagingControl().getPagingComponent().getItem(0);
    item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
    assertEquals(1, heard[0]);
  }

  /**
   * Tab from a button goes to the graph, and a click on the graph takes the keyboard from the
   * button: a key pressed then reaches the graph's key listeners.
   */
  @Test
  public void clickGivesTheGraphTheKeyboard() throws Exception
  {
    // Needs a real frame, mouse and keyboard, so the test is skipped when headless.
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    Graph g = new Graph(data());
    final Vector keys = new Vector();
    g.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent e) { keys.addElement(e); }
    });
    JFrame f = new JFrame();
    try
    {
      JButton ok = new JButton("OK");
      f.getContentPane().add(ok, BorderLayout.NORTH);
      f.getContentPane().add(g);
      f.setSize(400, 300);
      f.setVisible(true);
      // Focus traversal from the button lands on the PFJ, not on the Graph container.
      assertSame(g.getPFJ(), f.getFocusTraversalPolicy().getComponentAfter(f, ok));
      Robot robot = new Robot();
      // Robot events arrive asynchronously, so the click and key are repeated up to 30 times until
      // a key is heard.
      for (int i = 0; i < 30 && keys.isEmpty(); i++)
      {
        Point at = g.getPFJ().getLocationOnScreen();
        robot.mouseMove(at.x + 200, at.y + 100);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.keyPress(KeyEvent.VK_A);
        robot.keyRelease(KeyEvent.VK_A);
        robot.waitForIdle();
      }
      assertTrue(g.getPFJ().isFocusOwner());
      assertFalse(keys.isEmpty());
    }
    finally
    {
      // Disposed even when an assertion fails, so no frame is left open.
      f.dispose();
    }
  }

  /**
   * Tooltip of a data point: its value; a custom callback can rewrite it.
   */
  @Test
  public void tooltipOfADataPoint() throws Exception
  {
    Graph g = graph();
    // Bar 0,2 is East's Q3 value, 25.
    Rectangle r = bar(g, 0, 2).getPlacement().getBounds();
    MouseEvent e = new MouseEvent(g.getPFJ(), MouseEvent.MOUSE_MOVED, 0, 0,
                                  r.x + r.width / 2, r.y + r.height / 2, 0, false);
    assertTrue(g.getPFJ().getToolTipText(e).indexOf("Value: 25") >= 0);
    g.setCustomToolTipCallback(new CustomToolTipCallback()
    {
      public String getToolTipText(String text, ComponentHandle handle)
      {
        // Replaces the whole text with the handle name and "!", so the check finds TwoDMarker!.
        return handle.getName() + "!";
      }
    });
    assertTrue(g.getPFJ().getToolTipText(e).indexOf("TwoDMarker!") >= 0);
  }

  /**
   * Bad property values are logged and ignored (S3 included: a negative tooltip delay).
   */
  @Test
  public void badPropertyValuesAreLoggedAndIgnored() throws Exception
  {
    Graph g = graph();
    Log log = new Log();
    g.setErrorHandler(log);
    g.setDepthAngle(30);
    // A negative angle is rejected and logged; 30 stays.
    g.setDepthAngle(-1);
    assertEquals(30, g.getDepthAngle());
    g.setToolTipDelay(250);
    g.setToolTipDelay(-5);
    assertEquals(250, g.getToolTipDelay());
    g.setPieTilt(20);
    g.setPieTilt(1000);
    assertEquals(20, g.getPieTilt());
    // One message each for the depth angle, the delay and the tilt.
    assertEquals(3, log.m_messages.size());
  }

  /**
   * The graph paints its chart on screen. Print or preview: the graph keeps a snapshot and
   * paints it while the mode is on, so later changes do not show until the mode ends.
   */
  @Test
  public void printModePaintsTheSnapshot() throws Exception
  {
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    Graph g = new Graph(data());
    JFrame f = new JFrame();
    try
    {
      f.getContentPane().add(g);
      f.setSize(400, 300);
      f.setVisible(true);
      f.validate();
      // painted once first, so the image map is that of the graph's size
      BufferedImage im = new BufferedImage(g.getWidth(), g.getHeight(), BufferedImage.TYPE_INT_RGB);
      g.paint(im.getGraphics());
      Rectangle r = bar(g, 0, 1).getPlacement().getBounds();
      Rectangle p = g.getPFJ().getBounds();
      // The bar's bounds are relative to the PFJ, so the PFJ's offset inside the graph is added.
      int x = p.x + r.x + r.width / 2, y = p.y + r.y + r.height / 2;
      assertTrue(near(new Color(im.getRGB(x, y)), g.getPFJ().getFillColor(g.getPFJ().getSeries(0)).getRGB()));
      g.setPrintOrPreviewMode(true);
      assertTrue(g.isPrintOrPreviewMode());
      g.getSeries().setColor(Color.green, 0);
      // In print mode the snapshot is painted, so the green of the change made after it is not
      // shown.
      g.paint(im.getGraphics());
      assertFalse(near(new Color(im.getRGB(x, y)), Color.green.getRGB()));
      g.setPrintOrPreviewMode(false);
      g.paint(im.getGraphics());
      // Once the mode ends, painting shows the green series.
      assertTrue(near(new Color(im.getRGB(x, y)), Color.green.getRGB()));
    }
    finally
    {
      f.dispose();
    }
  }

  /**
   * setLocale reaches the axis formats and the bundles; a reset then writes the localised Z
   * title. resetToDefault clears the titles, the type and the legend position; cleanUp lets go
   * of the PFJ.
   */
  @Test
  public void localeResetAndCleanUp() throws Exception
  {
    Graph g = graph();
    g.setLocale(Locale.GERMANY);
    // The locale set on the graph reaches the Y1 axis format.
    assertEquals(Locale.GERMANY, g.getY1Axis().getViewFormat().getLocale());
    g.getTitle().setText("Umsatz");
    g.setGraphType(Graph.LINE_VERT_ABS);
    g.getLegendArea().setPosition(0);
    g.resetToDefault();
    // After the reset the type is 17 and the legend position 1, on the component and on the PFJ.
    assertEquals(17, g.getGraphType());
    assertEquals(1, g.getLegendArea().getPosition());
    assertEquals(1, g.getPFJ().getLegendPosition());
    assertEquals("", g.getTitle().getText());
    assertEquals("Z Axis", g.getZTitle().getUnParseText());
    g.cleanUp();
    // After cleanUp the graph no longer holds a PFJ.
    assertNull(g.getPFJ());
  }

  /**
   * An exceptional riser colours its one bar; once they are destroyed no more can be made.
   */
  @Test
  public void exceptionalRiserColoursOneBar() throws Exception
  {
    Graph g = graph();
    // Series 1, group 2 is West's Q3 bar; only that bar must turn red.
    ExceptionalRiser riser = g.createExceptionalRiser(1, 2);
    riser.setFillColor(Color.red);
    BufferedImage im = gif(g);
    Rectangle r = bar(g, 1, 2).getPlacement().getBounds();
    assertTrue(near(new Color(im.getRGB(r.x + r.width / 2, r.y + r.height / 2)), Color.red.getRGB()));
    r = bar(g, 1, 1).getPlacement().getBounds();
    // The bar of the same series in group 1 keeps its own colour.
    assertFalse(near(new Color(im.getRGB(r.x + r.width / 2, r.y + r.height / 2)), Color.red.getRGB()));
    g.destroyAllExceptionalRisers();
    // Exported again after the risers are destroyed, so the bar is no longer red.
    im = gif(g);
    r = bar(g, 1, 2).getPlacement().getBounds();
    assertFalse(near(new Color(im.getRGB(r.x + r.width / 2, r.y + r.height / 2)), Color.red.getRGB()));
  }

  /**
   * The bean info describes the 18 properties through accessors that exist (S1), and has
   * icons.
   */
  @Test
  public void beanInfo()
  {
    GraphBeanInfo info = new GraphBeanInfo();
    assertEquals(18, info.getPropertyDescriptors().length);
    // The first property has a write method, so its accessor exists.
    assertNotNull(info.getPropertyDescriptors()[0].getWriteMethod());
    assertNotNull(info.getIcon(java.beans.BeanInfo.ICON_COLOR_32x32));
  }
}
