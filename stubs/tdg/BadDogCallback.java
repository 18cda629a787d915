// Stand-in for the chart engine: the callback that paints the "not enough data" picture.
package tdg;

import java.awt.Graphics;

/**
 * Asked to paint in place of the chart when the data is too small for the graph type.
 */
public interface BadDogCallback
{
    public boolean isValidChart();

    public void drawBadDog(Graphics g);
}
