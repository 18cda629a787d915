/*
 * Exposes the two quadrant lines' values and counts through getters and setters that go straight
 * to the PFJ, and reads and writes them as a QuadrantLine XML container. setXML goes through the
 * public setters, so an out-of-range count in the XML is logged and dropped like any other. getXML
 * writes a setting only when it differs from the private static defaults, unless full is set.
 */
package oracle.dss.graph;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * The quadrant lines of scatter and bubble graphs: one across the X axis (PFJ object 328)
 * and one across the Y axis (PFJ object 329), each at a value and drawn a number of times.
 */
public class QuadrantLine extends BaseGraphComponent
{
  /**
   * The inherited m_identObj holds the X-axis line's identity as set in the constructor; this
   * field holds the Y-axis line's identity.
   */
  protected IdentObj m_identObj2;

  public QuadrantLine(Graph graph)
  {
    super(graph);
    m_identObj = new IdentObj(328);
    m_identObj2 = new IdentObj(329);
  }

  public double getValueX()
  {
    return m_pfj.getQuadrantLineValueX();
  }

  public void setValueX(double value)
  {
    m_pfj.setQuadrantLineValueX(value);
  }

  public double getValueY()
  {
    return m_pfj.getQuadrantLineValueY();
  }

  public void setValueY(double value)
  {
    m_pfj.setQuadrantLineValueY(value);
  }

  public int getCountX()
  {
    return m_pfj.getQuadrantLineCountX();
  }

  /**
   * Sets how many quadrant lines cross the X axis, 1 to 10. Other counts are logged and
   * ignored.
   */
  public void setCountX(int count)
  {
    // Example: counts 1 and 10 reach the PFJ, while 0 or 11 are logged under this method's name
    // and the PFJ keeps its previous count.
    if (count < 1 || count > 10)
    {
      m_graph.getErrorHandler().log("invalid quadrant line count", getClass().getName(),
                                    "setCountX(int count)");
      return;
    }
    m_pfj.setQuadrantLineCountX(count);
  }

  public int getCountY()
  {
    return m_pfj.getQuadrantLineCountY();
  }

  /**
   * Sets how many quadrant lines cross the Y axis, 1 to 10. Other counts are logged and
   * ignored.
   */
  public void setCountY(int count)
  {
    if (count < 1 || count > 10)
    {
      m_graph.getErrorHandler().log("invalid quadrant line count", getClass().getName(),
                                    "setCountY(int count)");
      return;
    }
    m_pfj.setQuadrantLineCountY(count);
  }

  /**
   * Each property is optional; an absent one leaves the current PFJ value untouched.
   */
  protected void setXML(ContainerNode node)
  {
    PropertyNode prop;

    prop = node.getProperty("valueX");
    if (prop != null)
      setValueX(prop.getValueAsDouble());

    prop = node.getProperty("valueY");
    if (prop != null)
      setValueY(prop.getValueAsDouble());

    prop = node.getProperty("countX");
    if (prop != null)
      setCountX(prop.getValueAsInteger());

    prop = node.getProperty("countY");
    if (prop != null)
      setCountY(prop.getValueAsInteger());
  }

  /**
   * Unless full is true, writes only the settings that differ from the static defaults
   * below.
   * @return the container, or null when nothing differs
   */
  protected ContainerNode getXML(boolean full)
  {
    boolean objHasChanged = false;
    ContainerNode node = new ContainerNode("QuadrantLine");

    // The comparison is exact, so valueX is skipped only when the PFJ returns the very same double
    // as the default.
    if (full || (valueX != getValueX()))
    {
      node.addProperty("valueX", getValueX());
      objHasChanged = true;
    }
    if (full || (valueY != getValueY()))
    {
      node.addProperty("valueY", getValueY());
      objHasChanged = true;
    }
    if (full || (countX != getCountX()))
    {
      node.addProperty("countX", getCountX());
      objHasChanged = true;
    }
    if (full || (countY != getCountY()))
    {
      node.addProperty("countY", getCountY());
      objHasChanged = true;
    }

    if (objHasChanged)
      return node;
    return null;
  }

  /**
   * The PFJ's defaults; the value default means "not set".
   */
  private static double valueX = 1.234567e301;
  private static double valueY = 1.234567e301;
  private static int countX = 1;
  private static int countY = 1;
}
