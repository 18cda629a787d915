package oracle.dss.graph;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class Graph extends Dataview implements UIGraph
{
  protected PFJ m_pfj;
  protected Image m_offscreenImage;
  protected GraphBadDogCallback m_badDogCallback;
  protected ZTitle m_ZTitle;
  protected UndefinedComponent m_undefined;

  /**
   * Public access to the Z-axis title.
   * 
   * @return ZTitle the graphs Z-axis title
   */
  public ZTitle getZTitle() {
    return m_ZTitle;
  }
  
  /**
   * Public access to the undefined area.
   * 
   * @return UndefinedComponent for the undefined area
   */
  public UndefinedComponent getUndefinedComponent() {
    return m_undefined;
  }

  /**
   * Validation is off by default. It affects only setXML and readXML, not writing.
   */
  private boolean m_validate = false;

  /**
   * Set the xml validation mode.  If true, the graph normalizes and
   * validates xml.
   */
  public void setXMLValidated(boolean val) { m_validate = val; }
  /**
   * Return true if graph validates and normalizes xml.
   */
  public boolean isXMLValidated() { return m_validate; }

  /**
   * Return the current state of the graph in xml format.  If all
   * properties parameter is true, then the state of all of the supported 
   * graph elements will be written to the xml.
   * 
   * If the all properties parameter is false, then only the elements that
   * differ from the graphs defaults will be written.
   * 
   * @param allProperties
   *               
   * @return an xml representation of the current state of the graph.
   */
  public String getXML(boolean allProperties)
  {
    XMLObjectWriter xmlWriter = new XMLObjectWriter();
    try {
      xmlWriter.setIndentMode(1);
      xmlWriter.writeObjectNode(getObjectNode(allProperties));
      return xmlWriter.toString();
    } catch(BIIOException e) {
      getErrorHandler().log( 
        "oracle.dss.util.xml.BIIOException occured", 
          this.getClass().getName(),
          "writeXML(OutputStream stream, boolean allProperties)");          
      // A write failure is logged, and null comes back instead of a partial document. Callers must
      // handle null.
      return null;
    }
  }

  /**
   * Write the current state of the graph to xml.  If all
   * properties parameter is true, then the state of all of the supported 
   * graph elements will be written to the xml.
   * 
   * If the all properties parameter is false, then only the elements that
   * differ from the graphs defaults will be written.
   * 
   * @param outputStream the output stream that the xml will be written to
   * @param allProperties  
   */
  public void writeXML(OutputStream outputStream, boolean allProperties)
  {
    XMLObjectWriter xmlWriter = new XMLObjectWriter(outputStream);
    try {
      xmlWriter.setIndentMode(1);
      xmlWriter.writeObjectNode(getObjectNode(allProperties));
    } catch(BIIOException e) {
      getErrorHandler().log( 
        "oracle.dss.util.xml.BIIOException occured", 
          this.getClass().getName(),
          "writeXML(OutputStream stream, boolean allProperties)");          
    }
  }
  
  /**
   * Set the state of the graph based on the xml supplied by the string.
   * 
   * If the "resetGraph" flag is set to true, the graph state will be reset 
   * to its default settings, prior to applying the xml.  If it is false,
   * then the state of the graph will be preserved, and any element specified
   * in the xml will be applied to the graph.
   * 
   * @param xmlString
   * @param resetGraph
   * @return true once the state has been set.
   * @throws BIIOException
   * @throws BISAXException
   * @throws BIParseException
   */
  public boolean setXML(String xmlString, boolean resetGraph) throws  
    BIIOException, BISAXException, BIParseException 
  {
    XMLObjectReader xmlReader = new XMLObjectReader(xmlString);
    if (m_validate) {
      xmlReader.setValidationMode(true);
      try {
        // When validation is on, the DTD is loaded as a resource from this path. A DTD syntax
        // error is only printed, and reading goes on with validation mode still set.
        xmlReader.setDTD("/oracle/dss/graph/Graph.dtd", "Graph");
      } catch (BIParseException e) {
        System.out.println("Syntax error in DTD");
      }
    }
    // Parsing happens before resetToDefault. A parse failure throws here and leaves the graph's
    // current state untouched.
    ObjectNode objectNode = xmlReader.readObjectNode();
    if (resetGraph)
      resetToDefault();
    setXML(objectNode);

    // This always returns true. Failures come back only as the declared exceptions.
    return true;
  }

  /**
   * Set the state of the graph based on the xml in the input stream.
   * 
   * If the "resetGraph" flag is set to true, the graph state will be reset 
   * to its default settings, prior to applying the xml.  If it is false,
   * then the state of the graph will be preserved, and any element specified
   * in the xml will be applied to the graph.
   * 
   * @param inputStream
   * @param resetGraph
   * @return true once the state has been set.
   * @throws BIIOException
   * @throws BISAXException
   * @throws BIParseException
   */
  public boolean readXML(InputStream inputStream, boolean resetGraph) throws  
    BIIOException, BISAXException, BIParseException {
    XMLObjectReader xmlReader = new XMLObjectReader(inputStream);
    if (m_validate) {
      xmlReader.setValidationMode(true);
      try {
        xmlReader.setDTD("/oracle/dss/graph/Graph.dtd", "Graph");
      } catch (BIParseException e) {
        System.out.println("Syntax error in DTD");
      }
    }

    // As in setXML, parsing happens before any reset, so bad input never clears the graph.
    ObjectNode objectNode = xmlReader.readObjectNode();
    if (resetGraph)
      resetToDefault();
    setXML(objectNode);

    return true;
  }
  
  /**
   * Returns an enumeration of all of the components in the specified Archtype
   * that can have tooltips.
   * 
   * Each element of the enumeration is an instance of ImagemapComponent
   * 
   * @param archtype
   * @return the enumeration
   */
  public Enumeration getImagemapEnumeration(int archtype) {
    // Each call returns a new enumeration for the given archtype. Its elements are
    // ImagemapComponent instances.
    return new ImagemapEnumeration(archtype);   
  }
  
  /**
   * Writes out XML describing imagemap information for all of the components 
   * in the specified archtype.
   * 
   * @param outputStream
   * @param archtype
   */
  public void writeImagemapXML(OutputStream outputStream, int archtype) {
    // The writer wraps the caller's stream and is flushed but not closed, so the stream stays open
    // for the caller.
    writeImagemapXML(new PrintWriter(outputStream), archtype);
  }
  
  /**
   * Writes out XML describing imagemap information for all of the components 
   * in the specified archtype.
   * 
   * @param printWriter
   * @param archtype
   */
  public void writeImagemapXML(PrintWriter printWriter, int archtype) {
    Enumeration e = getImagemapEnumeration(archtype);
    printWriter.println("<?xml version='1.0'?>");
    printWriter.println("<!-- This document contains information for image " +
      "map generation-->");
    printWriter.println("<GraphMap>");
    while(e.hasMoreElements()) {
      ImagemapComponent comp = (ImagemapComponent)e.nextElement();
      ComponentHandle handle = comp.getComponentHandle();
      Polygon placement = comp.getPlacement();
      printWriter.print("<");
      printWriter.print(handle.getName());
      printWriter.println(">");
      // -1 means "not applicable". Group and Series elements are written only for values of 0 or
      // more.
      int series = -1;
      int group = -1;
      // Handles are checked in this order, and a data handle supplies both series and group. Only
      // the first matching branch runs.
      if (handle instanceof DataComponentHandle) {
        series = ((DataComponentHandle)handle).getSeries();
        group = ((DataComponentHandle)handle).getGroup();
      } else if ( (handle instanceof SeriesComponentHandle) ) {
        series = ((SeriesComponentHandle)handle).getSeries();
      } else if ( (handle instanceof GroupComponentHandle)) {
        group = ((GroupComponentHandle)handle).getGroup();
      }
      if (group >= 0) {
        printWriter.print("<Group>");
        printWriter.print(group);
        printWriter.println("</Group>");
      }
      if (series >= 0) {
        printWriter.print("<Series>");
        printWriter.print(series);
        printWriter.println("</Series>");
      }
      
      String tooltips[] = comp.getTooltips();
      if (tooltips != null && tooltips.length > 0) {
        printWriter.println("<Tooltip>");
        for(int i = 0; i < tooltips.length; i++) {
          // Empty tooltip lines are skipped. A Tooltip element is still written when the array is
          // non-empty, even if every line is empty.
          if (tooltips[i].length() > 0) {
            printWriter.print("<Line>");
            // escape markup characters so the tooltip text stays well-formed XML
            String line = tooltips[i];
            // Only <, > and & are replaced. Quotes can stay as they are because this text is
            // element content, not an attribute value. For example, "A<B & C" is written as
            // "A&lt;B &amp; C".
            for (int c = 0; c < line.length(); c++) {
              char ch = line.charAt(c);
              if (ch == '<')
                printWriter.print("&lt;");
              else if (ch == '>')
                printWriter.print("&gt;");
              else if (ch == '&')
                printWriter.print("&amp;");
              else
                printWriter.print(ch);
            }
            printWriter.println("</Line>");
          }
        }
        printWriter.println("</Tooltip>");
      }
      
      // Only the first npoints entries of xpoints/ypoints are vertices; the arrays may be longer.
      int nVertices = placement.npoints;
      printWriter.println("<Geometry>");
      for(int i = 0; i < nVertices; i++)
      {
        printWriter.print("<Vertex x=\"");
        printWriter.print(placement.xpoints[i]);
        printWriter.print("\" y=\"");
        printWriter.print(placement.ypoints[i]);
        printWriter.println("\" />");
      }
      printWriter.println("</Geometry>");
      printWriter.print("</");
      printWriter.print(handle.getName());
      printWriter.println(">");
    }
    printWriter.println("</GraphMap>");
    // Flushing without closing pushes the buffered output to the underlying stream, which stays
    // open.
    printWriter.flush();
  }

   private ResourceBundle localStrings;
    protected boolean m_printOrPreviewMode = false;
    public boolean isPrintOrPreviewMode()
    {
      return m_printOrPreviewMode;
    }
    
     protected void firePrintBegin(Object source)
      {
        super.firePrintBegin(source);
      }
    protected void firePrintEnd(Object source)
      {
        super.firePrintEnd(source);
      }
      
    protected void updatePageItemStyles()
      {
        getGraphModel().getGraphStyleManager().pageItemStyles(this);
      }
      
  protected GraphBadDogCallback getGraphBadDogCallback()
  {
    return m_badDogCallback;
  }
  
  protected void updateResourceBundle() 
  {
    try
    {
      // With no locale set, the bundle for the JVM default locale is used.
      if (getLocale() != null)
      {
        localStrings = ResourceBundle.getBundle(
          "oracle.dss.graph.GraphResource", getLocale());
      }
      else
        localStrings = ResourceBundle.getBundle(
          "oracle.dss.graph.GraphResource");
    }
    catch (MissingResourceException e)
    {
      e.printStackTrace();
      // A null bundle means the resources could not be found. Code that reads localStrings must
      // allow for null.
      localStrings = null;
    }
  }
  
   protected int convertTooltipLabelTypeToInt(String labelType)
    {
      // Matching is exact and case-sensitive. Unknown names return -1, and a null argument throws
      // NullPointerException.
      if (labelType.equals("TLT_NONE"))  
        return 0;    
      else if (labelType.equals("TLT_MEMBER")) 
          return 1;    
      else if (labelType.equals("TLT_DIM_MEMBER")) 
          return 2;
      else 
        return -1;
    }
    
    protected String convertTooltipLabelTypeToString(int type)
    {
      // Unknown codes fall back to "TLT_NONE", so a string-to-int-to-string round trip does not
      // return -1 for them.
      String result = "TLT_NONE";
      switch (type)
      {
        case 0:
          result = "TLT_NONE";
          break;
        case 1:
          result = "TLT_MEMBER";
          break;
        case 2:
          result = "TLT_DIM_MEMBER";
          break;
      }
      return result;
        
    }    
    
    /**
     * The codes combine as sums of the single kinds: 1 values, 4 percent, 8 text. For example, 5 =
     * 4 + 1 (PERCENT_VAL_VALUES), 12 = 8 + 4 and 13 = 8 + 4 + 1. Any other code falls back to
     * "MTT_NONE".
     */
    protected String convertMarkerTooltipTypeToString(int type)
    {
      String result = "MTT_NONE";
      switch (type)
      {
        case 0:
          result = "MTT_NONE";
          break;
        case 1:
          result = "MTT_VALUES";
          break;
        case 2:
          result = "MTT_CUM_VAL";
          break;
        case 4:
          result = "MTT_PERCENT_VAL";
          break;
        case 5:
          result = "MTT_PERCENT_VAL_VALUES";
          break;
        case 8:
          result = "MTT_TEXT";
          break;
        case 9:
          result = "MTT_VALUES_TEXT";
          break;
        case 12:
          result = "MTT_PERCENT_VAL_TEXT";
          break;
        case 13:
          result = "MTT_PERCENT_VAL_VALUES_TEXT";
          break;
      }
      return result;
        
    }
    
    /**
     * This must stay the exact inverse of convertMarkerTooltipTypeToString. Unknown names return
     * -1.
     */
    protected int convertMarkerTooltipTypeToInt(String type)
    {
      if (type.equals("MTT_NONE"))
        return 0;
      else if (type.equals("MTT_VALUES"))
        return 1;
      else if (type.equals("MTT_CUM_VAL"))
        return 2;
      else if (type.equals("MTT_PERCENT_VAL"))
        return  4;
      else if (type.equals("MTT_TEXT"))
        return  8;
      else if (type.equals("MTT_PERCENT_VAL_VALUES"))
        return  5;
      else if (type.equals("MTT_PERCENT_VAL_TEXT"))
        return  12;
      else if (type.equals("MTT_PERCENT_VAL_VALUES_TEXT"))
        return  13;
      else if (type.equals("MTT_VALUES_TEXT"))
        return  9;
      else 
        return -1;
    }
    
      /**
       * Any code not listed, including -1 from convertGraphTypeToInt, maps to "BAR_VERT_CLUST". An
       * unrecognised type therefore comes back as a vertical clustered bar graph.
       */
      protected String convertGraphTypeToString(int type) {
    String result = "BAR_VERT_CLUST";
    switch(type)
    {
    case 0:
      result = "THREED_BAR";
      break;
    case 4:
      result = "THREED_CUBE";
      break;
    case 6:
      result = "THREED_AREA_SERIES";
      break;
    case 7:
      result = "THREED_RIBBON_SERIES";
      break;
    case 13:
      result = "THREED_SURFACE_SIDES";
      break;
    case 17:
      result = "BAR_VERT_CLUST";
      break;
    case 18:
      result = "BAR_VERT_STACK";
      break;
    case 19:
      result = "BAR_VERT_CLUST2Y";
      break;
    case 20:
      result = "BAR_VERT_STACK2Y";
      break;
    case 21:
      result = "BAR_VERT_CLUST_SPLIT2Y";
      break;
    case 22:
      result = "BAR_VERT_STACK_SPLIT2Y";
      break;
    case 23:
      result = "BAR_VERT_PERCENT";
      break;
    case 24:
      result = "BAR_HORIZ_CLUST";
      break;
    case 25:
      result = "BAR_HORIZ_STACK";
      break;
    case 26:
      result = "BAR_HORIZ_CLUST_2Y";
      break;
    case 27:
      result = "BAR_HORIZ_STACK_2Y";
      break;
    case 28:
      result = "BAR_HORIZ_CLUST_SPLIT2Y";
      break;
    case 29:
      result = "BAR_HORIZ_STACK_SPLIT2Y";
      break;
    case 31:
      result = "AREA_VERT_ABS";
      break;
    case 33:
      result = "AREA_VERT_ABS_SPLIT2Y";
      break;
    case 32:
      result = "AREA_VERT_STACK";
      break;
    case 34:
      result = "AREA_VERT_STACK_SPLIT2Y";
      break;
    case 35:
      result = "AREA_VERT_PERCENT";
      break;
    case 41:
      result = "LINE_VERT_ABS";
      break;
    case 45:
      result = "LINE_VERT_ABS_SPLIT2Y";
      break;
    case 42:
      result = "LINE_VERT_STACK";
      break;
    case 46:
      result = "LINE_VERT_STACK_SPLIT2Y";
      break;
    case 47:
      result = "LINE_VERT_PERCENT";
      break;
    case 43:
      result = "LINE_VERT_ABS_2Y";
      break;
    case 44:
      result = "LINE_VERT_STACK_2Y";
      break;
    case 55:
      result = "PIE";
      break;
    case 56:
      result = "RING";
      break;
    case 57:
      result = "PIE_MULTI";
      break;   
    case 58:
      result = "RING_MULTI";
      break;   
    case 93:
      result = "PIE_BAR";
      break;
    case 94:
      result = "RING_BAR";
      break;
    case 61:
      result = "SCATTER";
      break;
    case 62:
      result = "SCATTER_2Y"; 
      break;  
    case 89:
      result = "BUBBLE";
      break;
    case 91:
      result = "BUBBLE_2Y"; 
      break;  
    case 65:
      result = "POLAR";
      break;
    case 66:
      result = "POLAR_2Y"; 
      break;
    case 67:
      result = "RADAR_LINE";
      break;
    case 70:
      result = "STOCK_OHLC_CANDLE"; 
      break;
    case 71:
      result = "STOCK_OHLC_CANDLE_VOLUME"; 
      break;
    case 79:
      result = "STOCK_OPEN_HILO_CLOSE"; 
      break;
    case 76:
      result = "STOCK_HILO_CLOSE"; 
      break;
    case 88:
      result = "STOCK_HILO_CLOSE_VOLUME"; 
      break;
    }
    return result;
  }
  
  /**
   * Every name here must match a case in convertGraphTypeToString with the same code. Adding a
   * type on only one side breaks XML round trips. Unknown names return -1.
   */
  protected int convertGraphTypeToInt(String type) {
    if (type.equals("AREA_VERT_ABS"))
      return 31;
    else if (type.equals("AREA_VERT_ABS_SPLIT2Y"))
      return 33;
    else if (type.equals("AREA_VERT_PERCENT"))
      return 35;
    else if (type.equals("AREA_VERT_STACK"))
      return 32;
    else if (type.equals("AREA_VERT_STACK_SPLIT2Y"))
      return 34;
    else if (type.equals("BAR_HORIZ_CLUST"))
      return 24;
    else if (type.equals("BAR_HORIZ_CLUST_2Y"))
      return 26;
    else if (type.equals("BAR_HORIZ_CLUST_SPLIT2Y"))
      return 28;
    else if (type.equals("BAR_HORIZ_STACK"))
      return 25;
    else if (type.equals("BAR_HORIZ_STACK_2Y"))
      return 27;
    else if (type.equals("BAR_HORIZ_STACK_SPLIT2Y"))
      return 29;
    else if (type.equals("BAR_VERT_CLUST"))
      return 17;
    else if (type.equals("BAR_VERT_CLUST_SPLIT2Y"))
      return 21;
    else if (type.equals("BAR_VERT_CLUST2Y"))
      return 19;
    else if (type.equals("BAR_VERT_PERCENT"))
      return 23;
    else if (type.equals("BAR_VERT_STACK"))
      return 18;
    else if (type.equals("BAR_VERT_STACK_SPLIT2Y"))
      return 22;
    else if (type.equals("BAR_VERT_STACK2Y"))
      return 20;
    else if (type.equals("BUBBLE"))
      return 89;
    else if (type.equals( "BUBBLE_2Y"))
      return 91;
    else if (type.equals("LINE_VERT_ABS"))
      return 41;
    else if (type.equals("LINE_VERT_ABS_2Y"))
      return 43;
    else if (type.equals("LINE_VERT_ABS_SPLIT2Y"))
      return 45;
    else if (type.equals("LINE_VERT_PERCENT"))
      return 47;
    else if (type.equals("LINE_VERT_STACK"))
      return 42;
    else if (type.equals("LINE_VERT_STACK_2Y"))
      return 44;
    else if (type.equals("LINE_VERT_STACK_SPLIT2Y"))
      return 46;
    else if (type.equals( "PIE"))
      return 55;
    else if (type.equals("PIE_BAR"))
      return 93;
    else if (type.equals("PIE_MULTI"))
      return 57;
    else if (type.equals("POLAR"))
      return 65;
    else if (type.equals("POLAR_2Y"))
      return 66;
    else if (type.equals("RADAR_LINE"))
      return 67;
    else if (type.equals("RING"))
      return 56;
    else if (type.equals( "RING_BAR"))
      return 94;
    else if (type.equals("RING_MULTI"))
      return 58;
    else if (type.equals("SCATTER"))
      return 61;
    else if (type.equals("SCATTER_2Y"))
      return 62;
    else if (type.equals("STOCK_HILO_CLOSE"))
      return 76;
    else if (type.equals("STOCK_HILO_CLOSE_VOLUME"))
      return 88;
    else if (type.equals("STOCK_OHLC_CANDLE"))
      return 70;
    else if (type.equals("STOCK_OHLC_CANDLE_VOLUME"))
      return 71;
    else if (type.equals("STOCK_OPEN_HILO_CLOSE"))
      return 79;
    else if (type.equals("THREED_AREA_SERIES"))
      return 6;
    else if (type.equals("THREED_BAR"))
      return 0;
    else if (type.equals("THREED_CUBE"))
      return 4;
    else if (type.equals("THREED_RIBBON_SERIES"))
      return 7;
    else if (type.equals("THREED_SURFACE_SIDES"))
      return 13;   
    else 
        return -1;
  }
    /** Scaling mode of the .GIF output font for small graphs.
     */
    private int m_gifFontScaled = 0;

    /** 
     * Sets the scaling mode of the .GIF output font for small graphs.
     * @param fontScale scaling mode constant
     */   
    public void setScaleFontSizeForGIF(int fontScale)
    {
        // The value is stored as given, with no range check.
        m_gifFontScaled = fontScale;
    }

    /** Returns the scaling mode of the .GIF output font.
     */
    public int getScaleFontSizeForGIF()
    {
        return m_gifFontScaled;
    }


    /**
     * Enters or leaves print/preview mode. On entry the live graph is rendered once into an
     * offscreen image, and while the mode lasts paint() only copies that image, so the output
     * stays fixed.
     */
    protected void setPrintOrPreviewMode(boolean m) {
      Graphics og = null;
      m_pfj.setPrintOrPreviewMode(m);      
      if (m == true) {
        Dimension dim = getSize();
        // An image that already exists is kept as it is; a new one is made only when none is held.
        // createImage may return null, and then no snapshot is taken.
        if (m_offscreenImage == null)
           m_offscreenImage = createImage(dim.width, dim.height);
        if (m_offscreenImage != null) {
          og = m_offscreenImage.getGraphics();
          // The clip is limited to the component's current size, so drawing stays inside the image
          // bounds.
          og.setClip(0, 0, dim.width, dim.height);
          // This must run before m_printOrPreviewMode is set to true. paint() still takes the
          // super.paint path here and draws the real graph into the image; with the flag already
          // set it would only copy the empty image onto itself.
          paint(og);
        }
        m_printOrPreviewMode = m;
      }
      else {
      m_printOrPreviewMode = m;
      if (og != null)
        og.dispose();
      // Dropping the snapshot here means the next entry into the mode renders a new one.
      m_offscreenImage = null;
      }
    }

    /**
     * Paints a dataview on <code>Graphics</code> context.
     * @param g the context.
     */
    public void paint(Graphics g) {
      // In print/preview mode this draws the stored snapshot at the origin and nothing else. If no
      // snapshot could be made, nothing is drawn in that mode.
      if(!m_printOrPreviewMode)
        super.paint(g);
      else {
        if (m_offscreenImage != null) 
          g.drawImage( m_offscreenImage, 0, 0, null);
      }
    }
}
