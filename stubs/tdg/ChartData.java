// Stand-in for the chart engine: the chart's data as series and groups, read from the data callback.
package tdg;

/**
 * A copy of the callback's data arranged as series x groups (rows are series when SeriesAreRows
 * is set). A missing or NaN cell is not drawable.
 */
public class ChartData
{
    public ChartData(Perspective p, DataCallBack cb)
    {
        boolean bRows = p.getSeriesAreRows();
        int rows = cb == null ? 0 : cb.getRowCount();
        int cols = cb == null ? 0 : cb.getColumnCount();
        m_nSeries = bRows ? rows : cols;
        m_nGroups = bRows ? cols : rows;
        m_values = new double[m_nSeries][m_nGroups];
        m_seriesLabels = new String[m_nSeries];
        m_groupLabels = new String[m_nGroups];
        for (int s = 0; s < m_nSeries; s++)
        {
            m_seriesLabels[s] = bRows ? cb.getRowLabel(s) : cb.getColumnLabel(s);
            for (int g = 0; g < m_nGroups; g++)
                m_values[s][g] = bRows ? cb.getDataValue(s, g) : cb.getDataValue(g, s);
        }
        for (int g = 0; g < m_nGroups; g++)
            m_groupLabels[g] = bRows ? cb.getColumnLabel(g) : cb.getRowLabel(g);
    }

    public int getSeriesCount() { return m_nSeries; }
    public int getGroupCount() { return m_nGroups; }
    public String getSeriesLabel(int s) { return m_seriesLabels[s]; }
    public String getGroupLabel(int g) { return m_groupLabels[g]; }

    /**
     * The cell value, NaN when missing.
     */
    public double getValue(int s, int g)
    {
        return m_values[s][g];
    }

    public DataFormat getDataFormat()
    {
        return s_format;
    }

    public boolean isCellNumeric(int s, int g, DataItem item)
    {
        return !Double.isNaN(m_values[s][g]);
    }

    public String getDataAsString(int s, int g, DataItem item)
    {
        return Double.isNaN(m_values[s][g]) ? null : String.valueOf(m_values[s][g]);
    }

    /**
     * Null when there is at least one series and one group (two groups for line and area
     * charts); otherwise what is missing, rows being series when SeriesAreRows is set.
     */
    public TDGNotEnoughData checkEnough(Perspective p, GraphTypeInfo gt)
    {
        int needGroups = gt.isRiserMarker() || gt.isRiserArea() ? 2 : 1;
        if (m_nSeries >= 1 && m_nGroups >= needGroups)
            return null;
        boolean bRows = p.getSeriesAreRows();
        TDGNotEnoughData d = new TDGNotEnoughData();
        d.nNumNeededRowsOfData = bRows ? 1 : needGroups;
        d.nNumNeededColsOfData = bRows ? needGroups : 1;
        d.nNumActualRowsOfData = bRows ? m_nSeries : m_nGroups;
        d.nNumActualColsOfData = bRows ? m_nGroups : m_nSeries;
        d.bEnoughRowsOfData = d.nNumActualRowsOfData >= d.nNumNeededRowsOfData;
        d.bEnoughColsOfData = d.nNumActualColsOfData >= d.nNumNeededColsOfData;
        return d;
    }

    private static final DataFormat s_format = new DataFormat(new DataItem[] {DataItem.DI_GENERAL});
    private int m_nSeries;
    private int m_nGroups;
    private double[][] m_values;
    private String[] m_seriesLabels;
    private String[] m_groupLabels;
}
