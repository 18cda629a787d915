/*
 * Provides a toolbar colour button that shows and edits the fill colour of whichever graph element
 * the controller reports as selected. selectedAction takes the element from each ControllerEvent
 * and keeps it in m_selectedObject, plus a series index for series. It then loads the element's
 * colour into the ColorChoice and enables or disables the button. When the user picks a colour,
 * propertyChange writes it back to the kept element. Every colour change rebuilds the icon by
 * recolouring a gif through the shared Filter, which swaps magenta pixels for the chosen colour.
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
import oracle.dss.dataView.Background;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Fill;
import oracle.dss.graph.Graph;

public class FillColorTool extends JPanel implements DataviewTool, PropertyChangeListener
{

    /**
     * The element being edited, a Background, a Series or a Fill; null when the current selection
     * has no fill to edit.
     */
    Object m_selectedObject;
    /**
     * Index within a Series selection; it only has meaning while m_selectedObject is a Series.
     */
    int    m_selectedSeries;

    protected ColorChoice m_fillColor;
    private Image         m_fillColorImage;


    /**
     * One filter serves every icon build, so getColorIcon sets its colour just before creating
     * each image.
     */
    private Filter _filter = new Filter(this);

    private ResourceBundle rBundle;
    
    public FillColorTool()
    {
      m_fillColor = new ColorChoice();

      Icon colorIcon = getColorIcon(m_fillColor);
      // The button is sized to the icon plus 8 pixels wide and 6 high, so a 20x16 icon gives
      // 28x22.
      Dimension d = new Dimension(colorIcon.getIconWidth() + 8, colorIcon.getIconHeight() + 6);
      m_fillColor.setPreferredSize(d);
      m_fillColor.setMinimumSize(d);
      m_fillColor.setMaximumSize(d);
      m_fillColor.setIcon(colorIcon);

      m_fillColor.setSelectedColor(new java.awt.Color(0x99, 0x99, 0x99));

      // Built after the grey is set, so the disabled button shows a grey swatch.
      Icon disableColorIcon = getColorIcon(m_fillColor);
      m_fillColor.setDisabledIcon(disableColorIcon);

      m_fillColor.addPropertyChangeListener(this);
      // Stays disabled until selectedAction sees an element that has a fill.
      m_fillColor.setEnabled(false);

      add(m_fillColor);

      setMinimumSize(new Dimension(30, 35));
      setMaximumSize(new Dimension(30, 35));
      setPreferredSize(new Dimension(30, 35));
    }

    public void selectedAction(ControllerEvent event,
                               Dataview        dataview,
                               ToolBar         toolbar)
    {
      Object component = null;
      int    series = 0;

      if( event == null )
        return;
    
      ComponentHandle ch = event.getComponentHandle();

      // With no handle, the selection is forgotten and the whole panel is disabled.
      if (ch == null)
      {
        m_selectedObject = null;
        setEnabled(false);
        return;
      }

      if (ch instanceof DataComponentHandle)
      {
         // Data and series handles both map to the graph's Series object plus an index; dataview
         // must be a Graph here or the cast fails.
         series = ((DataComponentHandle) ch).getSeries();
         component = ((Graph)dataview).getSeries();
      }
      else if (ch instanceof SeriesComponentHandle)
      {
        series = ((SeriesComponentHandle) ch).getSeries();
        component = ((Graph)dataview).getSeries();
      }
      else
      {
        component = event.getComponentHandle().getComponent();
      }

      // The same element and index need no reload; non-series elements are compared with series 0.
      if (component == m_selectedObject && series == m_selectedSeries)
      {
        return;
      }

      // A null component disables the chooser but leaves m_selectedObject and m_selectedSeries as
      // they were.
      if (component == null)
      {
        m_fillColor.setEnabled(false);
        return;
      }

      // A null locale falls back to the bundle for the default locale.
      updateResourceBundle(dataview.getLocale());
      m_fillColor.setToolTipText(rBundle.getString("FillColor"));
      
      if (component instanceof Background)
      {
        // Stored before setSelectedColor, so any selectedColor event the chooser raises is applied
        // to this element, not the previous one; m_selectedSeries is left unchanged.
        m_selectedObject = component;
        m_fillColor.setSelectedColor(((Background)m_selectedObject).getBackground());
        m_fillColor.setEnabled(true);
        updateIconColor(m_fillColor);
        return;
      }

      if (component instanceof oracle.dss.graph.Series)
      {
        m_selectedObject = component;
        m_selectedSeries = series;
        
        try
        {
          // A null series colour keeps the chooser's previous colour and icon; an out-of-range
          // index is only printed, and the button is still enabled.
          if (((oracle.dss.graph.Series)m_selectedObject).getColor( m_selectedSeries) != null)
          {
            m_fillColor.setSelectedColor(((oracle.dss.graph.Series)m_selectedObject).getColor( m_selectedSeries ));
            updateIconColor(m_fillColor);
          }
        }
        catch ( oracle.dss.util.SeriesOutOfRangeException e )
        {
          e.printStackTrace();
        }
        m_fillColor.setEnabled(true);
        return;
      }

      if (component instanceof Fill)
      {
        m_selectedObject = component;
        Color c = ((Fill)m_selectedObject).getFillColor();
        
        // An IllegalArgumentException from the chooser is swallowed, so it keeps its previous
        // colour while the icon is still redrawn.
        try
        {
          m_fillColor.setSelectedColor(c);
        }
        catch (IllegalArgumentException e)
        {
        }

        m_fillColor.setEnabled(true);
        updateIconColor(m_fillColor);
        return;
      }

      // Any other element type has no fill here, so the button is disabled and the selection
      // cleared.
      m_fillColor.setEnabled(false);
      m_selectedObject = null;
      m_selectedSeries = 0;
    }

    public void update()
    {
    }
  
    public void propertyChange(PropertyChangeEvent evt)
    {
      if( evt == null )
        return;
  
      // Only selectedColor changes from this tool's own chooser are written back.
      if( evt.getSource().equals(m_fillColor) &&
          evt.getPropertyName().equals("selectedColor")  )
      {
        if( m_selectedObject == null )
          return;
  
        // Series is tested first; if setColor throws for the index, control falls through to the
        // Background and Fill tests without redrawing the icon.
        if(m_selectedObject instanceof oracle.dss.graph.Series)
        {
          try
          {
            ((oracle.dss.graph.Series)m_selectedObject).setColor( m_fillColor.getSelectedColor(), m_selectedSeries );
            updateIconColor(m_fillColor);
            return;
          }
          catch ( oracle.dss.util.SeriesOutOfRangeException e )
          {
            e.printStackTrace();
          }
        }

        if (m_selectedObject instanceof Background)
        {
          ((Background)m_selectedObject).setBackground(m_fillColor.getSelectedColor());
          updateIconColor(m_fillColor);
          return;
        }

        if (m_selectedObject instanceof Fill)
        {
          ((Fill)m_selectedObject).setFillColor(m_fillColor.getSelectedColor());
          updateIconColor(m_fillColor);
          return;
        }
      }
    }
    
    /**
     * Rebuilds the icon from m_fillColor's current selection.
     */
    protected void updateIconColor(ColorChoice colorChoice)
   {
      m_fillColor.setIcon(getColorIcon(m_fillColor));
   }  
  
   /**
    * Returns a new icon on each call: the gif is loaded once and cached, then recoloured through
    * _filter with the chooser's colour.
    */
   private Icon getColorIcon(ColorChoice colorChoice)
   {
      Color color = colorChoice.getSelectedColor();

      _filter.setColor(color);

      Object source = null;

      // The resource is located through the FillColorTool class object, which is cached in
      // fillColorToolClass after the first lookup.
      if (m_fillColorImage == null)
        m_fillColorImage = ImageUtils.getImageResource(fillColorToolClass != null ? fillColorToolClass : (fillColorToolClass = loadClass("oracle.dss.graph.gui.FillColorTool")), "images/fillcolorwitharrow.gif");

      Image  m_resizeImage = m_fillColorImage;

      ImageProducer imageproducer = new FilteredImageSource(m_resizeImage.getSource(), _filter);
      Image image = Toolkit.getDefaultToolkit().createImage(imageproducer);

      return new ImageIcon(image);
   }
   
    /**
     * Loads an icon from the given resource path, located through the same cached class object
     * that getColorIcon uses.
     */
    private ImageIcon makeImage( String url )
    {
      Image image = ImageUtils.getImageResource(fillColorToolClass != null ? fillColorToolClass : (fillColorToolClass = loadClass("oracle.dss.graph.gui.FillColorTool")), url);
      return new ImageIcon( image );
    }
   
   /**
    * Reloaded on each selection so the tooltip follows the dataview's locale.
    */
   private void updateResourceBundle( java.util.Locale locale )
   {
     if ( locale != null )
       rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.GraphToolBarResources" , locale);
     else
       rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.GraphToolBarResources" );
   }

// nested classes

   private static class Filter extends RGBImageFilter
   {
      /**
       * Swaps opaque magenta, the key colour held in _sCOLOR, for the colour last passed to
       * setColor; because canFilterIndexColorModel is set, an indexed gif is recoloured through
       * its palette instead of pixel by pixel.
       */
      public Filter(FillColorTool fillColorTool)
      {
         _owner = fillColorTool;
         _owner = fillColorTool;
         _sCOLOR = (new Color(255, 0, 255)).getRGB();

         // we can do this to improve performance:
         canFilterIndexColorModel = true;
      }

      public void setColor(Color color)
      {
         // A null colour becomes 0, whose alpha is zero, so the swatch turns transparent.
         _color = (color == null) ? 0 : color.getRGB();
      }

      public int filterRGB(int x, int y, int c)
      {
         // The match is on the exact ARGB value, so magenta with any other alpha passes through
         // unchanged.
         return (c == _sCOLOR) ? _color : c;
      }

      private FillColorTool _owner;
      private int      _color;
      private int      _sCOLOR;
   }

 /**
  * Resolves a class by name and rethrows ClassNotFoundException as the unchecked
  * NoClassDefFoundError.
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
  * Class object used to locate image resources; it stays null until first needed.
  */
 static Class fillColorToolClass;
}
