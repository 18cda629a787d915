// Stand-in for the chart engine: a 2D axis along one side of the plot area.
package tdg;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
 * A 2D axis. O1 and X1 run along x in vertical charts and along y in horizontal ones; Y1 and Y2
 * the other way. Coordinates grow with the value (or group position) when bAscending differs
 * from bReverseNumeric. A numeric axis takes "nice" limits around its MinMaxObj (exact limits
 * when the MinMaxObj was not derived from data) and covers [split, split + range] percent of
 * the plot area; an ordinal axis splits the plot area into one slot per group, each holding
 * ordType 0: one bar per series, 3: two bars, otherwise one.
 */
public class Axis2DObj extends RelativeAxisObj
{
    public Axis2DObj(Perspective p, ChartData access, int axisID, int ordType, boolean bAscending, boolean bReverseNumeric)
    {
        super(axisID);
        m_Perspective = p;
        m_access = access;
        m_ordType = ordType;
        m_bAscending = bAscending;
        m_bReverse = bReverseNumeric;
        m_bNumeric = false;
    }

    public Axis2DObj(Perspective p, ChartData access, int axisID, MinMaxObj mm, boolean bAscending,
                     boolean bReverseNumeric, int splitPct, int rangePct)
    {
        super(axisID);
        m_Perspective = p;
        m_access = access;
        m_mm = mm;
        m_bAscending = bAscending;
        m_bReverse = bReverseNumeric;
        m_split = splitPct;
        m_range = rangePct;
        m_bNumeric = true;
    }

    public Axis2DObj(Perspective p, ChartData access, int axisID, MinMaxObj mm, boolean bAscending,
                     boolean bReverseNumeric, int splitPct, int rangePct, boolean bAscendingTics)
    {
        this(p, access, axisID, mm, bAscending, bReverseNumeric, splitPct, rangePct);
    }

    //---------------------------------------------------------------- scale

    public void calc()
    {
        Rectangle r = ChartFrame.getPlotRect(m_Perspective);
        m_bAlongX = (m_axisID == O1_AXIS || m_axisID == X1_AXIS) != m_Perspective.isChartOrientHorz();
        m_start = m_bAlongX ? r.x : r.y;
        m_len = m_bAlongX ? r.width : r.height;
        if (m_bNumeric)
            calcScale();
        m_labelSizeVC = labelHeight();
    }

    private void calcScale()
    {
        Perspective p = m_Perspective;
        IdentObj id = getAxisIdentObj();
        m_bLog = p.getBool(logAttr(), null);
        m_base = p.getLogScaleBase() > 1 ? p.getLogScaleBase() : 10;
        double min = 0, max = 1;
        if (m_mm != null && m_mm.isValid())
        {
            min = m_mm.getAdjMin();
            max = m_mm.getAdjMax();
        }
        if (m_bLog)
        {
            min = Math.pow(m_base, Math.floor(toLinear(min > 0 ? min : 1)));
            max = Math.max(Math.pow(m_base, Math.ceil(toLinear(max > 0 ? max : 1))), min * m_base);
        }
        else
        {
            if (max == min)
            {
                if (min > 0)
                    min = 0;
                else if (max < 0)
                    max = 0;
                else
                    max = 1;
            }
            m_step = p.getGridStepAuto(id) || p.getGridStep(id) <= 0 ? niceStep((max - min) / 5) : p.getGridStep(id);
            if (m_mm == null || m_mm.isDataDerived())
            {
                min = Math.floor(min / m_step + 1e-9) * m_step;
                max = Math.ceil(max / m_step - 1e-9) * m_step;
            }
            if (!p.getScaleMinAuto(id))
                min = p.getScaleMin(id);
            if (!p.getScaleMaxAuto(id))
                max = p.getScaleMax(id);
            if (max <= min)
                max = min + m_step;
        }
        m_min = min;
        m_max = max;
        // a logarithmic scale has no step of its own: the stored one stands
        p.m_axisScales.put(id, new double[] {min, max, m_bLog ? ((Number)p.getAttr(Attr.GridStep, id)).doubleValue() : m_step});
        double a = m_len * m_split / 100.0, b = m_len * (m_split + m_range) / 100.0;
        m_c0 = coordAt(a);
        m_c1 = coordAt(b);
    }

    /**
     * 1, 2 or 5 times a power of ten, at least the raw step.
     */
    private static double niceStep(double raw)
    {
        double e = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / e;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * e;
    }

    /**
     * The coordinate at a distance from the axis start, in the axis direction.
     */
    private double coordAt(double dist)
    {
        return m_bAscending != m_bReverse ? m_start + dist : m_start + m_len - dist;
    }

    private double toLinear(double v)
    {
        return m_bLog ? Math.log(v) / Math.log(m_base) : v;
    }

    public double getValueCoord(double value)
    {
        if (m_bLog && value <= 0)
            return m_c0;
        double t = (toLinear(value) - toLinear(m_min)) / (toLinear(m_max) - toLinear(m_min));
        return m_c0 + t * (m_c1 - m_c0);
    }

    public double getValueFromCoord(int coord)
    {
        double lin = toLinear(m_min) + (coord - m_c0) / (m_c1 - m_c0) * (toLinear(m_max) - toLinear(m_min));
        return m_bLog ? Math.pow(m_base, lin) : lin;
    }

    /**
     * The zero line when zero is on the scale, else the end of the scale nearest to zero.
     */
    public double getBaseCoord()
    {
        if (!m_bNumeric)
            return coordAt(0);
        if (m_bLog || m_min > 0)
            return getValueCoord(m_min);
        if (m_max < 0)
            return getValueCoord(m_max);
        return getValueCoord(0);
    }

    public Vector getNumericLabelsAsDouble()
    {
        Vector v = new Vector();
        if (!m_bNumeric)
            return v;
        if (m_bLog)
            for (double d = m_min; d <= m_max * 1.0001; d *= m_base)
                v.addElement(Double.valueOf(d));
        else
            for (int i = 0; m_min + i * m_step <= m_max + m_step * 1e-6; i++)
                v.addElement(Double.valueOf(m_min + i * m_step));
        return v;
    }

    //---------------------------------------------------------------- ordinal slots

    private int slots()
    {
        return m_ordType == 0 ? Math.max(m_access.getSeriesCount(), 1) : m_ordType == 3 ? 2 : 1;
    }

    private double groupLen()
    {
        return (double)m_len / Math.max(m_access.getGroupCount(), 1);
    }

    private double slotStart(int slot, int groupPos)
    {
        double w = m_Perspective.getInt(Attr.RiserWidth, null) / 100.0;
        return groupPos * groupLen() + groupLen() * (1 - w) / 2 + slot * groupLen() * w / slots();
    }

    public double getLowCoord(int slot, int groupPos)
    {
        return coordAt(slotStart(slot, groupPos));
    }

    public double getHighCoord(int slot, int groupPos)
    {
        double w = m_Perspective.getInt(Attr.RiserWidth, null) / 100.0;
        return coordAt(slotStart(slot, groupPos) + groupLen() * w / slots());
    }

    /**
     * The middle of a group's slot; area charts (ordType 6) put the groups on the slot edges.
     */
    public double getCenterCoord(int groupPos)
    {
        int n = m_access.getGroupCount();
        if (m_ordType == 6 && n > 1)
            return coordAt((double)groupPos * m_len / (n - 1));
        return coordAt((groupPos + 0.5) * groupLen());
    }

    //---------------------------------------------------------------- axis body

    /**
     * Lays out the axis line (while the axis line object is displayed), the major grid lines
     * inside the plot area (when its MajorGridDisplay is on; at the values of a numeric axis,
     * between the groups of O1) and the tick labels (when its
     * LabelDisplay is on): group labels for O1, from the O1LabelSkipBegin-th on every
     * (O1LabelSkipCount + 1)-th while O1LabelAutoSkip is 2, values for the others, formatted
     * through the NumberFormatCallBack when there is one (which finds this axis as the
     * perspective's labelled axis).
     */
    public void calcAxisBody()
    {
        Rectangle r = ChartFrame.getPlotRect(m_Perspective);
        boolean bFar = m_axisID == Y2_AXIS;
        int across = m_bAlongX ? (bFar ? r.y : r.y + r.height) : (bFar ? r.x + r.width : r.x);
        tdg.draw.Detective det = m_Perspective.getDetectiv();
        String name = name();
        IdentObj axisId = getAxisIdentObj();
        if (m_Perspective.getDisplay(axisId))
            line(det, axisId, m_start, m_start + m_len, across);
        IdentObj gridId = new IdentObj(axisId.getObjectID() + 2);
        Attr gridAttr = attr(name + "MajorGridDisplay");
        Vector ticks = getNumericLabelsAsDouble();
        if (gridAttr != null && m_Perspective.getBool(gridAttr, null))
        {
            int from = m_bAlongX ? r.y : r.x, to = m_bAlongX ? r.y + r.height : r.x + r.width;
            BlackBoxObj gridBox = new BlackBoxObj(m_Perspective.getBorderColor(gridId), null);
            int gridWidth = m_Perspective.getLineWidth(gridId);
            for (int i = 0; i < (m_bNumeric ? ticks.size() : m_access.getGroupCount() + 1); i++)
            {
                int c = (int)Math.round(m_bNumeric ? getValueCoord(((Double)ticks.elementAt(i)).doubleValue()) : coordAt(i * groupLen()));
                if (c == m_start || c == m_start + m_len)
                    continue;
                if (m_bAlongX)
                    new DetLine(det, new IdentObj(gridId.getObjectID(), -3, i), c, from, c, to, gridBox, null, gridWidth);
                else
                    new DetLine(det, new IdentObj(gridId.getObjectID(), -3, i), from, c, to, c, gridBox, null, gridWidth);
            }
        }
        if (!m_Perspective.getBool(attr(name + "LabelDisplay"), null))
            return;
        IdentObj labelId = new IdentObj(axisId.getObjectID() + 1);
        TextStyleObj style = textStyle(labelId, m_bAlongX ? 1 : (bFar ? 0 : 2));
        BlackBoxObj box = new BlackBoxObj(m_Perspective, labelId);
        int n = m_bNumeric ? ticks.size() : m_access.getGroupCount();
        int gap = 200, w = m_bNumeric ? 4000 : (int)Math.abs(groupLen());
        NumberFormatCallBack nf = m_Perspective.getNumberFormatCallBack();
        m_Perspective.m_labelledAxis = this;
        for (int i = 0; i < n; i++)
        {
            String text;
            int c;
            if (m_bNumeric)
            {
                double v = ((Double)ticks.elementAt(i)).doubleValue();
                c = (int)getValueCoord(v);
                if (nf != null)
                {
                    nf.setState(NumberFormatCallBack.AXIS_LABEL, -3, -3, this, i);
                    text = nf.toString(v);
                }
                else
                    text = TDGNumberFormat.toString(m_Perspective, 0, v, "");
            }
            else
            {
                int skip = m_Perspective.getO1LabelSkipCount() + 1, begin = m_Perspective.getO1LabelSkipBegin();
                if (m_Perspective.getO1LabelAutoSkip() == 2 && (i < begin || (i - begin) % skip != 0))
                    continue;
                int g = new GroupsEnumerator(m_Perspective, m_access).groupAt(i);
                c = (int)getCenterCoord(i);
                text = m_access.getGroupLabel(g);
            }
            Rectangle rect;
            if (m_bAlongX)
                rect = new Rectangle(c - w / 2, bFar ? across - gap - m_labelSizeVC : across + gap, w, m_labelSizeVC);
            else
                rect = new Rectangle(bFar ? across + gap : across - gap - w, c - m_labelSizeVC / 2, w, m_labelSizeVC);
            new DetLabel(det, new IdentObj(labelId.getObjectID(), -3, i), text, rect, style, box, false, null);
        }
    }

    private void line(tdg.draw.Detective det, IdentObj id, int from, int to, int across)
    {
        BlackBoxObj box = new BlackBoxObj(m_Perspective.getBorderColor(id), null);
        int width = m_Perspective.getLineWidth(id);
        if (m_bAlongX)
            new DetLine(det, id, from, across, to, across, box, null, width);
        else
            new DetLine(det, id, across, from, across, to, box, null, width);
    }

    private TextStyleObj textStyle(IdentObj id, int justHoriz)
    {
        Perspective p = m_Perspective;
        return new TextStyleObj(p.getFontName(id), p.getFontStyle(id), p.getFontSizeAbsolute(), p.getFontSize(id),
                                p.getFontSizeVC(id), 0, justHoriz, 1, false, false, false);
    }

    /**
     * The height of one line of label text, in virtual units.
     */
    private int labelHeight()
    {
        IdentObj labelId = new IdentObj(getAxisIdentObj().getObjectID() + 1);
        Graphics g = TDGStatics.getGraphicsContext();
        FontMetrics fm = g.getFontMetrics(textStyle(labelId, 1).getFont(m_Perspective.m_VC));
        return m_Perspective.m_VC.destToVirtHeight(fm.getHeight());
    }

    private String name()
    {
        switch (m_axisID)
        {
            case Y1_AXIS: return "Y1";
            case Y2_AXIS: return "Y2";
            case X1_AXIS: return "X1";
            case O1_AXIS: return "O1";
            default: return "Z1";
        }
    }

    private Attr logAttr()
    {
        return m_axisID == Y2_AXIS ? Attr.Y2LogScale : m_axisID == X1_AXIS ? Attr.X1LogScale : Attr.Y1LogScale;
    }

    /**
     * The Attr of the given name, or null.
     */
    private static Attr attr(String name)
    {
        try
        {
            return (Attr)Attr.class.getField(name).get(null);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    //---------------------------------------------------------------- queries

    public int getAxisTextLabelSizeVC() { return m_labelSizeVC; }
    public boolean isNumericAxis() { return m_bNumeric; }
    public boolean isAscending() { return m_bAscending; }
    public boolean isLogScale() { return m_bLog; }
    public boolean hasNegData() { return m_mm != null && m_mm.isValid() && m_mm.getRawMin() < 0; }
    public double getAutoLowerSplitValue() { return m_min; }
    public double getAutoHigherSplitValue() { return m_max; }

    /**
     * O1 269, X1 279, Y1 283, Y2 287 (label and grid objects follow at +1 and +2).
     */
    public IdentObj getAxisIdentObj()
    {
        switch (m_axisID)
        {
            case O1_AXIS: return new IdentObj(269);
            case X1_AXIS: return new IdentObj(279);
            case Y2_AXIS: return new IdentObj(287);
            default: return new IdentObj(283);
        }
    }

    public void releaseReferences()
    {
        m_Perspective = null;
        m_access = null;
    }

    private Perspective m_Perspective;
    private ChartData m_access;
    private MinMaxObj m_mm;
    private int m_ordType;
    private boolean m_bNumeric;
    private boolean m_bAscending;
    private boolean m_bReverse;
    private boolean m_bAlongX;
    private boolean m_bLog;
    private int m_split = 0;
    private int m_range = 100;
    private int m_start;
    private int m_len;
    private double m_min, m_max, m_step, m_base = 10;
    private double m_c0, m_c1;
    private int m_labelSizeVC;
}
