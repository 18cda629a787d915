/*
 * Works as a cursor over a view's pages: a printer starts with goToFirstPage, steps with
 * goToNextPage or goToPrevPage, and renderPage draws whichever page the last successful move
 * reached.
 */
package oracle.dss.dataView;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Prints a view page by page: it moves through the pages and renders the
 * current one.
 */
public interface ViewPrinter
{
  /**
   * Returns the size of a page.
   */
  public Dimension getViewDimension();

  public Dataview getDataview();

  /**
   * Moves to the first page; returns false when there is none.
   */
  public boolean goToFirstPage();

  /**
   * Moves to the next page; returns false, without moving, when there is none.
   */
  public boolean goToNextPage();

  /**
   * Moves to the previous page; returns false, without moving, when there is
   * none.
   */
  public boolean goToPrevPage();

  public boolean hasNextPage();

  public boolean hasPrevPage();

  /**
   * Renders the current page.
   */
  public void renderPage(Graphics g);
}
