/*
 * Reads and writes the plot area's XML, mapping it onto the frame settings inherited from
 * BaseFrame. setXML applies the SFX container first, then the colours and transparency flags, then
 * the nested Rect. getXML writes the same items, comparing each against the private static
 * defaults and the public rect_ fields unless full is set. A nested Rect or SFX container counts
 * as a change only when its own writer returns a non-null node, so a plot area left at its
 * defaults writes nothing.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Rectangle;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * The frame the chart of a non-pie graph is drawn in. Its XML holds fill and border
 * colours, transparency flags, a nested Rect and the SFX container, as PieFrame's.
 */
public class PlotArea extends BaseFrame
{
  public PlotArea(Graph g, IdentObj o)
  {
    super(g, o);
  }

  /**
   * Example: a node holding only x = -11000 keeps the current height, width and y and changes only
   * x.
   */
  private void setRectXML(ObjectNode node)
  {
    PropertyNode prop;

    // Starts from the current rectangle, so any missing property keeps its current value.
    Rectangle r = getRect();

    prop = node.getProperty("height");
    if (prop != null)
      r.height = prop.getValueAsInteger();

    prop = node.getProperty("width");
    if (prop != null)
      r.width = prop.getValueAsInteger();

    prop = node.getProperty("x");
    if (prop != null)
      r.x = prop.getValueAsInteger();

    prop = node.getProperty("y");
    if (prop != null)
      r.y = prop.getValueAsInteger();
    // The rectangle is applied once, after all four fields are merged, so a partial node still
    // yields a whole rectangle.
    setRect(r);
  }

  /**
   * Compares against the public rect_ fields, so changing those statics changes what counts as a
   * change. Example: with the defaults and full false, a width of 25000 gives a Rect node holding
   * only width, and an unchanged rectangle gives null.
   */
  private ObjectNode getRectXML(boolean full)
  {
    boolean objHasChanged = false;
    ObjectNode objNode = new ObjectNode("Rect");

    Rectangle r = getRect();

    if (full || (rect_Height != r.height))
    {
      objNode.addProperty("height", r.height);
      objHasChanged = true;
    }
    if (full || (rect_Width != r.width))
    {
      objNode.addProperty("width", r.width);
      objHasChanged = true;
    }
    if (full || (rect_X != r.x))
    {
      objNode.addProperty("x", r.x);
      objHasChanged = true;
    }
    if (full || (rect_Y != r.y))
    {
      objNode.addProperty("y", r.y);
      objHasChanged = true;
    }

    if (objHasChanged)
      return objNode;
    return null;
  }

  protected void setXML(ObjectNode node)
  {
    ObjectNode objNode;
    ContainerNode container;
    PropertyNode prop;

    container = node.getContainer("SFX");
    if (container != null)
      getSFX().setXML(container);

    prop = node.getProperty("fillColor");
    // new Color(int) takes only the low 24 bits, so the colour set here is always opaque whatever
    // the hex text holds.
    if (prop != null)
      setFillColor(new Color(hexStringToInt(prop.getValueAsString())));

    prop = node.getProperty("borderColor");
    if (prop != null)
      setBorderColor(new Color(hexStringToInt(prop.getValueAsString())));

    prop = node.getProperty("borderTransparent");
    if (prop != null)
      setBorderTransparent(prop.getValueAsBoolean());

    prop = node.getProperty("fillTransparent");
    if (prop != null)
      setFillTransparent(prop.getValueAsBoolean());

    // Rect is read as an object-valued property, matching getXML, which adds it with addProperty
    // rather than as a container.
    objNode = node.getPropertyValueAsObjectNode("Rect", true);
    if (objNode != null)
      setRectXML(objNode);
  }

  /**
   * Unless full is true, writes only what differs from the static defaults.
   * @return the node, or null when nothing differs
   */
  protected ObjectNode getXML(boolean full)
  {
    boolean objHasChanged = false;
    ObjectNode objNode = new ObjectNode("PlotArea");
    ContainerNode container;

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
    if (full || (borderTransparent != isBorderTransparent()))
    {
      objNode.addProperty("borderTransparent", isBorderTransparent());
      objHasChanged = true;
    }
    if (full || (fillTransparent != isFillTransparent()))
    {
      objNode.addProperty("fillTransparent", isFillTransparent());
      objHasChanged = true;
    }

    ObjectNode objNodeRect = getRectXML(full);
    if (objNodeRect != null)
    {
      objNode.addProperty(objNodeRect);
      objHasChanged = true;
    }

    container = getSFX().getXML(full);
    if (container != null)
    {
      objNode.addContainer(container);
      objHasChanged = true;
    }

    if (objHasChanged)
      return objNode;
    return null;
  }

  private static int fillColor = Color.white.getRGB();
  private static int borderColor = Color.black.getRGB();
  private static boolean borderTransparent = false;
  private static boolean fillTransparent = false;
  /**
   * Default rectangle in virtual coordinates, y at the bottom edge. Graph._setPfjAttributes
   * gives it to the PFJ at start.
   */
  public static int rect_Height = 21000;
  public static int rect_Width = 26000;
  public static int rect_X = -12000;
  public static int rect_Y = 11500;
}
