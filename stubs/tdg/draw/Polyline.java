// Stand-in for the chart engine: the outline of a thick polyline.
package tdg.draw;

import java.awt.Polygon;

/**
 * Turns a run of points into a closed polygon that goes out along the points and back along them,
 * shifted by the width, so it can be drawn and hit-tested as one shape.
 */
public class Polyline
{
    public Polyline(int[] xs, int[] ys, int n, int width)
    {
        m_polygon = new Polygon();
        for (int i = 0; i < n; i++)
            m_polygon.addPoint(xs[i], ys[i] - width);
        for (int i = n - 1; i >= 0; i--)
            m_polygon.addPoint(xs[i], ys[i] + width);
    }

    public Polygon m_polygon;
}
