package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Listener interface for the validation of a wizard page before it is
 * left.
 * @see WizardPage#addWizardValidateListener
 */
public interface WizardValidateListener extends EventListener
{
    /**
     * Called before the page is left. Calling <code>cancel()</code> on
     * the event keeps the page selected.
     */
    public void wizardValidatePage(WizardValidateEvent event);
}
