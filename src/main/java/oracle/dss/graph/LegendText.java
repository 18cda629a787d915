/*
 * Adds horizontal alignment to TextComponent's text properties and converts between Swing
 * constants and PFJ justification in both directions. setXML reads the alignment as the string
 * LEFT, CENTER or RIGHT after the superclass's properties. getXML adds the alignment to the
 * superclass's node, and creates the node when the superclass has nothing to write.
 */
package oracle.dss.graph;

import javax.swing.SwingConstants;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * The text of the legend entries (PFJ object 14). The graph starts it left-aligned
 * (Graph._setPfjAttributes).
 */
public class LegendText extends TextComponent implements UILegendText
{
  public LegendText(Graph graph)
  {
    super(graph, graph.getPFJ().getLegendText(), "LegendText");
  }

  public int getHorizontalAlignment()
  {
    // The PFJ justification is converted back to a Swing constant, so callers and getXML work with
    // SwingConstants values.
    return convertPFJHAlignmentToSwing(m_pfj.getTextJustHoriz(m_identObj));
  }

  public void setHorizontalAlignment(int a)
  {
    // A Swing value the PFJ does not support is logged and the alignment is left unchanged.
    int pfjAlign = convertSwingHAlignmentToPFJ(a);
    if (pfjAlign == -1)
    {
      m_graph.getErrorHandler().log("invalid horizontal aligment", getClass().getName(),
                                    "setHorizontalAlignment(a)");
      return;
    }
    m_pfj.setTextJustHoriz(m_identObj, pfjAlign);
  }

  protected void setXML(ObjectNode node)
  {
    // The superclass's properties are applied first, and the alignment afterwards.
    super.setXML(node);
    PropertyNode prop = node.getProperty("horizontalAlignment");
    if (prop != null)
    {
      String align = prop.getValueAsString();
      // Any other string, including lower case, is ignored and the alignment stays as it is.
      if (align.equals("LEFT"))
        setHorizontalAlignment(SwingConstants.LEFT);
      else if (align.equals("CENTER"))
        setHorizontalAlignment(SwingConstants.CENTER);
      else if (align.equals("RIGHT"))
        setHorizontalAlignment(SwingConstants.RIGHT);
    }
  }

  protected ObjectNode getXML(boolean full)
  {
    ObjectNode objNode = super.getXML(full);
    if (full || (horizontalAlignment != getHorizontalAlignment()))
    {
      // super returns null when none of its properties differ, so an alignment change on its own
      // still produces a node named m_xmlName.
      if (objNode == null)
        objNode = new ObjectNode(m_xmlName);
      // A value other than LEFT, CENTER or RIGHT adds no property, yet the node is still returned.
      switch (getHorizontalAlignment())
      {
        case SwingConstants.LEFT:
          objNode.addProperty("horizontalAlignment", "LEFT");
          break;
        case SwingConstants.CENTER:
          objNode.addProperty("horizontalAlignment", "CENTER");
          break;
        case SwingConstants.RIGHT:
          objNode.addProperty("horizontalAlignment", "RIGHT");
          break;
      }
    }
    return objNode;
  }

  /**
   * Default LEFT: in a partial dump a CENTER legend text is written and a LEFT one is not.
   */
  private static int horizontalAlignment = SwingConstants.LEFT;
}
