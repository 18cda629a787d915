/*
 * Builds one QDR for a cell from every layer of the column edge and then every layer of the row
 * edge.
 */
package oracle.dss.util;

/**
 * The position of a data cell: its row (edge 1) and its column (edge 0).
 */
public class DataComponentInfo
{
    public DataComponentInfo(int row, int col)
    {
        m_row = row;
        m_col = col;
    }

    /**
     * Returns the QDR of the cell: the members of every layer of the column and row edges.
     * Returns null when there is no data access or the position is outside the data.
     */
    public QDR getQDR(DataAccess da)
    {
        if (da == null)
            return null;
        try
        {
            QDR qdr = new QDR();
            QDR.addEdge(qdr, da, 0, 0, da.getLayerCount(0) - 1, m_col);
            // Row layers are added after column layers, so if both edges name the same dimension
            // the row member wins; an edge with zero layers gives last = -1 and adds nothing.
            return QDR.addEdge(qdr, da, 1, 0, da.getLayerCount(1) - 1, m_row);
        }
        catch (DataException e)
        {
            // Any DataException, including an edge or slice out of range, gives null rather than a
            // partial QDR.
            return null;
        }
    }

    protected int m_row;
    protected int m_col;
}
