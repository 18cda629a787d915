package oracle.dss.graph;

/**
 * A panel of a 3D graph (floor or wall). ThreeDFloor implements it.
 */
public interface UIBase3DPanel extends Fill
{
  /** @return true if the floor and walls share their settings */
  public boolean isSharePanelProperties();
  /** @param share true if the floor and walls share their settings */
  public void setSharePanelProperties(boolean share);
}
