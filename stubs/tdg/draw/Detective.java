// Stand-in for the chart engine: the list of objects laid out for one chart, in drawing order.
package tdg.draw;

import java.util.Vector;

/**
 * Collects the detective objects of the last layout. Each DetObj adds itself when it is made.
 */
public class Detective
{
    public Vector getVectorList()
    {
        return m_list;
    }

    public void add(DetObj obj)
    {
        m_list.addElement(obj);
    }

    public void clear()
    {
        m_list.removeAllElements();
    }

    /**
     * The topmost object whose shape holds the virtual point, or null.
     */
    public DetObj hitTest(VirtualCoords vc, int x, int y)
    {
        for (int i = m_list.size() - 1; i >= 0; i--)
        {
            DetObj obj = (DetObj)m_list.elementAt(i);
            if (obj.contains(vc, x, y))
                return obj;
        }
        return null;
    }

    private Vector m_list = new Vector();
}
