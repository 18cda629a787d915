/*
 * Carries only a message; a checked exception outside the DataException family.
 */
package oracle.dss.util.xml;

/**
 * Thrown when an XML document cannot be read or written.
 */
public class BIIOException extends Exception
{
    public BIIOException(String s)
    {
        super(s);
    }
}
