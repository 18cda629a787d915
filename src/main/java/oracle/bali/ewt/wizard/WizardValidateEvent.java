package oracle.bali.ewt.wizard;

import oracle.bali.ewt.event.Cancelable;

/**
 * A wizard validate event that must be validated/verified
 * by listeners before permitting navigation from one wizard
 * page to another.
 */
public class WizardValidateEvent extends WizardEvent
            implements Cancelable
{

    /**
     * This event is created when the page is about
     * to be navigated.
     */
    public static final int VALIDATE_PAGE = 2000;

    /**
     * Construct a validate event.
     */
    public WizardValidateEvent(Object source, int id, WizardPage page)
    {
        // validatePage creates this with VALIDATE_PAGE before a page may be left.
        super(source, id, page);
    }

    /**
     * Call cancel to prevent the next page from being selected.
     * @see #isCancelled
     */
    public void cancel()
    {
        // Cancelling is one-way: nothing resets the flag, so a later listener cannot undo an
        // earlier cancel.
        _cancelled = true;
    }

    /**
     * Returns true if the event was cancelled.
     * @see #cancel
     */
    public boolean isCancelled()
    {
        return _cancelled;
    }

    private boolean _cancelled;
}
