package oracle.bali.ewt.wizard;

import java.util.EventListener;

/**
 * Listener interface for wizard events.
 */
public interface WizardListener extends java.util.EventListener
{
    /**
     * Called when the wizard's state is to be applied.
     */
    public void wizardApplyState(WizardEvent wizardEvent);

    /**
     * Called after the wizard is canceled.
     */
    public void wizardCanceled(WizardEvent wizardEvent);

    /**
     * Called when the wizard is finished. Applications can finish processing
     * in response to this event.
     */
    public void wizardFinished(WizardEvent wizardEvent);

    /**
     * Called when the selection of the wizard changes.
     */
    public void wizardSelectionChanged(WizardEvent wizardEvent);
}
