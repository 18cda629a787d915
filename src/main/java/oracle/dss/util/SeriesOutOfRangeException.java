/*
 * Extends DataException, so a catch for data errors covers it too.
 */
package oracle.dss.util;

/**
 * Thrown when a series index is outside the series of a view.
 */
public class SeriesOutOfRangeException extends DataException
{
    /**
     * @param series the series asked for.
     * @param count the number of series.
     */
    public SeriesOutOfRangeException(int series, int count)
    {
        // Example: series 5 with 4 series gives "series 5 out of range (4 series)".
        super("series " + series + " out of range (" + count + " series)");
    }
}
