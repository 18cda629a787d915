/*
 * Gives its subclasses one shared implementation of font, text rotation and visibility, kept in
 * the PFJ under m_identObj, and of their XML under the element name m_xmlName. setXML applies
 * visibility first, then rotation from its XML names, then the nested GraphFont. getXML writes
 * each of these only where it differs from the private static defaults, unless full is set. Both
 * methods go through isVisible, setVisible and the rotation accessors, so a subclass that
 * overrides visibility, as X1TickLabel does, changes what is read and written without any change
 * here.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * Base class of the text components that are not titles: the tick labels of the value
 * axes and the Z axis, the pie and ring total labels and the legend text. Font, rotation
 * and visibility are kept in the PFJ under the component's identity (compare
 * O1TickLabel).
 */
public abstract class TextComponent extends BaseGraphComponent
                                    implements UIGraphFontAttribute, Visible
{
  /**
   * The element name of the component in the XML.
   */
  protected String m_xmlName;
  /**
   * Created on first use by the font accessors, which all share it.
   */
  protected GraphFont m_font;

  public TextComponent(Graph graph, IdentObj identObj, String xmlName)
  {
    super(graph);
    m_identObj = identObj;
    m_xmlName = xmlName;
  }

  public GraphFont getGraphFont()
  {
    if (m_font == null)
      m_font = new GraphFont(m_graph, m_identObj);
    return m_font;
  }

  public UIGraphFont getUIGraphFont()
  {
    return getGraphFont();
  }

  public Font getFont()
  {
    return getGraphFont().getFont();
  }

  public void setFont(Font font)
  {
    getGraphFont().setFont(font);
  }

  public int getTextRotation()
  {
    return m_pfj.getTextRotation(m_identObj);
  }

  public void setTextRotation(int rotate)
  {
    // 0 to 2 match TR_HORIZ, TR_HORIZ_ROTATE_90 and TR_HORIZ_ROTATE_270 in the XML.
    if (rotate < 0 || rotate > 2)
    {
      // Example: a rotation of 3 or -1 is logged here and the PFJ keeps its previous rotation.
      m_graph.getErrorHandler().log("invalid value for TextRotation", getClass().getName(),
                                    "setTextRotation(int rotate)");
      return;
    }
    m_pfj.setTextRotation(m_identObj, rotate);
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

    prop = node.getProperty("visible");
    if (prop != null)
      setVisible(prop.getValueAsBoolean());

    prop = node.getProperty("textRotation");
    if (prop != null)
    {
      String textRotation = prop.getValueAsString();
      // A string that matches none of the three names leaves the rotation unchanged; the names are
      // distinct, so at most one branch runs.
      if (textRotation.equals("TR_HORIZ"))
        setTextRotation(0);
      if (textRotation.equals("TR_HORIZ_ROTATE_90"))
        setTextRotation(1);
      if (textRotation.equals("TR_HORIZ_ROTATE_270"))
        setTextRotation(2);
    }

    // A GraphFont node makes getGraphFont create m_font if it does not exist yet.
    ObjectNode objNode = node.getPropertyValueAsObjectNode("GraphFont", true);
    if (objNode != null)
      getGraphFont().setXML(objNode);
  }

  /**
   * Unless full is true, writes only the properties that differ from the static defaults
   * below.
   * @return the node, or null when nothing differs
   */
  protected ObjectNode getXML(boolean full)
  {
    // The node is built before it is known whether anything differs, and it is discarded when
    // nothing does.
    ObjectNode objNode = new ObjectNode(m_xmlName);
    boolean objHasChanged = false;

    if (full || (visible != isVisible()))
    {
      objNode.addProperty("visible", isVisible());
      objHasChanged = true;
    }

    // Any rotation other than 0 or 1 is written as TR_HORIZ_ROTATE_270.
    if (full || (getTextRotation() != textRotation))
    {
      if (getTextRotation() == 0)
        objNode.addProperty("textRotation", "TR_HORIZ");
      else if (getTextRotation() == 1)
        objNode.addProperty("textRotation", "TR_HORIZ_ROTATE_90");
      else
        objNode.addProperty("textRotation", "TR_HORIZ_ROTATE_270");
      objHasChanged = true;
    }

    // GraphFont decides which font properties differ from the four defaults passed here; a null
    // result means nothing is added.
    ObjectNode objNodeFont = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, full);
    if (objNodeFont != null)
    {
      objNode.addProperty(objNodeFont);
      objHasChanged = true;
    }

    if (objHasChanged)
      return objNode;
    return null;
  }

  private static boolean visible = true;
  private static int textRotation = 0;
  private static String fontTypeface = "SansSerif";
  private static Color fontColor = Color.black;
  private static int fontStyle = Font.PLAIN;
  private static int fontSize = 12;
}
