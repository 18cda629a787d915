/*
 * Lets a caller read and set the colour behind a view component.
 */
package oracle.dss.dataView;

import java.awt.Color;

/**
 * A view component with a background colour.
 */
public interface Background
{
  public Color getBackground();

  public void setBackground(Color color);
}
