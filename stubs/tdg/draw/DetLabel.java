// Stand-in for the chart engine: a laid-out piece of text in a box.
package tdg.draw;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * Text in a virtual rectangle, drawn in the fill colour of its box with the font of its style:
 * left, centred or right by the horizontal justification (0, 1, 2), centred vertically.
 */
public class DetLabel extends DetObj
{
    public DetLabel(Detective det, IdentObj id, String text, Rectangle rect, TextStyleObj style,
                    BlackBoxIF box, boolean b, Object extra)
    {
        super(det, id);
        m_text = text;
        m_rect = rect;
        m_style = style;
        m_box = box;
    }

    public String getText()
    {
        return m_text;
    }

    public Polygon getShape(VirtualCoords vc)
    {
        Polygon p = new Polygon();
        p.addPoint(m_rect.x, m_rect.y);
        p.addPoint(m_rect.x + m_rect.width, m_rect.y);
        p.addPoint(m_rect.x + m_rect.width, m_rect.y + m_rect.height);
        p.addPoint(m_rect.x, m_rect.y + m_rect.height);
        return p;
    }

    public void paint(Graphics g, VirtualCoords vc)
    {
        if (m_text == null)
            return;
        Font f = m_style.getFont(vc);
        FontMetrics fm = g.getFontMetrics(f);
        int left = vc.virtToDestX(m_rect.x), right = vc.virtToDestX(m_rect.x + m_rect.width);
        int top = vc.virtToDestY(m_rect.y), bottom = vc.virtToDestY(m_rect.y + m_rect.height);
        int w = fm.stringWidth(m_text);
        int x = m_style.getTextJustHoriz() == 0 ? left
            : m_style.getTextJustHoriz() == 2 ? right - w : (left + right - w) / 2;
        int y = (top + bottom - fm.getHeight()) / 2 + fm.getAscent();
        Color c = m_box == null ? null : m_box.getFillColor();
        g.setColor(c == null ? Color.black : c);
        g.setFont(f);
        g.drawString(m_text, x, y);
    }

    private String m_text;
    private Rectangle m_rect;
    private TextStyleObj m_style;
    private BlackBoxIF m_box;
}
