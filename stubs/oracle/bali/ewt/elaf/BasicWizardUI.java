// Replacement for the windowing toolkit: the wizard's look-and-feel delegate on the Swing defaults.
package oracle.bali.ewt.elaf;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;

/**
 * Wizard delegate that gives the wizard and its page container the
 * colors and font of a panel in the current look and feel.
 */
public class BasicWizardUI extends EWTWizardUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return _sInstance;
    }

    public void installUI(JComponent c)
    {
        _installDefaults(c);
    }

    public void updateContentUI(Container pageContainer)
    {
        if (pageContainer instanceof JComponent)
            _installDefaults((JComponent) pageContainer);
    }

    private static void _installDefaults(JComponent c)
    {
        LookAndFeel.installColorsAndFont(c, "Panel.background",
                                         "Panel.foreground", "Panel.font");
        LookAndFeel.installProperty(c, "opaque", Boolean.TRUE);
    }

    private static final BasicWizardUI _sInstance = new BasicWizardUI();
}
