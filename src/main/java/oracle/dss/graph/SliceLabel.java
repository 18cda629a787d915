/*
 * Exposes the label settings of a pie graph: text type, rotation, visibility, font, number format
 * and selection, and reads and writes them as XML. Most getters and setters forward to m_pfj,
 * either keyed by the label id fetched in the constructor or as settings with no id. Font calls go
 * through a GraphFont that is created lazily. The ViewFormat is owned by this label, which
 * registers itself as its callback so any format change marks the graph for recalculation. setXML
 * maps symbolic names to ints through the checking setters, and getXML maps them back, emitting
 * only values that differ from the static defaults unless fAll is set.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.FontAttribute;
import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * SliceLabel represents the heading of a pie chart slice. If the graph is a pie,
 * this class provides access to the pie slice labels.
 */
public class SliceLabel extends BaseGraphComponent implements Visible,
    UISliceLabel, FontAttribute, Formattable, ViewFormatCallback {

  /**
   * Constructs an instance of a pie slice label
   */
  public SliceLabel(Graph g) {
    super(g);

    // The label id is fetched once here; font, rotation and selection calls below all key off it.
    m_identObj = m_pfj.getPieSliceLabel();
    m_viewFormat = new ViewFormat();
    // Registering this label as callback routes every format change to formatChanged, which marks
    // the graph for recalculation.
    m_viewFormat.setViewFormatCallback(this);
    m_viewFormat.setView(m_graph);
  }
  
  /*
  * Get a reference to the GraphFont for this SliceLabel.
  */
  public GraphFont getGraphFont() {
    // The GraphFont is built on first use and then shared by getGraphFont, getUIGraphFont, setFont
    // and getFont, so all four see the same instance.
    if (m_font == null) {
      m_font = new GraphFont(m_graph, m_identObj);
    }
    return m_font;
  }

  /*
   * Get a reference to the GraphFont for this SliceLabel.
   */
  public UIGraphFont getUIGraphFont() {
    if (m_font == null) {
      m_font = new GraphFont(m_graph, m_identObj);
    }
    return m_font;
  }

  public boolean selectObject(int serIndex, int groupIndex) {
    // Negative indexes fail before any selection is attempted.
    if( serIndex < 0 || groupIndex < 0 )
      return false;

    // Series and group are set on a new IdentObj built from the label id, not on m_identObj
    // itself.
    IdentObj identobj = new IdentObj(m_identObj);
    identobj.setSeriesID(serIndex);
    identobj.setGroupID(groupIndex);
    m_pfj.setSelection( identobj );
    // Reads the selection back; false means the requested id did not become the current selection.
    if( identobj.equals( m_pfj.getSelectionID() ) == false )
      return false;

    return true;
  }

  public void setFont(Font font) {
    if ( m_font == null )
      m_font = new GraphFont( m_graph, m_identObj );

    m_font.setFont(font);
  }

  public Font getFont() {
    if ( m_font == null )
      m_font = new GraphFont( m_graph, m_identObj );

    return m_font.getFont();
  }

  public int getTextType()
  {
    // No id is passed, so this is a single setting for the pie rather than one per label.
    return m_pfj.getPieLabelDisplay();
  }

  public void setTextType( int nTextType )
  {
    // Only 0 to 3 are accepted, the codes setXML and getXML map to LD_VALUE, LD_PERCENT, LD_TEXT
    // and LD_TEXT_PERCENT; for example 4 is logged and the old value stays.
    if (nTextType < 0 || nTextType > 3) {
      m_graph.getErrorHandler().log("invalid text type",
                                    "oracle.dss.graph.SliceLabel",
                                    "setTextType(int i)");
      return;
    }

    m_pfj.setPieLabelDisplay(nTextType);
  }
  /*
  * Get the orientation of the text.
  */
  public int getTextRotation() {
    return m_pfj.getTextRotation(m_identObj);
  }

  /*
  * Set the orientation of the text.
  * It can be TR_HORIZ, TR_HORIZ_ROTATE_90 or TR_HORIZ_ROTATE_270
  */
  public void setTextRotation(int rotate) {
    // For example, 3 is logged and the current rotation is kept.
    if ( rotate < 0 || rotate > 2 )
    {
      m_graph.getErrorHandler().log("invalid value for TextRotation",
                                    getClass().getName(),
                                    "setTextRotation(int rotate)");
      return;
    }
    m_pfj.setTextRotation(m_identObj, rotate);
  }

/*
 *
 * ViewFormat Support methods
 *
 */
  /*
  * Get the ViewFormat
  */
  public ViewFormat getViewFormat()
  {
    return m_viewFormat;
  }

  /*
  * set the ViewFormat
  */
  public void setViewFormat( ViewFormat viewFormat )
  {
    // A clone is stored rather than the caller's instance; its callback and view are then pointed
    // at this label and graph, and a recalc is flagged.
    m_viewFormat = (ViewFormat)viewFormat.clone();
    m_viewFormat.setViewFormatCallback(this);
    m_viewFormat.setView(m_graph);
    m_pfj.needRecalc();
  }
  /*
  * ViewFormatCallback impl
  */
  public void formatChanged( int type, String key, Object oldValue, Object value ) {
    // Type, key and values are not inspected; every change triggers the same recalc.
    m_pfj.needRecalc();
  }

  /**
    * Is the slice label turned on or off.
    * @return True if the slice label is on, otherwise false
    */
  public boolean isVisible() {
    // Any nonzero feeler-text value counts as visible, while setVisible only writes 1 or 0.
    if( m_pfj.getPieFeelerTextDisplay() == 0 )
      return false;
    return true;
  }

  /**
  * Turn the slice label on or off.
  * @param show If true, turn the slice label on. If false, turn it off.
  */
  public void setVisible(boolean show) {
    if( show )
      m_pfj.setPieFeelerTextDisplay( 1 );
    else
      m_pfj.setPieFeelerTextDisplay( 0 );
  }



  protected void setXML(ObjectNode args) {

    // Font and format children are applied first, through the getters, which create the GraphFont
    // if needed.
    ObjectNode objNode = args.getPropertyValueAsObjectNode( "GraphFont", true );
    if( objNode != null )
      getGraphFont().setXML( objNode );
    objNode = args.getPropertyValueAsObjectNode( "ViewFormat", true );
    if( objNode != null )
      getViewFormat().setXML( objNode );
    
    PropertyNode prop = (PropertyNode) args.getProperty("textType");
    
    if( prop != null ) {
      // Names are matched exactly; an unknown name matches none and leaves the text type
      // unchanged, and matches still pass setTextType's range check.
      String value = prop.getValueAsString();

    if( value.equals( "LD_VALUE" ) )
      setTextType( 0 );
    if( value.equals( "LD_PERCENT" ) )
      setTextType( 1 );
    if( value.equals( "LD_TEXT" ) )
      setTextType( 2 );
    if( value.equals( "LD_TEXT_PERCENT" ) )
      setTextType( 3 );
    }

  prop = (PropertyNode)args.getProperty( "textRotation" );

  if( prop != null ) {
    // Unknown names leave the rotation as it was.
    String value = prop.getValueAsString();

    if( value.equals( "TR_HORIZ" ) )
      setTextRotation( 0 );
    if( value.equals( "TR_HORIZ_ROTATE_90" ) )
      setTextRotation( 1 );
    if( value.equals( "TR_HORIZ_ROTATE_270" ) )
      setTextRotation( 2 );
  }

  prop = (PropertyNode)args.getProperty("visible");
  if( prop != null ) {
    setVisible( prop.getValueAsBoolean() );
  }
}

  protected ObjectNode getXML(boolean fAll) {
    ObjectNode sliceLabel = new ObjectNode( "SliceLabel" );

    boolean foundDiff = false;

    // The default is 1 (LD_PERCENT); for example a current value of 0 writes textType=LD_VALUE
    // even when fAll is false.
    if(fAll || (textType != getTextType()))
    {
      int curTextType = getTextType();
      if( curTextType == 0 )
        sliceLabel.addProperty( "textType", "LD_VALUE" );
      if( curTextType == 1 )
        sliceLabel.addProperty( "textType", "LD_PERCENT" );
      if( curTextType == 2 )
        sliceLabel.addProperty( "textType", "LD_TEXT" );
      if( curTextType == 3 )
        sliceLabel.addProperty( "textType", "LD_TEXT_PERCENT" );
      foundDiff = true;
    }

    // The default is true, so a hidden label is always written.
    if(fAll || (visible != isVisible()))
    {
      sliceLabel.addProperty( "visible", isVisible() );
      foundDiff = true;
    }


    if(fAll || (getTextRotation() != textRotation))
    {
      // Any rotation other than 0 or 1 is written as TR_HORIZ_ROTATE_270.
      if( getTextRotation() == 0 )
        sliceLabel.addProperty( "textRotation", "TR_HORIZ" );
      else if( getTextRotation() == 1 )
        sliceLabel.addProperty( "textRotation", "TR_HORIZ_ROTATE_90" );
      else
        sliceLabel.addProperty( "textRotation", "TR_HORIZ_ROTATE_270" );
      foundDiff = true;
    }

    // GraphFont compares against the static font defaults and returns null when it has nothing to
    // write; a non-null child marks the label as differing.
    ObjectNode cur = getGraphFont().getXML( fontTypeface, fontStyle, fontSize,
                                            fontColor, fAll );
    if( cur != null )
    {
      sliceLabel.addProperty(cur);
      foundDiff = true;
    }

    cur = getViewFormat().getXML( fAll );
    if( cur != null )
    {
      sliceLabel.addProperty(cur);
      foundDiff = true;
    }


    // null means fAll was false and nothing differed from the defaults.
    if( foundDiff )
      return sliceLabel;
    else
      return null;


  }



  /**
   * Static defaults that getXML compares against, shared by every instance; the current values are
   * read through m_pfj and the GraphFont.
   */
  protected static String fontTypeface = "SansSerif";
  protected static Color fontColor = Color.black;
  protected static int fontStyle = Font.PLAIN;

  protected static int fontSize = 12;
  protected static int textType = 1;
  protected static boolean visible = true;
  protected static int textRotation = 0;



  /**
   * Null until one of the font accessors first runs.
   */
  protected GraphFont m_font;
  /**
   * Non-null after construction; setViewFormat replaces it with a clone.
   */
  protected ViewFormat m_viewFormat;

}
