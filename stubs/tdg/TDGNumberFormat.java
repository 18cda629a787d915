// Stand-in for the chart engine: number formatting for data text and axis labels.
package tdg;

import java.text.DecimalFormat;

/**
 * Format 2 is a percent format (0.25 gives "25%"); every other format uses the pattern, or
 * "#.##" when the pattern is empty.
 */
public final class TDGNumberFormat
{
    public static boolean isPercentFormat(int format)
    {
        return format == 2;
    }

    public static String toString(Perspective p, int format, double value, String pattern)
    {
        if (isPercentFormat(format))
            return new DecimalFormat("0%").format(value);
        return new DecimalFormat(pattern == null || pattern.length() == 0 ? "#.##" : pattern).format(value);
    }
}
