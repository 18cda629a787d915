// Stand-in for the chart engine: running stack sums kept apart by sign, axis and series type.
package tdg;

import java.util.Hashtable;

/**
 * A running sum per (positive or negative, Y2 or not, series type); all start at 0.
 */
public class SumObj
{
    public double getSum(boolean bPositive, boolean bY2, int seriesType)
    {
        Double d = (Double)m_sums.get(key(bPositive, bY2, seriesType));
        return d == null ? 0.0 : d.doubleValue();
    }

    public void setSum(boolean bPositive, boolean bY2, int seriesType, double sum)
    {
        m_sums.put(key(bPositive, bY2, seriesType), Double.valueOf(sum));
    }

    private static String key(boolean bPositive, boolean bY2, int seriesType)
    {
        return (bPositive ? "+" : "-") + (bY2 ? "2" : "1") + seriesType;
    }

    private Hashtable m_sums = new Hashtable();
}
