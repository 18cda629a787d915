/*
 * Exposes the marker size the PFJ keeps for this identity, checks the range before writing it, and
 * moves the size to and from XML. getXML compares the PFJ's current size with the static default
 * of 30, so a partial dump holds only a changed size.
 */
package oracle.dss.graph;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * DataMarker represents the markers of line and scatter graphs. Its marker size applies
 * to every marker that has no size of its own.
 */
public class DataMarker extends BaseDataComponent
{
  public DataMarker(Graph g, IdentObj idToSet)
  {
    super(g, idToSet);
  }

  /**
   * @return the marker size, 0 to 100
   */
  public int getMarkerSize()
  {
    return m_pfj.getMarkerSize(m_identObj);
  }

  /**
   * Sets the marker size. Sizes outside 0 to 100 are logged and ignored.
   */
  public void setMarkerSize(int size)
  {
    // Both bounds are inclusive: 0 and 100 are accepted, while -1 or 101 is logged and leaves the
    // PFJ untouched.
    if (size < 0 || size > 100)
    {
      m_graph.getErrorHandler().log("invalid marker size", getClass().getName(),
                                    "setMarkerSize(int size)");
      return;
    }
    m_pfj.setMarkerSize(m_identObj, size);
  }

  protected void setXML(ObjectNode node)
  {
    PropertyNode prop = node.getProperty("markerSize");
    // A missing property leaves the size as it is; an out-of-range value from the XML is dropped
    // by setMarkerSize.
    if (prop != null)
      setMarkerSize(prop.getValueAsInteger());
  }

  /**
   * Unless full is true, writes the marker size only when it differs from the default.
   * @return the node, or null when nothing differs
   */
  protected ObjectNode getXML(boolean full)
  {
    if (full || (markerSize != getMarkerSize()))
    {
      ObjectNode objNode = new ObjectNode("DataMarker");
      objNode.addProperty("markerSize", getMarkerSize());
      return objNode;
    }
    return null;
  }

  /**
   * The default getXML compares against: a size of 30 is left out of a partial dump, and a size of
   * 45 is written.
   */
  private static int markerSize = 30;
}
