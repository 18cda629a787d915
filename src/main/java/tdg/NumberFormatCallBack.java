/*
 * Holds the context of one number being formatted as a label: the perspective, series, group,
 * label type, axis template and axis position. init supplies the perspective and setState records
 * the rest before toString(double) is called. The protected getters let subclasses read that
 * context while formatting.
 */
package tdg;

public class NumberFormatCallBack {

    private Perspective m_Perspective = null ;
    /**
     * -3 marks series, group, label type and axis position as not yet set by setState.
     */
    private int m_Series = -3;
    private int m_Group = -3;
    private int m_LabelType = -3;
    private AxisTemplate m_Axis_ID = null ;
    private int m_Axis_Ord = -3;

    /**
     * Axis Label
     */
    public static final int AXIS_LABEL = 0;
    /**
     * Pie Label
     */
    public static final int PIE_LABEL = 1;
    /**
     * Pie Label as Percentage of Total
     */
    public static final int PIE_TOTAL = 2;
    /**
     * Data Label for other than Hi-Low Charts
     */
    public static final int DATA_LABEL = 3;
    /**
     * Tooltip label for all
     */
    public static final int TOOLTIP_VALUE = 4;
    /**
     * Data Label for Hi-Low Charts
     */
    public static final int DATA_LABEL_HILO_VOL = 5;

    public NumberFormatCallBack() {
    }

    public void init(Perspective pObj) {
        m_Perspective = pObj ;
    }

    public void setState(int LabelType, int iser, int iray, AxisTemplate typ, int axis_ord) {
        m_LabelType = LabelType;
        m_Series = iser ;
        m_Group = iray ;
        m_Axis_ID = typ ;
        m_Axis_Ord = axis_ord ;
    }

    /**
     * This base version ignores the value and returns a fixed string.
     */
    public String toString(double value) {
        return "Never" ;
    }

    protected int getSeries() {
        return m_Series ;
    }

    protected int getGroup() {
        return m_Group ;
    }

    protected int getLabelType() {
        return m_LabelType;
    }

    /**
     * True whenever setState was given an axis template, whichever axis it is. A null template
     * makes this check and the three axis checks below false.
     */
    protected boolean isAxisLabel() {
        if (m_Axis_ID == null)
            return false ;
        return true ;
    }
    protected boolean isY1AxisLabel() {
        if (m_Axis_ID == null)
            return false ;
        // primary Y axis
        return (m_Axis_ID.getAxisObjID() == 0) ;
    }

    protected boolean isY2AxisLabel() {
        if (m_Axis_ID == null)
            return false ;
        // secondary Y axis
        return (m_Axis_ID.getAxisObjID() == 1) ;
    }
    protected boolean isX1AxisLabel() {
        if (m_Axis_ID == null)
            return false ;
        // primary X axis
        return (m_Axis_ID.getAxisObjID() == 4) ;
    }

    protected int getAxisLabelOrdinalPosition() {
        return m_Axis_Ord ;
    }

    /**
     * Delegates to the perspective, so init must be called first. Until then m_Perspective is null
     * and this call throws NullPointerException.
     */
    protected int getAxisAssignment(int groupNumber) {
        return m_Perspective.getAxisAssignment(groupNumber);
    }
}
