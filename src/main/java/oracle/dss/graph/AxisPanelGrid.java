/*
 * Holds the two panel identities of a 3D grid and reads and writes the grid's visibility and color
 * as XML. The color is written as a hex string with the helpers in BaseGraphComponent.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * Base class of the grids on the panels of a 3D graph. Each grid is drawn on two panels,
 * so it has two identities; PanelGrid keeps them in step.
 */
public abstract class AxisPanelGrid extends PanelGrid
{
  /**
   * The element name of the grid in the XML.
   */
  protected String m_xmlName;

  public AxisPanelGrid(Graph g, int objectID, int objectID2, String xmlName)
  {
    super(g);
    m_identObj = new IdentObj(objectID);
    m_identObj2 = new IdentObj(objectID2);
    m_xmlName = xmlName;
  }

  protected void setXML(ObjectNode node)
  {
    PropertyNode prop = node.getProperty("visible");
    if (prop != null)
      setVisible(prop.getValueAsBoolean());

    prop = node.getProperty("color");
    if (prop != null)
      setColor(new Color(hexStringToInt(prop.getValueAsString())));
  }

  /**
   * Unless full is true, writes only the properties that differ from the static defaults
   * below.
   * @return the node, or null when nothing differs
   */
  protected ObjectNode getXML(boolean full)
  {
    boolean objHasChanged = false;
    ObjectNode objNode = new ObjectNode(m_xmlName);

    if (full || (visible != isVisible()))
    {
      objNode.addProperty("visible", isVisible());
      objHasChanged = true;
    }
    // The colors are compared as full ARGB ints, so opaque black (0xff000000) matches the default
    // and is omitted, while a translucent black is written.
    if (full || (color != getColor().getRGB()))
    {
      objNode.addProperty("color", toHexString(getColor().getRGB()));
      objHasChanged = true;
    }

    if (objHasChanged)
      return objNode;
    return null;
  }

  /**
   * A property missing from the XML leaves its setting unchanged in setXML, so these defaults only
   * decide what getXML leaves out.
   */
  private static boolean visible = true;
  private static int color = Color.black.getRGB();
}
