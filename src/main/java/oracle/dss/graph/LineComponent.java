/*
 * Shares the color, width and visibility logic of components that are lines. Each property is read
 * and written in the PFJ under the identity the subclass passes in, and the line color is stored
 * as the PFJ's border color. getXML builds a node named by m_xmlName and keeps it only if
 * addLineXML added something. Subclasses can call addLineXML to add the line properties to a node
 * of their own.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * Base class of the components that are lines: the value axes, their major ticks, the
 * zero lines and the 3D marker grid. Color, width and visibility are kept in the PFJ
 * under the component's identity (compare O1MajorTick).
 */
public abstract class LineComponent extends BaseGraphComponent implements Visible
{
  /**
   * The element name of the component in the XML.
   */
  protected String m_xmlName;

  public LineComponent(Graph graph, IdentObj identObj, String xmlName)
  {
    super(graph);
    m_identObj = identObj;
    m_xmlName = xmlName;
  }

  public Color getLineColor()
  {
    return m_pfj.getBorderColor(m_identObj);
  }

  public void setLineColor(Color newColor)
  {
    // The line color is the PFJ border color of this identity, so getLineColor and setLineColor
    // share one value, which checkColor guards.
    if (checkColor(newColor, "setLineColor( Color newColor)"))
      m_pfj.setBorderColor(m_identObj, newColor);
  }

  public int getLineWidth()
  {
    return m_pfj.getLineWidth(m_identObj);
  }

  public void setLineWidth(int width)
  {
    // Zero is accepted. Only negative widths are logged and ignored.
    if (width < 0)
    {
      m_graph.getErrorHandler().log("invalid line width", getClass().getName(),
                                    "setLineWidth (int width)");
      return;
    }
    m_pfj.setLineWidth(m_identObj, width);
  }

  public boolean isVisible()
  {
    return m_pfj.getDisplay(m_identObj);
  }

  public void setVisible(boolean visible)
  {
    m_pfj.setDisplay(m_identObj, visible);
  }

  protected void setXML(ObjectNode node)
  {
    PropertyNode prop;

    // Applied in the order visible, width, color; an absent property keeps its current value, and
    // the width and color setters still check what the XML holds.
    prop = node.getProperty("visible");
    if (prop != null)
      setVisible(prop.getValueAsBoolean());

    prop = node.getProperty("lineWidth");
    if (prop != null)
      setLineWidth(prop.getValueAsInteger());

    prop = node.getProperty("lineColor");
    if (prop != null)
      setLineColor(new Color(hexStringToInt(prop.getValueAsString())));
  }

  /**
   * Unless full is true, writes only the properties that differ from the static defaults
   * below.
   * @return the node, or null when nothing differs
   */
  protected ObjectNode getXML(boolean full)
  {
    // The node is created first and dropped when addLineXML reports no change, so callers get null
    // rather than an empty element.
    ObjectNode objNode = new ObjectNode(m_xmlName);
    if (addLineXML(objNode, full))
      return objNode;
    return null;
  }

  /**
   * Adds the line properties that differ from the defaults to the node.
   * @return true if any was added
   */
  protected boolean addLineXML(ObjectNode objNode, boolean full)
  {
    boolean objHasChanged = false;
    // Each test compares with the static defaults below. For example, a width of 2 differs from 0
    // and is written, while a visible opaque black line of width 0 writes nothing.
    if (full || (visible != isVisible()))
    {
      objNode.addProperty("visible", isVisible());
      objHasChanged = true;
    }
    if (full || (lineWidth != getLineWidth()))
    {
      objNode.addProperty("lineWidth", getLineWidth());
      objHasChanged = true;
    }
    // Colors are compared as packed ARGB ints, so an opaque black line matches the default.
    if (full || (lineColor != getLineColor().getRGB()))
    {
      objNode.addProperty("lineColor", toHexString(getLineColor().getRGB()));
      objHasChanged = true;
    }
    return objHasChanged;
  }

  private static boolean visible = true;
  private static int lineColor = Color.black.getRGB();
  private static int lineWidth = 0;
}
