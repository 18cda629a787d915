// Stand-in for the chart engine: what a graph type number means (riser kind, layout, orientation, axes).
package tdg;

/**
 * Decodes a graph type: 17-23 vertical bars and 24-30 horizontal bars (clustered, stacked,
 * clustered 2Y, stacked 2Y, clustered split 2Y, stacked split 2Y, percent), 31-35 and 36-40
 * areas (absolute, stacked, absolute split 2Y, stacked split 2Y, percent), 41-47 and 48-54 lines
 * (as bars), 55-60 pies. Every other type is drawn as vertical clustered bars.
 */
public class GraphTypeInfo
{
    public GraphTypeInfo(int graphType)
    {
        m_graphType = graphType;
        int k = 0;
        if (graphType >= 17 && graphType <= 30)
        {
            m_riser = BAR;
            m_bHorz = graphType >= 24;
            k = (graphType - 17) % 7;
        }
        else if (graphType >= 31 && graphType <= 40)
        {
            m_riser = AREA;
            m_bHorz = graphType >= 36;
            k = new int[] {0, 1, 4, 5, 6}[(graphType - 31) % 5];
        }
        else if (graphType >= 41 && graphType <= 54)
        {
            m_riser = LINE;
            m_bHorz = graphType >= 48;
            k = (graphType - 41) % 7;
        }
        else if (graphType >= 55 && graphType <= 60)
            m_riser = PIE;
        else
            m_riser = BAR;
        m_scaling = k == 6 ? 3 : (k % 2 == 1 ? 2 : 1);
        m_bDualY = k >= 2 && k <= 5;
        m_bBipolar = k == 4 || k == 5;
    }

    public int getIntegerGraphType() { return m_graphType; }
    public boolean isPie() { return m_riser == PIE; }
    public boolean isRiserBar() { return m_riser == BAR; }
    public boolean isRiserArea() { return m_riser == AREA; }
    public boolean isRiserMarker() { return m_riser == LINE; }
    public boolean isScatter() { return false; }
    public boolean isBubble() { return false; }
    public boolean isScatterWithLabel() { return false; }
    public boolean isDualY() { return m_bDualY; }
    public boolean isBipolar() { return m_bBipolar; }
    public boolean isOrientHorz() { return m_bHorz; }

    /**
     * 2 for horizontal charts, 1 otherwise.
     */
    public int getOrientation() { return m_bHorz ? 2 : 1; }

    /**
     * 1 absolute, 2 stacked, 3 percent.
     */
    public int getScalingMethod() { return m_scaling; }

    /**
     * The series type a series takes by default: 1 bar, 2 line, 3 area.
     */
    public int getDefaultSeriesType() { return m_riser == LINE ? 2 : m_riser == AREA ? 3 : 1; }

    public AxisDescriptor getAxisDescriptor()
    {
        return new AxisDescriptor(true, false, false);
    }

    private static final int BAR = 1, LINE = 2, AREA = 3, PIE = 4;
    private int m_graphType;
    private int m_riser;
    private boolean m_bHorz;
    private int m_scaling;
    private boolean m_bDualY;
    private boolean m_bBipolar;
}
