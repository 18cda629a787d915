/*
 * Toolbar toggle button that shows or hides the legend of the Graph chosen in a toolbar. When a
 * dataview is selected, selectedAction, for a Graph, loads the tooltip in the view's locale,
 * copies the legend's visibility into the button, enables it and stores the view; for any other
 * view it clears the view and disables. Clicks then go to actionPerformed, which sets the legend's
 * visibility from the button, and update re-checks the stored graph's type.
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

/**
 * The LegendTool provides toggle action for a legend show
 * on a graph. The user can click and unclick to display
 * legend.
 *
 */

public class LegendTool extends JToggleButton
    implements DataviewTool, ActionListener
{
    /**
     * The Graph this button controls, or null when the selected view is not a Graph.
     */
    Object m_currentDataView;

    private static final Insets insets0 = new Insets(0,0,0,0);

    private ResourceBundle rBundle;

    public LegendTool()
    {
    	super();
      	setMargin(insets0);
      	setEnabled(false);

      	setIcon(makeImage("images/s_legend.gif"));
      	setMinimumSize(new Dimension(25, 25));
      	setMaximumSize(new Dimension(25, 25));
      	setPreferredSize(new Dimension(25, 25));

      	addActionListener(this);
    }

    public void selectedAction(ControllerEvent evt, Dataview dview, ToolBar source)
    {
       	// Reselecting the same view skips reloading the bundle and resyncing the selection state.
       	if (dview == m_currentDataView) return;

       	if (dview instanceof Graph)
       	{
           	updateResourceBundle(dview.getLocale());
           	setToolTipText(rBundle.getString("ShowLegend"));
           	boolean result = ((Graph)dview).getLegendArea().isVisible();
           	setSelected(result);
           	setEnabled(true);
           	m_currentDataView = dview;
       	}
        else
       	{
        	m_currentDataView = null;
        	setEnabled(false);
       	}
    }

    public void actionPerformed(ActionEvent evt)
    {
    	if (evt == null) return;

    	// Only ignores events from other sources; the cast relies on selectedAction having stored
    	// a Graph before the button was enabled.
    	if (evt.getSource() == this) {
        	((Graph)m_currentDataView).getLegendArea().setVisible(isSelected());
     	}
   	}

    public void update()
    {
    	if (m_currentDataView == null) return;

    	// A graph type of 0 disables the toggle, and any other type enables it again.
    	if (((Graph)m_currentDataView).getGraphType() == 0)
    	{
       		setEnabled(false);
       		return;
    	}
    	else
    	{
		  	setEnabled(true);
	   	}
    }

    // Loads an image from the resources based on the input name.
    private ImageIcon makeImage (String name)
    {
  	  // The Class is looked up once and cached in s_legendToolClass, and the image is resolved
  	  // relative to it.
  	  return new ImageIcon(ImageUtils.getImageResource((s_legendToolClass != null) ? s_legendToolClass : (s_legendToolClass = loadClass("oracle.dss.graph.gui.LegendTool")), name));
    }

    // Changes the current resource bundle.
    private void updateResourceBundle(Locale locale)
    {
    	if (locale != null)
	  	{
        	rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.GraphToolBarResources", locale);
	  	}
      	else
	  	{
        	rBundle = ResourceBundle.getBundle("oracle.dss.graph.gui.GraphToolBarResources");
      	}
    }

    // Cached class used to locate image resources.
    static Class s_legendToolClass;

    static Class loadClass(String name)
    {
    	try
    	{
    		return Class.forName(name);
    	}
    	catch (ClassNotFoundException e)
    	{
    		// Rethrows as an Error, so callers need no checked exception handling.
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
