package oracle.dss.util.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

import oracle.bali.ewt.chooser.font.FontPane;

/**
 * Font Dialog Button
 * <p>
 * An FontButton displays a dialog that permits a user to select the properties
 * of a Font, such as style, color, size, and text alignment.
 * <p>
 * The style, alignment and color masks allow applications
 * to specify which Font subproperties are appropriate for the context of
 * a specific instance of the FontButton widget.
 */
public class FontButton extends JButton implements ActionListener, PropertyChangeListener
{
  /**
    * Fired when the font dialog is closed; the new value tells whether it was cancelled
    */
  public static final String PROPERTY_CANCELLED    = "fontDialogCancelled";

  /**
    * Creates a default instance of FontButton
    */
   public FontButton()
   {
      // Registers itself as the action listener, so every press opens the font dialog.
      super();
      addActionListener(this);
   }

  /**
    * Creates an instance of FontButton with the specified label.
    * @param label The initial label
    */
   public FontButton(String label)
   {
      this();
      setText(label);
   }

   /**
    * Creates a FontButton with an icon and a label; like the other constructors, it handles its
    * own presses.
    */
   public FontButton(ImageIcon icon, String text)
   {
      super(text, icon);
      addActionListener(this);
   }

  /**
    * Converts a font pane horizontal alignment value to a Swing alignment value
    * @param balivalue alignment value from the font pane
    * @return  Swing alignment value
    */
   protected int convertBaliHAlignmentToSwing
   ( int balivalue)
   {
     
     // Any value other than 2 or 4, including 0 and unknown values, maps to SwingConstants.CENTER.
     int swingvalue = SwingConstants.CENTER;
     switch(balivalue){
          // font pane left alignment
          case 2:
                  swingvalue = SwingConstants.LEFT;
            break;
          // font pane right alignment
          case 4:
                  swingvalue = SwingConstants.RIGHT;
            break;
     }
    return swingvalue;
   }

  /**
    * Converts a font pane vertical alignment value to a Swing alignment value
    * @param balivalue alignment value from the font pane
    * @return  Swing alignment value
    */
     protected int convertBaliVAlignmentToSwing
        (int balivalue)
   {
     // Any value other than 1 or 3, including 0 and unknown values, maps to SwingConstants.CENTER.
     int swingvalue = SwingConstants.CENTER;
     switch(balivalue){
          // font pane top alignment
          case 1:
                  swingvalue = SwingConstants.TOP;
            break;
          // font pane bottom alignment
          case 3:
                  swingvalue = SwingConstants.BOTTOM;
            break;
     }
    return swingvalue;
  }


  /**
   * Returns the font dialog that is the result of the most
   * recently pressed button.
   */
  public FontPane getFontPane()
  {
     // Null until the button is first pressed; after that, every press reuses the same pane.
     return m_fontPane;
  }
  
  /**
   * Handles the actionPerformed event to launch font dialog
   * @param actionevent  action event
   */
  public void actionPerformed(ActionEvent actionevent) {
      // create a default fontPane if it is null
     if (null == m_fontPane) {
        // Created on the first press and kept. The masks below are set again on each press, so
        // mask changes made between presses take effect.
        m_fontPane = new FontPane();
     }
      // set style button Mask
     m_fontPane.setStyleButtonMask(m_visibleStyle);
     
     // set alignment button Mask
     m_fontPane.setAlignmentButtonMask(m_visibleAlignment);
     
     // set color component Mask
     m_fontPane.setColorComponentMask(m_visibleColor);
     
     // add propertylinstener controller to monitor the change from other component 
     // when font dialog displays until ok or cancel button is pressed
     m_fontPane.addPropertyChangeListener(this);
       
     // set the default fontpane
     _initFontPane();
     
     // launch fontchooser dialog
     int result =  FontPane.showDialog(this, m_fontPane, this.getText(), false);
     
     // 2 is the dialog's cancel response
     if (result == 2){
       // Cancel leaves every local property as it was; listeners get false to true.
       firePropertyChange(PROPERTY_CANCELLED,false,true);
     }  else {
          // if ok button is pressed, update local properyty such as background color,
           // font color etc
       applyFontPane();
       // The local fields are updated before the event fires, so listeners that read the getters
       // see the dialog's values.
       firePropertyChange(PROPERTY_CANCELLED,true,false);
     }
     
     // remove propertlistener which is added above
     m_fontPane.removePropertyChangeListener(this);
     
     }
  
    // forward property changes of the font pane, converting alignment
    // values to Swing alignment values
  public void propertyChange(PropertyChangeEvent propertychangeevent) {
     // Events arrive only while the dialog is open, because the listener is added just before
     // showing it and removed afterwards.
     String propertyname = propertychangeevent.getPropertyName();
     if (propertyname == "fontHorizontalAlignment"){
        // Both values must be Integer, or the cast throws. Only the new value is converted to
        // Swing; the old value is forwarded as the pane gave it.
        firePropertyChange(propertyname, ((Integer)propertychangeevent.getOldValue()).intValue(),
                                   convertBaliHAlignmentToSwing(((Integer)propertychangeevent.getNewValue()).intValue()));
     } else if (propertyname == "fontVerticalAlignment"){
       firePropertyChange(propertyname, ((Integer)propertychangeevent.getOldValue()).intValue(),
                                   convertBaliVAlignmentToSwing(((Integer)propertychangeevent.getNewValue()).intValue()));
     } else {
       // Every other property is forwarded under the same name with both values unchanged.
       firePropertyChange(propertyname,propertychangeevent.getOldValue(),propertychangeevent.getNewValue());
     }
  }
  
  
  /**
    * Set StyleButtonMask
    * @param bitmask
    */
  public void setStyleButtonMask(int bitmask){
    // Stored only; it is copied onto the font pane on the next press.
    m_visibleStyle = bitmask;
  }
  
  /**
   * Set Alignment Button Mask
   * @param bitmask
   */
  public void setAlignmentButtonMask(int bitmask){
     m_visibleAlignment = bitmask;
  }
  
  
  /**
   * set visible colorComoonent
   * @param bitmask
   */
  public void setColorComponentMask(int bitmask){
    m_visibleColor = bitmask;
  }
  

 /**
   * Get current font color
   * @return color  cuurent font color
   */  
  public Color getComponentForeground(){
     return m_foreground;
  }
  /**
    * set current font color
    * @param foreground  cuurent font color
    */  
  public void setComponentForeground(Color foreground){
      // Used to seed the dialog on the next press; null leaves the pane's current color.
      m_foreground = foreground;
  }

public Color getComponentBackground(){
     return m_background;
  }
  
public void setComponentBackground(Color background){
     m_background = background;
}

public Font getComponentFont(){
     return m_font;
  }
  
public void setComponentFont(Font font){
     // With a null font, the pane keeps its own name, style and size on the next press.
     m_font = font;
  }

public boolean isUnderlineStyle(){
     return m_underline;
  }
 
  /**
   * set font style if it is Underline style
   * @param udline 
   */
 public void setUnderlineStyle (boolean udline){
   
  // When true, the next press adds the underline bit to the style shown in the dialog.
  m_underline =udline;   
  }
 
     /**
   * returns the horizontal alignment of the text.
   * @return Alignment. An integer value that can be:
   * SwingConstants.LEFT
   * SwingConstants.CENTER
   * SwingConstants.RIGHT
   */
  public int getHorizontalAlignment() {
    return m_horizontalAlignment;
  }

	/**
	 * Sets the horizontal alignment when dialog first opens.
	 * @param Align	An integer value that indicates the alignment. 
	 * This can have any of the values. 
	 * SwingConstants.LEFT
	 * SwingConstants.CENTER
	 * SwingConstants.RIGHT
     */
  public void setHorizontalAlignment(int Align) {
    // This replaces AbstractButton's setter, so no property event or repaint follows. The field
    // starts at 0, which equals SwingConstants.CENTER.
    m_horizontalAlignment = Align;
  }

  /**
   * Returns the vertical alignment of the text.
   * @return Align	An integer value that indicates the alignment. This can 
   * have any of the values. 
   * SwingConstants.TOP
   * SwingConstants.BOTTOM
   * SwingConstants.CENTER
   */
  public int getVerticalAlignment() {
    return m_verticalAlignment;
  }

	/**
	 * Sets the vertical alignment when dialog first opens.
	 * @param Align	An integer value that indicates the alignment. This can
	 * be any of the values: 
	 * SwingConstants.CENTER
	 * SwingConstants.TOP
	 * SwingConstants.BOTTOM
     */
  public void setVerticalAlignment(int Align) {
    // This replaces AbstractButton's setter and only stores the value. It starts at 0, which is
    // SwingConstants.CENTER.
    m_verticalAlignment = Align;
  }

  /**
   * initialize the font pane componet and apply properties before the dialog opens
   */  
  private void _initFontPane(){
       if (null != m_font){
          // A Helvetica font is shown in the dialog as the logical SansSerif font.
          if (m_font.getName().equals("Helvetica")) {
            m_fontPane.setFontName("SansSerif");
            
           } else{
              m_fontPane.setFontName(m_font.getName());
           }
          // set "Underline" style, if style is defined
        if (m_underline){ 
		  //  If Underlined even though there may be 
		  //  existing styles
           m_fontPane.setFontStyle( m_font.getStyle() | 4);
         }else {
           // Without underline the Font style is passed as is. With underline, 4 is OR'd in:
           // BOLD|ITALIC (3) becomes 7.
           m_fontPane.setFontStyle( m_font.getStyle());
        }
       m_fontPane.setFontSize(m_font.getSize());
       }
       // set color
       if (null != m_foreground){
         m_fontPane.setFontColor(m_foreground);
       }
       if (null != m_background){
          m_fontPane.setFontBackgroundColor(m_background);
       }
       // set horizontal alignment
       int halign = 0;
       // LEFT maps to 2 and RIGHT to 4; CENTER and any other value map to 0.
       // convertBaliHAlignmentToSwing maps these back, so CENTER survives a round trip as 0.
       switch(m_horizontalAlignment){
          case  SwingConstants.LEFT : 
                   halign = 2;
              break;
           case SwingConstants.RIGHT:
                   halign = 4;
                break;
       }
       m_fontPane.setFontHorizontalAlignment(halign);
       
       // set vertical alignment
        int valign = 0;
       // TOP maps to 1 and BOTTOM to 3; everything else maps to 0, which converts back to CENTER.
       switch(m_verticalAlignment){
          case  SwingConstants.TOP: 
                   valign = 1;
              break;
           case SwingConstants.BOTTOM:
                   valign = 3;
                break;
       }
       m_fontPane.setFontVerticalAlignment(valign);
       
  }
  
  // set default properties of current font pane
  public void applyFontPane (){
    
      // Get foreground  
      if (m_foreground == null || !m_foreground.equals(m_fontPane.getFontColor())){
        // Each field takes the pane's value whenever it differs or is null, so afterwards the
        // fields match the dialog.
        m_foreground = m_fontPane.getFontColor();
        }
        
        // Get local background 
       if (m_background == null || ! m_background.equals(m_fontPane.getFontBackgroundColor())){
          m_background = m_fontPane.getFontBackgroundColor();
       }
         // Get the local font
      if (m_font == null || !m_font.equals(m_fontPane.getCurrentFont())){
        m_font = m_fontPane.getCurrentFont();
      }
     // Get the horizontal alignment from the properties pane
      m_horizontalAlignment = convertBaliHAlignmentToSwing(m_fontPane.getFontHorizontalAlignment());
      
     // Get the vertical alignment from the properties pane
      m_verticalAlignment = convertBaliVAlignmentToSwing(m_fontPane.getFontVerticalAlignment());
      
      // if style is udnderline pressd, set it to underline style
      if ((m_fontPane.getFontStyle() - m_font.getStyle()) == 4)
      {
        // Underline is inferred from the style difference: a pane style of 7 with a font style of
        // 3 gives 4 and sets it. Any other difference clears it.
        m_underline = true;
         
       }  else{
          m_underline = false; 
        }
       
   }
    // Underline false at start 
  protected boolean m_underline = false;

  // default foreground wnd background
 protected Color m_foreground  = Color.black;
 protected Color m_background  = Color.white;
 // current font
 protected Font  m_font;
 // mask of visible style buttons
 protected int m_visibleStyle = 15;
 // mask of visible alignment buttons
 protected int m_visibleAlignment = 463;
 // mask of visible color components
 protected int m_visibleColor  = 7;
 /**
  * Both alignments start at 0, the value of SwingConstants.CENTER.
  */
 protected int m_horizontalAlignment;
 protected int m_verticalAlignment;

  protected JButton m_fontButton;

  /**
   * Null until the first press.
   */
  protected FontPane m_fontPane;
  
}
