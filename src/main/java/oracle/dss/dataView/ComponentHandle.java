/*
 * Bundles what a selection reports about a view component (its type ID, its name and the object
 * that stands for it), set once in the constructor and only read afterwards; subclasses add
 * series, group or page-item indexes.
 */
package oracle.dss.dataView;

/**
 * Identifies a component of a view, such as a title or a series, for
 * selection: its type ID, its name and the object that stands for it.
 */
public class ComponentHandle
{
  public ComponentHandle(int id, String name, Object component)
  {
    m_id = id;
    m_name = name;
    m_component = component;
  }

  /**
   * Returns the type ID of the component.
   */
  public int getID()
  {
    return m_id;
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the object that stands for the component.
   */
  public Object getComponent()
  {
    return m_component;
  }

  private int m_id;
  private String m_name;
  private Object m_component;
}
