/*
 * A toolbar toggle button that shows and sets the bold style of whatever component a
 * ControllerEvent reports as selected. selectedAction enables it only for components that
 * implement FontAttribute, keeps that component in m_selectedObject and matches the pressed state
 * to its font. A click then reaches actionPerformed, which writes back a font with only the bold
 * bit changed. The icon is loaded relative to the ToolBar class, which is found once by name and
 * cached in a static field.
 */
package oracle.dss.dataView.gui;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.FontAttribute;

public class BoldFontTool extends JToggleButton implements DataviewTool, ActionListener
{
  /**
   * Component whose font this button edits; null while the button is disabled.
   */
  Object m_selectedObject;
  private static final Insets insets0 = new Insets (0,0,0,0);
  private ResourceBundle rBundle;

  public BoldFontTool()
  {
    setMargin(insets0);
    addActionListener(this);
    setEnabled(false);
    setIcon(makeImage("images/bold.gif"));
  }

  public void selectedAction(ControllerEvent id, Dataview dvw, ToolBar tb)
  {
    if (id == null) return;

    if (id.getComponentHandle() == null || id.getComponentHandle ().getComponent() == null)
    {
      m_selectedObject = null;
      setEnabled(false);
      return;
    }

    // Selecting the same component again returns early, so the tooltip and pressed state are
    // refreshed only when the selection changes.
    if (id.getComponentHandle().getComponent() == m_selectedObject) return;

    Object component = id.getComponentHandle().getComponent();
    if (component instanceof FontAttribute)
    {
      // The tooltip text comes from ToolBarResources in the Dataview's locale, or in the default
      // locale when the Dataview has none.
      updateResourceBundle(dvw.getLocale());
      setToolTipText(rBundle.getString("BoldFont"));
      m_selectedObject = component;
      setEnabled(true);

      boolean fsBold = ((FontAttribute) m_selectedObject).getFont().isBold();
      if (fsBold)
      {
        setSelected(true);
      }
      else
      {
        setSelected(false);
      }
    }
    else
    {
      setEnabled(false);
      m_selectedObject = null;
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e == null) return;

    if (e.getSource() == this)
    {
      Font font = ((FontAttribute) m_selectedObject).getFont();
      // Only the BOLD bit changes, and name and size are kept: an italic font (style 2) becomes 3
      // when the button is pressed and goes back to 2 when it is released.
      int style = font.getStyle();
      if (isSelected ())
      {
        style |= Font.BOLD;  // Set bold
      }
      else
      {
        style &= ~Font.BOLD;  // Turn off bold
      }
      ((FontAttribute) m_selectedObject).setFont(new Font(font.getName(),
                                                          style,
                                                          font.getSize()));
    }
  }

  private void updateResourceBundle(Locale locale)
  {
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources",locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.ToolBarResources");
  }

  public void update() { }

  static Class toolBarClass;

  private ImageIcon makeImage(String filename)
  {
    // The ToolBar class is looked up once and cached, and the image path is resolved against it.
    Class toolbarClass = toolBarClass != null ? toolBarClass :
      (toolBarClass=loadClass("oracle.dss.dataView.gui.ToolBar"));
    return new ImageIcon(ImageUtils.getImageResource(toolbarClass,filename));
  }

  static Class loadClass(String className)
  {
    try { return Class.forName(className); }
    catch(ClassNotFoundException e)
    { throw new NoClassDefFoundError(e.getMessage());  }
  }
}
