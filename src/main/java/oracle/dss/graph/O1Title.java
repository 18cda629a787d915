/*
 * Represents the title of the graph's O1 axis on top of GraphBaseTitle. setText keeps the unparsed
 * text in m_text and sends the graph's token-substituted version to m_pfj. setXML and getXML
 * follow the same pattern as the other components: named properties are applied through setters,
 * and only values that differ from static defaults are written back unless full is true.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class O1Title extends GraphBaseTitle
{
  public O1Title ( Graph g )
  {
     super(g);
     m_identObj = m_pfj.getO1Title();
     m_text = g.getIntlString( "" , rBundle );
     m_graph = g;
  }

  public void setText (String text)
  {
    // The raw text is kept before substitution, so m_text retains the tokens while m_pfj gets the
    // parsed string.
    m_text = text;
    // The graph must supply an insert callback here; its getParsedString result is what m_pfj
    // displays.
    TokenSubstitution ts = m_graph.getInsertCallBack();
    String str = ts.getParsedString( text );
    m_pfj.setO1TitleString( str );
  }

  protected void setXML(ObjectNode node){
		
     	PropertyNode prop;
     	ObjectNode objNode;

	prop = node.getProperty("text");
	if(prop != null)
	   setText( prop.getValueAsString() );

	prop = node.getProperty("textRotation");
	if(prop != null) {
	   String textRotation = prop.getValueAsString();
	   if(textRotation.equals("TR_HORIZ") )
	      setTextRotation( 0 );
	   if(textRotation.equals("TR_HORIZ_ROTATE_90") )
	      setTextRotation( 1 );
	   if(textRotation.equals("TR_HORIZ_ROTATE_270") )
	      setTextRotation( 2 );
	}

	prop = node.getProperty("visible");
	if(prop != null)
	   setVisible( prop.getValueAsBoolean() );
	// The alignment token is turned into an int by an inherited converter before being applied.
	prop = node.getProperty("horizontalAlignment");
	if(prop != null)
	   setHorizontalAlignment(convertHorizontalAlignmentToInt(prop.getValueAsString()));

	objNode = node.getPropertyValueAsObjectNode("GraphFont", true);
	if(objNode != null)
	   getGraphFont().setXML( objNode );

  }

  protected ObjectNode getXML(boolean full){

	boolean objHasChanged = false;
	ObjectNode objNode = new ObjectNode("O1Title");

	// Text is compared by equals with the static default, while the other properties compare
	// primitives.
	if(full || !text.equals(getText()) ){
	   objNode.addProperty( "text", getText() );
	   objHasChanged = true;
	}

	if(full || (visible != isVisible()) ){
	   objNode.addProperty( "visible", isVisible() );
	   objHasChanged = true;
	}

	if(full || (horizontalAlignment != getHorizontalAlignment()) ) {
	   objNode.addProperty("horizontalAlignment", convertHorizontalAlignmentToString( getHorizontalAlignment()) );
	   objHasChanged = true;
	}

	if(full || (getTextRotation() != textRotation) ) {
	   if(getTextRotation() == 0)
		objNode.addProperty( "textRotation", "TR_HORIZ" );
	   else if(getTextRotation() == 1 )
		objNode.addProperty( "textRotation", "TR_HORIZ_ROTATE_90" );
	   else
		objNode.addProperty( "textRotation", "TR_HORIZ_ROTATE_270" );

	   objHasChanged = true;
	}

	/*
	 *  Call for the getXML of GraphFont and add to the containerNode of O1Title
	 */

	ObjectNode objNodeFont = getGraphFont().getXML(fontTypeface, fontStyle, fontSize, fontColor, full);

	// The font node is added only when the font's getXML produced one.
	if(objNodeFont != null){
	   objNode.addProperty( objNodeFont );
	   objHasChanged = true;
	}

	if(objHasChanged)
	   return objNode;

	return null;
  }

	/**
	 * Static defaults shared by every instance, used only as the baseline for getXML; the default
	 * font style is italic.
	 */
	protected static String text = "";
	protected static int horizontalAlignment = 0;
	protected static String fontTypeface = "SansSerif";
	protected static Color fontColor = Color.black;
	protected static int fontStyle = Font.ITALIC;
	protected static int fontSize = 12;
	protected static int textRotation = 0;
	protected static boolean visible = false;
}
