/*
 * Checks DataviewPrinter on a stub view. It reports the view's size and offers a single page.
 * renderPage paints the view with print/preview mode on and switches the mode off afterwards, even
 * when painting throws. TestView is the smallest concrete Dataview, with null titles, and the
 * other view tests share it.
 */
package oracle.dss.dataView;

import static org.junit.Assert.*;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Print preview of a view through the plain printer.
 */
public class DataviewPrinterTest
{
  /**
   * The job: one page the size of the view, painted while the view is in
   * print/preview mode, which ends after the page.
   */
  @Test
  public void rendersOnePageInPrintMode()
  {
    final boolean[] modeWhilePainting = new boolean[1];
    Dataview view = new TestView()
    {
      public void paint(Graphics g)
      {
        // Records the mode as seen during painting, so it can be checked after renderPage returns.
        modeWhilePainting[0] = isPrintOrPreviewMode();
      }
    };
    view.setSize(300, 200);
    ViewPrinter printer = new DataviewPrinter(view);

    assertEquals(300, printer.getViewDimension().width);
    assertEquals(200, printer.getViewDimension().height);
    assertTrue(printer.goToFirstPage());
    assertFalse(printer.hasNextPage());
    assertFalse(printer.goToNextPage());
    assertFalse(printer.hasPrevPage());

    Graphics g = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).getGraphics();
    printer.renderPage(g);
    assertTrue(modeWhilePainting[0]);
    assertFalse(view.isPrintOrPreviewMode());
  }

  /**
   * Print mode ends even when painting fails.
   */
  @Test
  public void printModeEndsOnFailure()
  {
    Dataview view = new TestView()
    {
      public void paint(Graphics g)
      {
        // The exception must leave renderPage unchanged, and the view must still be out of
        // print/preview mode afterwards.
        throw new IllegalStateException();
      }
    };
    try
    {
      new DataviewPrinter(view).renderPage(
        new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).getGraphics());
      fail();
    }
    catch (IllegalStateException e)
    {
    }
    assertFalse(view.isPrintOrPreviewMode());
  }

  static class TestView extends Dataview
  {
    public Titles getTitle() { return null; }
    public Titles getSubtitle() { return null; }
    public Titles getFootnote() { return null; }
  }
}
