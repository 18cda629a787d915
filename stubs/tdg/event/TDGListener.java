// Stand-in for the chart engine: a listener for the events of a Perspective.
package tdg.event;

import java.util.EventListener;

public interface TDGListener extends EventListener
{
    public void perspectiveEvent(TDGEvent e);
}
