// Stand-in for the chart engine: the plot area's frame.
package tdg;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetPolygon;

/**
 * The frame around the plot area (the Rect of the Frame object). It has no depth.
 */
public class ChartFrame
{
    public ChartFrame(Perspective p)
    {
        m_Perspective = p;
    }

    /**
     * The Frame's Rect in virtual coordinates, or a default when none is set.
     */
    public static Rectangle getFrameRect(Perspective p)
    {
        Rectangle r = p.getRect(p.getFrame());
        return r.isEmpty() ? new Rectangle(-12000, -9500, 26000, 21000) : r;
    }

    /**
     * The plot area: the frame rectangle, cut back on the legend's side where the legend laid
     * out last needs the room.
     */
    public static Rectangle getPlotRect(Perspective p)
    {
        Rectangle r = getFrameRect(p), k = p.m_legendRect;
        if (k == null || !k.intersects(r))
            return r;
        switch (p.getLegendPosition())
        {
            case 0: return new Rectangle(r.x, k.y + k.height, r.width, r.y + r.height - k.y - k.height);
            case 1: return new Rectangle(r.x, r.y, r.width, k.y - r.y);
            case 2: return new Rectangle(r.x, r.y, k.x - r.x, r.height);
            default: return new Rectangle(k.x + k.width, r.y, r.x + r.width - k.x - k.width, r.height);
        }
    }

    /**
     * Lays out the frame as a filled, outlined rectangle.
     */
    public void drawFrameBorders()
    {
        Rectangle r = getPlotRect(m_Perspective);
        new DetPolygon(m_Perspective.getDetectiv(), m_Perspective.getFrame(), new Polygon(
            new int[] {r.x, r.x + r.width, r.x + r.width, r.x},
            new int[] {r.y, r.y, r.y + r.height, r.y + r.height}, 4),
            new BlackBoxObj(m_Perspective, m_Perspective.getFrame()), null);
    }

    public Point getDepthOffset(double steps)
    {
        return new Point(0, 0);
    }

    public Rectangle getBackWallBounds()
    {
        return getPlotRect(m_Perspective);
    }

    private Perspective m_Perspective;
}
