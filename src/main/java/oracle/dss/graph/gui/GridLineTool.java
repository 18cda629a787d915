/*
 * Provides a toolbar toggle button that switches the four major tick objects of the current Graph,
 * O1, X1, Y1 and Y2, on or off together. selectedAction reads their visibility into the button,
 * actionPerformed writes the button state to all four, and update disables the button for some
 * graph type codes.
 */
package oracle.dss.graph.gui;

import java.awt.Dimension;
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
import oracle.dss.dataView.gui.DataviewTool;
import oracle.dss.dataView.gui.ToolBar;
import oracle.dss.graph.Graph;

public class GridLineTool extends JToggleButton implements DataviewTool, ActionListener
{
  /**
   * Set only to a Graph or null here; actionPerformed and update cast it without checking.
   */
  Object m_currentDataView;
  private static final Insets insets0 = new Insets(0,0,0,0);

  private ResourceBundle rBundle;
  
  public GridLineTool()
  {
    super();
    setMargin(insets0);
    setEnabled(false);
    setIcon(makeImage("images/s_grid.gif"));
    setMinimumSize(new Dimension(25,25));
    setMaximumSize(new Dimension(25,25));
    setPreferredSize(new Dimension(25,25));
    addActionListener(this);
  }

  public void selectedAction(ControllerEvent ce, Dataview dv, ToolBar toolBar)
  {
    // Selecting the same dataview again returns early, so the toggle state is not re-read from the
    // graph.
    if (dv == m_currentDataView)
      return;

    if (dv instanceof Graph)
    {
      // Get the localized UI strings.
      updateResourceBundle(dv.getLocale());
      setToolTipText(rBundle.getString("GridLine"));

      // The button shows as pressed if any one of the four ticks is visible; pressing it then sets
      // all four to the same state.
      setSelected(((Graph) dv).getO1MajorTick().isVisible() ||
                  ((Graph) dv).getX1MajorTick().isVisible() ||
                  ((Graph) dv).getY1MajorTick().isVisible() ||
                  ((Graph) dv).getY2MajorTick().isVisible());
      setEnabled(true);
      
      m_currentDataView = dv;
    }
    else
      m_currentDataView = null;
  }

  public void actionPerformed(ActionEvent e)
  {
    // With no Graph attached, a click changes only the button itself.
    if (e == null || m_currentDataView == null)
      return;

    if (e.getSource() == this)
    {
      ((Graph) m_currentDataView).getO1MajorTick().setVisible(isSelected());
      ((Graph) m_currentDataView).getX1MajorTick().setVisible(isSelected());
      ((Graph) m_currentDataView).getY1MajorTick().setVisible(isSelected());
      ((Graph) m_currentDataView).getY2MajorTick().setVisible(isSelected());
    }
  }

  public void update()
  {
    if (m_currentDataView == null)
      return;

    // Disabled for type codes 0 to 14, 55 to 60, 93 and 94; for example, type 57 disables the
    // button and type 17 enables it.
    if ((((Graph) m_currentDataView).getGraphType() >= 55 && 
         ((Graph) m_currentDataView).getGraphType() <= 60) ||
        ((Graph) m_currentDataView).getGraphType() == 93 ||  
        ((Graph) m_currentDataView).getGraphType() == 94 ||
        (((Graph) m_currentDataView).getGraphType() >= 0 && 
         ((Graph) m_currentDataView).getGraphType() <= 14))
      setEnabled(false);
    else
      setEnabled(true);
  }

  private ImageIcon makeImage(String s)
  {
    return new ImageIcon(ImageUtils.getImageResource(GridLineTool.class,s));    
  }
  
  /**
   * A null locale falls back to the default locale.
   */
  private void updateResourceBundle(Locale locale)
  { 
    if (locale!=null)
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.GraphToolBarResources",locale);
    }
    else
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.GraphToolBarResources");
    }
  }

  /**
   * Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError.
   */
  static Class class$(String className)
  {
    try {
      return Class.forName(className);    
    }
    catch(java.lang.ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class class$oracle$dss$graph$gui$GridLineTool; 
}
