// Stand-in for the chart engine: maps the chart's virtual coordinates to device pixels.
package tdg.draw;

import java.awt.Polygon;

/**
 * Virtual coordinates run from -16384 to 16384 on both axes, x to the right and y downward,
 * over the whole component.
 */
public class VirtualCoords
{
    public static final int VMIN = -16384;
    public static final int VSIZE = 32768;

    public void setDestSize(int width, int height)
    {
        m_width = Math.max(width, 1);
        m_height = Math.max(height, 1);
    }

    public int virtToDestX(int x)
    {
        return (int)Math.round((double)(x - VMIN) * m_width / VSIZE);
    }

    public int virtToDestY(int y)
    {
        return (int)Math.round((double)(y - VMIN) * m_height / VSIZE);
    }

    public int destToVirtX(int x)
    {
        return (int)Math.round((double)x * VSIZE / m_width) + VMIN;
    }

    public int destToVirtY(int y)
    {
        return (int)Math.round((double)y * VSIZE / m_height) + VMIN;
    }

    public int virtToDestWidth(int w)
    {
        return (int)Math.round(virtToDestWidth((double)w));
    }

    public double virtToDestWidth(double w)
    {
        return w * m_width / VSIZE;
    }

    public int virtToDestHeight(int h)
    {
        return (int)Math.round(virtToDestHeight((double)h));
    }

    public double virtToDestHeight(double h)
    {
        return h * m_height / VSIZE;
    }

    public int destToVirtWidth(int w)
    {
        return (int)Math.round((double)w * VSIZE / m_width);
    }

    public int destToVirtHeight(int h)
    {
        return (int)Math.round((double)h * VSIZE / m_height);
    }

    public Polygon virtToDest(Polygon p)
    {
        Polygon d = new Polygon();
        for (int i = 0; i < p.npoints; i++)
            d.addPoint(virtToDestX(p.xpoints[i]), virtToDestY(p.ypoints[i]));
        return d;
    }

    private int m_width = 400;
    private int m_height = 400;
}
