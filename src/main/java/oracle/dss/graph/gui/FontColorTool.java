/*
 * Provides a toolbar colour button that shows and edits the text colour of the selected graph
 * element, when that element has a font. selectedAction accepts only UIGraphFontAttribute
 * components, keeps one in m_selectedObject and loads its font colour into the ColorChoice.
 * propertyChange writes a picked colour back to that element's font. Every change redraws the icon
 * by recolouring the magenta pixels of a gif through the shared Filter.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.UIGraphFontAttribute;

public class FontColorTool extends JPanel implements DataviewTool, PropertyChangeListener
{
    /**
     * The UIGraphFontAttribute being edited, or null; only such objects are stored here, so the
     * cast in propertyChange holds.
     */
    Object m_selectedObject;

    protected ColorChoice m_fontColor;

    private Image   m_fontColorImage;

    private Filter _filter = new Filter(this);
    
    private ResourceBundle rBundle;
   
    public FontColorTool()
    {
      m_fontColor = new ColorChoice();

      Icon colorIcon = getColorIcon(m_fontColor);
      // The button is sized to the icon plus 8 by 6 pixels, so a 20x16 icon gives 28x22.
      Dimension d = new Dimension(colorIcon.getIconWidth() + 8, colorIcon.getIconHeight() + 6);
      m_fontColor.setPreferredSize(d);
      m_fontColor.setMinimumSize(d);
      m_fontColor.setMaximumSize(d);
      m_fontColor.setIcon(colorIcon);

      m_fontColor.setSelectedColor(new java.awt.Color( 0x99, 0x99, 0x99 ));

      // Rebuilt after the grey is set so the disabled button shows a grey swatch.
      Icon disableColorIcon = getColorIcon(m_fontColor);
      m_fontColor.setDisabledIcon(disableColorIcon);

      m_fontColor.addPropertyChangeListener(this);
      m_fontColor.setEnabled(false);

      add(m_fontColor);

      setMinimumSize( new Dimension( 30, 35 ) );
      setMaximumSize( new Dimension( 30, 35 ) );
      setPreferredSize( new Dimension( 30, 35 ) );
    }


    public void selectedAction(ControllerEvent event,
                               Dataview        dataview,
                               ToolBar         toolbar)
    {
      Object component = null;

      if( event == null )
        return;

      ComponentHandle ch = event.getComponentHandle();

      // A missing handle clears the selection and disables the whole panel.
      if(ch == null)
      {
        m_selectedObject = null;
        setEnabled(false);
        return;
      }

      component = ch.getComponent();

      // A null component leaves the current state as it is, and picking the same element again
      // skips reloading its colour.
      if (component == null || component == m_selectedObject)
        return;

      if (component instanceof UIGraphFontAttribute)
      {
        // A null locale falls back to the bundle for the default locale.
        updateResourceBundle(dataview.getLocale());
        m_fontColor.setToolTipText(rBundle.getString("FontColor"));
        // The element is stored and the button enabled before setSelectedColor, so any
        // selectedColor event raised by the chooser goes to this element.
        m_selectedObject = component;
        m_fontColor.setEnabled(true);
        Color  c = ((UIGraphFontAttribute)m_selectedObject).
                      getUIGraphFont().
                      getGraphFontColor();

        m_fontColor.setSelectedColor(c);
        updateIconColor(m_fontColor);
        return;
      }
      else
      {
        // An element without a font attribute disables the button and drops the selection.
        m_fontColor.setEnabled(false);
        m_selectedObject = null;
        return;
      }
    }

    public void update()
    {
    }

    public void propertyChange(PropertyChangeEvent evt)
    {

      if( evt == null )
        return;

      // Only selectedColor changes from this tool's own chooser are written back to the font.
      if( evt.getSource().equals(m_fontColor) &&
          evt.getPropertyName().equals("selectedColor") )
      {
        if( m_selectedObject == null )
          return;

        Color         c = m_fontColor.getSelectedColor();
        ((UIGraphFontAttribute)m_selectedObject).
        getUIGraphFont().
        setGraphFontColor(c);
        updateIconColor(m_fontColor);
      }
      else
        return;
    }

    /**
     * Redraws the icon from m_fontColor's current colour.
     */
    protected void updateIconColor(ColorChoice colorChoice)
   {
      m_fontColor.setIcon(getColorIcon(m_fontColor));
   }

   /**
    * Loads fontcolorwitharrow.gif once, located through the FillColorTool class, and returns a new
    * icon recoloured with the chooser's colour on each call.
    */
   private Icon getColorIcon(ColorChoice colorChoice)
   {
      Color color = colorChoice.getSelectedColor();

      _filter.setColor(color);

      Object source = null;
      
      if (m_fontColorImage == null)
        m_fontColorImage = ImageUtils.getImageResource(fillColorToolClass != null ? fillColorToolClass : (fillColorToolClass = loadClass("oracle.dss.graph.gui.FillColorTool")), "images/fontcolorwitharrow.gif");
      
      Image  m_resizeImage = m_fontColorImage;

      ImageProducer imageproducer = new FilteredImageSource(m_resizeImage.getSource(), _filter);
      Image image = Toolkit.getDefaultToolkit().createImage(imageproducer);

      return new ImageIcon(image);
   }
   
    /**
     * Loads an icon from the given path, located through the FontColorTool class object cached in
     * fontColorToolClass.
     */
    private ImageIcon makeImage( String url )
    {
      Image image = ImageUtils.getImageResource(fontColorToolClass != null ? fontColorToolClass : (fontColorToolClass = loadClass( "oracle.dss.graph.gui.FontColorTool")), url);
      return new ImageIcon( image );
    }

   private void updateResourceBundle( java.util.Locale locale )
   {
     if ( locale != null )
       rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.GraphToolBarResources" , locale);
     else
       rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.GraphToolBarResources" );
   }
   
   /**
    * Uses the same magenta-keyed recolouring as in FillColorTool: filterRGB returns the colour set
    * by setColor for each exact match and leaves every other pixel as it is; a null colour maps to
    * transparent 0.
    */
   private static class Filter extends RGBImageFilter
   {
      public Filter(FontColorTool toolbar)
      {
         _owner = toolbar;
         _owner = toolbar;
         _sCOLOR = (new Color(255, 0, 255)).getRGB();

         // we can do this to improve performance:
         canFilterIndexColorModel = true;
      }

      public void setColor(Color color)
      {
         _color = (color == null) ? 0 : color.getRGB();
      }

      public int filterRGB(int x, int y, int c)
      {
         return (c == _sCOLOR) ? _color : c;
      }

      private FontColorTool _owner;
      private int      _color;
      private int      _sCOLOR;
   }

    /**
     * Resolves a class by name, turning ClassNotFoundException into NoClassDefFoundError.
     */
    static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
     throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
    
 /**
  * Class objects cached on first use to locate image resources; these are kept apart from
  * FillColorTool's own cache.
  */
 static Class fontColorToolClass;
 static Class fillColorToolClass;
}
