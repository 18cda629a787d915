// Stand-in for the chart engine: the base of 2D charts (counts, flags, data access and enumerators).
package tdg;

import java.awt.Point;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.Detective;
import tdg.draw.IdentObj;

/**
 * Holds what a 2D chart reads from its perspective: the graph type, the data, the counts of
 * series and groups, each series' type (1 bar, 2 line or marker, 3 area) and the layout flags.
 */
public abstract class JChart_2D
{
    public void init(Perspective perspective)
    {
        m_Perspective = perspective;
    }

    /**
     * Reads the settings and the data again.
     */
    public void calc()
    {
        copyParams();
    }

    protected void copyParams()
    {
        Perspective p = m_Perspective;
        m_gt = new GraphTypeInfo(p.getGraphType());
        m_Access = p.getChartData();
        m_Detectiv = p.getDetectiv();
        m_Frame = new ChartFrame(p);
        m_nTotalSeries = m_nSeries = m_Access.getSeriesCount();
        m_nTotalGroups = m_nGroups = m_Access.getGroupCount();
        m_seriesTypes = new int[m_nTotalSeries];
        for (int s = 0; s < m_nTotalSeries; s++)
        {
            m_seriesTypes[s] = p.getSeriesType(p.getSeries(s));
            if (m_seriesTypes[s] == 0)
                m_seriesTypes[s] = m_gt.getDefaultSeriesType();
        }
        m_bAbsolute = m_gt.getScalingMethod() == 1;
        m_bStacked = m_gt.getScalingMethod() == 2;
        m_nDepthPlanes = 0;
        m_seriesPlanes = new int[m_nTotalSeries];
        m_nSeriesLooping = p.getSeriesLooping();
        m_sEnumForward = new SeriesEnumerator(p, m_Access, true);
        m_gEnumForward = new GroupsEnumerator(p, m_Access);
        m_sEnum = new SeriesEnumerator(p, m_Access, true);
        m_gEnum = new GroupsEnumerator(p, m_Access);
    }

    public void releaseReferences()
    {
        m_Perspective = null;
        m_Access = null;
        m_Detectiv = null;
        m_Frame = null;
    }

    public DatumObj getDataValue(int s, int g)
    {
        return getDataValue(s, g, DataItem.DI_GENERAL);
    }

    /**
     * A missing cell gives 0, not drawable.
     */
    public DatumObj getDataValue(int s, int g, DataItem item)
    {
        double v = m_Access.getValue(s, g);
        return Double.isNaN(v) ? new DatumObj(0.0, false) : new DatumObj(v, true);
    }

    /**
     * The chart's shared series enumerator, reset.
     */
    protected SeriesEnumerator getResetSeriesEnumerator()
    {
        m_sEnum.reset();
        return m_sEnum;
    }

    protected GroupsEnumerator getResetGroupsEnumerator()
    {
        m_gEnum.reset();
        return m_gEnum;
    }

    /**
     * 1 when the series is on Y2 in a dual-Y chart, else 0.
     */
    public int getAxisAssignment(int s)
    {
        return m_gt.isDualY() ? m_Perspective.getAxisAssignment(s) : 0;
    }

    protected BlackBoxIF assignSeriesColor(int s, int g)
    {
        return new BlackBoxObj(m_Perspective, new IdentObj(Perspective.SERIES, s, g));
    }

    protected boolean isBadValueInLogscale(RelativeAxisObj axis, double value)
    {
        return axis != null && axis.isLogScale() && value <= 0;
    }

    protected boolean isBadValueInLogscale(int axisID, double value)
    {
        Attr a = axisID == AxisTemplate.Y2_AXIS ? Attr.Y2LogScale : axisID == AxisTemplate.X1_AXIS ? Attr.X1LogScale : Attr.Y1LogScale;
        return value <= 0 && m_Perspective.getBool(a, null);
    }

    /**
     * True when the value lies outside the axis scale and the axis hides off-scale values.
     */
    protected boolean isIgnoredOffScale(RelativeAxisObj axis, double value)
    {
        if (axis == null || !axis.isNumericAxis())
            return false;
        Attr a = axis.getAxisObjID() == AxisTemplate.Y2_AXIS ? Attr.Y2OffScaleDisplay : Attr.Y1OffScaleDisplay;
        if (m_Perspective.getBool(a, null))
            return false;
        return value < axis.getAutoLowerSplitValue() - 1e-9 || value > axis.getAutoHigherSplitValue() + 1e-9;
    }

    /**
     * The group index and the value of a cell, for curve fitting; throws when the cell is missing.
     */
    protected Point2d getDataValuesXY(int s, int g)
    {
        DatumObj d = getDataValue(s, g);
        if (!d.m_bOK)
            throw new AssertionException("no data at " + s + ", " + g);
        return new Point2d(g, d.m_fValue);
    }

    /**
     * The virtual point of a group position (fractions lie between group centres) and a value.
     */
    protected Point getVCPositionsXY(int s, double x, double y)
    {
        RelativeAxisObj o1 = getOrdinalAxis();
        double c0 = o1.getCenterCoord(0);
        double step = m_nGroups > 1 ? o1.getCenterCoord(1) - c0 : 0;
        int ord = (int)Math.round(c0 + x * step);
        int val = (int)getValueAxis(s).getValueCoord(y);
        return m_gt.isOrientHorz() ? new Point(val, ord) : new Point(ord, val);
    }

    protected abstract RelativeAxisObj getOrdinalAxis();

    protected abstract RelativeAxisObj getValueAxis(int s);

    /**
     * Fixed limits when both ends of the axis scale are set by hand (ScaleMin and ScaleMax of the
     * axis object, O1 269, X1 279, Y1 283, Y2 287), else null.
     */
    protected MinMaxObj findPreScaledLimits(int axisID, int scaling, boolean bMustIncludeZero)
    {
        IdentObj id = new IdentObj(axisID == AxisTemplate.Y2_AXIS ? 287 : axisID == AxisTemplate.X1_AXIS ? 279 : 283);
        Perspective p = m_Perspective;
        if (scaling == 3 || p.getScaleMinAuto(id) || p.getScaleMaxAuto(id))
            return null;
        MinMaxObj mm = new MinMaxObj(p.getScaleMin(id), p.getScaleMax(id));
        mm.setDataDerived(false);
        return mm;
    }

    /**
     * No depth: every plane offset is 0.
     */
    protected double calcFrontOffset(int plane, int nPlanes)
    {
        return 0;
    }

    protected double calcBackOffset(int plane, int nPlanes)
    {
        return 0;
    }

    protected Perspective m_Perspective;
    protected GraphTypeInfo m_gt;
    protected ChartData m_Access;
    protected ChartFrame m_Frame;
    protected Detective m_Detectiv;
    protected int m_nTotalSeries, m_nTotalGroups;
    protected int m_nSeries, m_nGroups;
    protected int[] m_seriesTypes;
    protected boolean m_bAbsolute, m_bStacked;
    protected int m_nDepthPlanes;
    protected int[] m_seriesPlanes;
    protected int m_nSeriesLooping;
    protected SeriesEnumerator m_sEnumForward;
    protected GroupsEnumerator m_gEnumForward;
    private SeriesEnumerator m_sEnum;
    private GroupsEnumerator m_gEnum;
}
