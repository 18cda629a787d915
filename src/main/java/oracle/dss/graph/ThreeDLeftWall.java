/*
 * Gives access to the left wall of a 3D graph: fill and border colours, their transparency flags
 * and SFX settings, all kept in m_pfj under m_identObj2. If m_arePanelsTreatedAsOne is set, each
 * setter hands the value to Base3DPanel's setter rather than writing only the wall id, while the
 * getters always read the wall id. setXML feeds colours and flags from an ObjectNode into those
 * setters, and getXML emits the ones that differ from the static defaults, or all of them when
 * fAll is true, returning null otherwise.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * ThreeDLeftWall represents the left wall of a 3D graph.
 */

public class ThreeDLeftWall extends Base3DPanel {
  /**
   * Construct an empty ThreeDLeftWall.
   */

  public ThreeDLeftWall(Graph g) {
    super(g);
  }

  /**
   * The SFX is created on first use for m_identObj2; getXML calls this, so writing XML creates it.
   */
  public SFX getSFX() {
    if(m_sfx == null)
      m_sfx = new SFX(m_graph, m_identObj2);

    return m_sfx;
  }

  /**
   * Both indexes are ignored; the whole wall is selected, and the result reports whether
   * m_identObj2 became the current selection.
   */
  public boolean selectObject(int serIndex, int groupIndex) {
    m_pfj.setSelection( m_identObj2 );

    if( m_identObj2.equals( m_pfj.getSelectionID() ) == false )
      return false;

    return true;
  }

  public Color getBorderColor() {
    return m_pfj.getBorderColor( m_identObj2 );
  }

   public void setBorderColor( Color color ) {
     // A null colour is logged and ignored, so the border stays as it was.
     if( color == null ) {
       m_graph.getErrorHandler().log("invalid Color value",
                     getClass().toString(),
                     "setBorderColor( Color newColor )");
       return;
     }
    // With the flag clear, only the left wall's own border is written.
    if( m_arePanelsTreatedAsOne )
       super.setBorderColor( color );
        else
        m_pfj.setBorderColor( m_identObj2, color );

  }

  public boolean isBorderTransparent() {
    return m_pfj.getTransparentBorderColor( m_identObj2 );
  }

  public void setBorderTransparent( boolean transparent ) {
    if( m_arePanelsTreatedAsOne )
          super.setBorderTransparent( transparent );
    else
        m_pfj.setTransparentBorderColor( m_identObj2, transparent );
  }

  public Color getFillColor() {
    return m_pfj.getFillColor( m_identObj2 );
  }

  public void setFillColor( Color color ) {
    if( color == null ) {
      m_graph.getErrorHandler().log("invalid Color value",
                                    getClass().toString(),
                                    "setFillColor( Color newColor )");
      return;
    }

    if( m_arePanelsTreatedAsOne )
      super.setFillColor( color );
      else
        m_pfj.setFillColor( m_identObj2, color );

  }

  public boolean isFillTransparent() {
    return m_pfj.getTransparentFillColor( m_identObj2 );
  }

  public void setFillTransparent( boolean transparent ) {

      if( m_arePanelsTreatedAsOne )
          super.setFillTransparent( transparent );
    else
        m_pfj.setTransparentFillColor( m_identObj2, transparent );

  }

   protected void setXML( ObjectNode objnArg ) {
    // The SFX child is applied first, then the colours and flags.
    ContainerNode node = objnArg.getContainer("SFX");
    if (node != null)
      getSFX().setXML(node);

    // hexStringToInt turns the hex text into an int; Color(int) drops the top byte, so the colour
    // built here is always opaque.
    PropertyNode prop = (PropertyNode)objnArg.getProperty("fillColor");
       if( prop != null )
         setFillColor( new Color( BaseGraphComponent.hexStringToInt(prop.getValueAsString()) ));

       prop = (PropertyNode)objnArg.getProperty("borderColor");
       if( prop != null )
         setBorderColor( new Color( BaseGraphComponent.hexStringToInt(prop.getValueAsString()) ));

       prop = (PropertyNode)objnArg.getProperty("borderTransparent");
       if( prop != null )
         setBorderTransparent( prop.getValueAsBoolean() );

       prop = (PropertyNode)objnArg.getProperty("fillTransparent");
       if( prop != null )
         setFillTransparent( prop.getValueAsBoolean() );

   }

   /**
    * Returns an ObjectNode holding the properties that differ from the
    * defaults, or all of them if fAll is set.
    * @return null if nothing differs from the defaults.
    */
   protected ObjectNode getXML( boolean fAll ) {
     ObjectNode n = new ObjectNode( "ThreeDLeftWall" );

       boolean found = false;

       // The fill default is the string "#c0c0c0" compared against toHexString of the current RGB;
       // the border default below is an int compared with getRGB.
       if(fAll || (fillColor.equals(BaseGraphComponent.toHexString(getFillColor().getRGB())) == false))
       {
         n.addProperty("fillColor", BaseGraphComponent.toHexString(getFillColor().getRGB()));
           found = true;
       }

       // Black's getRGB is 0xFF000000 (-16777216); an opaque black border matches it and is
       // omitted unless fAll is true.
       if(fAll || (borderColor != getBorderColor().getRGB()))
       {
              n.addProperty("borderColor", BaseGraphComponent.toHexString(getBorderColor().getRGB()));
              found = true;
       }

     // Both transparency defaults are false, so only true values are written when fAll is false.
     if(fAll || (borderTransparent != isBorderTransparent()))
     {
          n.addProperty("borderTransparent", isBorderTransparent());
          found = true;
       }

       if(fAll || (fillTransparent != isFillTransparent()))
       {
            n.addProperty("fillTransparent", isFillTransparent());
            found = true;
       }

     // getSFX's child is null when it has nothing to write; otherwise it is nested and marks the
     // wall as differing.
     ContainerNode sNode = getSFX().getXML(fAll);
     if (sNode != null)
     {
         n.addContainer(sNode);
         found = true;
     }

     // null means fAll was false and every value matched its default.
     if( found == false )
       return null;

     return n;
   }


  /**
   * Static defaults that getXML compares against; the current values are read from m_pfj.
   */
  private static String fillColor = "#c0c0c0";
  private static int borderColor = Color.black.getRGB();
  private static boolean borderTransparent = false;
  private static boolean fillTransparent = false;
  private static boolean sharePanelProperty = false;


  /**
   * Null until getSFX first runs.
   */
  protected SFX m_sfx;

}
