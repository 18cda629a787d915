// Stand-in for the chart engine: floating-point comparison helpers.
package com.threedgraphics.math;

public final class FP
{
    /**
     * True when the two values differ by no more than a relative tolerance of 1e-10.
     */
    public static boolean equal(double a, double b)
    {
        return Math.abs(a - b) <= 1e-10 * Math.max(1.0, Math.max(Math.abs(a), Math.abs(b)));
    }
}
