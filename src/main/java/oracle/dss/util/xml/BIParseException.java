/*
 * Carries only a message; a checked exception outside the DataException family.
 */
package oracle.dss.util.xml;

/**
 * Thrown when an XML document or its DTD is not well formed or not valid.
 */
public class BIParseException extends Exception
{
    public BIParseException(String s)
    {
        super(s);
    }
}
