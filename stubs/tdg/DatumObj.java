// Stand-in for the chart engine: one data value and whether it can be drawn.
package tdg;

public class DatumObj
{
    public DatumObj(double value, boolean bOK)
    {
        m_fValue = value;
        m_bOK = bOK;
    }

    public double m_fValue;
    public boolean m_bOK;
}
