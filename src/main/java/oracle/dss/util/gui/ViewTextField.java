package oracle.dss.util.gui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.Document;

/**
 *  A text field that can draw underline, double underline
 *  and strike-through adornments under its text.
 *  @see javax.swing.JTextField
 */
public class ViewTextField extends JTextField
{
  /**
   * Constructs a new default TextField.
   * @see javax.swing.JTextField
   */
  public ViewTextField() {
    super();
    init();
  }

 /**
   * Constructs a new TextField initialized with the supplied text.
   * @param text The string used to initialize the TextField. 
   * @see javax.swing.JTextField
   */
  public ViewTextField(String text) {
    super(text);
    init();
  }

 /**
   * Constructs an empty TextField with the specified number of columns.
   * @param columns The number of columns to use to calculate 
   * the preferred width; 
   * if columns is set to zero, the preferred width will be whatever 
   * naturally results from the component implementation.
   * @see javax.swing.JTextField
   */
  public ViewTextField(int columns) {
    super(columns);
    init();
  }

 /**
   * Constructs a new TextField initialized with the supplied text and columns.
   * @param text The String used to initalize the TextField. 
   * @param columns The number of columns to use to calculate the preferred width. 
   * If columns is set to zero, the preferred width will be whatever naturally 
   * results from the component implementation.
   * @see javax.swing.JTextField
   */
  public ViewTextField(String text, int columns) {
    super(text, columns);
    init();
  }
 
 /**
   * Constructs a new TextField that uses the given text storage model and the given 
   * number of TextField columns.
   * @param doc The Document to use.
   * @param text The String used to initalize the TextField. 
   * @param columns The number of columns to use to calculate 
   * the preferred width; if columns is set to zero, the preferred width will be whatever 
   * naturally results from the component implementation.
   * @see javax.swing.JTextField
   */
  public ViewTextField(Document doc, String text, int columns) {
    super(doc, text, columns);
    init();
  }
  
  /**
   * All adornments start off, so the field paints as a plain JTextField until one is set.
   */
  private void init() {
    setUnderline(false);
    setDoubleUnderline(false);
    setStrikeThrough(false);
  }
  
  public void paintComponent(Graphics g) {

    // Adornments are drawn on top of the text field's own painting.
    super.paintComponent(g);

    if (isUnderline() || isDoubleUnderline() || isStrikeThrough()) {   
      // Set up the metrics
      String _string = getText();
      Border _bd = getBorder();
      int _width, _height, _x, _y;
      
      Insets _insets;
      if (null != _bd) {
        _insets = _bd.getBorderInsets(this);
      }
      else {
        // Without a border, insets are zero and the whole component is the text area.
        _insets = new Insets(0, 0, 0, 0);
      }
      FontMetrics _fm = getToolkit().getFontMetrics(getFont());
      m_fm = _fm;
      // Measured from the maximum ascent, so lines fall below the tallest glyph of the font.
      m_baseline = _fm.getMaxAscent();
      _x = _insets.top;                                // top located at insets
      _width = getWidth() - _insets.right - _insets.left;
      _height = getHeight() - _insets.bottom - _insets.top;
      _x = _insets.left;
      // The text is assumed centered vertically: a component 24 high with insets of 2 and 2 and a
      // font height of 14 gives y = 2 + (20 - 14) / 2 = 5.
      _y = _insets.top + (_height - _fm.getHeight()) / 2; // Center_Y

      drawAlignedString(g, _string, _x, _y, _width);
    }
  }
  
  protected void drawAlignedString(Graphics g, String str, int x, int y, int maxWidth) {
    int _strWidth;
    
    _strWidth = m_fm.stringWidth(str);
    // Only CENTER and RIGHT move x. LEFT, LEADING, TRAILING and any other value keep it at the
    // left inset. RIGHT with maxWidth 100 and a string width of 40 adds 60.
    if (getHorizontalAlignment() == SwingConstants.LEFT); // Label: draw the string in the correct position
    else if (getHorizontalAlignment() == SwingConstants.CENTER) {
      // Center the string within the beginning and ending x
       x = x + (maxWidth - _strWidth) / 2;
    }
    else if (getHorizontalAlignment() == SwingConstants.RIGHT) {
      // End the string at x + maxWidth
      x = x + (maxWidth - _strWidth);
    }

    drawEnhancedAdornments(m_fm, g, x, y + m_baseline, _strWidth, isUnderline(), isDoubleUnderline(), isStrikeThrough());
  }
  
  protected void drawEnhancedAdornments(FontMetrics fm, Graphics g, int x, int y, int strWidth,
                                        boolean underline, boolean dblUnderline, boolean strikeThrough) {
    // Underline takes precedence over double underline. The double is drawn 2 and 4 pixels under
    // the baseline only when underline is off.
    if (underline) g.drawLine(x, y+2, x+strWidth, y+2);
    else if (dblUnderline) {
      g.drawLine(x, y+2, x+strWidth, y+2);              
      g.drawLine(x, y+2+2, x+strWidth, y+2+2);          
    }
    
    if (strikeThrough) {
      // Drawn half the ascent above the baseline, independent of the underline choice.
      g.drawLine(x, y-fm.getAscent()/2, x+strWidth, y-fm.getAscent()/2);
    }
  }

  public boolean isUnderline() { return m_Underline; }
  public boolean isDoubleUnderline() { return m_DoubleUnderline; }
  public boolean isStrikeThrough() { return m_StrikeThrough; }
 
  public void setUnderline(boolean underline) { m_Underline = underline; }
  public void setDoubleUnderline(boolean doubleUnderline) { m_DoubleUnderline = doubleUnderline;  }
  public void setStrikeThrough(boolean strikeThrough) { m_StrikeThrough = strikeThrough;  }
  
  ///////////////////////////////////////////////////////////////////////
  //  Instance Variables...
  ///////////////////////////////////////////////////////////////////////
  protected boolean m_Underline;        // Indicates the view will be underlined
  protected boolean m_DoubleUnderline;  // Double underline
  protected boolean m_StrikeThrough;    // Indicates strike through
  protected FontMetrics m_fm;           // Contains the measure of the label
  /**
   * Refreshed on every adorned paint. drawAlignedString reads m_fm, so it needs a paint first or
   * m_fm is null.
   */
  protected int m_baseline;
}
