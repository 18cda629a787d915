/*
 * Maps dimension names to members in a Hashtable; addEdge fills it from a DataAccess, reading each
 * layer's dimension name and the member it shows at a slice, and the position classes call it to
 * build their QDRs.
 */
package oracle.dss.util;

import java.util.Hashtable;

/**
 * A qualified data reference: the member of each dimension that identifies a cell or a
 * member of the data.
 */
public class QDR
{
    public QDR()
    {
    }

    /**
     * Sets the member of a dimension.
     */
    public void setDimMember(String dimension, Object member)
    {
        // Hashtable throws NullPointerException on a null dimension or member; a second call for
        // the same dimension replaces the first.
        m_members.put(dimension, member);
    }

    /**
     * Returns the member of a dimension, or null when the dimension is not qualified.
     */
    public Object getDimMember(String dimension)
    {
        return m_members.get(dimension);
    }

    /**
     * Adds to a QDR the member that each layer of an edge shows at a slice, from the
     * layer <code>first</code> to the layer <code>last</code>.
     */
    static QDR addEdge(QDR qdr, DataAccess da, int edge, int first, int last, int slice)
        throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        // Both first and last are included; last below first adds nothing.
        for (int layer = first; layer <= last; layer++)
        {
            Object dim = da.getLayerMetadata(edge, layer, "dimShortName");
            Object member = da.getMemberMetadata(edge, layer, slice, "shortName");
            // Layers with no dimension name or no member name are skipped, so a QDR may qualify
            // fewer dimensions than the edge has layers.
            if (dim != null && member != null)
                qdr.setDimMember(dim.toString(), member);
        }
        // Returns the QDR passed in, so calls can be chained, as DataComponentInfo does.
        return qdr;
    }

    private Hashtable m_members = new Hashtable();
}
