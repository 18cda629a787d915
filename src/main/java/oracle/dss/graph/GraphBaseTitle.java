/*
 * Shared base for chart titles: it holds the title's raw text and a lazily created font wrapper,
 * and forwards visibility, rotation, alignment and selection to the m_pfj object under the
 * m_identObj handle. Subclasses supply setText, while getText runs the stored text through the
 * graph's insert callback each time it is read. Alignment crosses between Swing constants and
 * m_pfj codes through the inherited converters, and two helpers map those Swing constants to and
 * from strings.
 */
package oracle.dss.graph;

import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.SwingConstants;

// This is the base class for the chart elements titles
public abstract class GraphBaseTitle extends  BaseGraphComponent implements   UITitle, Visible
{
  /**
   * Loaded for the graph's locale when a graph exists, otherwise for the default locale; it is
   * refreshed only by updateResourceBundle.
   */
  protected ResourceBundle   rBundle;

  protected GraphFont        m_font;
  /**
   * Kept unparsed; getText returns the parsed form and getUnParseText the raw one.
   */
  protected String           m_text;

  public        GraphBaseTitle( Graph graph )
  {
    super ( graph );

    updateResourceBundle();

  }
  public GraphFont getGraphFont()
  {
    // Each font accessor creates the wrapper on first use if it is missing, so none of them hands
    // out a null font.
    if ( m_font == null )
      m_font = new GraphFont( m_graph,  m_identObj );
    return m_font;
  }

  public UIGraphFont     getUIGraphFont()
  {
      if ( m_font == null )
        m_font = new GraphFont( m_graph,  m_identObj );
      return m_font;
  }


  public boolean selectObject( int x, int y)
  {
    m_pfj.setSelection( m_identObj );

    // compare the real selected object with this object
    if ( m_identObj.equals( m_pfj.getSelectionID() ) )
      return true;
    else
      return false;
  }
  public void setFont( Font font )
  {
    if ( m_font == null )
      m_font = new GraphFont( m_graph, m_identObj );

    m_font.setFont( font );
  }
  public Font getFont()
  {
    if ( m_font == null )
      m_font = new GraphFont( m_graph, m_identObj );

    return m_font.getFont();
  }

  //-- horizontal text alignment

  public int getHorizontalAlignment()
  {
    return this.convertPFJHAlignmentToSwing( m_pfj.getTextJustHoriz( m_identObj ) );
  }
  public void setHorizontalAlignment( int a )
  {
    // The converter returns -1 for a Swing value it cannot map; that case is logged and the
    // current alignment is kept.
    if ( GraphBaseTitle.this.convertSwingHAlignmentToPFJ( a ) != -1 )
    {
      m_pfj.setTextJustHoriz( m_identObj, GraphBaseTitle.this.convertSwingHAlignmentToPFJ(a) );
    }
    else
    {
      m_graph.getErrorHandler().log( "invalid horizontal aligment", getClass().getName(), "setHorizontalAlignment(a)" );
    }
  }
  // ----- text
  public String getText()
  {
    return m_graph.getInsertCallBack().getParsedString( m_text );
  }

  public String getUnParseText()
  {
    return m_text;
  }

  public abstract void setText( String title );

  public int getTextRotation()
  {
    int returnValue;

    returnValue    = m_pfj.getTextRotation( m_identObj);

    return returnValue;
  }
  public void setTextRotation( int rotate )
  {
    // Only 0, 1 and 2 reach m_pfj; any other value, for example 3 or -1, is logged and ignored.
    if ( ( rotate < 0 ) || ( rotate > 2 ) )
      m_graph.getErrorHandler().log( "invalid value for TextRotation", getClass().getName(), "setTextRotation(int rotate)" );
    else
      m_pfj.setTextRotation( m_identObj, rotate );

  }

  public boolean isVisible()
  {
    return m_pfj.getDisplay( m_identObj );

  }

  /**
   * Shows or hides the component depending on the value of parameter visible.
   * @param visible  if true, shows this component;
   * otherwise, hides this component
   */
  public void setVisible( boolean visible)
  {
    m_pfj.setDisplay( m_identObj, visible );

  }


  public void updateResourceBundle()
  {
    if ( m_graph != null )
      rBundle = ResourceBundle.getBundle( "oracle.dss.graph.GraphResource", m_graph.getLocale() );
      else
      rBundle = ResourceBundle.getBundle( "oracle.dss.graph.GraphResource" );
  }

  protected String convertHorizontalAlignmentToString( int textAlignSwing ){
    String strAlign = "";

    // Any value other than CENTER, LEFT or RIGHT yields an empty string.
    switch ( textAlignSwing ) {

      case SwingConstants.CENTER :
        strAlign = "CENTER";
        break;
      case SwingConstants.LEFT :
        strAlign = "LEFT";
        break;
      case SwingConstants.RIGHT :
        strAlign = "RIGHT";
        break;

    }
    return strAlign;

  }
  protected int convertHorizontalAlignmentToInt( String strAlign ){
    // Unrecognised strings fall back to CENTER; strAlign must not be null because equals is called
    // on it.
    int intAlign = SwingConstants.CENTER;
    if ( strAlign.equals ("LEFT") == true )
      intAlign = SwingConstants.LEFT;
    else if ( strAlign.equals ("CENTER") == true )
      intAlign = SwingConstants.CENTER;
    else if ( strAlign.equals ("RIGHT") == true )
      intAlign = SwingConstants.RIGHT;

    return intAlign;

  }


}
