package oracle.dss.graph;

import java.awt.Color;
import java.awt.Image;
import java.util.Enumeration;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
* SFX is one of the style objects in the Style API. The SFX class allows client
* to control the fill type of a series/object.
*/
public class SFX
{


    /**
    * SFX constructor. Create a SFX instance bound to a IdentObj instance.
    *
    * @param graph
    *   Parent graph.
    *
    * @param identObj
    *   The IdentObj instance this SFX instance is associated with.
    *
    */
    public SFX(Graph graph, IdentObj identObj)
    {
      this(graph, identObj, null);
    }

    /**
    * SFX constructor. Create a SFX instance bound to a IdentObj instance.
    *
    * @param graph
    *   Parent graph.
    *
    * @param identObj
    *   The IdentObj instance this SFX instance is associated with.
    *
    * @param identObj2
    *   A second IdentObj instance that receives the same settings, or null.
    */
    public SFX(Graph graph, IdentObj identObj, IdentObj identObj2)
    {
      // Getters read only identObj, while every setter also writes the same value to identObj2
      // whenever it is non-null, so the two objects stay in step only through this class.
      this.m_graph = graph;
      this.m_pfj = m_graph.getPFJ();
      this.m_identObj = identObj;
      this.m_identObj2 = identObj2;
      // A non-null second object is what marks this style as a series; m_isSeries is true exactly
      // when identObj2 is given.
      if (m_identObj2 == null)
        m_isSeries = false;
      else
        m_isSeries = true;
    }

    /**
    * Get fill type.
    *
    * @return
    *   Fill type.
    */
    public int getFillType()
    {
      return m_pfj.getFillType(m_identObj);
    }

    /**
    * Set fill type.
    *
    * @param type
    *   Fill type.
    */
    public void setFillType(int type)
    {
     // Out-of-range values are logged and ignored, so neither object changes; the accepted range
     // is 1 to 3.
     if (type<1 || type>3)
     {
       m_graph.getErrorHandler().log("invalid fill type", getClass().getName(), "setFillType(int type)");
       return;
     }
     m_pfj.setFillType(m_identObj, type);
     if (m_isSeries)
       m_pfj.setFillType(m_identObj2, type);
    }

    /**
    * Get gradient direction.
    *
    * @return
    *   Gradient direction.
    */
    public int getGradientDirection()
    {
      return m_pfj.getGradientDirection(m_identObj);
    }

    /**
    * Set gradient direction.
    *
    * @param dir
    *   Gradient direction.
    */
    public void setGradientDirection(int dir)
    {
     // Accepted directions are 1 to 13; anything else is logged and neither object changes.
     if (dir<1 || dir>13)
     {
       m_graph.getErrorHandler().log("invalid gradient direction", getClass().getName(), "setGradientDirection(int dir)");
       return;
     }
     m_pfj.setGradientDirection(m_identObj, dir);
     if (m_isSeries)
       m_pfj.setGradientDirection(m_identObj2, dir);
    }

    /**
    * Get the number of gradient pins.
    *
    * @return
    *   The number of pins in the gradient.
    */
    public int getGradientNumPins()
    {
      return m_pfj.getGradientNumPins(m_identObj);
    }

    /**
    * Set the number of gradient pins.
    *
    * @param numPins
    *   The number of pins in the gradient.
    */
    public void setGradientNumPins(int numPins)
    {
      // Zero is accepted; only negative counts are rejected.
      if (numPins<0)
      {
	m_graph.getErrorHandler().log("invalid number of pins", getClass().getName(), "setGradientNumPins(int numPins)");
	return;
      }
      m_pfj.setGradientNumPins(m_identObj, numPins);
      if (m_isSeries)
	m_pfj.setGradientNumPins(m_identObj2, numPins);
    }

    /**
    * Get the position of a gradient pin. Position value should be between 0.0
    * and 1.0.
    *
    * @param pinIndex
    *   Pin index.
    *
    * @return
    *   Pin position.
    */
    public double getGradientPinPosition(int pinIndex)
    {
      return m_pfj.getGradientPinPosition(m_identObj, pinIndex);
    }

    /**
    * Set the position of a gradient pin. Position value should be between 0.0
    * and 1.0.
    *
    * @param newPos
    *   Pin position.
    *
    * @param pinIndex
    *   Pin index.
    */
    public void setGradientPinPosition(double newPos, int pinIndex)
    {
      // Only the lower bound of the index is checked here; the upper bound is not compared with
      // the pin count.
      if (pinIndex < 0)
      {
	m_graph.getErrorHandler().log("invalid pin index", getClass().getName(), "setGradientPinPosition(double newPos, int pinIndex)");
	return;
      }
      // The position must lie in 0.0 to 1.0 inclusive; the second object is updated only after the
      // first one was.
      if ((newPos < 0.0) || (newPos > 1.0))
      {
        m_graph.getErrorHandler().log( "invalid Pin Position", getClass().getName(), "setGradientPinPosition(double newPos, int pinIndex)");
        return;
      }
      else
        m_pfj.setGradientPinPosition(m_identObj, newPos, pinIndex);

      if (m_isSeries)
	m_pfj.setGradientPinPosition(m_identObj2, newPos, pinIndex);
    }

    /**
    * Get color value on the left side of a gradient pin.
    *
    * @param pinIndex
    *   Pin index.
    *
    * @return
    *   Color.
    */
    public java.awt.Color getGradientPinLeftColor(int pinIndex)
    {
      return m_pfj.getGradientPinLeftColor(m_identObj, pinIndex);
    }

    /**
    * Set color value on the left side of a gradient pin.
    *
    * @param newColor
    *   Color.
    *
    * @param pinIndex
    *   Pin index.
    */
    public void setGradientPinLeftColor(java.awt.Color newColor, int pinIndex)
    {
      // Null is checked before the index, so a null color with a bad index logs only the color
      // message.
      if (newColor == null)
      {
        m_graph.getErrorHandler().log( "invalid Color value", getClass().toString(), "setGradientPinLeftColor( Color newColor, int pinIndex )");
        return;
      }
      if (pinIndex<0)
      {
	m_graph.getErrorHandler().log("invalid pin index", getClass().getName(), "setGradientPinLeftColor(Color newColor, int pinIndex)");
	return;
      }
      m_pfj.setGradientPinLeftColor(m_identObj, newColor, pinIndex);
      if (m_isSeries)
	m_pfj.setGradientPinLeftColor(m_identObj2, newColor, pinIndex);
    }

    /**
    * Get color value on the right side of a gradient pin.
    *
    * @param pinIndex
    *   Pin index.
    *
    * @return
    *   Color.
    */
    public java.awt.Color getGradientPinRightColor(int pinIndex)
    {
      return m_pfj.getGradientPinRightColor(m_identObj, pinIndex);
    }

    /**
    * Set color value on the right side of a gradient pin.
    *
    * @param newColor
    *   Color.
    *
    * @param pinIndex
    *   Pin index.
    */
    public void setGradientPinRightColor(java.awt.Color newColor, int pinIndex)
    {
      if (newColor == null)
      {
        m_graph.getErrorHandler().log("invalid Color value", getClass().toString(), "setGradientPinRightColor( Color newColor, int pinIndex )");
        return;
      }
      if (pinIndex<0)
      {
	m_graph.getErrorHandler().log("invalid pin index", getClass().getName(), "setGradientPinRightColor(Color newColor, int pinIndex)");
	return;
      }
      m_pfj.setGradientPinRightColor(m_identObj, newColor, pinIndex);
      if (m_isSeries)
	m_pfj.setGradientPinRightColor(m_identObj2, newColor, pinIndex);
    }

    /**
    * Get texture display mode.
    *
    * @return
    *   Texture display mode.
    */
    public int getTextureDisplayMode()
    {
      return m_pfj.getTextureDisplayMode(m_identObj);
    }

    /**
    * Set texture display mode.
    *
    * @param mode
    *   Texture display mode.
    */
    public void setTextureDisplayMode(int mode)
    {
     // Only 0 (tiled) and 1 (stretched) are accepted.
     if (mode != 1 && mode != 0)
     {
       m_graph.getErrorHandler().log("invalid texture mode", getClass().getName(), "setTextureDisplayMode(int mode)");
       return;
     }
     m_pfj.setTextureDisplayMode(m_identObj, mode);
     if (m_isSeries)
       m_pfj.setTextureDisplayMode(m_identObj2, mode);
    }

    /**
    * Get the URL of current texture.
    *
    * @return
    *   The texture URL.
    */
    public String getTexture()
    {
      return m_pfj.getTexture(m_identObj);
    }

    /**
    * Set texture using an URL of an image file.
    *
    * @param textureFileName
    *   The URL.
    */
    public void setTextureURL(String textureFileName)
    {
      // The name is passed through unchecked, including null.
      m_pfj.setTextureURL(m_identObj, textureFileName);
      if (m_isSeries)
        m_pfj.setTextureURL(m_identObj2, textureFileName);
    }

    /**
    * Set texture using an java.awt.Image.
    *
    * @param textureFileName
    *   The image url.
    *
    * @param im
    *   An java.awt.Image.
    */
    public void setTextureImage(String textureFileName, Image im)
    {
      m_pfj.setTextureURL(m_identObj,  textureFileName, im);
      if (m_isSeries)
        m_pfj.setTextureURL(m_identObj2, textureFileName, im);
    }

    /**
    * Set properties from XML.
    *
    * @param obj
    *   The XML object containing properties.
    *
    * @param pinIndex
    *   The pin index.
    */
    protected void setGradientPinStyleXML(ObjectNode obj, int pinIndex)
    {
      PropertyNode pPos =obj.getProperty(a_position);
      if(pPos!=null)
	setGradientPinPosition(pPos.getValueAsDouble(), pinIndex);
      PropertyNode pGradLeft =obj.getProperty(a_gradientPinLeftColor);
      if(pGradLeft!=null)
	setGradientPinLeftColor(new Color(BaseGraphComponent.hexStringToInt(pGradLeft.getValueAsString())), pinIndex);
      PropertyNode pGradRight =obj.getProperty(a_gradientPinRightColor);
      if(pGradRight!=null)
	setGradientPinRightColor(new Color(BaseGraphComponent.hexStringToInt(pGradRight.getValueAsString())), pinIndex);
    }

    /**
    * Generate properties in XML format.
    *
    * @param clean
    *   Boolean indicating if all properties should be generated.
    *
    * @param pinIndex
    *   The pin index.
    */
    protected ObjectNode getGradientStyleXML(boolean clean, int pinIndex)
    {
      // generate only if there are some trait values different from default ones
      ObjectNode d = (ObjectNode) new ObjectNode(GRADIENTPINSTYLE_NAME);
      // The pin index is always added, so emptiness depends only on the three traits below and a
      // pin equal to all baselines yields null.
      d.addProperty(a_pinIndex, pinIndex);
      boolean isEmpty = true;

      // Each pin is compared against the single static baseline position, so a pin is written
      // whenever its position differs from 0.5, whatever its index.
      if(clean || (position != getGradientPinPosition(pinIndex)))
      {
	d.addProperty(a_position, getGradientPinPosition(pinIndex));
	isEmpty = false;
      }

      // Colors are compared as hex text of getRGB, which includes the alpha byte, against the
      // stored baseline string.
      if(clean || !gradientPinLeftColor.equals(BaseGraphComponent.toHexString(getGradientPinLeftColor(pinIndex).getRGB())))
      {
	d.addProperty(a_gradientPinLeftColor, BaseGraphComponent.toHexString(getGradientPinLeftColor(pinIndex).getRGB()));
	isEmpty = false;
      }

      if(clean || !gradientPinRightColor.equals(BaseGraphComponent.toHexString(getGradientPinRightColor(pinIndex).getRGB())))
      {
	d.addProperty(a_gradientPinRightColor, BaseGraphComponent.toHexString(getGradientPinRightColor(pinIndex).getRGB()));
	isEmpty = false;
      }

      return isEmpty ? null : d;
    }

    /**
    * Set properties from XML.
    *
    * @param obj
    *   The XML object containing properties.
    */
    protected void setXML(ContainerNode obj)
    {
      PropertyNode pfillType = obj.getProperty(a_fillType);
      if (pfillType != null)
      {
	String val = pfillType.getValueAsString();
	// Unknown strings match none of these checks and leave the fill type unchanged.
	if (val.equals("FT_COLOR"))
	  setFillType(1);
	if (val.equals("FT_GRADIENT"))
	  setFillType(2);
	if (val.equals("FT_TEXTURE"))
	  setFillType(3);
      }
      PropertyNode gradDir = obj.getProperty(a_gradientDirection);
      if (gradDir != null)
      {
	String val = gradDir.getValueAsString();
	// The thirteen names cover direction values 1 to 13, the full range accepted by
	// setGradientDirection.
	if (val.equals("GD_RIGHT"))
	  setGradientDirection(1);
	if (val.equals("GD_LEFT"))
	  setGradientDirection(2);
        if (val.equals("GD_DOWN"))
          setGradientDirection(3);
	if (val.equals("GD_UP"))
	  setGradientDirection(4);
	if (val.equals("GD_DOWN_LEFT"))
	  setGradientDirection(5);
	if (val.equals("GD_DOWN_RIGHT"))
	  setGradientDirection(7);
	if (val.equals("GD_UP_RIGHT"))
	  setGradientDirection(8);
	if (val.equals("GD_RADIAL_TOP_LEFT"))
	  setGradientDirection(10);
	if (val.equals("GD_RADIAL_BOTTOM_LEFT"))
	  setGradientDirection(12);
	if (val.equals("GD_RADIAL_BOTTOM_RIGHT"))
	  setGradientDirection(13);
	if (val.equals("GD_RADIAL_TOP_RIGHT"))
	  setGradientDirection(11);
	if (val.equals("GD_RADIAL"))
	  setGradientDirection(9);
	if (val.equals("GD_UP_LEFT"))
	  setGradientDirection(6);
      }

      // The pin count is read before the pin entries below, so it is already restored when pin
      // values are written by index.
      PropertyNode gradNumPins = obj.getProperty(a_gradientNumPins);
      if (gradNumPins != null)
	setGradientNumPins(gradNumPins.getValueAsInteger());

      PropertyNode textureMode = obj.getProperty(a_textureDisplayMode);
      if (textureMode != null)
      {
	String str = textureMode.getValueAsString();
	// TDM_STRETCHED maps to 1 and TDM_TILED to 0; any other text is ignored.
	if (str.equals("TDM_STRETCHED"))
	  setTextureDisplayMode(1);
	if (str.equals("TDM_TILED"))
	  setTextureDisplayMode(0);
      }
      // Every contained element is cast to ObjectNode; elements without a pinIndex property are
      // skipped.
      Enumeration contained = obj.getContainedObject();
      while(contained.hasMoreElements())
      {
	ObjectNode d = (ObjectNode)contained.nextElement();
	PropertyNode prop = d.getProperty(a_pinIndex);
	if(prop!=null)
	{
	  // The per-pin handling here matches setGradientPinStyleXML; a change to one needs the same
	  // change in the other.
	  int pinIndex = prop.getValueAsInteger();
	  PropertyNode pPos = d.getProperty(a_position);
	  if(pPos != null)
	    setGradientPinPosition( pPos.getValueAsDouble(), pinIndex);
	  PropertyNode pGradLeft =d.getProperty(a_gradientPinLeftColor);
	  if(pGradLeft != null)
	    setGradientPinLeftColor(new Color(BaseGraphComponent.hexStringToInt(pGradLeft.getValueAsString())), pinIndex);
	  PropertyNode pGradRight =d.getProperty(a_gradientPinRightColor);
	  if(pGradRight != null)
	    setGradientPinRightColor(new Color(BaseGraphComponent.hexStringToInt(pGradRight.getValueAsString())), pinIndex);
	}
      }
    }


    /**
    * Generate properties in XML format.
    *
    * @param clean
    *   Boolean indicating if all properties should be generated.
    */
    protected ContainerNode getXML(boolean clean)
    {
      // generate only if there are some trait values different from default ones
      ContainerNode d = (ContainerNode) new ContainerNode(SFX_NAME);
      boolean isEmpty = true;
      // The static fields act as baselines: unless clean is set, a trait is written only when the
      // live value differs, e.g. fill type 2 against baseline 1 writes FT_GRADIENT.
      if(clean || (fillType != getFillType()))
      {
        int tt = getFillType();
        // These names must stay the reverse of the mapping in setXML so that saved XML reads back
        // to the same number.
        if (tt == 1)
          d.addProperty(a_fillType, "FT_COLOR");
        if (tt == 2)
          d.addProperty(a_fillType, "FT_GRADIENT");
        if (tt == 3)
          d.addProperty(a_fillType, "FT_TEXTURE");
	// For a fill type outside 1..3 no property is added, yet the container is still counted as
	// non-empty.
	isEmpty = false;
      }

      if(clean || (gradientDirection != getGradientDirection()))
      {
        // The numbers are not in name order, e.g. GD_UP_LEFT is 6 and GD_RADIAL is 9; keep them
        // identical to setXML.
        int tt = getGradientDirection();
        if (tt == 1)
          d.addProperty(a_gradientDirection, "GD_RIGHT");
        if (tt == 2)
          d.addProperty(a_gradientDirection, "GD_LEFT");
        if (tt == 3)
          d.addProperty(a_gradientDirection, "GD_DOWN");
        if (tt == 4)
          d.addProperty(a_gradientDirection, "GD_UP");
        if (tt == 5)
          d.addProperty(a_gradientDirection, "GD_DOWN_LEFT");
        if (tt == 6)
          d.addProperty(a_gradientDirection, "GD_UP_LEFT");
        if (tt == 9)
          d.addProperty(a_gradientDirection, "GD_RADIAL");
        if (tt == 7)
          d.addProperty(a_gradientDirection, "GD_DOWN_RIGHT");
        if (tt == 8)
          d.addProperty(a_gradientDirection, "GD_UP_RIGHT");
        if (tt == 11)
          d.addProperty(a_gradientDirection, "GD_RADIAL_TOP_RIGHT");
        if (tt == 10)
          d.addProperty(a_gradientDirection, "GD_RADIAL_TOP_LEFT");
        if (tt == 13)
          d.addProperty(a_gradientDirection, "GD_RADIAL_BOTTOM_RIGHT");
        if (tt == 12)
          d.addProperty(a_gradientDirection, "GD_RADIAL_BOTTOM_LEFT");
	isEmpty = false;
      }

      // With zero pins the loop below adds no GradientPinStyle children.
      if(clean || (gradientNumPins != getGradientNumPins()))
      {
        d.addProperty(a_gradientNumPins, getGradientNumPins());
	isEmpty = false;
      }

      if(clean || (textureDisplayMode != getTextureDisplayMode()))
      {
	int tt = getTextureDisplayMode();
	if (tt == 1)
	  d.addProperty(a_textureDisplayMode, "TDM_STRETCHED");
	if (tt == 0)
	  d.addProperty(a_textureDisplayMode, "TDM_TILED");
	isEmpty = false;
      }
      // The pin count is read again on each pass; null results for pins equal to the baselines are
      // not added.
      for(int i=0;i<getGradientNumPins();++i)
      {
	ObjectNode ss1 = getGradientStyleXML(clean, i);
	if(ss1!=null)
	{
	  isEmpty = false;
	  d.addContainedObject(ss1);
	}
      }
      // Returning null lets callers omit the SFX element entirely when nothing differs from the
      // baselines.
      return isEmpty ? null : d;
    }

    /**
    * Current fill type.
    */
    protected static int fillType = 1;

    /**
    * Current gradient direction.
    */
    protected static int gradientDirection = 1;

    /**
    * Current number of pins.
    */
    protected static int gradientNumPins = 2;

    /**
    * Current texture display mode.
    */
    protected static int textureDisplayMode;

    /**
    * Current gradient pin position.
    */
    protected static double position = 0.5;

    /**
    * Current left gradient color.
    */
    protected static String gradientPinLeftColor = "#000000";

    /**
    * Current right gradient color.
    */
    protected static String gradientPinRightColor = "#000000";

    /**
     * These strings are the XML property names; renaming one stops previously saved XML from being
     * read back.
     */
    protected static final String a_fillType = "fillType";
    protected static final String a_gradientDirection = "gradientDirection";
    protected static final String a_gradientNumPins = "gradientNumPins";
    protected static final String a_textureDisplayMode = "textureDisplayMode";

    protected static final String a_pinIndex = "pinIndex";
    protected static final String a_position = "position";
    protected static final String a_gradientPinLeftColor = "gradientPinLeftColor";
    protected static final String a_gradientPinRightColor = "gradientPinRightColor";

    /**
     * Element names for the style container and its per-pin children.
     */
    protected static final String SFX_NAME = "SFX";
    protected static final String GRADIENTPINSTYLE_NAME = "GradientPinStyle";


    protected Graph m_graph;
    protected PFJ m_pfj;
    protected IdentObj m_identObj, m_identObj2;
    protected boolean m_isSeries;
}
