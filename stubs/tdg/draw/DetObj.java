// Stand-in for the chart engine: one laid-out chart object in virtual coordinates.
package tdg.draw;

import java.awt.Graphics;
import java.awt.Polygon;

/**
 * A drawn object of the last layout: its identity, its shape in virtual coordinates and how it
 * paints itself. Making one adds it to its Detective.
 */
public abstract class DetObj
{
    protected DetObj(Detective det, IdentObj id)
    {
        m_id = id;
        if (det != null)
            det.add(this);
    }

    public IdentObj getIdentObj()
    {
        return m_id;
    }

    public int getObjectID()
    {
        return m_id.getObjectID();
    }

    public int getSeriesID()
    {
        return m_id.getSeriesID();
    }

    public int getGroupID()
    {
        return m_id.getGroupID();
    }

    /**
     * The outline of the object in virtual coordinates.
     */
    public abstract Polygon getShape(VirtualCoords vc);

    /**
     * Paints the object on a device whose size the mapper knows.
     */
    public abstract void paint(Graphics g, VirtualCoords vc);

    /**
     * True when the virtual point lies on the object.
     */
    public boolean contains(VirtualCoords vc, int x, int y)
    {
        return getShape(vc).contains(x, y);
    }

    protected IdentObj m_id;
}
