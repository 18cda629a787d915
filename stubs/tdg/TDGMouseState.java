// Stand-in for the chart engine: a mouse event together with the chart object under the mouse.
package tdg;

import java.awt.event.MouseEvent;

/**
 * The mouse event and what the hit test found under it: the object, series and group IDs, and
 * where in the group's dead zone the point lies (0 left part, 1 middle, 2 right part, 3 the part
 * that belongs to the next group).
 */
public class TDGMouseState
{
    public TDGMouseState(MouseEvent e, int objectID, int seriesID, int groupID, int deadZoneLocation)
    {
        m_mouseEvent = e;
        m_objectID = objectID;
        m_seriesID = seriesID;
        m_groupID = groupID;
        m_deadZoneLocation = deadZoneLocation;
    }

    public MouseEvent getMouseEvent()
    {
        return m_mouseEvent;
    }

    public int getElementObjectID()
    {
        return m_objectID;
    }

    public int getElementSeriesID()
    {
        return m_seriesID;
    }

    public int getElementGroupID()
    {
        return m_groupID;
    }

    public int getDeadZoneMouseLocation()
    {
        return m_deadZoneLocation;
    }

    private MouseEvent m_mouseEvent;
    private int m_objectID;
    private int m_seriesID;
    private int m_groupID;
    private int m_deadZoneLocation;
}
