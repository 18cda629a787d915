// Replacement for the windowing toolkit: the lightweight component base class.
package oracle.bali.ewt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;

/**
 * A lightweight container that fills its background when opaque and
 * whose repaints can be frozen.
 */
public class LWComponent extends JComponent
{
    /**
     * Stops repaints until the matching {@link #unfreezeRepaints}.
     * Calls nest.
     */
    public void freezeRepaints()
    {
        _freezeCount++;
    }

    /**
     * Ends one {@link #freezeRepaints}; the last one repaints the
     * whole component once.
     */
    public void unfreezeRepaints()
    {
        if (_freezeCount > 0)
        {
            _freezeCount--;

            if (_freezeCount == 0)
                repaint();
        }
    }

    public void repaint(long tm, int x, int y, int width, int height)
    {
        if (_freezeCount == 0)
            super.repaint(tm, x, y, width, height);
    }

    /**
     * Returns the size of the component for the given inner size, that
     * is, with the insets added.
     */
    public Dimension convertInnerToOuterSize(int width, int height)
    {
        Insets insets = getInsets();

        return new Dimension(width + insets.left + insets.right,
                             height + insets.top + insets.bottom);
    }

    /**
     * Returns the reading direction in effect: 1 for left to right,
     * 2 for right to left.
     */
    public int getActualReadingDirection()
    {
        return getComponentOrientation().isLeftToRight() ? 1 : 2;
    }

    protected void paintComponent(Graphics g)
    {
        if (ui != null)
        {
            super.paintComponent(g);
        }
        else if (isOpaque())
        {
            Color background = getBackground();

            if (background != null)
            {
                g.setColor(background);
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        }
    }

    private int _freezeCount;
}
