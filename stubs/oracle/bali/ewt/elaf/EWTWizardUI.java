// Replacement for the windowing toolkit: the look-and-feel delegate of the wizard.
package oracle.bali.ewt.elaf;

import java.awt.Container;

import javax.swing.plaf.ComponentUI;

/**
 * Look-and-feel delegate of a wizard. Besides the wizard itself it
 * dresses the container that holds the wizard's pages.
 */
public abstract class EWTWizardUI extends ComponentUI
{
    /**
     * Gives the page container of a wizard its look.
     *
     * @param pageContainer the container holding the wizard's pages
     */
    public abstract void updateContentUI(Container pageContainer);
}
