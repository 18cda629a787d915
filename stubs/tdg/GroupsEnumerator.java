// Stand-in for the chart engine: walks the groups of a chart in drawing order.
package tdg;

/**
 * Groups in order 0..n-1, or backwards when ReverseGroups is set.
 */
public class GroupsEnumerator
{
    public GroupsEnumerator(Perspective p, ChartData data)
    {
        m_n = data.getGroupCount();
        m_bBackward = p.getReverseGroups();
    }

    public boolean hasMoreElements() { return m_pos < m_n; }
    public int nextGroup() { return groupAt(m_pos++); }
    public int peekAtNextGroup() { return groupAt(m_pos); }
    public int getFirstGroup() { return groupAt(0); }
    public void reset() { m_pos = 0; }

    /**
     * The group at a drawing position.
     */
    public int groupAt(int pos)
    {
        return m_bBackward ? m_n - 1 - pos : pos;
    }

    private int m_n;
    private int m_pos;
    private boolean m_bBackward;
}
