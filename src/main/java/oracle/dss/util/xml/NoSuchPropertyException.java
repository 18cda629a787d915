/*
 * A checked exception that carries only the message it is given.
 */
package oracle.dss.util.xml;

/**
 * Thrown when a node lacks the property asked for.
 */
public class NoSuchPropertyException extends Exception
{
    public NoSuchPropertyException(String s)
    {
        super(s);
    }
}
