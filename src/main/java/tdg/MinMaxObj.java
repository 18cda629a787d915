/*
 * Tracks the smallest and largest values seen in a run of data, keeping a raw range and an
 * adjusted range that may be widened to include zero. A constructor seeds both ranges,
 * testRawValue widens them one value at a time, and the getters read the result. isValid reports
 * whether the raw range has moved off its starting sentinels.
 */
package tdg;

import java.io.Serializable;

//------------------------------------------------------------------
/** MinMaxObj:  A class used to hold raw and adjusted min/max values.
 *
 */
//------------------------------------------------------------------

public class MinMaxObj implements Serializable
{
    //------------------------------------------------------------------
    /**  These are the default raw min and max values.
     */
    //------------------------------------------------------------------
    static final public double DEFAULT_MIN = Double.MAX_VALUE;
    /**
     * The sentinels are inverted: min starts at the largest double and max at the most negative
     * one. The first value given to testRawValue therefore replaces both bounds, and isValid
     * treats either sentinel that is still present as meaning no data.
     */
    static final public double DEFAULT_MAX = -Double.MAX_VALUE;




    //------------------------------------------------------------------
    /**  These are the min and max values.
     */
    //------------------------------------------------------------------
    double m_rawMin;                                            /* The raw minimum */
    double m_rawMax;                                            /* The raw maximum*/
    double m_adjMin;                                            /* The modified Adjusted minimum*/
    double m_adjMax;                                            /* The modified Adjusted maximum*/
    boolean m_bDataDerived;                                     /* Values were set from actual data */




    //------------------------------------------------------------------
    /** Constructors
     */
    //------------------------------------------------------------------
    public MinMaxObj() {
        this(false, DEFAULT_MIN, DEFAULT_MAX);
    }

    public MinMaxObj(double myRawMin, double myRawMax)
    {
        this(false, myRawMin, myRawMax);
    }

    public MinMaxObj(boolean includesAxisOfDepress)
    {
        this(includesAxisOfDepress, DEFAULT_MIN, DEFAULT_MAX);
    }


    /**
     * With bIncludeAxisOfDepress set, the adjusted range is stretched to contain zero: raw 5..20
     * gives adjusted 0..20, and the default sentinels give adjusted 0..0. Every other constructor
     * ends here, so all of them set m_bDataDerived to true.
     */
    public MinMaxObj(boolean bIncludeAxisOfDepress, double myRawMin,
            double myRawMax)
    {
        m_rawMin = myRawMin;
        m_rawMax = myRawMax;
        if (bIncludeAxisOfDepress) {
            m_adjMin = Math.min(0.0, myRawMin);
            m_adjMax = Math.max(0.0, myRawMax);
        } else {
            m_adjMin = myRawMin;
            m_adjMax = myRawMax;
        }
        m_bDataDerived = true;
    }


    //------------------------------------------------------------------
    /** Get the values.
     */
    //------------------------------------------------------------------
    public double getAdjMax(){
        return m_adjMax;
    }
    public double getAdjMin(){
        return m_adjMin;
    }
    public double getRawMax(){
        return m_rawMax;
    }
    public double getRawMin(){
        return m_rawMin;
    }



    public boolean isDataDerived() {
        return m_bDataDerived;
    }
    /**
     * Checks only the raw bounds, so an object built from the sentinels with zero inclusion is
     * invalid even though its adjusted range is 0..0.
     */
    public boolean isValid() {
        boolean bValid = true;
        if ((m_rawMin == DEFAULT_MIN)
            || (m_rawMax == DEFAULT_MAX))
        {
            bValid = false;
        }
        return bValid;
    }

    void setDataDerived(boolean bDataDerived) {
        m_bDataDerived = bDataDerived;
    }


    /**
     * Raw and adjusted bounds are widened separately, so an adjusted range that was pulled to zero
     * keeps zero. A NaN fails every comparison and changes nothing.
     */
    public void testRawValue(double dValue)
    {
        if (dValue < m_rawMin) m_rawMin = dValue;
        if (dValue > m_rawMax) m_rawMax = dValue;
        if (dValue < m_adjMin) m_adjMin = dValue;
        if (dValue > m_adjMax) m_adjMax = dValue;
    }


    public String toString() {
        String sFormat = "[raw: (";
        sFormat += m_rawMin;
        sFormat += ", ";
        sFormat += m_rawMax;
        sFormat += ")  adj: (";
        sFormat += m_adjMin;
        sFormat += ", ";
        sFormat += m_adjMax;
        sFormat += ")]";
        return sFormat;
    }

}
