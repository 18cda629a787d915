// Stand-in for the chart engine: a laid-out filled polygon (bars, slices, fit lines).
package tdg.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;

/**
 * A polygon in virtual coordinates, filled and outlined with the colours of its box.
 */
public class DetPolygon extends DetObj
{
    public DetPolygon(Detective det, IdentObj id, Polygon p, BlackBoxIF box, Object extra)
    {
        super(det, id);
        m_polygon = p;
        m_box = box;
    }

    public Polygon getShape(VirtualCoords vc)
    {
        return m_polygon;
    }

    public void paint(Graphics g, VirtualCoords vc)
    {
        Polygon d = vc.virtToDest(m_polygon);
        Color fill = m_box == null ? Color.gray : m_box.getFillColor();
        Color border = m_box == null ? null : m_box.getBorderColor();
        if (fill != null)
        {
            g.setColor(fill);
            g.fillPolygon(d);
        }
        if (border != null)
        {
            g.setColor(border);
            g.drawPolygon(d);
        }
    }

    private Polygon m_polygon;
    private BlackBoxIF m_box;
}
