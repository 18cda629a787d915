package oracle.dss.graph;

import java.awt.Font;

import oracle.dss.dataView.FontAttribute;

/**
 * A graph component that shows text in a font.
 */
public interface UIGraphFontAttribute extends FontAttribute
{
  /** @return the graph font of the component */
  public UIGraphFont getUIGraphFont();
  /** @return the font of the component */
  public Font getFont();
  /** @param font the font of the component */
  public void setFont(Font font);
}
