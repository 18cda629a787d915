package oracle.dss.util;

/**
 * Read access to the cells, slice labels and metadata of a data source.
 * Edge 0 holds the columns, edge 1 the rows and edge 2 the pages. Each edge has
 * one or more layers (dimensions); a slice is one position along an edge.
 */
public interface DataAccess
{
    /**
     * Returns the number of slices on an edge.
     */
    public int getEdgeExtent(int edge) throws EdgeOutOfRangeException;

    /**
     * Returns the number of layers (dimensions) on an edge.
     */
    public int getLayerCount(int edge) throws EdgeOutOfRangeException;

    /**
     * Returns the metadata of a layer, such as its dimension name ("dimShortName").
     */
    public Object getLayerMetadata(int edge, int layer, String type) throws EdgeOutOfRangeException;

    /**
     * Returns the metadata of the member that a layer shows at a slice, such as its
     * name ("shortName").
     */
    public Object getMemberMetadata(int edge, int layer, int slice, String type)
        throws EdgeOutOfRangeException, SliceOutOfRangeException;

    /**
     * Returns the label of a slice ("longName", "shortName" ...).
     */
    public Object getSliceLabel(int edge, int slice, String type)
        throws EdgeOutOfRangeException, SliceOutOfRangeException;

    /**
     * Returns the value of a cell ("dataUnformatted").
     */
    public Object getValue(int row, int col, String type) throws DataException;
}
