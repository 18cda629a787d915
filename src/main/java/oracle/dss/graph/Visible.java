package oracle.dss.graph;

/**
 * A graph component that can be shown or hidden.
 */
public interface Visible
{
  /** @return true if the component is shown */
  public boolean isVisible();
  /** @param visible true to show the component */
  public void setVisible(boolean visible);
}
