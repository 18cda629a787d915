// Stand-in for the chart engine: the colours an object is filled and outlined with.
package tdg.draw;

import java.awt.Color;

/**
 * Fill and border colours of a drawn object; a null colour is transparent.
 */
public interface BlackBoxIF
{
    public Color getFillColor();

    public Color getBorderColor();

    public void setBorderColor(Color c);
}
