/*
 * Runs BIChart6i.createBIChart on chart definitions written to a temporary folder. A complete
 * definition must produce a GIF at outFile with the given width and height and visible bars, and
 * the call returns the GIF path. Faulty input returns an error message string instead of throwing.
 */
package oracle.reports.chart;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The program: a chart definition in, a GIF out.
 */
public class BIChart6iTest
{
  @Rule
  public TemporaryFolder m_folder = new TemporaryFolder();

  /**
   * Writes text under the rule's temporary folder, which JUnit deletes after each test.
   */
  private File write(String name, String text) throws Exception
  {
    File f = new File(m_folder.getRoot(), name);
    FileWriter w = new FileWriter(f);
    w.write(text);
    w.close();
    return f;
  }

  /**
   * The job: outFile, width, height and a Graph with embedded grid data give a GIF of that
   * size with the bars drawn; the result is the name of the GIF.
   */
  @Test
  public void chartXmlBecomesAGif() throws Exception
  {
    File gif = new File(m_folder.getRoot(), "chart.gif");
    // The root holds outFile, width, height and a Graph with one row and two columns of local grid
    // data, 40 and 80.
    File xml = write("chart.xml", "<?xml version=\"1.0\"?>\n<BIChart>\n"
      + "<outFile>" + gif.getPath() + "</outFile>\n<width>360</width>\n<height>220</height>\n"
      + "<Graph version=\"1.5.0.5\">\n<LocalGridData rowCount=\"1\" colCount=\"2\">\n"
      + "<RowLabels><Label>East</Label></RowLabels>\n"
      + "<ColLabels><Label>Q1</Label><Label>Q2</Label></ColLabels>\n"
      + "<DataValues><RowData><Cell>40</Cell><Cell>80</Cell></RowData></DataValues>\n"
      + "</LocalGridData>\n</Graph>\n</BIChart>\n");

    assertEquals(gif.getPath(), BIChart6i.createBIChart(xml.getPath()));
    BufferedImage im = ImageIO.read(gif);
    assertEquals(360, im.getWidth());
    assertEquals(220, im.getHeight());
    // the bars are drawn in the first series colour, a blue
    int blue = 0;
    for (int x = 0; x < im.getWidth(); x++)
      for (int y = 0; y < im.getHeight(); y++)
      {
        Color c = new Color(im.getRGB(x, y));
        // Counts strongly blue pixels; more than 1000 of the 360 by 220 shows that the bars were
        // drawn.
        if (c.getBlue() > 150 && c.getRed() < 100)
          blue++;
      }
    assertTrue(blue > 1000);
  }

  /**
   * Without a Graph node, without an outFile node, or without the file, the program gives back
   * its message.
   */
  @Test
  public void missingNodesGiveTheirMessage() throws Exception
  {
    File xml = write("nograph.xml", "<BIChart><outFile>x.gif</outFile></BIChart>");
    assertEquals("BIChart: error parsing " + xml.getPath() + ".  <Graph> node missing",
                 BIChart6i.createBIChart(xml.getPath()));
    xml = write("noout.xml", "<BIChart><Graph/></BIChart>");
    assertEquals("BIChart: error parsing " + xml.getPath() + ".  <outFile> node missing",
                 BIChart6i.createBIChart(xml.getPath()));
    String none = new File(m_folder.getRoot(), "none.xml").getPath();
    // Only the prefix is fixed; the rest of the read-failure message is not compared.
    assertTrue(BIChart6i.createBIChart(none).startsWith("BIChart: error reading " + none));
  }
}
