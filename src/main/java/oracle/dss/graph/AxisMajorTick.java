/*
 * Reads and writes a value axis's major tick style in the PFJ, keeping it in the range 0 to 4. For
 * the XML it maps the style to and from the names in TICK_STYLES and adds it to the line settings
 * that LineComponent writes.
 */
package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * Base class of the major ticks of the value axes X1, Y1 and Y2. As O1MajorTick, with the
 * tick style kept in the PFJ under the tick's identity.
 */
public abstract class AxisMajorTick extends LineComponent implements MajorTick
{
  public AxisMajorTick(Graph graph, IdentObj identObj, String xmlName)
  {
    super(graph, identObj, xmlName);
  }

  /** Retrieves the tick style, 0 to 4. */
  public int getTickStyle()
  {
    return m_pfj.getGridStyle(m_identObj);
  }

  /** Sets the tick style; valid values are 0 to 4. */
  public void setTickStyle(int style)
  {
    // A style outside the range is logged and dropped, and the PFJ keeps its previous style.
    if (style < 0 || style > 4)
    {
      m_graph.getErrorHandler().log("invalid style", getClass().getName(), "setTickStyle(int style)");
      return;
    }
    m_pfj.setGridStyle(m_identObj, style);
  }

  protected void setXML(ObjectNode node)
  {
    super.setXML(node);
    PropertyNode prop = node.getProperty("tickStyle");
    if (prop != null)
    {
      // A name that matches none of the five leaves the style unchanged.
      int style = indexOf(prop.getValueAsString());
      if (style >= 0)
        setTickStyle(style);
    }
  }

  protected ObjectNode getXML(boolean full)
  {
    ObjectNode objNode = new ObjectNode(m_xmlName);
    boolean objHasChanged = addLineXML(objNode, full);
    // The static default is 0, GS_GRID, so unless full is set only other styles are written; for
    // example, style 3 is written as GS_OUT.
    if (full || (tickStyle != getTickStyle()))
    {
      int style = getTickStyle();
      // The bounds check keeps a PFJ value outside 0 to 4 from indexing past the array; such a
      // value writes no property but still marks the node as changed.
      if (style >= 0 && style < TICK_STYLES.length)
        objNode.addProperty("tickStyle", TICK_STYLES[style]);
      objHasChanged = true;
    }
    if (objHasChanged)
      return objNode;
    return null;
  }

  private static int indexOf(String name)
  {
    for (int i = 0; i < TICK_STYLES.length; i++)
      if (TICK_STYLES[i].equals(name))
        return i;
    return -1;
  }

  /**
   * The names of the tick styles 0 to 4 in the XML, as O1MajorTick writes them.
   */
  private static final String[] TICK_STYLES = {"GS_GRID", "GS_EXTENDED", "GS_IN", "GS_OUT", "GS_SPAN"};
  private static int tickStyle = 0;
}
