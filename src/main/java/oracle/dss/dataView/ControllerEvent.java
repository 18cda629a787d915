/*
 * Carries a selection from the controller to ControllerListeners: the view is the event source,
 * and the chosen component's handle is null when nothing is selected.
 */
package oracle.dss.dataView;

import java.util.EventObject;

/**
 * Tells a <code>ControllerListener</code> that a component of a view was
 * selected.
 */
public class ControllerEvent extends EventObject
{
  /**
   * @param source the view
   * @param handle the selected component, or null
   */
  public ControllerEvent(Object source, ComponentHandle handle)
  {
    super(source);
    m_handle = handle;
  }

  /**
   * Returns the selected component, or null.
   */
  public ComponentHandle getComponentHandle()
  {
    return m_handle;
  }

  private ComponentHandle m_handle;
}
