/*
 * Extends the component handle with the index of the one group the component belongs to, fixed at
 * construction.
 */
package oracle.dss.dataView;

/**
 * Handle of a component that belongs to one group, such as a group label.
 */
public class GroupComponentHandle extends ComponentHandle
{
  public GroupComponentHandle(int id, String name, Object component, int group)
  {
    super(id, name, component);
    m_group = group;
  }

  public int getGroup()
  {
    return m_group;
  }

  private int m_group;
}
