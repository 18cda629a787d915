// Stand-in for the chart engine: the identity of one chart object (object type, series, group).
package tdg.draw;

/**
 * Names a chart object by its object ID, series and group (-3 when not set) and a misc ID for
 * parts of one object. Two identities are equal when all four numbers are.
 */
public class IdentObj
{
    public IdentObj(int objectID)
    {
        this(objectID, -3, -3);
    }

    public IdentObj(int objectID, int seriesID)
    {
        this(objectID, seriesID, -3);
    }

    public IdentObj(int objectID, int seriesID, int groupID)
    {
        m_objectID = objectID;
        m_seriesID = seriesID;
        m_groupID = groupID;
        m_miscID = -3;
    }

    public IdentObj(IdentObj other)
    {
        this(other.m_objectID, other.m_seriesID, other.m_groupID);
        m_miscID = other.m_miscID;
    }

    public int getObjectID()
    {
        return m_objectID;
    }

    public int getSeriesID()
    {
        return m_seriesID;
    }

    public void setSeriesID(int seriesID)
    {
        m_seriesID = seriesID;
    }

    public int getGroupID()
    {
        return m_groupID;
    }

    public void setGroupID(int groupID)
    {
        m_groupID = groupID;
    }

    public void setMiscID(int miscID)
    {
        m_miscID = miscID;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof IdentObj))
            return false;
        IdentObj id = (IdentObj)o;
        return m_objectID == id.m_objectID && m_seriesID == id.m_seriesID
            && m_groupID == id.m_groupID && m_miscID == id.m_miscID;
    }

    public int hashCode()
    {
        return ((m_objectID * 31 + m_seriesID) * 31 + m_groupID) * 31 + m_miscID;
    }

    public String toString()
    {
        return "IdentObj[" + m_objectID + "," + m_seriesID + "," + m_groupID + "]";
    }

    private int m_objectID;
    private int m_seriesID;
    private int m_groupID;
    private int m_miscID;
}
