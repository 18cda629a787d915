// Stand-in for the chart engine: the zoom history of a chart (this engine never zooms).
package tdg;

public class ZoomList
{
    public ZoomState getZoomState()
    {
        return m_state;
    }

    public boolean isCurrentlyZoomed()
    {
        return false;
    }

    private ZoomState m_state = new ZoomState();
}
