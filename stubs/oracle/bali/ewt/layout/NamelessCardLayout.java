// Replacement for the windowing toolkit: a card layout whose cards need no names.
package oracle.bali.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays every child over the whole inside of the container; the visible
 * child is the card that shows. The layout keeps no state, so one
 * instance serves all containers.
 */
public class NamelessCardLayout implements LayoutManager
{
    /**
     * Returns the shared instance.
     */
    public static LayoutManager getLayoutManager()
    {
        return _sInstance;
    }

    /**
     * Shows the given card and hides its siblings.
     */
    public static void flipToComponent(Component card)
    {
        Container parent = card.getParent();

        if (parent == null)
            return;

        for (int i = parent.getComponentCount() - 1; i >= 0; i--)
        {
            Component child = parent.getComponent(i);
            child.setVisible(child == card);
        }

        parent.validate();
    }

    public void addLayoutComponent(String name, Component comp)
    {
    }

    public void removeLayoutComponent(Component comp)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        return _layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return _layoutSize(parent, false);
    }

    public void layoutContainer(Container parent)
    {
        Insets insets = parent.getInsets();
        int width = parent.getWidth() - insets.left - insets.right;
        int height = parent.getHeight() - insets.top - insets.bottom;

        for (int i = parent.getComponentCount() - 1; i >= 0; i--)
        {
            parent.getComponent(i).setBounds(insets.left, insets.top,
                                             width, height);
        }
    }

    /**
     * The largest size of all the cards, shown or not, so the container
     * does not change size when it flips; plus the insets.
     */
    private Dimension _layoutSize(Container parent, boolean preferred)
    {
        Dimension size = new Dimension();

        for (int i = parent.getComponentCount() - 1; i >= 0; i--)
        {
            Component child = parent.getComponent(i);
            Dimension childSize = preferred ? child.getPreferredSize()
                                            : child.getMinimumSize();

            size.width = Math.max(size.width, childSize.width);
            size.height = Math.max(size.height, childSize.height);
        }

        Insets insets = parent.getInsets();
        size.width += insets.left + insets.right;
        size.height += insets.top + insets.bottom;

        return size;
    }

    private NamelessCardLayout()
    {
    }

    private static final NamelessCardLayout _sInstance =
        new NamelessCardLayout();
}
