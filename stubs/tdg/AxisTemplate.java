// Stand-in for the chart engine: axis IDs and the base of every axis.
package tdg;

/**
 * Axis IDs: Y1 0, Y2 1, O1 2, X1 4, Z1 5.
 */
public class AxisTemplate
{
    public static final int Y1_AXIS = 0;
    public static final int Y2_AXIS = 1;
    public static final int O1_AXIS = 2;
    public static final int X1_AXIS = 4;
    public static final int Z1_AXIS = 5;

    /**
     * True when a data item associated with assocAxis scales the axis: association 0 (the
     * series' own axis) counts for Y1 and Y2.
     */
    public static boolean isSameType(int assocAxis, int axisID)
    {
        if (assocAxis == 0 || assocAxis == 1)
            return axisID == 0 || axisID == 1;
        return assocAxis == axisID;
    }

    protected AxisTemplate(int axisID)
    {
        m_axisID = axisID;
    }

    public int getAxisObjID()
    {
        return m_axisID;
    }

    protected int m_axisID;
}
