// Stand-in for the chart engine: a laid-out data marker.
package tdg;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxIF;
import tdg.draw.DetObj;
import tdg.draw.Detective;
import tdg.draw.IdentObj;
import tdg.draw.VirtualCoords;

/**
 * A marker template scaled to w x h virtual units around a centre point: a rectangle, an oval
 * or a polygon; the null template draws nothing.
 */
public class MarkerObj extends DetObj
{
    public MarkerObj(Detective det, IdentObj id, MarkerTemplate mt, Point centre, int w, int h,
                     BlackBoxIF box, Object extra, boolean b)
    {
        super(det, id);
        m_template = mt;
        m_centre = centre;
        m_w = w;
        m_h = h;
        m_box = box;
    }

    /**
     * The template's outline in virtual units; an oval gives its bounding box. The template's y
     * points up, the virtual y down.
     */
    public Polygon getShape(VirtualCoords vc)
    {
        Polygon p = new Polygon();
        double sx = (double)m_w / MarkerTemplate.getFullSize(), sy = (double)m_h / MarkerTemplate.getFullSize();
        if (m_template.m_markerType == MarkerTemplate.MARKER_POLYGON)
        {
            Polygon t = m_template.m_polygon;
            for (int i = 0; i < t.npoints; i++)
                p.addPoint(m_centre.x + (int)Math.round(t.xpoints[i] * sx), m_centre.y - (int)Math.round(t.ypoints[i] * sy));
        }
        else if (m_template.m_rect != null)
        {
            Rectangle r = m_template.m_rect;
            int x0 = m_centre.x + (int)Math.round(r.x * sx), y0 = m_centre.y - (int)Math.round(r.y * sy);
            int x1 = m_centre.x + (int)Math.round((r.x + r.width) * sx), y1 = m_centre.y - (int)Math.round((r.y + r.height) * sy);
            p.addPoint(x0, y0);
            p.addPoint(x1, y0);
            p.addPoint(x1, y1);
            p.addPoint(x0, y1);
        }
        return p;
    }

    public void paint(Graphics g, VirtualCoords vc)
    {
        if (m_template.m_markerType == MarkerTemplate.MARKER_NULL)
            return;
        Polygon d = vc.virtToDest(getShape(vc));
        Color fill = m_box.getFillColor(), border = m_box.getBorderColor();
        if (m_template.m_markerType == MarkerTemplate.MARKER_OVAL)
        {
            Rectangle r = d.getBounds();
            if (fill != null)
            {
                g.setColor(fill);
                g.fillOval(r.x, r.y, r.width, r.height);
            }
            if (border != null)
            {
                g.setColor(border);
                g.drawOval(r.x, r.y, r.width, r.height);
            }
            return;
        }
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

    private MarkerTemplate m_template;
    private Point m_centre;
    private int m_w, m_h;
    private BlackBoxIF m_box;
}
