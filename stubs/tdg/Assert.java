// Stand-in for the chart engine: assertions that throw AssertionException.
package tdg;

public final class Assert
{
    public static void assert_(boolean b)
    {
        if (!b)
            throw new AssertionException("assertion failed");
    }

    /**
     * Fails with the message when the object is null.
     */
    public static void assert__4(Object o, String msg)
    {
        if (o == null)
            throw new AssertionException(msg);
    }
}
