/*
 * Reads and writes the chart background's fill through the m_pfj object, keyed by the m_identObj
 * handle set in the constructor, and converts it to and from XML. Getters and setters call m_pfj
 * directly, so the lazily built SFX is the only state held here. getXML emits only values that
 * differ from the static defaults, and setXML replays saved properties through the setters.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.Background;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

// this is the class to manipulate the chart background
public class GraphBackground extends BaseGraphComponent implements  Fill, Background  {

  /**
   * Defaults compared by getXML; a value equal to its default is left out of the XML unless a
   * reset is asked for.
   */
  protected static Color color = Color.white;
  protected static boolean fillTransparent = false;
  protected static Color backGround = Color.white;
  public GraphBackground( Graph graph )
  {
    super ( graph );
    
    m_identObj = m_pfj.getChartBackground();

  }
  public SFX getSFX()
  {
    if ( m_sfx == null )
    {
      m_sfx = new SFX( m_graph, m_identObj );
    }

    return m_sfx;
  }
  public boolean selectObject( int x, int y)
  {
    // The coordinates are ignored; the result is true only if m_pfj then reports this background's
    // identifier as the selection.
    m_pfj.setSelection( m_identObj );

    // compare the real selected object with this object
    if ( m_identObj.equals( m_pfj.getSelectionID() ) )
      return true;
    else
      return false;
  }
  public Color getFillColor()
  {

    Color sDefaultColor = m_pfj.getFillColor( m_identObj );

    return sDefaultColor;
  }

  public void setFillColor( Color color )
  {
    // A null colour is logged through the graph's error handler and leaves the current fill
    // unchanged.
    if ( color != null )
      m_pfj.setFillColor( m_identObj, color );
    else
      m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setFillColor( Color newColor)");

  }

  public boolean isFillTransparent()
  {
    boolean sDefaultTransparency = m_pfj.getTransparentFillColor( m_identObj );

    return sDefaultTransparency;
  }

  public void setFillTransparent( boolean trans )
  {
    m_pfj.setTransparentFillColor( m_identObj, trans );

  }

  public void setBackground( Color whatColor )
  {
    this.setFillColor( whatColor );
  }
  /**
   *
   * @return   the Color  of chart background
   */
  public Color getBackground()
  {
    return this.getFillColor();
  }

 // ------------------------------------      XML Interface    ----------------------------------------------

    protected void     setXML( ObjectNode xroot )
  {
    PropertyNode prop = null;
    ContainerNode child = xroot.getContainer( "SFX" );
    if ( child != null )
      getSFX().setXML( child );

	// fillColor and backGround both set the fill colour, so if both are present the backGround
	// value, applied last, wins.
	prop =  xroot.getProperty("fillColor");
	if ( prop != null )
		setFillColor ( new Color ( BaseGraphComponent.hexStringToInt(prop.getValueAsString() )));
	prop =  xroot.getProperty("fillTransparent");
	if ( prop != null )
		setFillTransparent ( prop.getValueAsBoolean() );
	prop =  xroot.getProperty("backGround");
	if ( prop != null )
		setBackground ( new Color ( BaseGraphComponent.hexStringToInt(prop.getValueAsString() )));

}

  protected ObjectNode      getXML(boolean isReset)
{
 String myTag = "Background";
 boolean changed = false;
    ObjectNode out = new ObjectNode( myTag );

     if ( isReset == true || ! color.equals ( getFillColor ()) ) {
		changed = true;
		out.addProperty("fillColor", BaseGraphComponent.toHexString(getFillColor().getRGB()));
	}
     // Parses as (!fillTransparent) == isFillTransparent(); with the default false it is true only
     // while the fill is currently transparent.
     if ( isReset == true || ! fillTransparent == isFillTransparent () ) {
		changed = true;
		out.addProperty("fillTransparent",  isFillTransparent ());
	}
    if ( isReset == true || ! backGround.equals ( getBackground ()) ) {
		changed = true;
		out.addProperty("backGround", BaseGraphComponent.toHexString(getFillColor().getRGB()));
	}
	
	/** 
	 * Just add this new child
	 */
	ContainerNode xChild = getSFX().getXML( isReset );
	if ( xChild != null ) {
		changed = true;
		(out).addContainer( xChild );
	}
	
    // Null means nothing differs from the defaults and the SFX child added nothing; with isReset
    // true a node is always returned.
    if ( changed )
		return out; 
	else 
		return null;
  }

    protected SFX              m_sfx;
}
