// Stand-in for the chart engine: the unchecked exception thrown for bad settings and broken assumptions.
package tdg;

/**
 * Thrown when a value is out of range or an assumption of the engine fails. It is unchecked, so
 * engine methods throw it without a throws clause.
 */
public class AssertionException extends RuntimeException
{
    public AssertionException()
    {
        super();
    }

    public AssertionException(String msg)
    {
        super(msg);
    }

    /**
     * A value outside the inclusive range of a setting.
     */
    public AssertionException(String name, double min, double max, double value)
    {
        super(name + ": " + value + " is outside [" + min + ", " + max + "]");
    }

    /**
     * An unexpected combination of codes, e.g. an axis that does not fit a scaling method.
     */
    public AssertionException(int code, int value1, int value2)
    {
        super("assertion " + code + ": " + value1 + ", " + value2);
    }
}
