package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * The MarkerText class is a design object that specifies all the display
 * information and labels a Chart.  There are many ways to configure this 
 * object such that the labels display in various locations around the 
 * chart including inside, on edge, outside and angled.  The object also
 * has font and color attributes.
 */

public class MarkerText extends BaseGraphComponent
                        implements UIMarkerText, FontAttribute, ViewFormatCallback
{
    //
    // Public Constructor
    //

    /**
     * Constructs a MarkerText object with all the default attributes.
     * The graph argument is the <CODE>Graph</CODE> to which this 
     * object belongs.
     *
     * @param graph the parent graph 
     */
    public MarkerText (Graph graph)
    {
        super (graph);
        // All font, display and selection calls go through this data-text identifier, so it must
        // be set before any of them run.
        m_identObj = m_pfj.getDataText();
        m_viewFormatX1 = new ViewFormat();
        m_viewFormatY1 = new ViewFormat();
        m_viewFormatY2 = new ViewFormat();
        m_viewFormatZ = new ViewFormat();
        m_viewFormatStockVolume = new ViewFormat();
        // Each of the five formats registers this object as its callback so that an edit to any of
        // them reaches formatChanged and triggers a recalculation.
        m_viewFormatX1.setViewFormatCallback(this);
        m_viewFormatY1.setViewFormatCallback(this);
        m_viewFormatY2.setViewFormatCallback(this);
        m_viewFormatZ.setViewFormatCallback(this);
        m_viewFormatStockVolume.setViewFormatCallback(this);
        // Links each format to the owning graph. setViewFormat repeats this callback-and-view
        // setup for every format it stores.
        m_viewFormatX1.setView(m_graph);
        m_viewFormatY1.setView(m_graph);
        m_viewFormatY2.setView(m_graph);
        m_viewFormatZ.setView(m_graph);
        m_viewFormatStockVolume.setView(m_graph);
    }


    // 
    // Public Methods UIMarkerText...
    //

    /**
     * Gets the marker text's GraphFont.
     * @return a <CODE>GraphFont</CODE> object
     */  
    public GraphFont getGraphFont ()
    {
        // The GraphFont is created on first use. getGraphFont, getUIGraphFont, setFont and getFont
        // all share this one instance.
        if (m_font == null)
            m_font = new GraphFont (m_graph, m_identObj);
        return (m_font);
    }


    /**
     * Gets the marker text's GraphFont.
     * @return a <CODE>UIGraphFont</CODE> object
     */  
    public UIGraphFont getUIGraphFont ()
    {
        if (m_font == null)
            m_font = new GraphFont (m_graph, m_identObj);
        return (m_font);
    }

    /**
     * Selects the marker text of the given series and group.
     * @param series the series
     * @param group the group
     * @return true if successful
     */
    public boolean selectObject (int series, int group)
    {

        // A negative series or group is rejected without touching the current selection.
        if (group >= 0 && series >= 0)
        {
           // A copy is modified so the shared identifier keeps no series or group.
           IdentObj id = new IdentObj(m_identObj);
           id.setSeriesID (series);
           id.setGroupID (group);
           m_pfj.setSelection (id);
           // Success means the graph now reports exactly this identifier as selected. If it kept
           // or altered the selection, the result is false.
           if (id.equals (m_pfj.getSelectionID()))
                return true;
        }
        return false;
    }


    // Public Methods GraphFont...

    /**
     * Sets the font for the marker text.
     *
     * @param font the <CODE>Font</CODE> to use for the object
     */
    public void setFont(Font font)
    {
        if (m_font == null)
            m_font = new GraphFont (m_graph, m_identObj);
        m_font.setFont(font);
    }
	
    /**
     * Gets the marker text font
     * @return a <CODE>Font</CODE> object
     */
    public Font getFont()
    {
        if (m_font == null)
            m_font = new GraphFont (m_graph, m_identObj);
        return (m_font.getFont());
    }
 
    //
    // Public Methods MarkerText 
    //

    /**
     * Gets the default marker text angle.
     * @return int text angle
     */
    public int getMarkerTextAngleDefault ()
    {
        return (m_pfj.getDataTextAngleDefault());
    }
    
    /**
     * Sets the default marker text angle to use for labels whose place type
     * is MTP_CUSTOM.
     *
     * @param angle the marker text angle
     */
    public void setMarkerTextAngleDefault (int angle)
    {
        // The range is inclusive: 0 and 360 are accepted, 361 or -1 is logged and ignored, and the
        // previous default stays.
        if (angle < 0 || angle > 360)
        {
           m_graph.getErrorHandler().log (
               ("invalid value for MarkerTextAngleDefault"),
               getClass().getName(),
               ("setMarkerTextAngleDefault(int angle)"));
	   return;
        }
        m_pfj.setDataTextAngleDefault (angle);
    }

    /**
     * Gets the MarkerTextPlace
     * @return int constant which represents a
     * MarkerTextPlace
     */
    public int getMarkerTextPlace ()
    {
        return (m_pfj.getDataTextPosition ());
    }
    
    /**
     *
     * Sets the position of the text label for a MarkerText object. <P>
     *
     * Different configurations are possible including: inside,
     * outside, custom angle, and on the edge of a bar.
     *
     * @param place the marker text place
     */
    public void setMarkerTextPlace (int place)
    {
        // valid places range from MTP_CUSTOM (0) to MTP_INSIDE_MIN (5)
        if (place < 0 ||
                      place > 5)
        {
           // Codes 0 through 5 are the same ones that convertMarkerTextPlaceToString names.
           m_graph.getErrorHandler().log (("invalid placement"),
               "oracle.dss.graph.MarkerText",
               ("setMarkerTextPlace(int place)"));
	   return;
        }
        m_pfj.setDataTextPosition (place);
    }

    /**
     * Gets the default radius of the text label from the center of the 
     * chart.
     * @return the default radius
     */
    public int getMarkerTextRadiusDefault ()
    {
        return (m_pfj.getDataTextRadiusDefault());
    }
    
    /**
     * Sets the default distance the text label is away from the
     * center of the chart, as a percentage between 0 and 100.
     *
     * @param radius the default radius 
     */
    public void setMarkerTextRadiusDefault (int radius)
    {
        // The range is inclusive from 0 to 100. Out-of-range values are logged and the old radius
        // is kept.
        if (radius < 0 || radius > 100)
        {
             m_graph.getErrorHandler().log (
                 ("invalid value for MarkerTextRadiusDefault"),
                 getClass().getName(),
                 ("setMarkerTextRadiusDefault(int dist)"));
             return;
        }
        m_pfj.setDataTextRadiusDefault (radius);
    }

    /**
     * Gets the ViewFormat for the text being used by MarkerText 
     * @param axisID helps to identify which ViewFormat is required
     * @return a <CODE>ViewFormat</CODE> object.
     */
    public ViewFormat getViewFormat(int axisID)
    {
        // Axis IDs: 0 is X1, 1 is Y1, 2 is Y2, 3 is Z and 4 is stock volume. Any other ID returns
        // null, so callers outside this range must check the result.
        switch (axisID)
        {
            case 0:
                return m_viewFormatX1;
            case 1:
                return m_viewFormatY1;
            case 2:
                return m_viewFormatY2;
            case 3:
                return m_viewFormatZ;
            case 4:
                return m_viewFormatStockVolume;
        }

        return null;
    }

    /**
     * Sets the ViewFormat for MarkerText
     * @param vf the <CODE>ViewFormat</CODE> object
     * @param axisID helps to identify to which Axis vf applies.
     */
    public void setViewFormat(ViewFormat vf, int axisID)
    {
        switch (axisID)
        {
            case 0:
                // The object stored is vf.clone(), not vf. The callback and graph are attached to
                // the stored instance, so formatChanged and the view link follow what is actually
                // held. For IDs 0 to 4, a null vf throws here.
                m_viewFormatX1 = (ViewFormat)vf.clone();
                m_viewFormatX1.setViewFormatCallback(this);
                m_viewFormatX1.setView(m_graph);
                break;
            case 1:
                m_viewFormatY1 = (ViewFormat)vf.clone();
                m_viewFormatY1.setViewFormatCallback(this);
                m_viewFormatY1.setView(m_graph);
                break;
            case 2:
                m_viewFormatY2 = (ViewFormat)vf.clone();
                m_viewFormatY2.setViewFormatCallback(this);
                m_viewFormatY2.setView(m_graph);
                break;
            case 3:
                m_viewFormatZ = (ViewFormat)vf.clone();
                m_viewFormatZ.setViewFormatCallback(this);
                m_viewFormatZ.setView(m_graph);
                break;
            case 4:
                m_viewFormatStockVolume = (ViewFormat)vf.clone();
                m_viewFormatStockVolume.setViewFormatCallback(this);
                m_viewFormatStockVolume.setView(m_graph);
                break;
            default:
                // An unknown axis ID is only logged, and every held format stays as it was.
                m_graph.getErrorHandler().log (("invalid value"),
                    "oracle.dss.graph.MarkerText",
                    ("setViewFormat(ViewFormat viewFormat, int value)"));
                break;
        }
        // This runs for every axis ID, including ones that were rejected.
        m_pfj.needRecalc ();
    }

    /**
     * Called by ViewFormat to notify MarkerText that a property for one 
     * of the instances of ViewFormat associated with MarkerText has
     * changed.
     * @param axisID helps to indicate to which Axis formatID refers
     * @param formatID indicates which type of formatting action occurs
     * @param oldValue contains the old value
     * @param newValue contains the new value
     */
    public void formatChanged(int axisID, String formatID, 
                              Object oldValue, Object newValue)
    {
        // Every change on any of the five formats forces a full recalculation. The arguments are
        // not used.
        m_pfj.needRecalc ();
    }

    /**
     * Returns the current setting for the <CODE>visible</CODE> 
     * attribute.
     *
     * @return true if the marker text is visible
     */
    public boolean  isVisible()
    {
        // Visibility is read back from the graph rather than stored here.
        return (m_pfj.getDisplay(m_identObj));
    }
	
    /**
     * Sets the <CODE>visible</CODE> attribute on the MarkerText object.
     * @param visible true if the marker text is visible
     */
    public void setVisible (boolean visible)
    {
        m_pfj.setDisplay (m_identObj, visible);
    }

    //
    // Protected Method
    //

    /**
     * Converts a MarkerTextPlace value to a String
     * @param place the marker text place
     * @return the String representation of marker text place
     */
    protected String convertMarkerTextPlaceToString(int place)
    {
       // An unknown code yields an empty string.
       String markerTextPlace = "";
       switch (place)
       {
          case 0:
             markerTextPlace = "MTP_CUSTOM";
             break;
          case 1:
             markerTextPlace  = "MTP_OUTSIDE_MAX";
             break; 
          case 2:
             markerTextPlace = "MTP_ON_MAXEDGE";
             break;
          case 3:
             markerTextPlace = "MTP_INSIDE_MAX";
             break;
          case 4:
             markerTextPlace = "MTP_CENTER";
             break;
          case 5:
             markerTextPlace = "MTP_INSIDE_MIN";
             break;
       }
       return markerTextPlace;
    }

    /**
     * Converts a String to a MarkerTextPlace.
     * @param place String representation 
     * @return int value representation of marker text place
     */
    protected int convertMarkerTextPlaceToInt(String place)
    {
       // Matching is exact and case-sensitive. An unrecognised name falls back to 0, MTP_CUSTOM,
       // and a null name throws.
       int markerTextPlace = 0;
       if (place.equals("MTP_CUSTOM"))
          markerTextPlace = 0;
       else if (place.equals("MTP_OUTSIDE_MAX"))
          markerTextPlace = 1;
       else if (place.equals("MTP_ON_MAXEDGE"))
          markerTextPlace = 2;
       else if (place.equals("MTP_INSIDE_MAX"))
          markerTextPlace = 3;
       else if (place.equals("MTP_CENTER"))
          markerTextPlace = 4;
       else if (place.equals("MTP_INSIDE_MIN"))
          markerTextPlace = 5;
       return markerTextPlace;
    }

    /**
     * Gets the XML representation for the X1ViewFormat
     * @param saveAll do all the properties need to be stored
     * @return the ObjectNode representation of the ViewFormat
     */
    protected ObjectNode getX1ViewFormatXML(boolean saveAll)
    {
       // The ViewFormat's XML is nested inside a node named X1ViewFormat. setX1ViewFormatXML reads
       // the same two-level shape back.
       ObjectNode objectNode = new ObjectNode(
                MarkerText.X1ViewFormat_Name);

       boolean modified = false;
       if (saveAll || getViewFormat(0) != null)
       {
          if (getViewFormat(0).getXML(saveAll) != null)
          {
             objectNode.addProperty (
                   getViewFormat(0).getXML(saveAll));
             modified = true;
          }
       }
       // Returns null when the format produced no XML, so getXML can leave the node out entirely.
       return (modified)? objectNode : null;
    }

    /**
     * Gets the XML representation for the Y1ViewFormat
     * @param saveAll do all the properties need to be stored
     * @return the ObjectNode representation of the ViewFormat
     */
    protected ObjectNode getY1ViewFormatXML(boolean saveAll)
    {
        // This builds the same two-level shape as getX1ViewFormatXML, for axis ID 1.
        ObjectNode objectNode = new ObjectNode(
                MarkerText.Y1ViewFormat_Name);

       boolean modified = false;
       if (saveAll || getViewFormat(1) != null)
       {
          if (getViewFormat(1).getXML(saveAll) != null)
          {
             objectNode.addProperty (
                   getViewFormat(1).getXML(saveAll));
             modified = true;
          }
       }
       return (modified)? objectNode : null;
    }

    /**
     * Gets the XML representation for the ZViewFormat
     * @param saveAll do all the properties need to be stored
     * @return the ObjectNode representation of the ViewFormat
     */
    protected ObjectNode getZViewFormatXML(boolean saveAll)
    {
        // This builds the same two-level shape as getX1ViewFormatXML, for axis ID 3.
        ObjectNode objectNode = new ObjectNode(
                MarkerText.ZViewFormat_Name);

       boolean modified = false;
       if (saveAll || getViewFormat(3) != null)
       {
          if (getViewFormat(3).getXML(saveAll) != null)
          {
             objectNode.addProperty (
                   getViewFormat(3).getXML(saveAll));
             modified = true;
          }
       }
       return (modified)? objectNode : null;
    }

    /**
     * Gets the XML representation for the Y2ViewFormat
     * @param saveAll do all the properties need to be stored
     * @return the ObjectNode representation of the ViewFormat
     */
    protected ObjectNode getY2ViewFormatXML(boolean saveAll)
    {
        // This builds the same two-level shape as getX1ViewFormatXML, for axis ID 2.
        ObjectNode objectNode = new ObjectNode(
                MarkerText.Y2ViewFormat_Name);

       boolean modified = false;
       if (saveAll || getViewFormat(2) != null)
       {
          if (getViewFormat(2).getXML(saveAll) != null)
          {
             objectNode.addProperty (
                   getViewFormat(2).getXML(saveAll));
             modified = true;
          }
       }
       return (modified)? objectNode : null;
    }

    /**
     * Gets the XML representation for the StockVolumeViewFormat 
     * @param saveAll do all the properties need to be stored
     * @return the ObjectNode representation of the ViewFormat
     */
    protected ObjectNode getStockVolumeViewFormatXML(boolean saveAll)
    {
        // This builds the same two-level shape as getX1ViewFormatXML, for axis ID 4.
        ObjectNode objectNode = new ObjectNode(
                MarkerText.StockVolumeViewFormat_Name);

       boolean modified = false;
       if (saveAll || getViewFormat(4) != null)
       {
          if (getViewFormat(4).getXML(saveAll) != null)
          {
             objectNode.addProperty (
                   getViewFormat(4).getXML(saveAll));
             modified = true;
          }
       }
       return (modified)? objectNode : null;
    }

    /**
     * Sets the X1ViewFormat from an XML representation
     * @param node the node present in the XML
     */
    protected void setX1ViewFormatXML(ObjectNode node)
    {
        // If either the outer X1ViewFormat node or the inner ViewFormat node is missing, the
        // current format is left unchanged.
        ObjectNode x1ViewFormat = node.getPropertyValueAsObjectNode(
                MarkerText.X1ViewFormat_Name, true);

        if (x1ViewFormat != null)
        {
           ObjectNode viewFormat = 
                x1ViewFormat.getPropertyValueAsObjectNode(
                      MarkerText.ViewFormat_Name, true);
           if (viewFormat != null)
              getViewFormat(0).setXML(viewFormat);
        } 
    }

    /**
     * Sets the Y1ViewFormat from an XML representation
     * @param node the node present in the XML
     */
    protected void setY1ViewFormatXML(ObjectNode node)
    {
        // This reads the same two-level shape as setX1ViewFormatXML into axis ID 1.
        ObjectNode y1ViewFormat = node.getPropertyValueAsObjectNode(
                MarkerText.Y1ViewFormat_Name, true);

        if (y1ViewFormat != null)
        {
           ObjectNode viewFormat = 
                y1ViewFormat.getPropertyValueAsObjectNode(
                      MarkerText.ViewFormat_Name, true);
           if (viewFormat != null)
              getViewFormat(1).setXML(viewFormat);
        } 
    }

    /**
     * Sets the Y2ViewFormat from an XML representation
     * @param node the node present in the XML
     */
    protected void setY2ViewFormatXML(ObjectNode node)
    {
        // This reads the same two-level shape as setX1ViewFormatXML into axis ID 2.
        ObjectNode y2ViewFormat = node.getPropertyValueAsObjectNode(
                MarkerText.Y2ViewFormat_Name, true);

        if (y2ViewFormat != null)
        {
           ObjectNode viewFormat = 
                y2ViewFormat.getPropertyValueAsObjectNode(
                      MarkerText.ViewFormat_Name, true);
           if (viewFormat != null)
              getViewFormat(2).setXML(viewFormat);
        } 
    }

    /**
     * Sets the ZViewFormat from an XML representation
     * @param node the node present in the XML
     */
    protected void setZViewFormatXML(ObjectNode node)
    {
        // This reads the same two-level shape as setX1ViewFormatXML into axis ID 3.
        ObjectNode zViewFormat = node.getPropertyValueAsObjectNode(
                MarkerText.ZViewFormat_Name, true);

        if (zViewFormat != null)
        {
           ObjectNode viewFormat = 
                zViewFormat.getPropertyValueAsObjectNode(
                      MarkerText.ViewFormat_Name, true);
           if (viewFormat != null)
              getViewFormat(3).setXML(viewFormat);
        } 
    }

    /**
     * Sets the StockVolumeViewFormat from an XML representation
     * @param node the node present in the XML
     */
    protected void setStockVolumeViewFormatXML(ObjectNode node)
    {
        // This reads the same two-level shape as setX1ViewFormatXML into axis ID 4.
        ObjectNode stockVolumeViewFormat = node.getPropertyValueAsObjectNode(
                MarkerText.StockVolumeViewFormat_Name, true);

        if (stockVolumeViewFormat != null)
        {
           ObjectNode viewFormat = 
                stockVolumeViewFormat.getPropertyValueAsObjectNode(
                      MarkerText.ViewFormat_Name, true);
           if (viewFormat != null)
              getViewFormat(4).setXML(viewFormat);
        } 
    }

    /**
     * Sets the object from an XML representation
     * @param node the node
     */
    protected void setXML(ObjectNode node)
    { 
        // Every property is optional, and an absent one keeps its current value. Values pass
        // through the public setters, so their range checks and logging apply.
        PropertyNode visibleProp = node.getProperty ("visible");
        if (visibleProp != null)	
        {
           setVisible (visibleProp.getValueAsBoolean());
        }

        PropertyNode markerTextPlaceProp = 
                node.getProperty ("markerTextPlace");
        if (markerTextPlaceProp != null)	
        {
           // The place is stored by name. An unknown name becomes MTP_CUSTOM (0) rather than being
           // rejected.
           setMarkerTextPlace (convertMarkerTextPlaceToInt(
                 markerTextPlaceProp.getValueAsString()));
        }

        PropertyNode markerTextAngleDefaultProp =
                node.getProperty ("markerTextAngleDefault");
        if (markerTextAngleDefaultProp != null)
        {
           // An angle outside 0 to 360 is logged and dropped by the setter.
           setMarkerTextAngleDefault (
                 markerTextAngleDefaultProp.getValueAsInteger());
        }

        PropertyNode markerTextRadiusDefaultProp = 
                node.getProperty ("markerTextRadiusDefault");
        if (markerTextRadiusDefaultProp != null)
        {
           setMarkerTextRadiusDefault (
                       markerTextRadiusDefaultProp.getValueAsInteger());
        }

        // Reading a font node creates the GraphFont if it does not exist yet.
        ObjectNode graphFontX = node.getPropertyValueAsObjectNode(
            "GraphFont", true);
        if (graphFontX != null)
           getGraphFont().setXML(graphFontX);

        // This uses the same nested lookup as setX1ViewFormatXML, applied to each of the five axes
        // in turn.
        ObjectNode x1ViewFormatX = node.getPropertyValueAsObjectNode(
             MarkerText.X1ViewFormat_Name, true);
        if (x1ViewFormatX != null &&
            x1ViewFormatX.getPropertyValueAsObjectNode(
                MarkerText.ViewFormat_Name, true) != null)
           getViewFormat(0).setXML(
             x1ViewFormatX.getPropertyValueAsObjectNode(
                MarkerText.ViewFormat_Name, true));

        ObjectNode y1ViewFormatX = node.getPropertyValueAsObjectNode(
             MarkerText.Y1ViewFormat_Name, true);
        if (y1ViewFormatX != null && 
            y1ViewFormatX.getPropertyValueAsObjectNode(
                MarkerText.ViewFormat_Name, true) != null)
           getViewFormat(1).setXML(
             y1ViewFormatX.getPropertyValueAsObjectNode(
                MarkerText.ViewFormat_Name, true));

        ObjectNode y2ViewFormatX = node.getPropertyValueAsObjectNode(
             MarkerText.Y2ViewFormat_Name, true);
        if (y2ViewFormatX != null &&
            y2ViewFormatX.getPropertyValueAsObjectNode(
                MarkerText.ViewFormat_Name, true) != null)
           getViewFormat(2).setXML(
             y2ViewFormatX.getPropertyValueAsObjectNode(
                MarkerText.ViewFormat_Name, true));

        ObjectNode zViewFormatX = node.getPropertyValueAsObjectNode(
             MarkerText.ZViewFormat_Name, true);
        if (zViewFormatX != null && 
            zViewFormatX.getPropertyValueAsObjectNode(
                MarkerText.ViewFormat_Name, true) != null)
           getViewFormat(3).setXML(
             zViewFormatX.getPropertyValueAsObjectNode(
                MarkerText.ViewFormat_Name, true));

        ObjectNode stockVolumeViewFormatX = node.getPropertyValueAsObjectNode(
             MarkerText.StockVolumeViewFormat_Name, true);
        if (stockVolumeViewFormatX != null &&
            stockVolumeViewFormatX.getPropertyValueAsObjectNode(
                  MarkerText.ViewFormat_Name, true) != null)
           getViewFormat(4).setXML(
             stockVolumeViewFormatX.getPropertyValueAsObjectNode(
                  MarkerText.ViewFormat_Name, true));
    }

    /**
     * Gets the object's  XML representation
     * @param saveAll do all properties need to be saved
     * @return the ObjectNode representation of the object
     */
    protected ObjectNode getXML(boolean saveAll)
    {
        // A property is written only when saveAll is set or its value differs from the static
        // baseline below. When nothing is written the result is null, so a parent can omit this
        // node.
        ObjectNode objectNode = new ObjectNode (
               "MarkerText");

        boolean modified = false;

        // The baseline for visible is false, so a visible marker text is always written.
        if (saveAll || visible != isVisible())
        {
            objectNode.addProperty ("visible", isVisible());
            modified = true;
        }

        // The baseline place is 1, MTP_OUTSIDE_MAX. The value is saved as its name, which is the
        // form setXML expects.
        if (saveAll || markerTextPlace != getMarkerTextPlace())
        {
            objectNode.addProperty (
               "markerTextPlace", 
               convertMarkerTextPlaceToString(getMarkerTextPlace()));
            modified = true;
        }

        if (saveAll || markerTextAngleDefault !=
                          getMarkerTextAngleDefault())
        {
            objectNode.addProperty (
               "markerTextAngleDefault", getMarkerTextAngleDefault());
            modified = true;
        }

        if (saveAll || markerTextRadiusDefault !=
                          getMarkerTextRadiusDefault())
        {
            objectNode.addProperty (
               "markerTextRadiusDefault", getMarkerTextRadiusDefault());
            modified = true;
        }

        // The font baselines are passed in so GraphFont can decide which font properties differ. A
        // null result means it had nothing to write.
        ObjectNode gf = getGraphFont().getXML (
                              fontTypeface,
                              fontStyle,
                              fontSize,
                              fontColor,
                              saveAll);

        if (gf != null)
        {
            objectNode.addProperty (gf);
            modified = true;
        }

        ObjectNode x1ViewFormat = getX1ViewFormatXML (saveAll);
        if (x1ViewFormat != null)
        {
           objectNode.addProperty (x1ViewFormat);
           modified = true;
        }
          
        ObjectNode y1ViewFormat = getY1ViewFormatXML (saveAll);
        if (y1ViewFormat != null)
        {
           objectNode.addProperty (y1ViewFormat);
           modified = true;
        }
         
        ObjectNode y2ViewFormat = getY2ViewFormatXML (saveAll);
        if (y2ViewFormat != null)
        {
           objectNode.addProperty (y2ViewFormat);
           modified = true;
        }
         
        ObjectNode zViewFormat = getZViewFormatXML (saveAll);
        if (zViewFormat != null)
        {
           objectNode.addProperty (zViewFormat);
           modified = true;
        }
         
        ObjectNode stockVolumeViewFormat = 
            getStockVolumeViewFormatXML (saveAll);
        if (stockVolumeViewFormat != null)
        {
           objectNode.addProperty (stockVolumeViewFormat);
           modified = true;
        }

        return (modified)? objectNode : null;
    }

    //
    // Protected Data
    //

    protected static int markerTextPlace
        = 1;
    /**
     * These static values are the baselines getXML compares against, and they are shared by every
     * instance. Changing one changes which values are saved and which are treated as defaults.
     */
    protected static String fontTypeface
        = "SansSerif";
    protected static java.awt.Color fontColor
        = Color.black;
    /**
     * A style of 2 equals Font.ITALIC.
     */
    protected static int fontStyle
        = 2;
    protected static int fontSize
        = 12;
    protected static int markerTextAngleDefault = 90;
    /**
     * This radius is a percentage in the range that setMarkerTextRadiusDefault accepts.
     */
    protected static int markerTextRadiusDefault = 20;

    /**
     * This field has no initializer, so it holds Java's default of false.
     */
    protected static boolean visible;

    /**
     * These strings are node names in saved XML. Renaming one stops older saved XML from being
     * read into that format.
     */
    protected static String ViewFormat_Name = "ViewFormat";
    protected static String X1ViewFormat_Name = "X1ViewFormat";
    protected static String Y1ViewFormat_Name = "Y1ViewFormat";
    protected static String Y2ViewFormat_Name = "Y2ViewFormat";
    protected static String ZViewFormat_Name = "ZViewFormat";
    protected static String StockVolumeViewFormat_Name
                                     = "StockVolumeViewFormat";

    /**
     * Null until the first font access creates it.
     */
    protected GraphFont m_font ;

    protected ViewFormat m_viewFormatX1;
    protected ViewFormat m_viewFormatY1;
    protected ViewFormat m_viewFormatY2;
    protected ViewFormat m_viewFormatZ;
    protected ViewFormat m_viewFormatStockVolume;
}
