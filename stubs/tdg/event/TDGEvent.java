// Stand-in for the chart engine: an event sent by a Perspective to its listeners.
package tdg.event;

import java.util.EventObject;

/**
 * An engine event: its ID says what happened and its data object carries the details
 * (a TDGMouseState, a KeyState, a TDGNotEnoughData or an Integer).
 */
public class TDGEvent extends EventObject
{
    public static final int AFTER_SELECT = 3959;
    public static final int MOUSE_PRESSED = 3965;
    public static final int MOUSE_DRAGGED = 3966;
    public static final int MOUSE_RELEASED = 3967;
    public static final int MOUSE_MOVED = 3968;
    public static final int KEY_PRESSED = 3969;
    public static final int KEY_RELEASED = 3970;
    public static final int KEY_TYPED = 3971;
    public static final int MOUSE_EXITED = 3972;
    public static final int MOUSE_ENTERED = 3973;
    public static final int MOUSE_CLICKED = 3974;
    public static final int NOT_ENOUGH_DATA = 3975;

    public TDGEvent(Object source, int id, Object dataObject)
    {
        super(source);
        m_id = id;
        m_dataObject = dataObject;
    }

    public int getID()
    {
        return m_id;
    }

    public Object getDataObject()
    {
        return m_dataObject;
    }

    private int m_id;
    private Object m_dataObject;
}
