// Stand-in for the chart engine: walks the series of a chart in drawing order.
package tdg;

/**
 * Series in order 0..n-1, or backwards when ReverseSeries is set; a backward enumerator runs the
 * other way.
 */
public class SeriesEnumerator
{
    public SeriesEnumerator(Perspective p, ChartData data, boolean bForward)
    {
        m_n = data.getSeriesCount();
        m_bBackward = bForward == p.getReverseSeries();
    }

    public boolean hasMoreElements() { return m_pos < m_n; }
    public int nextSeries() { return seriesAt(m_pos++); }
    public void reset() { m_pos = 0; }

    /**
     * The series at a drawing position.
     */
    public int seriesAt(int pos)
    {
        return m_bBackward ? m_n - 1 - pos : pos;
    }

    private int m_n;
    private int m_pos;
    private boolean m_bBackward;
}
