/*
 * Carries only a message; a checked exception outside the DataException family.
 */
package oracle.dss.util.xml;

/**
 * Thrown when the XML parser cannot be set up or fails for a reason other than the document.
 */
public class BISAXException extends Exception
{
    public BISAXException(String s)
    {
        super(s);
    }
}
