package tdg;

import com.threedgraphics.math.FP;

import java.awt.Point;

/**
 * Utility class with miscellaneous math routines.
 */
public final class MathExt
{
    /**
     * A mathematical constant. */

    public static final double TWO_PI = 2 * Math.PI;

    /**
     * A mathematical constant. */

    public static final double HALF_PI = Math.PI / 2;

    /**
     * Conversion constant.  There are this many degrees in one radian;
     * multiply a radian value by this constant to get the equivalent
     * degree value.
     */
    public static final double DEG_PER_RAD = 180 / Math.PI;


    /**
     * Conversion constant.  There are this many radians in 1 degree;
     * multiply a degree value by this constant to get the equivalent
     * radian value.
     */
    public static final double RAD_PER_DEG = Math.PI / 180;


    // ----------------------------------------------------------------
    /**
     * Calculate the round to the specified number of significant
     * digits.
     * Assume numbers are format #.# .
     *
     * <S>value</S> The value to be rounded off.
     * <S>digits </S> The number of sig digits
     */
    // ----------------------------------------------------------------

    public static double sigdigits(double value, int digits)
    {
        double result;

        // Digit positions are counted on the Double.toString text, which switches to E notation
        // below 1e-3 and from 1e7 up. The counting here takes the plain form.
        String str;
        String zeros;
        String temp;
        int i, j, k, n;

        // ---
        //  Convert digits into indicies
        // ---

        k = digits;

        // ---
        //  Convert the number to a string
        //  "123.456"
        // ---

        str = Double.toString(value);

        // ---
        //  Check to see if the number starts with a - sign
        //  and if there is a decimal point.
        // ---

        i = str.indexOf(".");
        // j counts the decimal point as one character of str.
        j = (i == -1) ? 0   // No decimal point
                : 1;  // Decimal point

        // i is now a sign flag, 1 when the text starts with '-'. Later steps use it to pick the
        // direction of rounding.
        i = (value < 0) ? 1   // Has a - sign
                : 0; // Does not have a - sign

        //  Now k is the first index to keep
        k += j + i;

        // ---
        //  If there are less digits than asked return
        //  the number
        // ---

        if (str.length() < k)
            return value;

        // ---
        //  Putting in a 0. in a String temp
        //  Next add the remaining digits
        // ---
        temp = str.substring(k, str.length());
        // temp is the dropped tail read as a fraction. For 123.456 with 3 digits, k is 4 and temp
        // is "0.456".
        temp = "0." + temp;

        // ---
        //  Now add the 5 to significant place
        // ---
        zeros = "0.";
        // Builds a 5 in the digits-th decimal place, so 3 digits gives "0.005".
        for (n = 1; n < digits; n++) {
            zeros += "0";
        }
        zeros += "5";

        // ---
        //  Now compare to see if we should add a 0.5 or not (bias)
        // ---
        Double dv = new Double(temp);
        double extra = dv.doubleValue();
        // The value with the dropped tail removed, and one unit of the last kept digit.
        double kept = (new Double(str.substring(0, k))).doubleValue();
        double unit = 2 * (new Double(zeros)).doubleValue();
        result = value;
        if (extra > 0.5) {
            // Negative values move further from zero by subtracting.
            if (i != 0)
                result = kept - unit;
            else
                result = kept + unit;
        } else if (FP.equal(extra, 0.5)) {
            // Round half to even on the last kept digit
            int last = (str.charAt(k - 1) == '.') ? k - 1 : k;
            result = kept;
            if (Integer.valueOf(str.substring((last - 1), last)).intValue() % 2 != 0) {
                if (i != 0)
                    result = kept - unit;
                else
                    result = kept + unit;
            }
        } else
            result = kept;

        return result;
    }


    /**
     * Convert an angle and radius into a cartesian point.
     *
     * @param   dAngle      angle in degrees.
     * @param   dRadius     radius.
     * @param   center      point circle is centered at.
     *
     * @return          cartesian location at angle, distance from center.
     */
    public static Point polToCart(double dAngle, double dRadius,
                                  Point center)
    {
        Point pt = new Point(0, 0);

        // Degrees are converted to radians, and angle 0 points along +x.
        double x = dRadius * Math.cos(dAngle * RAD_PER_DEG);
        double y = dRadius * Math.sin(dAngle * RAD_PER_DEG);

        // Casts truncate toward zero rather than round. Angle 90, radius 10 around (0,0) gives (0,
        // 10), since cos is about 6e-17 and truncates to 0. center must be non-null.
        pt.x = center.x + (int) x;
        pt.y = center.y + (int) y;

        return pt;
    }


    /**
     * Find the quadrant (1..4) that fits the given degree value
     *
     * @param   degree
     *
     * @return          quadrant (1..4), with 0 and 360 returning 1, and
     *                  180 returning 3.
     */
    public static int findQuadrantAngle(double degree)
    {
        // Only values at or above 360 are wrapped, so 450 becomes 90 and gives quadrant 2.
        // Negative angles stay negative and all land in quadrant 1.
        while (degree >= 360) {
            degree -= 360;
        }
        return (degree < 90) ? 1
                : (degree < 180) ? 2
                : (degree < 270) ? 3 : 4;
    }


    /**
     * Linearly interpolate between startValue and endValue.
     *
     * @param   startValue  starting value.
     * @param   dStartProp  proportion corresponding to the start value.
     * @param   endValue    ending value.
     * @param   dEndProp    proportion corresponding to the end value.
     * @param   dProportion proportion to interpolate at.
     *
     * @return              interpolated value.
     *  */

    public static double getIntercept(double startValue, double dStartProp,
                                      double endValue, double dEndProp,
                                      double dProportion)
    {
        double dResult;
        double dSpan;


        // Rescales dProportion so dStartProp maps to 0 and dEndProp to 1. Equal props divide by
        // zero, giving infinity or NaN. Values outside the props extrapolate, because nothing
        // clamps them.
        dProportion = (dProportion - dStartProp) / (dEndProp - dStartProp);

        // calculate how far between startValue and endValue dProportion is,
        // and figure out where it falls in that range.

        dSpan = endValue - startValue;
        // Example: 10 at prop 0 and 20 at prop 1, at proportion 0.25, gives 12.5.
        dResult = startValue + (dSpan * dProportion);


        return dResult;
    }


} // MathExt
