/*
 * Marks a handle as belonging to a component with no data; it adds nothing to the base handle.
 */
package oracle.dss.dataView;

/**
 * Handle of a component that shows no data, such as a title or the background.
 */
public class NonDataComponentHandle extends ComponentHandle
{
  public NonDataComponentHandle(int id, String name, Object component)
  {
    super(id, name, component);
  }
}
