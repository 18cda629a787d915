/*
 * Registers itself with the view at construction and, on each selection event or update call,
 * walks its children and calls only those that are DataviewTools, passing the view and the bar
 * along with the event.
 */
package oracle.dss.dataView.gui;

import java.awt.Component;

import javax.swing.JToolBar;

import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.ControllerListener;
import oracle.dss.dataView.Dataview;

/**
 * A toolbar over one Dataview. Each selection that the view's controller reports is handed to
 * every DataviewTool on the bar, which enables itself and mirrors the selected component.
 * The tools' icons are loaded relative to this class (images/).
 */
public class ToolBar extends JToolBar implements ControllerListener
{
  protected Dataview m_dataview;

  public ToolBar(Dataview dataview)
  {
    m_dataview = dataview;
    // With a null view the bar does not register itself, and its tools are handed null as the view
    // in selectedAction.
    if (m_dataview != null)
      m_dataview.addControllerListener(this);
  }

  /**
   * Passes the selection on to each tool, in the order the tools were added.
   */
  public void componentSelected(ControllerEvent event)
  {
    Component[] components = getComponents();
    for (int i = 0; i < components.length; i++)
    {
      if (components[i] instanceof DataviewTool)
        ((DataviewTool)components[i]).selectedAction(event, m_dataview, this);
    }
  }

  /**
   * Lets each tool refresh itself from the view, for example after the graph type changed.
   */
  public void update()
  {
    Component[] components = getComponents();
    for (int i = 0; i < components.length; i++)
    {
      if (components[i] instanceof DataviewTool)
        ((DataviewTool)components[i]).update();
    }
  }
}
