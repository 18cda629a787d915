/*
 * Exposes the tick labels of the graph's O1 axis by forwarding each property to m_pfj, either
 * keyed by m_identObj or through O1Label-specific accessors. Setters check ranges, log bad input
 * to the graph's error handler and return without changing anything. setXML reads named properties
 * from an ObjectNode and applies them through the setters, turning token strings into ints. getXML
 * does the reverse and writes only properties that differ from the static defaults, unless full is
 * true. A lazily built GraphFont bound to the same m_identObj handles the font part of both
 * directions.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.WordWrapEnabled;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

public class O1TickLabel extends BaseGraphComponent
   implements UITickLabel, WordWrapEnabled
{
	/**
	 * Built on first use by getGraphFont, getUIGraphFont, setFont or getFont, so every path shares
	 * one GraphFont bound to m_identObj.
	 */
	protected GraphFont m_font;

  public O1TickLabel (Graph g)
  {
	super(g);
	// Identifier of the O1 label; it keys text rotation in m_pfj and is handed to the GraphFont.
	m_identObj = m_pfj.getO1Label();
  }

  public GraphFont getGraphFont () {

	// Lazy creation; later calls return the same instance.
	if(m_font == null)
	   m_font = new GraphFont( m_graph , m_identObj );

	return m_font;
  }

   public UIGraphFont getUIGraphFont()
   {
	if(m_font == null)
	   m_font = new GraphFont (m_graph, m_identObj );
	return m_font;
   }

  /********************************************************************************
   * METHOD:		selectObject()
   * FUNCTION:		This method selects this graph component
   *
   * @return boolean, false if groupIndex < 0
   *
   * @see oracle.dss.graph.BaseGraphComponent#selectObject( int seriesIndex, int groupIndex )
   *
   *******************************************************************************/
  public boolean selectObject( int seriesIndex, int groupIndex )
  {
		/*
		 *  set the Selection
		 */
	if( groupIndex >= 0 )
	{
		// A new IdentObj is built from m_identObj and tagged with the group, so setGroupID acts on
		// that new object and not on m_identObj itself.
		IdentObj id = new IdentObj( m_identObj );
		id.setGroupID( groupIndex );
		m_pfj.setSelection( id );
		// Selection counts as done only if m_pfj reports the same ID back; a negative groupIndex
		// never reaches this and yields false.
		if( id.equals(m_pfj.getSelectionID()) )
			return true;
	}
	return false;
  }

  public boolean isTextFittingAutomatic ()
  {
    return m_pfj.getO1LabelAutofit();
  }

  public void setTextFittingAutomatic (boolean automatic)
  {
    m_pfj.setO1LabelAutofit(automatic);
  }

  public int getTextRotation ()
  {
    return m_pfj.getTextRotation(m_identObj);
  }

  public void setFont (Font font)
  {
	if(m_font == null)
	   m_font = new GraphFont ( m_graph , m_identObj );

	m_font.setFont( font );
  }

  public Font getFont ()
  {
	if(m_font == null)
	   m_font = new GraphFont ( m_graph , m_identObj );
  	return m_font.getFont();
  }

  public void setTextRotation (int orient)
  {
    // The 0 to 2 range matches the three tokens TR_HORIZ, TR_HORIZ_ROTATE_90 and
    // TR_HORIZ_ROTATE_270 that setXML maps to these values.
    if (orient<0 || orient>2)
    {
	m_graph.getErrorHandler().log( "invalid value for TextRotation",getClass().getName(),"setTextRotation(int orient)");
	return;
    }
    m_pfj.setTextRotation(m_identObj, orient);
  }

  public int getTickLabelSkipCount ()
  {
	return m_pfj.getO1LabelSkipCount();
  }

  public void setTickLabelSkipCount (int count)
  {
    // Only negative counts are rejected; zero is stored.
    if (count<0)
    {
	m_graph.getErrorHandler().log( "invalid Tick Label Skip count",
		   "oracle.dss.graph.O1TickLabel","setTickLabelSkipCount(int count)");
	return;
    }
    m_pfj.setO1LabelSkipCount(count);
  }

  public int getTickLabelSkipFirst ()
  {
    return m_pfj.getO1LabelSkipBegin();
  }

  public void setTickLabelSkipFirst (int first)
  {
    if (first<0)
    {
	m_graph.getErrorHandler().log( "invalid first tick label",getClass().getName(),"setTickLabelSkipFirst (int first)");
	return;
    }
    m_pfj.setO1LabelSkipBegin(first);
  }

  public int getTickLabelSkipMode ()
  {
    return m_pfj.getO1LabelAutoSkip();
  }

  public void setTickLabelSkipMode (int mode)
  {
    // The 0 to 2 range matches the TLS_NOSKIP, TLS_AUTOMATIC and TLS_MANUAL tokens used by the two
    // conversion helpers below.
    if ( mode<0 || mode>2 ){
	m_graph.getErrorHandler().log ("invalid TickLabelSkipMode",getClass().getName(),
		"void setTickLabelSkipMode( int mode )");
	return;
    }
    m_pfj.setO1LabelAutoSkip(mode);
  }

  public boolean isTickLabelStaggered ()
  {
    return m_pfj.getO1LabelStagger();
  }

  public void setTickLabelStaggered (boolean staggered)
  {
    m_pfj.setO1LabelStagger(staggered);
  }

  public boolean isTickLabelWrapped ()
  {
    return m_pfj.getO1LabelWrap();
  }

  public void setTickLabelWrapped (boolean wrapped)
  {
    m_pfj.setO1LabelWrap( wrapped );
  }

  /**
   * Reads the same O1LabelWrap flag as isTickLabelWrapped, so the WordWrapEnabled methods and the
   * tick-label-wrap methods always agree.
   */
  public boolean isWordWrapEnabled() {
	return m_pfj.getO1LabelWrap();
  }
  public void setWordWrapEnabled(boolean wordWrap) {
	m_pfj.setO1LabelWrap( wordWrap );
  }

  /** Internal Methods **/
  protected String convertTickLabelSkipModeToString( int val) {
	// Any value outside 0 to 2 falls back to TLS_NOSKIP, so for example 7 is written as
	// "TLS_NOSKIP".
	String result = "TLS_NOSKIP";
	switch( val ){
		case 0 :
			result = "TLS_NOSKIP"; break;
		case 1 :
			result = "TLS_AUTOMATIC"; break;
		case 2 :
			result = "TLS_MANUAL"; break;
	}
	return result;
  }

  protected int convertTickLabelSkipModeToInt( String val ) {
	// Unknown tokens give -1, which setTickLabelSkipMode rejects and logs, so the stored mode
	// stays as it was.
	int result = -1;

	if( val.equals("TLS_NOSKIP") )
		result = 0;
	else if( val.equals("TLS_AUTOMATIC") )
		result = 1;
	else if( val.equals("TLS_MANUAL") )
		result = 2;

	return result;
   }

  protected void setXML(ObjectNode node){

     	PropertyNode prop;

	prop = node.getProperty("tickLabelSkipMode");
	if(prop != null)
	   setTickLabelSkipMode( convertTickLabelSkipModeToInt(prop.getValueAsString() ) );

	prop = node.getProperty("tickLabelSkipCount");
	if(prop != null)
	   setTickLabelSkipCount( prop.getValueAsInteger() );

	prop = node.getProperty("tickLabelSkipFirst");
	if(prop != null)
      	   setTickLabelSkipFirst( prop.getValueAsInteger() );

	prop = node.getProperty("textFittingAutomatic");
	if(prop != null)
      	   setTextFittingAutomatic( prop.getValueAsBoolean() );

	prop = node.getProperty("textRotation");
	if(prop != null) {
	   // A token matching none of the three names leaves the rotation unchanged.
	   String textRotation = prop.getValueAsString();
	   if(textRotation.equals("TR_HORIZ") )
	      setTextRotation( 0 );
	   if(textRotation.equals("TR_HORIZ_ROTATE_90") )
	      setTextRotation( 1 );
	   if(textRotation.equals("TR_HORIZ_ROTATE_270") )
	      setTextRotation( 2 );
	}

	prop = node.getProperty("tickLabelStaggered");
	if(prop != null)
	   setTickLabelStaggered( prop.getValueAsBoolean() );

	prop = node.getProperty("tickLabelWrapped");
	if(prop != null)
	   setTickLabelWrapped( prop.getValueAsBoolean() );

	// This writes the same wrap flag as tickLabelWrapped, and runs after it, so when both
	// properties are present this one decides the result.
	prop = node.getProperty("wordWrapEnabled");
	if(prop != null)
	   setWordWrapEnabled( prop.getValueAsBoolean() );

	// The nested GraphFont node is parsed by the font object itself.
	ObjectNode objNode = node.getPropertyValueAsObjectNode("GraphFont", true);
	if(objNode != null)
	   getGraphFont().setXML( objNode );

  }

  protected ObjectNode getXML(boolean full){

	boolean objHasChanged = false;
	ObjectNode objNode = new ObjectNode("O1TickLabel");

	// Each check compares the live value with the static default; for example skip mode 1 against
	// default 0 emits "TLS_AUTOMATIC".
	if(full || (tickLabelSkipMode != getTickLabelSkipMode()) ){
	   objNode.addProperty( "tickLabelSkipMode", convertTickLabelSkipModeToString( getTickLabelSkipMode() ) );
	   objHasChanged = true;
	}

	if(full || (tickLabelSkipCount != getTickLabelSkipCount()) ){
	   objNode.addProperty( "tickLabelSkipCount", getTickLabelSkipCount() );
	   objHasChanged = true;
	}

	if(full || (tickLabelSkipFirst != getTickLabelSkipFirst()) ){
	   objNode.addProperty( "tickLabelSkipFirst", getTickLabelSkipFirst() );
	   objHasChanged = true;
	}

	if(full || (textFittingAutomatic != isTextFittingAutomatic()) ){
	   objNode.addProperty( "textFittingAutomatic", isTextFittingAutomatic() );
	   objHasChanged = true;
	}

	// Any rotation other than 0 or 1 is written as TR_HORIZ_ROTATE_270.
	if(full || (getTextRotation() != textRotation ) ){
	   if(getTextRotation() == 0)
		objNode.addProperty( "textRotation", "TR_HORIZ" );
	   else if(getTextRotation() == 1 )
		objNode.addProperty( "textRotation", "TR_HORIZ_ROTATE_90" );
	   else
		objNode.addProperty( "textRotation", "TR_HORIZ_ROTATE_270" );

	   objHasChanged = true;
	}

	if(full || (tickLabelStaggered != isTickLabelStaggered()) ){
	   objNode.addProperty( "tickLabelStaggered", isTickLabelStaggered() );
	   objHasChanged = true;
	}

	if(full || (tickLabelWrapped != isTickLabelWrapped()) ){
	   objNode.addProperty( "tickLabelWrapped", isTickLabelWrapped() );
	   objHasChanged = true;
	}

	// tickLabelWrapped and wordWrapEnabled both report the one wrap flag, so when it differs from
	// its default both properties are emitted.
	if(full || (wordWrapEnabled != isWordWrapEnabled()) ){
	   objNode.addProperty( "wordWrapEnabled", isWordWrapEnabled() );
	   objHasChanged = true;
	}

	/*
	 *  Call for the getXML of GraphFont and add to the containerNode of O1TickLabel
	 */
	ObjectNode objNodeFont = getGraphFont().getXML( fontTypeface, fontStyle, fontSize, new Color(fontColor), full);

	// The font node is null when the font's own getXML finds nothing to write; otherwise it is
	// nested under this node.
	if(objNodeFont != null){
	   objNode.addProperty( objNodeFont );
	   objHasChanged = true;
	}

	if(objHasChanged)
	   return objNode;

	// Null tells the caller that nothing differs from the defaults.
	return null;
  }


	/**
	 * Static defaults shared by every instance and used only as the baseline for getXML; fontColor
	 * is kept as a packed RGB int and wrapped in a Color for GraphFont.getXML.
	 */
	private static int fontColor = Color.black.getRGB();
	private static int fontStyle = 0;
	private static int fontSize = 12;
	private static String fontTypeface = "SansSerif";
	private static boolean textFittingAutomatic = false;
	private static int textRotation = 0;
	private static boolean tickLabelStaggered = false;
	private static boolean tickLabelWrapped = false;
	private static boolean wordWrapEnabled = false;
	private static int tickLabelSkipMode = 0;
	private static int tickLabelSkipCount = 0;
	private static int tickLabelSkipFirst = 0;
}
