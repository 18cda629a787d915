/*
 * A fixed-size combo box that lists the toolkit's font names and shows and changes the font face
 * of the selected FontAttribute component. selectedAction moves the selection to the component's
 * font name while m_flag is false, so the combo's own action event does not write the font back. A
 * choice by the user then reaches actionPerformed, which rebuilds the font with the new name and
 * the same style and size.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Array;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.FontAttribute;

public class FontNameTool extends JComboBox implements DataviewTool, ActionListener
{
  Object m_selectedObject;
  /**
   * False while selectedAction changes the selection, so actionPerformed ignores the events that
   * change raises.
   */
  boolean m_flag = true;
  private static final Insets insets0 = new Insets (0,0,0,0);
  private ResourceBundle rBundle;
  static Class toolBarClass;

  public FontNameTool()
  {
    int length = 0;
    String fontlist[] = getToolkit().getFontList();
    try
    {
       // If getLength throws IllegalArgumentException, length stays 0 and the list is left empty.
       length = Array.getLength(fontlist);
    }
    catch (IllegalArgumentException ea)
    {
    }
    for (int ii = 0; ii < length; ii++)
    {
      addItem(fontlist[ii]);
    }

    setEditable(false);
    setEnabled(false);
    setMinimumSize(new Dimension(80,25));
    setMaximumSize(new Dimension(80,25));
    setPreferredSize(new Dimension(80,25));
    addActionListener(this);
  }

  public void selectedAction(ControllerEvent id, Dataview dvw, ToolBar tb)
  {
    if (id == null) return;

    if (id.getComponentHandle() == null || id.getComponentHandle().getComponent() == null)
    {
      m_selectedObject = null;
      setEnabled(false);
      return;
    }

    if (id.getComponentHandle().getComponent() == m_selectedObject) return;

    m_flag = false;
    Object component = id.getComponentHandle().getComponent();
    if (component instanceof FontAttribute)
    {
      updateResourceBundle(dvw.getLocale());
      setToolTipText(rBundle.getString("FontName"));
      m_selectedObject = component;
      setEnabled(true);
      String fsName = ((FontAttribute) m_selectedObject).getFont().getName();
      int i, numItems = this.getItemCount();
      // Items are matched to the font name with equals. When none matches, i ends equal to
      // numItems and the item at index 1 is selected instead.
      for (i=0; i<numItems; i++)
      {
        if (this.getItemAt(i).equals(fsName))
        {
          this.setSelectedIndex(i);
          break;
        }
      }
      if (i == numItems)
      {
        this.setSelectedIndex(1);
      }
    }
    else
    {
      setEnabled(false);
      m_selectedObject = null;
    }
    m_flag=true;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Skips the events raised by setSelectedIndex inside selectedAction.
    if (m_flag==false) return;

    if (e == null) return;
    if (e.getSource() == this)
    {
      // Example: if the user picks another name for a 12-point bold font, the result is a font
      // with that name, still bold and 12 point.
      Font olfont = ((FontAttribute) m_selectedObject).getFont();
      ((FontAttribute) m_selectedObject).setFont(new Font((String)getSelectedItem(),
                                                          olfont.getStyle(),
                                                          olfont.getSize()));
    }
  }

  public void update ()
  {
  }

  private ImageIcon makeImage(String filename)
  {
    Class toolbarClass = toolBarClass != null ? toolBarClass :
      (toolBarClass=loadClass("oracle.dss.dataView.gui.ToolBar"));
    return new ImageIcon(ImageUtils.getImageResource(toolbarClass,filename));
  }

  private void updateResourceBundle(Locale locale)
  {
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources",locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources");
  }

  static Class loadClass(String className)
  {
    try { return Class.forName(className);  }
    catch(ClassNotFoundException e)
    {   throw new NoClassDefFoundError(e.getMessage());  }
  }
}
