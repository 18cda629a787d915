package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
* This class provides properties for a graph's fonts.
*/

public class GraphFont implements UIGraphFont
{

    /**
    *  The constructor needs a <code>Graph</code> and  <code>IdentObj</code> object.
    **/
  public GraphFont(Graph graph, IdentObj identObj)
  {
    m_graph = graph;
    m_pfj = m_graph.getPFJ();
    m_identObj = identObj;
   }

  // Return non-zero
  private int _getGraphHeight()
  {
      // The height is 0 or less before the component is laid out. 500 is used then, so callers
      // never divide by zero.
      int graphHeight = m_pfj.getSize().height;
      if (graphHeight <= 0)
         return 500; // fallback height

      return graphHeight;
  }

  // return non-zero
  private int _getScreenResolution()
  {
      int resolution = m_pfj.getToolkit().getScreenResolution();
      // fall back to 96 dpi when no resolution is reported
      if (resolution <= 0)
         return 96;
      return resolution;
  }

  protected IdentObj m_identObj;
  protected Graph m_graph;
  protected PFJ    m_pfj;

  /**
   * Gets the color of the font.
   *
   * @return           The color of the font.
   */
  public Color getGraphFontColor()
  {
      return m_pfj.getFillColor(m_identObj);
  }
  public void setGraphFontColor(Color newColor)
  {
      if (newColor == null)
      {
          m_graph.getErrorHandler().log("invalid Color value",
                                        this.getClass().toString(),
                                        "setGraphFontColor( Color newColor)");
          return;
      }
      m_pfj.setFillColor(m_identObj, newColor);
  }

/**
 * There are 72 points per inch.
 */
protected static final int graphHeightInVC = 32000;
protected static final int pointsPerInch = 72;

  /**
   * Gets the font size in points.
   *
   * @return  The size of the font in points.
   */
  public int getGraphFontSize()
  {
      return m_pfj.getFontSize(m_identObj);
  }

  /**
   * Gets the scaled font size.
   *
   * @return  The proportional font size.
   */
  public int getGraphProportionalFontSize()
  {
      return m_pfj.getFontSizeVC(m_identObj);
  }

  /**
   * Sets the font point size. This size sets the actual font size in points.
   *
   *@param  newSize    The new font size.
   *
   */
  public void setGraphFontSize(int newSize)
  {
      // Sizes from 1 to 128 inclusive are applied. Other values are logged and the size is left
      // unchanged.
      if ( newSize < 1 || newSize > 128 )
         m_graph.getErrorHandler().log("invalid graph font size",
                             "oracle.dss.graph.GraphFont",
                             "setGraphFontSize(int size)");
      else
         m_pfj.setFontSize(m_identObj, newSize);
  }


    private static final int MaxFontSizeinFullScreen = 5300;

  /**
   * Sets the font size. This value is internally scaled to a size
   * using graph height and screen resolution.
   *
   *@param  newSize     The new height percentage.
   *
   */
  public void setGraphProportionalFontSize(int newSize)
  {
      // The proportional size accepts 0 to 5300 inclusive. Other values are logged and ignored.
      if ( newSize >= 0 && newSize <= MaxFontSizeinFullScreen )
         m_pfj.setFontSizeVC(m_identObj, newSize);
      else
         m_graph.getErrorHandler().log("invalid graph font size",
                             "oracle.dss.graph.GraphFont",
                             "setGraphProportionalFontSize(int size)");
  }

  /**
   * Gets the font style which is defined in OutlineText.
   * @return  The font style.
   */
  public int getGraphFontStyle()
  {
      return m_pfj.getFontStyle(m_identObj);
  }

  /**
   * Sets the font style which is defined in an OutlineText.
   * @param     attr The new font style.
   */
  public void setGraphFontStyle(int attr)
  {
      // valid styles range from FS_PLAIN (0) to FS_BOLD_ITALIC_UNDERLINE (7)
      if ( (attr < 0) || (attr > 7) )
      {
         m_graph.getErrorHandler().log("invalid graph font size",
                             "oracle.dss.graph.GraphFont",
                             "setGraphFontStyle( int style )");
         return;
      }
      m_pfj.setFontStyle(m_identObj, attr);
  }

  /**
   * Gets the  typeface for the font.
   *
   *@return  The family name of the font.
   */
  public String getGraphFontTypeface()
  {
      return m_pfj.getFontName(m_identObj);
  }
  /**
   * Sets the typeface for the font.
   *
   *@param  newFontTypeface The new font family name.
   */
  public void setGraphFontTypeface(String newFontTypeface)
  {
      m_pfj.setFontName( m_identObj, newFontTypeface);
  }

  /**
   * Sets the font.
   *
   *@param  f The font object to use.
   */
  public void setFont(Font f)
  {
      // AWT and this style code swap the bits. AWT has BOLD 1 and ITALIC 2, while here italic is 1
      // and bold is 2. For example, Font.BOLD (1) maps to 2. Any style value not listed becomes
      // plain.
      int swingFontStyle = f.getStyle();
      int nJGraphFontStyle = 0;

      switch (swingFontStyle)
      {
      case Font.PLAIN:
          nJGraphFontStyle = 0;
          break;
      case Font.ITALIC:
          nJGraphFontStyle = 1;
          break;
      case Font.BOLD:
          nJGraphFontStyle = 2;
          break;
      case 3:// Font.BOLD + Font.ITALIC
          nJGraphFontStyle = 3;
          break;
      default:
          nJGraphFontStyle = 0;
          break;
      }
      // keep the underline bit of the current style
      nJGraphFontStyle =  nJGraphFontStyle | (getGraphFontStyle() & 4);
      // Name and style are written straight to the PFJ, but the size goes through
      // setGraphFontSize. So a size outside 1 to 128 is logged and the old size is kept, while
      // name and style still change.
      m_pfj.setFontName(m_identObj,  f.getName() );
      m_pfj.setFontStyle(m_identObj,  nJGraphFontStyle );
      setGraphFontSize( f.getSize() );
  }

  /**
   * Gets the font.
   *
   *@return The font object being used.
   */
  public Font getFont()
  {
      int swingFontStyle = 0;
      int jgraphFontStyle = m_pfj.getFontStyle(m_identObj);

      // AWT fonts have no underline style, so each style with bit 4 maps to the same AWT style as
      // the one without it, and the underline is lost.
      switch (jgraphFontStyle)
      {
      case 0:
      case 4:
          swingFontStyle = Font.PLAIN;
          break;
      case 1:
      case 5:
          swingFontStyle = Font.ITALIC;
          break;
      case 2:
      case 6:
          swingFontStyle = Font.BOLD;
          break;
      case 3:
      case 7:
          swingFontStyle = Font.ITALIC | Font.BOLD;
          break;
      default:
          swingFontStyle = Font.PLAIN;
          break;
      }
      String fontName = m_pfj.getFontName( m_identObj );
      int    fontSize = m_pfj.getFontSize( m_identObj );
      return new Font( fontName, swingFontStyle, fontSize );
  }

  /**
   * Convert. utility method that changes the integer to a readable string, based
   * on predefined JGraph FontStyle constants.
   *
   * @param nStyle   JGraph fonts settings that is defined in OutlineText.
   * @return         String for the JGraph fonts settings.
   */
  protected String convertStyleToString(int nStyle)
  {
    String strStyle = "";
    switch (nStyle)
    {
        case 0: strStyle = "FS_PLAIN"; break;
        case 1: strStyle = "FS_ITALIC"; break;
        case 2: strStyle = "FS_BOLD"; break;
        case 3: strStyle = "FS_ITALIC_BOLD"; break;
        case 4: strStyle = "FS_UNDERLINE"; break;
        case 5: strStyle = "FS_ITALIC_UNDERLINE"; break;
        case 6: strStyle = "FS_BOLD_UNDERLINE"; break;
        case 7: strStyle = "FS_BOLD_ITALIC_UNDERLINE"; break;

        // Unknown values are written as FS_PLAIN, so they read back as 0.
        default: strStyle = "FS_PLAIN"; break;
    }
    return strStyle;
  }


  /**
   * Convert. utility method that changes the string to integer, based
   * on predefined JGraph FontStyle constants.
   *
   * @param strStyle String for the JGraph fonts settings.
   * @return         JGraph fonts settings that is defined in OutlineText.
   */
  protected int convertStyleToInt(String strStyle)
  {
    int intFontStyle = 0;

    // Unknown names give 0 (plain). A null string throws NullPointerException.
    if (strStyle.equals("FS_PLAIN"))
     intFontStyle = 0;
    else if (strStyle.equals("FS_ITALIC"))
     intFontStyle = 1;
    else if (strStyle.equals("FS_BOLD"))
     intFontStyle = 2;
    else if (strStyle.equals("FS_ITALIC_BOLD"))
     intFontStyle = 3;
    else if (strStyle.equals("FS_UNDERLINE"))
     intFontStyle = 4;
    else if (strStyle.equals("FS_ITALIC_UNDERLINE"))
     intFontStyle = 5;
    else if (strStyle.equals("FS_BOLD_UNDERLINE"))
     intFontStyle = 6;
    else if (strStyle.equals("FS_BOLD_ITALIC_UNDERLINE"))
     intFontStyle = 7;

    return intFontStyle;
  }

  // attribute strings.
  protected static final String a_name = "name";
  protected static final String a_style = "style";
  protected static final String a_size = "size";
  protected static final String a_fontColor = "fontColor";

  protected void setXML(ObjectNode graphFont)
  {
      // Properties are applied in this fixed order. Absent ones are skipped and keep their current
      // value.
      String graphFontXMLNodeNames[] = {
          a_name,
          a_style,
          a_size,
          a_fontColor
      };

      for (int i = 0; i < graphFontXMLNodeNames.length; i++)
      {
          String graphFontXMLNodeName = graphFontXMLNodeNames[i];
          PropertyNode pn = graphFont.getProperty(graphFontXMLNodeName);
          if (pn == null) continue;

          if (graphFontXMLNodeName.equals(a_name))
          {
              String v = pn.getValueAsString();
              setGraphFontTypeface(v);
          }
          else if (graphFontXMLNodeName.equals(a_style))
          {
              String v = pn.getValueAsString();
              int fontStyle = convertStyleToInt(v);
              setGraphFontStyle(fontStyle);
          }
          else if (graphFontXMLNodeName.equals(a_size))
          {
              int v = pn.getValueAsInteger();
              setGraphFontSize(v);
          }
          else if (graphFontXMLNodeName.equals(a_fontColor))
          {
              // Color(int) takes only the low 24 bits and makes the color opaque. So the alpha
              // written by getXML is dropped when read back.
              int v = BaseGraphComponent.hexStringToInt(pn.getValueAsString());
              setGraphFontColor(new Color(v));
          }
      }
  }

  /**
   * Returns a node with the font properties that differ from the given
   * defaults, or with all of them when <code>makeChangesForAll</code> is true.
   * Returns null when no property was added.
   */
  protected ObjectNode getXML(String defaultName, int defaultStyle, int defaultSize, Color defaultColor, boolean makeChangesForAll)
  {
      ObjectNode graphFont = new ObjectNode("GraphFont");
      boolean bRetValue = false;

      // defaultName and defaultColor are dereferenced only when makeChangesForAll is false.
      if (makeChangesForAll || !defaultName.equals(getGraphFontTypeface()) )
      {
          graphFont.addProperty(a_name, getGraphFontTypeface());
          bRetValue = true;
      }
      if (makeChangesForAll || defaultStyle != getGraphFontStyle() )
      {
          graphFont.addProperty(a_style, convertStyleToString(getGraphFontStyle()));
          bRetValue = true;
      }
      if (makeChangesForAll || defaultSize != getGraphFontSize() )
      {
          graphFont.addProperty(a_size, getGraphFontSize());
          bRetValue = true;
      }
      if (makeChangesForAll || !defaultColor.equals(getGraphFontColor()) )
      {
           // getRGB includes alpha in the top byte. For example, opaque red is 0xFFFF0000.
           int iColor = getGraphFontColor().getRGB();
           graphFont.addProperty(a_fontColor, BaseGraphComponent.toHexString(iColor));
           bRetValue = true;
      }

      if (bRetValue == true)
          return graphFont;
      else
          return null;

  }
}
