/*
 * Extends DataException, so the QDR builders' catch blocks handle it.
 */
package oracle.dss.util;

/**
 * Thrown when a slice (a column, row or page member) index is outside its edge.
 */
public class SliceOutOfRangeException extends DataException
{
    /**
     * @param slice the slice asked for.
     * @param count the number of slices on the edge.
     */
    public SliceOutOfRangeException(int slice, int count)
    {
        // Example: slice 7 on an edge of 6 slices gives "slice 7 out of range (6 slices)".
        super("slice " + slice + " out of range (" + count + " slices)");
    }
}
