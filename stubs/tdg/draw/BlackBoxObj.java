// Stand-in for the chart engine: the fill and border colours of one object, read from the settings.
package tdg.draw;

import java.awt.Color;

import tdg.Perspective;

/**
 * Takes the fill and border colours of an object from the perspective's settings. A transparent
 * fill or border gives a null colour.
 */
public class BlackBoxObj implements BlackBoxIF
{
    public BlackBoxObj(Perspective p, IdentObj id)
    {
        if (!p.getTransparentFillColor(id))
            m_fill = p.getFillColor(id);
        if (!p.getTransparentBorderColor(id))
            m_border = p.getBorderColor(id);
    }

    public BlackBoxObj(Color fill, Color border)
    {
        m_fill = fill;
        m_border = border;
    }

    public Color getFillColor()
    {
        return m_fill;
    }

    public Color getBorderColor()
    {
        return m_border;
    }

    public void setBorderColor(Color c)
    {
        m_border = c;
    }

    private Color m_fill;
    private Color m_border;
}
