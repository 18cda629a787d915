/*
 * Lets a caller read and replace the font of a view component's text.
 */
package oracle.dss.dataView;

import java.awt.Font;

/**
 * A view component whose text font can be read and changed.
 */
public interface FontAttribute
{
  public Font getFont();

  public void setFont(Font font);
}
