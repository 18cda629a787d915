/*
 * Prints a view as a single page: the paging methods report that one page only, and renderPage
 * draws the view with print/preview mode on.
 */
package oracle.dss.dataView;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Prints a view as one page the size of the view. The page is rendered while
 * the view is in print/preview mode.
 */
public class DataviewPrinter implements ViewPrinter
{
  public DataviewPrinter(Dataview view)
  {
    m_view = view;
  }

  /**
   * Returns the size of the view, or its preferred size while it has none.
   */
  public Dimension getViewDimension()
  {
    Dimension size = m_view.getSize();
    // A view not yet laid out has a size of 0 by 0, so its preferred size is used; a size of 0 by
    // 300 falls back the same way.
    if (size.width <= 0 || size.height <= 0)
      size = m_view.getPreferredSize();
    return size;
  }

  public Dataview getDataview()
  {
    return m_view;
  }

  public boolean goToFirstPage()
  {
    return true;
  }

  public boolean goToNextPage()
  {
    return false;
  }

  public boolean goToPrevPage()
  {
    return false;
  }

  public boolean hasNextPage()
  {
    return false;
  }

  public boolean hasPrevPage()
  {
    return false;
  }

  /**
   * Renders the view between its print begin and print end.
   */
  public void renderPage(Graphics g)
  {
    // The finally block ends print mode even when printing throws, so the view does not stay in
    // print/preview mode.
    m_view.firePrintBegin(this);
    try
    {
      m_view.print(g);
    }
    finally
    {
      m_view.firePrintEnd(this);
    }
  }

  private Dataview m_view;
}
