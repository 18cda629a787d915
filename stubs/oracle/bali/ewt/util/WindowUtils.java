// Replacement for the windowing toolkit: placing windows on the screen.
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Window;

/**
 * Static helpers for windows.
 */
public class WindowUtils
{
    /**
     * Centers a window on the screen.
     */
    public static void centerWindow(Window window)
    {
        centerWindow(window, null);
    }

    /**
     * Centers a window over a component, or on the screen if the
     * component is null or not showing.
     */
    public static void centerWindow(Window window, Component centerOver)
    {
        window.setLocationRelativeTo(centerOver);
    }

    private WindowUtils()
    {
    }
}
