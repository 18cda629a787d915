/*
 * Provides an underline toggle button for the font of the selected graph element. selectedAction
 * enables the button only for UIGraphFontAttribute components and sets its pressed state from the
 * font style. actionPerformed then adds or removes the underline bit in that style. It casts
 * m_selectedObject, which holds a font element whenever selectedAction has enabled the button.
 */
package oracle.dss.graph.gui;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.GraphFont;
import oracle.dss.graph.UIGraphFont;
import oracle.dss.graph.UIGraphFontAttribute;

public class FontUnderLineTool extends JToggleButton
                           implements DataviewTool, ActionListener
{
    /**
     * The UIGraphFontAttribute whose style this button toggles; null while the button is disabled.
     */
    Object m_selectedObject;

    private static final Insets insets0 = new Insets( 0, 0, 0, 0 );
   
    private ResourceBundle rBundle;

    public FontUnderLineTool()
    {
      // A zero margin lets the icon fill the 25x25 button.
      setMargin( insets0 );

      addActionListener(this);
      setEnabled(false);

      setMinimumSize( new Dimension( 25, 25 ) );
      setMaximumSize( new Dimension( 25, 25 ) );
      setPreferredSize( new Dimension( 25, 25 ) );
      // The gif is located through the ToolBar class rather than this one.
      setIcon( makeImage( "images/underline.gif" ) );
    }

    public void selectedAction(ControllerEvent event,
                               Dataview        dataview,
                               ToolBar         toolbar)
    {
      if( event == null )
        return;

      // A missing handle or component clears the selection and disables the button.
      if( ( event.getComponentHandle() == null ) ||
          event.getComponentHandle().getComponent() == null )
      {
        m_selectedObject = null;
        setEnabled(false);
        return;
      }

      // The same element keeps its current pressed state, so nothing is reloaded.
      if(event.getComponentHandle().getComponent() == m_selectedObject)
        return;

      Object  component = event.getComponentHandle().getComponent();

      if (component instanceof UIGraphFontAttribute)
      {
         updateResourceBundle(dataview.getLocale());
         setToolTipText(rBundle.getString("FontUnderLine"));
         m_selectedObject = component;
         setEnabled(true);

         // Any style outside 0 to 3 presses the button; 5, which is bold plus underline, is one
         // example.
         int  style = ((UIGraphFontAttribute)m_selectedObject).
                      getUIGraphFont().
                      getGraphFontStyle();

         // style bits: 1 bold, 2 italic, 4 underline; 0 to 3 carry no underline
         if( style != 0 &&
             style != 1 &&
             style != 2 &&
            (style != 3))
           setSelected(true);
         else
           setSelected(false);
      }
      else
      {
        setEnabled(false);
        m_selectedObject = null;
      }
    }

    public void update()
    {
    }

    public void actionPerformed(ActionEvent event)
    {
      if( event == null )
        return;

      if(event.getSource() == this)
      {
        // The font must also be a GraphFont, or this cast fails.
        UIGraphFont fontAttr = (GraphFont)
                             (((UIGraphFontAttribute)m_selectedObject).
                                                     getUIGraphFont());
        // Only styles 0 to 7 are rewritten; any other value is left unchanged.
        int style = fontAttr.getGraphFontStyle();
        // isSelected already reflects the click, so a pressed button adds the bit and 3, bold
        // italic, becomes 7; releasing it turns 7 back into 3.
        if (isSelected())
        {
          // add the underline bit (4)
          if (style == 0)
            fontAttr.setGraphFontStyle(4);
          if (style == 1)
            fontAttr.setGraphFontStyle(5);
          if (style == 2)
            fontAttr.setGraphFontStyle(6);
          if (style == 3)
            fontAttr.setGraphFontStyle(7);
        }
        else
        {
          // remove the underline bit (4)
          if (style == 4)
            fontAttr.setGraphFontStyle(0);
          if (style == 5)
            fontAttr.setGraphFontStyle(1);
          if (style == 6)
            fontAttr.setGraphFontStyle(2);
          if (style == 7)
            fontAttr.setGraphFontStyle(3);
        }
      }
    }

   /**
    * Reloaded on each selection so the tooltip follows the dataview's locale; a null locale uses
    * the default bundle.
    */
   private void updateResourceBundle( java.util.Locale locale )
   {
     if ( locale != null )
       rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.GraphToolBarResources" , locale);
     else
       rBundle = ResourceBundle.getBundle( "oracle.dss.graph.gui.GraphToolBarResources" );
   }

    private ImageIcon makeImage( String url )
    {
       Image image = ImageUtils.getImageResource(toolBarClass != null ? toolBarClass : (toolBarClass = loadClass("oracle.dss.dataView.gui.ToolBar")), url);
       return new ImageIcon( image );
    }

  /**
   * Resolves a class by name and rethrows ClassNotFoundException as NoClassDefFoundError.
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
  * ToolBar class object, cached on the first image load.
  */
 static Class toolBarClass;
}
