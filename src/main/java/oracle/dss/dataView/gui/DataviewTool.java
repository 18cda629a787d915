/*
 * Contract for toolbar tools that are told of selection changes and asked to update.
 */
package oracle.dss.dataView.gui;

import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.Dataview;

public interface DataviewTool
{
  public void selectedAction(ControllerEvent id, Dataview dvw, ToolBar tb);

  public void update();
}
