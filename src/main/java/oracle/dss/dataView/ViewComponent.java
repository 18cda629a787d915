package oracle.dss.dataView;

import java.beans.BeanInfo;

/**
 * A part of a view (its drawing area, its paging control ...) that the view
 * registers with <code>Dataview.addSubcomponent</code>.
 */
public interface ViewComponent
{
  /**
   * Returns the identifier of this subcomponent.
   */
  public int getID();

  /**
   * Returns the name of this subcomponent.
   */
  public String getComponentName();

  /**
   * Returns the bean information of this subcomponent, or null.
   */
  public BeanInfo getBeanInfo();
}
