package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * The O1Axis class is a design object that specifies all the graphical
 * information that can be used to display an Axis.
 */


public class O1Axis extends BaseGraphComponent
                            implements UIO1Axis 
{
    //
    // Public Constructor
    //

    /**
     * Constructs an O1Axis object with all the default attributes.  The 
     * graph argument is the Graph to which this object belongs.
     *
     * @param graph the parent graph object
     *
     */
    public O1Axis (Graph graph)
    {
        super (graph);
        // Both identifiers are fixed here. Selection, color, width and visibility all act on the
        // line identifier, not the axis identifier.
        m_identObj = m_pfj.getO1Axis();
        m_identObj2 = m_pfj.getO1AxisLine();

    }

    //
    // Public Methods
    //

    /**
     * Selects the axis line; the series and group are ignored.
     * @param series the series
     * @param group the group
     * @return true if successful
     */
    public boolean selectObject (int series, int group)
    {
        // Selection counts as successful only if the graph then reports the line as selected.
        m_pfj.setSelection (m_identObj2);
        if (m_identObj2.equals (m_pfj.getSelectionID()))
            return true;
        return false;
    }
    /**
     * Gets the line color for the axis line
     * @return <CODE>Color</CODE> object
     */
    public java.awt.Color getLineColor()
    {
        return (m_pfj.getBorderColor(m_identObj2));
    }

    /**
     * Sets the value of the line color for the axis line
     *
     * @param color the color of the axis line
     */
    public void setLineColor (java.awt.Color color)
    {
        // A null color is logged and ignored, and the current line color stays.
        if (color == null)
        {
           m_graph.getErrorHandler().log (
               ("invalid Color value"),
               getClass().toString (),
               ("setLineColor( Color newColor)"));
               return;
        }
        m_pfj.setBorderColor (m_identObj2, color);
    }

    /**
     * Gets the line width for the axis line
     * @return int line width
     */
    public int getLineWidth()
    {
        return (m_pfj.getLineWidth (m_identObj2));
    }

    /**
     * Sets the value of the line width for the axis line
     *
     * @param width the line width
     */
    public void setLineWidth (int width)
    {
        // Only negative widths are rejected, so 0 is accepted.
        if (width < 0)
        {
           m_graph.getErrorHandler().log (
               ("invalid line width"),
               getClass().getName(),
               ("setLineWidth (int width)"));
           return;
        }
        m_pfj.setLineWidth (m_identObj2, width);
    }

    /**
     * Returns the current setting for the <CODE>visible</CODE> 
     * attribute.
     *
     * @return true if the O1Axis is visible
     */
    public boolean  isVisible()
    {
        // Only the line's display state is read back, while setVisible also sets labels and the
        // major grid. Round-tripping therefore saves only the line state.
        return (m_pfj.getDisplay(m_identObj2));
    }

    /**
     * Sets the <CODE>visible</CODE> attribute on the Axis object.
     * @param visible true if the O1Axis should be visible
     */
     public void setVisible (boolean visible) 
     {
        // Line, labels and major grid are switched together, always to the same value.
        m_pfj.setO1AxisLineDisplay (visible);
        m_pfj.setO1LabelDisplay (visible);
        m_pfj.setO1MajorGridDisplay (visible);
     }

    //
    // Protected Method
    //

    /**
     * Sets the object's state from an XML representation
     * @param node the node
     */
    protected void setXML(ObjectNode node)
    {
        PropertyNode lineWidthProp = node.getProperty ("lineWidth");
        if (lineWidthProp != null)
        {
           setLineWidth (lineWidthProp.getValueAsInteger());
        }

        PropertyNode lineColorProp = node.getProperty ("lineColor");
        if (lineColorProp != null)
        {
           // new Color(int) uses only the low 24 bits, so any alpha in the saved hex value comes
           // back opaque.
           setLineColor (new Color (hexStringToInt (
              lineColorProp.getValueAsString())));
        }

        PropertyNode visibleProp = node.getProperty("visible");
        if (visibleProp != null)
        {
           setVisible (visibleProp.getValueAsBoolean());
        }
    }

    /**
     * Gets the object's XML representation
     * @param saveAll do all properties need to be saved
     * @return the ObjectNode representation of the object
     */
    protected ObjectNode getXML(boolean saveAll)
    {
        ObjectNode objectNode = new ObjectNode
              ("O1Axis");

        boolean modified = false;
        // The lineWidth baseline has no initializer, so it is 0 and any nonzero width is written.
        if (saveAll || lineWidth != getLineWidth())
        {
            objectNode.addProperty ("lineWidth", getLineWidth());
            modified = true;
        }

        // The baseline color is black, and the color is saved as hex from getRGB().
        if (saveAll ||	!lineColor.equals(getLineColor()))
        {
            objectNode.addProperty ("lineColor", 
                toHexString(getLineColor().getRGB()));
            modified = true;
        }
        // The visible baseline is true, so only a hidden line is written unless saveAll is set.
        if (saveAll || visible != isVisible())
        {
            objectNode.addProperty ("visible", isVisible());
            modified = true;
        }
        return (modified) ? objectNode : null;
    }

    //
    // Protected Data
    //

    protected static int  lineWidth;
    protected static java.awt.Color lineColor
                 = java.awt.Color.black;
    protected static boolean visible = true;
    protected IdentObj m_identObj2;
}
