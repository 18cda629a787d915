package oracle.dss.util;

/**
 * A source of data for a view. The view reads the data through its DataAccess.
 */
public interface DataSource
{
    /**
     * Returns the access to the data of this source.
     */
    public DataAccess getDataAccess();
}
