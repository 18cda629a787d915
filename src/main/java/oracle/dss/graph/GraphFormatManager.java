package oracle.dss.graph;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.QDR;

/**
 * Turns the values a graph shows (axis, pie and data labels) into text.
 */
public interface GraphFormatManager
{
    /**
     * Formats an axis value, scaled to suit the range of the axis.
     */
    public String formatAxisValue(double dValue, ViewFormat viewFormat,
        double dGetMaxVal, double dGetMinVal, int iComponentType, boolean bIsPercent);

    /**
     * Formats the value of a pie slice.
     */
    public String formatPieValue(double dValue, ViewFormat viewFormat,
        boolean bIsPercent, QDR qdr, boolean bRtMouse);

    /**
     * Formats the value of a data marker.
     */
    public String formatDataValue(double dValue, ViewFormat viewFormat,
        int iComponentType, int iSeriesIndex, int iGroupIndex, boolean bIsPercent, QDR qdr,
        boolean bParentIsPercent);
}
