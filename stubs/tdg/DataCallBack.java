// Stand-in for the chart engine: the callback through which the engine reads its data.
package tdg;

/**
 * The engine's data feed, handed to Perspective.setDataFromCallBack. The engine reads it again
 * at every layout. Rows are series and columns are groups when SeriesAreRows is true, otherwise
 * the other way round.
 */
public interface DataCallBack
{
    /**
     * Number of data rows.
     */
    public int getRowCount();

    /**
     * Number of data columns.
     */
    public int getColumnCount();

    /**
     * The value of one cell, or Double.NaN when the cell has no numeric value.
     */
    public double getDataValue(int row, int column);

    /**
     * The label of a row, or null.
     */
    public String getRowLabel(int row);

    /**
     * The label of a column, or null.
     */
    public String getColumnLabel(int column);
}
