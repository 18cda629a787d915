package oracle.bali.ewt.wizard;

/**
 * Convenience class for extending an adapter which receives wizard events.
 */
public abstract class WizardAdapter implements WizardListener
{
    /**
     * Every method here does nothing, so subclasses override only the events they need.
     */
    public void wizardApplyState(WizardEvent wizardEvent)
    {
    };

    public void wizardCanceled(WizardEvent wizardEvent)
    {
    };

    public void wizardFinished(WizardEvent wizardEvent)
    {
    };

    public void wizardSelectionChanged(WizardEvent wizardEvent)
    {
    };
}
