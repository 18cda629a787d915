/*
 * Extends DataException so the QDR builders' catch blocks handle it with the rest.
 */
package oracle.dss.util;

/**
 * Thrown when an edge index is not one of the edges of the data.
 * Edge 0 holds the columns, edge 1 the rows and edge 2 the pages.
 */
public class EdgeOutOfRangeException extends DataException
{
    public EdgeOutOfRangeException()
    {
        super();
    }

    /**
     * @param edge the edge asked for.
     * @param count the number of edges.
     */
    public EdgeOutOfRangeException(int edge, int count)
    {
        // Example: edge 3 with 3 edges gives "edge 3 out of range (3 edges)".
        super("edge " + edge + " out of range (" + count + " edges)");
    }
}
