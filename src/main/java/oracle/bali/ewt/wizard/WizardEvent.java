/*
 * Describes a wizard notification as an AWT event: the ID gives its kind (2001 to 2004: selection
 * changed, apply state, finished, canceled), and the event also holds the page it concerns. These
 * IDs lie above the range AWT reserves for its own events.
 */
package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;

/**
 * An event fired by a wizard, or by one of its pages, about a page.
 * @see WizardListener
 */
public class WizardEvent extends AWTEvent
{
    /**
     * Fired when another page of the wizard becomes selected.
     */
    public static final int SELECTION_CHANGED = 2001;

    /**
     * Fired when the user asks the wizard to apply its state.
     */
    public static final int APPLY_STATE = 2002;

    /**
     * Fired when the user finishes the wizard.
     */
    public static final int FINISHED = 2003;

    /**
     * Fired when the user cancels the wizard.
     */
    public static final int CANCELED = 2004;

    /**
     * Construct a wizard event.
     *
     * @param source the wizard or page the event comes from
     * @param id the kind of event
     * @param page the page the event is about; may be null
     */
    public WizardEvent(Object source, int id, WizardPage page)
    {
        // The source and ID go to AWTEvent, so listeners can tell the kinds apart with getID();
        // the page is not checked and may be null.
        super(source, id);

        _page = page;
    }

    /**
     * Returns the page the event is about: for a wizard's events, the
     * page selected when the event was fired.
     *
     * @return the page, or null if there was none
     */
    public WizardPage getPage()
    {
        return _page;
    }

    private WizardPage _page;
}
