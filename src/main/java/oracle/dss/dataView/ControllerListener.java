/*
 * Receives the selections that ControllerAdapter.fireComponentSelected sends, with one call for
 * each registered listener.
 */
package oracle.dss.dataView;

import java.util.EventListener;

/**
 * Listens for the selections that a view's controller reports
 * (<code>Dataview.addControllerListener</code>).
 */
public interface ControllerListener extends EventListener
{
  public void componentSelected(ControllerEvent event);
}
