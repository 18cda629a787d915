// Stand-in for the chart engine: a point with double coordinates.
package tdg;

public class Point2d
{
    public Point2d(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double x;
    public double y;
}
