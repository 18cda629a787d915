package oracle.dss.util.gui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * This class implements a display area for a short 
 * text string or an image, or both, that can draw underline,
 * double underline and strike-through adornments under its text. 
 * A label does not react to input events. 
 @see javax.swing.JLabel
 */
public class ViewLabel extends JLabel
{
  /**
   * Creates a JLabel instance with the specified 
   * text, image, and horizontal alignment. 
   * The label is centered vertically in its display area. 
   */
  public ViewLabel(String text, Icon icon, int horizontalAlignment) {
    super(text, icon, horizontalAlignment);
    init();
  }    
    
  /**
   * Creates a JLabel instance with the specified text 
   * and horizontal alignment. The label is centered 
   * vertically in its display area. 
   */
  public ViewLabel(String text, int horizontalAlignment) {
    super(text, horizontalAlignment);  
    init();
  }
    
  /**
   * Creates a JLabel instance with the specified text. 
   * The label is aligned against the leading edge of its display area, 
   * and centered vertically. 
   */ 
  public ViewLabel(String text) {
    super(text);
    init();
  }

  /**
   * Creates a JLabel instance with the specified image and 
   * horizontal alignment. The label is centered vertically in its display area. 
   */
  public ViewLabel(Icon icon, int horizontalAlignment) {
    super(icon, horizontalAlignment);  
    init();
  }
    
  /**
   * Creates a JLabel instance with the specified image. 
   * The label is centered vertically and horizontally in 
   * its display area. 
   */ 
  public ViewLabel(Icon icon) {
    super(icon);  
    init();
  }
    
  /**
   * Creates a JLabel instance with with no image 
   * and with an empty string for the title. 
   * The label is centered vertically in its display area. 
   * The label's contents, once set, will be displayed on the leading edge of the label's display area. 
   */ 
  public ViewLabel() {
    init();
  }
  
 /**
  * All adornments start off, so only plain JLabel text is painted until one is set.
  */
 private void init() {
    setUnderline(false);
    setDoubleUnderline(false);
    setStrikeThrough(false);
  }
  
  public void paintComponent(Graphics g) {

    // Adornments are drawn over the JLabel's own painting, using the same font.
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
        // Without a border, the text area is the whole component.
        _insets = new Insets(0, 0, 0, 0);
      }
      FontMetrics _fm = getToolkit().getFontMetrics(getFont());
      m_fm = _fm;
      // The baseline uses the maximum ascent, so lines are measured from below the tallest glyph.
      m_baseline = _fm.getMaxAscent();
      _x = _insets.top;                                // top located at insets
      _width = getWidth() - _insets.right - _insets.left;
      _height = getHeight() - _insets.bottom - _insets.top;
      _x = _insets.left;
      // With a component height of 34, insets of 2 and 2, and a font height of 16: y = 2 + (30 -
      // 16) / 2 = 9.
      _y = _insets.top + (_height - _fm.getHeight()) / 2; // Center_Y
  
      drawAlignedString(g, _string, _x, _y, _width);
    }
  }
  
  protected void drawAlignedString(Graphics g, String str, int x, int y, int maxWidth) {
    int _strWidth;
    
    _strWidth = m_fm.stringWidth(str);
    // LEADING and TRAILING follow the component orientation; LEFT and any other value leave x at
    // the left inset. CENTER with maxWidth 100 and a string width of 40 adds 30.
    int _align = getHorizontalAlignment();
    if (_align == SwingConstants.LEADING)
      _align = getComponentOrientation().isLeftToRight() ? SwingConstants.LEFT : SwingConstants.RIGHT;
    else if (_align == SwingConstants.TRAILING)
      _align = getComponentOrientation().isLeftToRight() ? SwingConstants.RIGHT : SwingConstants.LEFT;
    if (_align == SwingConstants.LEFT); // Label: draw the string in the correct position
    else if (_align == SwingConstants.CENTER) {
      // Center the string within the beginning and ending x
       x = x + (maxWidth - _strWidth) / 2;
    }
    else if (_align == SwingConstants.RIGHT) {
      // End the string at x + maxWidth
      x = x + (maxWidth - _strWidth);
    }
  
    drawEnhancedAdornments(m_fm, g, x, y + m_baseline, _strWidth, isUnderline(), isDoubleUnderline(), isStrikeThrough());
  }
  
  protected void drawEnhancedAdornments(FontMetrics fm, Graphics g, int x, int y, int strWidth,
                                        boolean underline, boolean dblUnderline, boolean strikeThrough) {
    // A single underline wins over a double one. The double is drawn only when underline is off, 2
    // and 4 pixels below the baseline.
    if (underline) g.drawLine(x, y+2, x+strWidth, y+2);
    else if (dblUnderline) {
      g.drawLine(x, y+2, x+strWidth, y+2);              
      g.drawLine(x, y+2+2, x+strWidth, y+2+2);          
    }
  
    if (strikeThrough) {
      // Strike-through sits half the ascent above the baseline and can combine with either
      // underline.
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
  protected boolean m_Underline;
  protected boolean m_DoubleUnderline;
  protected boolean m_StrikeThrough;
  protected FontMetrics m_fm;
  /**
   * m_fm and m_baseline are set only during an adorned paint, so drawAlignedString needs a prior
   * paint; otherwise m_fm is null.
   */
  protected int m_baseline;
}
