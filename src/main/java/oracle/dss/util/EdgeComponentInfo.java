/*
 * Builds a QDR for one member position: the members that layers 0 through depth of the edge show
 * at the slice.
 */
package oracle.dss.util;

/**
 * The position of a member on an edge: the edge, the layer (depth) on it and the
 * slice index.
 */
public class EdgeComponentInfo
{
    public EdgeComponentInfo(int edge, int depth, int index)
    {
        // All three values are taken as given; nothing is checked until getQDR reads the data.
        setEdgeDepthIndex(edge, depth, index);
    }

    public void setEdgeDepthIndex(int edge, int depth, int index)
    {
        m_edge = edge;
        m_depth = depth;
        m_index = index;
    }

    /**
     * Returns the QDR of the member: the member that each layer of the edge, down to this
     * depth, shows at the slice. Returns null when there is no data access or the position is
     * outside the data.
     */
    public QDR getQDR(DataAccess da)
    {
        if (da == null)
            return null;
        try
        {
            // Example: edge 1, depth 1, index 4 adds the members of layers 0 and 1 at row 4; a
            // negative depth adds nothing and returns an empty QDR.
            return QDR.addEdge(new QDR(), da, m_edge, 0, m_depth, m_index);
        }
        catch (DataException e)
        {
            // Any DataException, including an out-of-range edge or slice, gives null rather than a
            // partial QDR.
            return null;
        }
    }

    protected int m_edge;
    protected int m_depth;
    protected int m_index;
}
