// Stand-in for the chart engine: the side faces of a marker drawn with depth (not drawn by this engine).
package tdg;

import java.util.Vector;

/**
 * This engine draws no depth, so a marker has no side faces.
 */
public class DepthMarker
{
    public Vector createDepthMarker(MarkerTemplate mt, int dx, int dy, int angle)
    {
        return new Vector();
    }
}
