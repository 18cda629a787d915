package oracle.dss.dataView;

/**
 * Applies styles to the parts of a view.
 */
public interface StyleManager
{
  /**
   * Applies the styles of the page items of the view's paging control.
   */
  public void pageItemStyles(Dataview view);
}
