/*
 * Extends Appearance so that each of the three settings, border painter, insets and reading
 * direction, also sets a bit in m_used when it is set. merge reads those bits on the overriding
 * style to decide which settings to copy. clone gives the copy its own bit set.
 */
package oracle.dss.dataView.managers;

import java.awt.Insets;
import java.util.BitSet;

import javax.swing.border.Border;

import oracle.bali.ewt.graphics.Appearance;
import oracle.dss.dataView.Dataview;
import oracle.dss.rules.Mergeable;

/**
 * The look of a view's item that rules can change. Like ViewFormat, each setting set
 * through its setter is marked as used, and merge copies only the used settings.
 */
public class ViewStyle extends Appearance implements Mergeable, Cloneable
{
    public ViewStyle()
    {
    }

    public void setBorderPainter(Border borderPainter)
    {
        super.setBorderPainter(borderPainter);
        // The bit is set whatever the value, even null, so a style that sets a value equal to the
        // inherited default still overrides that setting in merge.
        m_used.set(BORDERPAINTER_BIT);
    }

    public void setInsets(Insets insets)
    {
        super.setInsets(insets);
        m_used.set(INSETS_BIT);
    }

    public void setReadingDirection(int readingDirection)
    {
        super.setReadingDirection(readingDirection);
        m_used.set(READINGDIRECTION_BIT);
    }

    /**
     * Sets the view this style is used in.
     */
    public void setView(Dataview view)
    {
        m_view = view;
    }

    /**
     * Overlays another style onto this one: only the settings the other marks as used are
     * copied. Any argument that is not a ViewStyle leaves this style unchanged.
     */
    public void merge(Mergeable overrides)
    {
        if (!(overrides instanceof ViewStyle))
            return;
        ViewStyle style = (ViewStyle)overrides;
        // Copied settings go through this style's own setters, so they become marked as used here
        // too and are passed on by a later merge of this style.
        if (style.m_used.get(BORDERPAINTER_BIT))
            setBorderPainter(style.getBorderPainter());
        if (style.m_used.get(INSETS_BIT))
            setInsets(style.getInsets());
        if (style.m_used.get(READINGDIRECTION_BIT))
            setReadingDirection(style.getReadingDirection());
    }

    public Object clone()
    {
        try
        {
            ViewStyle style = (ViewStyle)super.clone();
            // Without its own BitSet the clone would share marks with this style, and a setting
            // made on one would be marked on both.
            style.m_used = (BitSet)m_used.clone();
            return style;
        }
        catch (CloneNotSupportedException e)
        {
            return null;
        }
    }

    private static final int BORDERPAINTER_BIT = 0;
    private static final int INSETS_BIT = 1;
    private static final int READINGDIRECTION_BIT = 2;

    private BitSet m_used = new BitSet();
    /**
     * Transient, so the view is not serialized with the style.
     */
    private transient Dataview m_view;
}
