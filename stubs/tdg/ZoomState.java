// Stand-in for the chart engine: one zoom step (this engine never zooms).
package tdg;

public class ZoomState
{
    public boolean isZoomed()
    {
        return false;
    }

    /**
     * The zoomed scale of an axis; null, since nothing is zoomed.
     */
    public MinMaxObj getScaleMinMax(int axisID)
    {
        return null;
    }
}
