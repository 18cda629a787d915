package oracle.dss.util;

/**
 * Thrown when data cannot be read from a data source.
 */
public class DataException extends Exception
{
    public DataException()
    {
        super();
    }

    public DataException(String s)
    {
        super(s);
    }
}
