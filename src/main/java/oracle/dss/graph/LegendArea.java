/*
 * Reads and writes the legend's colors and visibility straight through the PFJ under its identity.
 * The position is both kept in m_position and pushed to the PFJ, and getPosition reads only
 * m_position. setXML applies properties through the checked setters, and getXML writes only what
 * differs from the static defaults unless full is true.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * The legend box (PFJ object 12): its colors, its visibility and where it stands.
 */
public class LegendArea extends BaseGraphComponent implements UILegendArea
{
  /**
   * Where the legend stands: 0 top, 1 bottom, 2 right, 3 left.
   */
  protected int m_position = position;

  public LegendArea(Graph graph)
  {
    super(graph);
    m_identObj = new IdentObj(12);
  }

  public Color getFillColor()
  {
    return m_pfj.getFillColor(m_identObj);
  }

  public void setFillColor(Color color)
  {
    if (checkColor(color, "setFillColor( Color newColor )"))
      m_pfj.setFillColor(m_identObj, color);
  }

  public Color getBorderColor()
  {
    return m_pfj.getBorderColor(m_identObj);
  }

  public void setBorderColor(Color color)
  {
    if (checkColor(color, "setBorderColor( Color newColor )"))
      m_pfj.setBorderColor(m_identObj, color);
  }

  public boolean isVisible()
  {
    return m_pfj.getDisplay(m_identObj);
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setDisplay(m_identObj, visible);
  }

  public int getPosition()
  {
    return m_position;
  }

  /**
   * Sets where the legend stands: 0 top, 1 bottom, 2 right, 3 left. Other values are
   * logged and ignored.
   */
  public void setPosition(int newPosition)
  {
    // The range is inclusive, so 3 is accepted while 4 or -1 is logged; nothing is stored on
    // rejection.
    if (newPosition < 0 || newPosition > 3)
    {
      m_graph.getErrorHandler().log("invalid legend position", getClass().getName(),
                                    "setPosition(int position)");
      return;
    }
    // Stored locally before the PFJ is told; getPosition never asks the PFJ, so m_position is what
    // getXML writes.
    m_position = newPosition;
    m_pfj.setLegendPosition(newPosition);
  }

  /**
   * The rectangle of the legend in the PFJ's virtual coordinates.
   */
  public Rectangle getRect()
  {
    return m_pfj.getRect(m_identObj);
  }

  protected void setXML(ObjectNode node)
  {
    PropertyNode prop;

    prop = node.getProperty("fillColor");
    // The hex string is parsed to an int and wrapped with new Color(int), which makes the color
    // opaque; checkColor still decides whether it is applied.
    if (prop != null)
      setFillColor(new Color(hexStringToInt(prop.getValueAsString())));

    prop = node.getProperty("borderColor");
    if (prop != null)
      setBorderColor(new Color(hexStringToInt(prop.getValueAsString())));

    prop = node.getProperty("visible");
    if (prop != null)
      setVisible(prop.getValueAsBoolean());

    prop = node.getProperty("position");
    if (prop != null)
      setPosition(prop.getValueAsInteger());
  }

  /**
   * Unless full is true, writes only the properties that differ from the static defaults
   * below.
   * @return the node, or null when nothing differs
   */
  protected ObjectNode getXML(boolean full)
  {
    boolean objHasChanged = false;
    ObjectNode objNode = new ObjectNode("LegendArea");

    // Both sides are packed ARGB ints, so an opaque white fill matches the default and is left
    // out.
    if (full || (fillColor != getFillColor().getRGB()))
    {
      objNode.addProperty("fillColor", toHexString(getFillColor().getRGB()));
      objHasChanged = true;
    }
    if (full || (borderColor != getBorderColor().getRGB()))
    {
      objNode.addProperty("borderColor", toHexString(getBorderColor().getRGB()));
      objHasChanged = true;
    }
    if (full || (visible != isVisible()))
    {
      objNode.addProperty("visible", isVisible());
      objHasChanged = true;
    }
    if (full || (position != getPosition()))
    {
      objNode.addProperty("position", getPosition());
      objHasChanged = true;
    }

    // Null means the legend matches every default: a white fill, a black border, visible, and at
    // position 1.
    if (objHasChanged)
      return objNode;
    return null;
  }

  /**
   * The defaults are kept as ints, so getXML compares them with getRGB values rather than Color
   * objects.
   */
  private static int fillColor = Color.white.getRGB();
  private static int borderColor = Color.black.getRGB();
  private static boolean visible = true;
  /**
   * The legend starts at the bottom.
   */
  private static int position = 1;
}
