package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Major tick on the O1 axis. Every property is stored in the PFJ under the identifier returned by
 * getO1MajorGrid().
 */
public class O1MajorTick extends BaseGraphComponent implements MajorTick
{
  public O1MajorTick (Graph g)
  {
    super(g);
    m_identObj = m_pfj.getO1MajorGrid();
  }

  /********************************************************************************
   * METHOD:		selectObject()
   * FUNCTION:		This method selects this graph component
   *
   * @return boolean
   *
   * @see oracle.dss.graph.BaseGraphComponent#selectObject( int seriesIndex, int groupIndex )
   *
   *******************************************************************************/
  public boolean selectObject( int seriesIndex, int groupIndex )
  {

    /*
     *  set the Selection
     */
    m_pfj.setSelection( m_identObj );
    // Returns true only if the PFJ kept this identifier as its selection. Both index arguments are
    // ignored.
    if( m_identObj.equals(m_pfj.getSelectionID()) )
    {
      return true;
    }

    return false;
  }

  /** Retrieves the line color for the major tick on the O1 axis. */
  public Color getLineColor ()
  {
    return m_pfj.getBorderColor(m_identObj);
  }

  /** Sets the line color for the major tick on the O1 axis. */
  public void setLineColor (Color newColor)
  {
    // A null colour is logged and ignored, so the current colour stays.
    if ( newColor == null )
    {
      m_graph.getErrorHandler().log( "invalid Color value",
	this.getClass().toString(),"setLineColor( Color newColor)");
      return;
    }

    m_pfj.setBorderColor(m_identObj, newColor);
  }

  /** Retrieves the line width of the major tick on the O1 axis. */
  public int getLineWidth ()
  {
    return m_pfj.getLineWidth(m_identObj);
  }

  /** Sets the line width of the major tick on the O1 axis. */
  public void setLineWidth (int width)
  {
    // Zero is accepted. Only negative widths are logged and ignored.
    if (width<0)
    {
      m_graph.getErrorHandler().log( "invalid line width",getClass().getName(),"setLineWidth (int width)");
      return;
    }

    m_pfj.setLineWidth(m_identObj, width);
  }

  /** Retrieves the tick style for the O1 axis. */
  public int getTickStyle ()
  {
    return m_pfj.getO1MajorGridStyle();
  }

  /** Sets the tick style for the O1 axis; valid values are 0 to 4. */
  public void setTickStyle (int style)
  {
    // The range 0 to 4 matches the five style names that getXML writes and setXML reads.
    if( style <0|| style>4)
    {
      m_graph.getErrorHandler().log ("invalid style","oracle.dss.graph.O1MajorTick","setTickStyle(int style)");
      return ;
    }
    m_pfj.setO1MajorGridStyle(style);
  }

  public boolean isVisible()
  {
    return m_pfj.getO1MajorGridDisplay();
  }

  /** Sets the visibility status of the major tick on the O1 axis. */
  public void setVisible (boolean visible)
  {
    m_pfj.setO1MajorGridDisplay(visible);
  }

  protected void setXML(ObjectNode node){
		
     	PropertyNode prop;

	// Each property is applied only when present, so a partial node changes only the values it
	// lists.
	prop = node.getProperty("visible");
	if(prop != null)
	   setVisible( prop.getValueAsBoolean() );

	prop = node.getProperty("lineWidth");
	if(prop != null)
	   setLineWidth( prop.getValueAsInteger() );

	prop = node.getProperty("lineColor");
	// new Color(int) keeps only the low 24 bits and always makes the colour opaque.
	if(prop != null)
      	   setLineColor( new Color(hexStringToInt(prop.getValueAsString() ) ) );

	prop = node.getProperty("tickStyle");
	if(prop != null) {
	   // A name that matches none of the five leaves the style unchanged.
	   String tickStyle = prop.getValueAsString();
	   if(tickStyle.equals("GS_GRID") )
	      setTickStyle( 0 );
	   if(tickStyle.equals("GS_EXTENDED") )
	      setTickStyle( 1 );
	   if(tickStyle.equals("GS_IN") )
	      setTickStyle( 2 );
	   if(tickStyle.equals("GS_OUT") )
	      setTickStyle( 3 );
	   if(tickStyle.equals("GS_SPAN") )
	      setTickStyle( 4 );
        }
  }

  /**
   * Unless full is true, a property is written only when it differs from the static defaults
   * below. Returns null when nothing differs.
   */
  protected ObjectNode getXML(boolean full){

	boolean objHasChanged = false;
	ObjectNode objNode = new ObjectNode("O1MajorTick");

	if(full || (visible != isVisible()) ){
	   objNode.addProperty( "visible", isVisible() );
	   objHasChanged = true;
	}

	if(full || (lineWidth != getLineWidth()) ){
	   objNode.addProperty( "lineWidth", getLineWidth() );
	   objHasChanged = true;
	}

	if(full || (lineColor != getLineColor().getRGB() ) ){
	   objNode.addProperty( "lineColor", toHexString( getLineColor().getRGB() ) );
	   objHasChanged = true;
	}

	if(full || (tickStyle != getTickStyle() ) ){
	   // A style outside 0 to 4 adds no tickStyle property but still marks the node as changed.
	   int tickInt = getTickStyle();
	   if(tickInt == 0 )
		objNode.addProperty( "tickStyle", "GS_GRID" );
	   if(tickInt == 1 )
		objNode.addProperty( "tickStyle", "GS_EXTENDED" );
	   if(tickInt == 2 )
		objNode.addProperty( "tickStyle", "GS_IN" );
	   if(tickInt == 3 )
		objNode.addProperty( "tickStyle", "GS_OUT" );
	   if(tickInt == 4 )
		objNode.addProperty( "tickStyle", "GS_SPAN" );
	   objHasChanged = true;
	}

	if(objHasChanged)
	   return objNode;

	return null;
  }

	private static boolean visible = true;
	private static int lineColor = Color.black.getRGB();
	private static int lineWidth = 0;
	private static int tickStyle = 0;
}
