// Stand-in for the chart engine: one value kind of a data cell (the general value, an X value, a label).
package tdg;

/**
 * A kind of value in a data cell and the axis it belongs to: 0 the series' own axis, 1 Y2,
 * 4 X1, 5 Z1.
 */
public class DataItem
{
    public static final DataItem DI_GENERAL = new DataItem("general", 0, false, true, false);

    public DataItem(String name, int assocAxis, boolean bLabel, boolean bRequired, boolean bIgnoreInScaling)
    {
        m_name = name;
        m_assocAxis = assocAxis;
        m_bLabel = bLabel;
        m_bRequired = bRequired;
        m_bIgnoreInScaling = bIgnoreInScaling;
    }

    public int getAssocAxis() { return m_assocAxis; }
    public boolean isLabel() { return m_bLabel; }
    public boolean isRequired() { return m_bRequired; }
    public boolean ignoreInScaling() { return m_bIgnoreInScaling; }

    public String toString()
    {
        return m_name;
    }

    private String m_name;
    private int m_assocAxis;
    private boolean m_bLabel;
    private boolean m_bRequired;
    private boolean m_bIgnoreInScaling;
}
