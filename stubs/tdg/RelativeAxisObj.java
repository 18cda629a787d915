// Stand-in for the chart engine: an axis that maps values or groups to virtual coordinates.
package tdg;

import java.util.Vector;

import tdg.draw.IdentObj;

/**
 * An axis laid along one side of the plot area. A numeric axis maps values linearly (or by
 * log10) into its part of the plot area; an ordinal axis divides it into group slots.
 */
public abstract class RelativeAxisObj extends AxisTemplate
{
    protected RelativeAxisObj(int axisID)
    {
        super(axisID);
    }

    public abstract void calc();
    public abstract void calcAxisBody();
    public abstract void releaseReferences();
    public abstract int getAxisTextLabelSizeVC();
    public abstract double getValueCoord(double value);
    public abstract double getValueFromCoord(int coord);
    public abstract double getLowCoord(int slot, int groupPos);
    public abstract double getHighCoord(int slot, int groupPos);
    public abstract double getCenterCoord(int groupPos);
    public abstract double getBaseCoord();
    public abstract boolean isNumericAxis();
    public abstract boolean isAscending();
    public abstract boolean isLogScale();
    public abstract boolean hasNegData();
    public abstract IdentObj getAxisIdentObj();
    public abstract double getAutoLowerSplitValue();
    public abstract double getAutoHigherSplitValue();
    public abstract Vector getNumericLabelsAsDouble();
}
