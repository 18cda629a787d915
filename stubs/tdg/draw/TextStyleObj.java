// Stand-in for the chart engine: the font and placement of a text object.
package tdg.draw;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.font.TextAttribute;
import java.util.Collections;
import java.util.Vector;

import tdg.Perspective;

/**
 * Font name, style (italic 1, bold 2, underline 4), size in points or in virtual units and
 * horizontal justification of a text object. Rotation, vertical justification and wrapping are
 * not drawn by this engine.
 */
public class TextStyleObj
{
    public TextStyleObj(String fontName, int style, boolean sizeAbsolute, int size, int sizeVC,
                        int rotation, int justHoriz, int justVert, boolean b1, boolean b2, boolean wrap)
    {
        m_fontName = fontName;
        m_style = style;
        m_bSizeAbsolute = sizeAbsolute;
        m_size = size;
        m_sizeVC = sizeVC;
        m_justHoriz = justHoriz;
    }

    /**
     * The AWT font for a device whose size the mapper knows, underlined for style bit 4.
     */
    public Font getFont(VirtualCoords vc)
    {
        int awtStyle = ((m_style & 1) != 0 ? Font.ITALIC : 0) | ((m_style & 2) != 0 ? Font.BOLD : 0);
        int points = m_bSizeAbsolute ? m_size : vc.virtToDestHeight(m_sizeVC);
        Font f = new Font(m_fontName, awtStyle, Math.max(points, 1));
        return (m_style & 4) == 0 ? f : f.deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON));
    }

    public int getTextJustHoriz()
    {
        return m_justHoriz;
    }

    /**
     * Sets the size to the largest extent of the strings, in virtual units. Null strings are
     * skipped; with no strings the size is left as it is.
     */
    public void formatAndAutofit(Graphics g, Perspective p, boolean autofit, int min, int max,
                                 int minFontVC, Vector strings, Dimension size, VirtualCoords vc)
    {
        FontMetrics fm = g.getFontMetrics(getFont(vc));
        int w = -1;
        for (int i = 0; i < strings.size(); i++)
            if (strings.elementAt(i) != null)
                w = Math.max(w, fm.stringWidth((String)strings.elementAt(i)));
        if (w < 0)
            return;
        size.width = vc.destToVirtWidth(w + 4);
        size.height = vc.destToVirtHeight(fm.getHeight() + 2);
    }

    private String m_fontName;
    private int m_style;
    private boolean m_bSizeAbsolute;
    private int m_size;
    private int m_sizeVC;
    private int m_justHoriz;
}
