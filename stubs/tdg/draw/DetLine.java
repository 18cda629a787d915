// Stand-in for the chart engine: a laid-out line segment.
package tdg.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * A segment between two virtual points, drawn in the fill colour of its box with a width in pixels.
 */
public class DetLine extends DetObj
{
    public DetLine(Detective det, IdentObj id, int x1, int y1, int x2, int y2, BlackBoxIF box,
                   Object extra, int width)
    {
        super(det, id);
        m_x1 = x1;
        m_y1 = y1;
        m_x2 = x2;
        m_y2 = y2;
        m_box = box;
        m_width = Math.max(width, 1);
    }

    public int getX1() { return m_x1; }
    public int getX2() { return m_x2; }

    /**
     * A band about 6 pixels wide around the segment.
     */
    public Polygon getShape(VirtualCoords vc)
    {
        double dx = m_x2 - m_x1, dy = m_y2 - m_y1;
        double len = Math.max(Math.sqrt(dx * dx + dy * dy), 1);
        int half = Math.max(vc.destToVirtWidth(3), vc.destToVirtHeight(3));
        int nx = (int)Math.round(-dy / len * half), ny = (int)Math.round(dx / len * half);
        Polygon p = new Polygon();
        p.addPoint(m_x1 + nx, m_y1 + ny);
        p.addPoint(m_x2 + nx, m_y2 + ny);
        p.addPoint(m_x2 - nx, m_y2 - ny);
        p.addPoint(m_x1 - nx, m_y1 - ny);
        return p;
    }

    public void paint(Graphics g, VirtualCoords vc)
    {
        Color c = m_box == null ? Color.black : m_box.getFillColor();
        if (c == null)
            c = m_box.getBorderColor();
        if (c == null)
            return;
        g.setColor(c);
        if (g instanceof Graphics2D)
            ((Graphics2D)g).setStroke(new BasicStroke(m_width));
        g.drawLine(vc.virtToDestX(m_x1), vc.virtToDestY(m_y1), vc.virtToDestX(m_x2), vc.virtToDestY(m_y2));
        if (g instanceof Graphics2D)
            ((Graphics2D)g).setStroke(new BasicStroke(1));
    }

    private int m_x1, m_y1, m_x2, m_y2;
    private BlackBoxIF m_box;
    private int m_width;
}
