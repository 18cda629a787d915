// Stand-in for the chart engine: builds the detective list of a whole chart (background, titles, chart).
package tdg;

import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;
import tdg.draw.VirtualCoords;

/**
 * Lays out the background, the title, subtitle, footnote and axis titles as plain text, the
 * legend, and the chart: pies as plain slices, every other type through JChart_2D_Basic.
 */
public class ChartLayout
{
    public ChartLayout(Perspective p, ChartData data)
    {
        m_Perspective = p;
        m_data = data;
    }

    public void layout()
    {
        Perspective p = m_Perspective;
        int min = VirtualCoords.VMIN, size = VirtualCoords.VSIZE;
        rect(p.getChartBackground(), new Rectangle(min, min, size, size));
        int top = min + 300;
        top += title(p.getTitle(), p.getTitleString(), top);
        top += title(p.getSubtitle(), p.getSubtitleString(), top);
        int h = textHeight(p.getFootnote());
        int bottom = min + size - 300 - title(p.getFootnote(), p.getFootnoteString(), min + size - 300 - h);
        p.m_legendRect = legend(top, bottom);
        if (new GraphTypeInfo(p.getGraphType()).isPie())
            layoutPies();
        else
        {
            new JChart_2D_Basic(p).layout();
            Rectangle r = ChartFrame.getPlotRect(p);
            int y = r.y + r.height + 300 + textHeight(new IdentObj(270)) + 200;
            y += title(p.getO1Title(), p.getO1TitleString(), y);
            title(new IdentObj(10), p.getTextString(new IdentObj(10)), y);
            int above = r.y - 300 - textHeight(new IdentObj(6));
            text(new IdentObj(6), new Rectangle(r.x - 4000, above, r.width / 2, textHeight(new IdentObj(6))), 0);
            text(new IdentObj(7), new Rectangle(r.x + r.width / 2 + 4000, above, r.width / 2, textHeight(new IdentObj(7))), 2);
        }
    }

    /**
     * One pie for pie and ring types, one pie per group for the multi-pie types, side by side in
     * the PieFrame rectangle. Each positive value of a group is a slice of its series, starting
     * at PieRotate degrees and running clockwise, moved out by its PieSliceDetach. While
     * PieFeelerTextDisplay is not 0 each slice has a label: outside with a feeler line (1),
     * outside (2) or inside (3), showing by PieLabelDisplay the value (0), the percent of the pie
     * (1), the series label (2) or the label and percent (3).
     */
    private void layoutPies()
    {
        Perspective p = m_Perspective;
        Rectangle frame = p.getRect(p.getPieFrame());
        if (frame.isEmpty())
            frame = new Rectangle(-15000, -9500, 30000, 22000);
        int type = p.getGraphType();
        int nPies = type == 55 || type == 56 ? 1 : m_data.getGroupCount();
        int w = frame.width / nPies;
        VirtualCoords vc = p.m_VC;
        int radius = Math.min(vc.virtToDestWidth(w), vc.virtToDestHeight(frame.height)) * 2 / 5;
        IdentObj labelObj = p.getPieSliceLabel();
        TextStyleObj style = new TextStyleObj(p.getFontName(labelObj), p.getFontStyle(labelObj), p.getFontSizeAbsolute(),
            p.getFontSize(labelObj), p.getFontSizeVC(labelObj), 0, 1, 1, false, false, false);
        int lh = textHeight(labelObj);
        for (int g = 0; g < nPies; g++)
        {
            int cx = frame.x + w * g + w / 2, cy = frame.y + frame.height / 2;
            double total = 0;
            for (int s = 0; s < m_data.getSeriesCount(); s++)
                if (m_data.getValue(s, g) > 0)
                    total += m_data.getValue(s, g);
            double angle = p.getPieRotate();
            for (int s = 0; s < m_data.getSeriesCount() && total > 0; s++)
            {
                double v = m_data.getValue(s, g);
                if (!(v > 0))
                    continue;
                double sweep = 360.0 * v / total, mid = Math.toRadians(angle + sweep / 2);
                double detach = radius * p.getPieSliceDetach(p.getSeries(s)) / 200.0;
                int x0 = cx + vc.destToVirtWidth((int)(Math.cos(mid) * detach));
                int y0 = cy + vc.destToVirtHeight((int)(Math.sin(mid) * detach));
                Polygon slice = new Polygon();
                slice.addPoint(x0, y0);
                int steps = Math.max((int)(sweep / 5), 1);
                for (int i = 0; i <= steps; i++)
                {
                    double a = Math.toRadians(angle + sweep * i / steps);
                    slice.addPoint(x0 + vc.destToVirtWidth((int)(Math.cos(a) * radius)),
                                   y0 + vc.destToVirtHeight((int)(Math.sin(a) * radius)));
                }
                new DetPolygon(p.getDetectiv(), new IdentObj(298, s, g), slice,
                               new BlackBoxObj(p, new IdentObj(298, s, g)), null);
                int place = p.getPieFeelerTextDisplay(), shows = p.getPieLabelDisplay();
                if (place != 0)
                {
                    Point l = at(x0, y0, mid, radius * (place == 1 ? 1.3 : place == 2 ? 1.2 : 0.6));
                    if (place == 1)
                    {
                        Point a = at(x0, y0, mid, radius), b = at(x0, y0, mid, radius * 1.1);
                        new DetLine(p.getDetectiv(), new IdentObj(294, s, g), a.x, a.y, b.x, b.y,
                                    new BlackBoxObj(p.getBorderColor(p.getPieFeelerLine()), null), null, p.getLineWidth(p.getPieFeelerLine()));
                    }
                    NumberFormatCallBack nf = p.getNumberFormatCallBack();
                    if (nf != null)
                        nf.setState(NumberFormatCallBack.PIE_LABEL, s, g, null, -3);
                    String pct = TDGNumberFormat.toString(p, 2, v / total, ""), item = m_data.getSeriesLabel(s);
                    String text = shows == 0 ? (nf == null ? TDGNumberFormat.toString(p, 0, v, "") : nf.toString(v))
                        : shows == 1 ? pct : shows == 2 ? item : item + " " + pct;
                    new DetLabel(p.getDetectiv(), new IdentObj(295, s, g), text,
                                 new Rectangle(l.x - 2000, l.y - lh / 2, 4000, lh), style, new BlackBoxObj(p, labelObj), false, null);
                }
                angle += sweep;
            }
        }
    }

    /**
     * The virtual point at a distance in pixels from a centre, in a direction in radians.
     */
    private Point at(int x0, int y0, double angle, double distance)
    {
        VirtualCoords vc = m_Perspective.m_VC;
        return new Point(x0 + vc.destToVirtWidth((int)(Math.cos(angle) * distance)), y0 + vc.destToVirtHeight((int)(Math.sin(angle) * distance)));
    }

    /**
     * Lays out the legend (object 12) when it is displayed: a box holding a marker (13) and the
     * label (14, in the legend text font) of each series, in a row at the top (legend position
     * 0) or bottom (1), in a column at the right (2) or left (3). Returns the box together with
     * the room the axis labels and titles on that side of the plot area need, or null.
     */
    private Rectangle legend(int top, int bottom)
    {
        Perspective p = m_Perspective;
        int n = m_data.getSeriesCount(), pos = p.getLegendPosition();
        if (!p.getDisplay(new IdentObj(12)) || n == 0)
            return null;
        VirtualCoords vc = p.m_VC;
        TextStyleObj style = style(p.getLegendText());
        FontMetrics fm = TDGStatics.getGraphicsContext().getFontMetrics(style.getFont(vc));
        int pad = 4, lh = fm.getHeight(), mark = fm.getAscent() * 2 / 3;
        String[] labels = new String[n];
        int[] widths = new int[n];
        int w = 0;
        for (int s = 0; s < n; s++)
        {
            labels[s] = m_data.getSeriesLabel(s) == null ? "" : m_data.getSeriesLabel(s);
            widths[s] = mark + pad + fm.stringWidth(labels[s]) + 3 * pad;
            w = pos < 2 ? w + widths[s] : Math.max(w, widths[s]);
        }
        int bw = vc.destToVirtWidth(w + pad), bh = vc.destToVirtHeight((pos < 2 ? lh : n * lh) + 2 * pad);
        Rectangle plot = ChartFrame.getFrameRect(p);
        int x = pos < 2 ? -bw / 2 : pos == 2 ? VirtualCoords.VMIN + VirtualCoords.VSIZE - 300 - bw : VirtualCoords.VMIN + 300;
        int y = pos == 0 ? top : pos == 1 ? bottom - bh : plot.y + (plot.height - bh) / 2;
        rect(new IdentObj(12), new Rectangle(x, y, bw, bh));
        int ex = pad, ey = pad;
        for (int s = 0; s < n; s++)
        {
            int mx = x + vc.destToVirtWidth(ex), my = y + vc.destToVirtHeight(ey + (lh - mark) / 2);
            rect(new IdentObj(13, s), new Rectangle(mx, my, vc.destToVirtWidth(mark), vc.destToVirtHeight(mark)));
            new DetLabel(p.getDetectiv(), new IdentObj(14, s), labels[s],
                         new Rectangle(x + vc.destToVirtWidth(ex + mark + pad), y + vc.destToVirtHeight(ey),
                                       vc.destToVirtWidth(widths[s] - mark - 2 * pad), vc.destToVirtHeight(lh)),
                         style, new BlackBoxObj(p, new IdentObj(14, s)), false, null);
            if (pos < 2)
                ex += widths[s];
            else
                ey += lh;
        }
        switch (pos)
        {
            case 0: return new Rectangle(x, y, bw, bh + 800);
            case 1:
                int below = 500 + textHeight(new IdentObj(270)) + space(p.getO1Title(), p.getO1TitleString())
                    + space(new IdentObj(10), p.getTextString(new IdentObj(10)));
                return new Rectangle(x, y - below, bw, bh + below);
            case 2:
                int room = new GraphTypeInfo(p.getGraphType()).isDualY() ? 4400 : 600;
                return new Rectangle(x - room, y, bw + room, bh);
            default: return new Rectangle(x, y, bw + 4400, bh);
        }
    }

    /**
     * Lays out one line of centred text at the given top when the object is displayed and the
     * text is not empty; returns the height used.
     */
    private int title(IdentObj id, String text, int top)
    {
        int h = space(id, text);
        if (h > 0)
            new DetLabel(m_Perspective.getDetectiv(), id, text,
                         new Rectangle(VirtualCoords.VMIN, top, VirtualCoords.VSIZE, h - 200),
                         style(id), new BlackBoxObj(m_Perspective, id), false, null);
        return h;
    }

    /**
     * The height a line of text takes with the space below it, or 0 when the object is hidden or
     * the text is empty.
     */
    private int space(IdentObj id, String text)
    {
        if (!m_Perspective.getDisplay(id) || text == null || text.length() == 0)
            return 0;
        return textHeight(id) + 200;
    }

    /**
     * Lays out the TextString of an axis title in a box, justified left (0) or right (2), when it
     * is displayed and not empty.
     */
    private void text(IdentObj id, Rectangle r, int justHoriz)
    {
        Perspective p = m_Perspective;
        String text = p.getTextString(id);
        if (!p.getDisplay(id) || text.length() == 0)
            return;
        new DetLabel(p.getDetectiv(), id, text, r, style(id, justHoriz), new BlackBoxObj(p, id), false, null);
    }

    private TextStyleObj style(IdentObj id)
    {
        return style(id, m_Perspective.getTextJustHoriz(id));
    }

    private TextStyleObj style(IdentObj id, int justHoriz)
    {
        Perspective p = m_Perspective;
        return new TextStyleObj(p.getFontName(id), p.getFontStyle(id), p.getFontSizeAbsolute(), p.getFontSize(id),
                                p.getFontSizeVC(id), p.getTextRotation(id), justHoriz, 1, false, false, false);
    }

    private int textHeight(IdentObj id)
    {
        FontMetrics fm = TDGStatics.getGraphicsContext().getFontMetrics(style(id).getFont(m_Perspective.m_VC));
        return m_Perspective.m_VC.destToVirtHeight(fm.getHeight());
    }

    private void rect(IdentObj id, Rectangle r)
    {
        new DetPolygon(m_Perspective.getDetectiv(), id, new Polygon(
            new int[] {r.x, r.x + r.width, r.x + r.width, r.x},
            new int[] {r.y, r.y, r.y + r.height, r.y + r.height}, 4),
            new BlackBoxObj(m_Perspective, id), null);
    }

    private Perspective m_Perspective;
    private ChartData m_data;
}
