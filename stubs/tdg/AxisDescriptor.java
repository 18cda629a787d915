// Stand-in for the chart engine: which axes a graph type has besides Y1 and Y2.
package tdg;

public class AxisDescriptor
{
    public AxisDescriptor(boolean bO1, boolean bX1, boolean bZ1)
    {
        m_bO1 = bO1;
        m_bX1 = bX1;
        m_bZ1 = bZ1;
    }

    public boolean hasO1() { return m_bO1; }
    public boolean hasX1() { return m_bX1; }
    public boolean hasZ1() { return m_bZ1; }

    private boolean m_bO1, m_bX1, m_bZ1;
}
