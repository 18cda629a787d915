/*
 * Holds the pages in a Vector in display order, tracks the selected page, and drives the button
 * bar from both. Every page change goes through selectPage, which checks the request and records
 * the page through the overridable setSelectedPage. It then refreshes the buttons with
 * enableButtons, moves the focus and fires SELECTION_CHANGED. Back and Next reach selectPage
 * through doPrevious and doNext, while Finish, Cancel and Apply only fire events. A shared
 * property listener on each page re-runs enableButtons whenever a page changes.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.share.event.ListenerManager;

/**
 * Base class of the wizards. It keeps the ordered list of pages and the
 * selected page, and shows a bar of Back, Next, Finish and Cancel buttons
 * (and Apply, if the wizard allows it) below the area where a subclass
 * shows the pages.
 * <p>
 * Back and Next move over the enabled, visible pages only. Leaving the
 * selected page, by moving or by Finish, first validates it; a validate
 * listener that cancels keeps the page.
 * @see Wizard
 * @see ReentrantWizard
 */
public abstract class BaseWizard extends LWComponent
{
    /**
     * The key under which UIManager holds the delegate class name; getUIClassID returns it.
     */
    private static final String _UI_CLASS_ID = "EWTWizardUI";

    // The wizard's look-and-feel delegate; Wizard.updateUI casts the delegate to EWTWizardUI.
    static
    {
        // Registered in a static initializer so the entry exists before any constructor's updateUI
        // asks UIManager.getUI for it.
        UIManager.put(_UI_CLASS_ID, "oracle.bali.ewt.elaf.BasicWizardUI");
    }

    /**
     * Construct a wizard.
     */
    public BaseWizard()
    {
        this(false);
    }

    /**
     * Construct a wizard that is the specified display size.
     *
     * @param isExpert specifies whether the wizard should be the
     *      expert display size
     */
    public BaseWizard(boolean isExpert)
    {
        _isExpert = isExpert;

        // The layout comes first: a subclass's updateUI adds its page area at CENTER.
        setLayout(new BorderLayout());

        // One listener serves all five buttons and tells them apart by the event source.
        ActionListener buttonListener = new ButtonListener();
        _back = _createButton("< Back", buttonListener);
        _next = _createButton("Next >", buttonListener);
        _finish = _createButton("Finish", buttonListener);
        _cancel = _createButton("Cancel", buttonListener);
        // Apply is created here but joins the bar only through setCanApply.
        _apply = _createButton("Apply", buttonListener);

        // No page is selected yet. The constructor does not call enableButtons, since a
        // subclass's override may need fields that are not set until its own constructor runs.
        _back.setEnabled(false);
        _next.setEnabled(false);
        _finish.setEnabled(false);

        _buttonBar = new LWComponent();
        _buttonBar.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
        // The 10-pixel top border separates the buttons from the page area; FlowLayout.RIGHT keeps
        // the buttons at the right edge with 5-pixel gaps.
        _buttonBar.setBorder(new EmptyBorder(10, 0, 0, 0));
        _buttonBar.add(_back);
        _buttonBar.add(_next);
        _buttonBar.add(_finish);
        _buttonBar.add(_cancel);
        add(_buttonBar, BorderLayout.SOUTH);

        // Runs last, so the delegate is installed after the layout and the bar exist.
        updateUI();
    }

    /**
     * Adds a page to the wizard, before the given page if non-null,
     * otherwise at the end. If no page is selected yet and the new page
     * is enabled and visible, it becomes the selected page.
     *
     * @param page page to add
     * @param before the page that the new page must be placed before
     * @return the added page
     */
    public synchronized WizardPage addPage(WizardPage page,
                                           WizardPage before)
    {
        // addPageImpl throws before changing anything if the page is rejected.
        addPageImpl(page, before);

        if (getSelectedPage() == null && page.isEnabled() && page.isVisible())
            selectPage(page, false);

        return page;
    }

    /**
     * Registers a listener for the wizard's selection, apply, finish and
     * cancel events.
     */
    public void addWizardListener(WizardListener listener)
    {
        _listeners.addListener(listener);
    }

    /**
     * Returns the page after the given one that is enabled and visible.
     *
     * @param page the page to start from; null starts before the first page
     * @return the next page, or null if there is none
     */
    public WizardPage getNextPage(WizardPage page)
    {
        int count = getPageCount();

        // A null start gives index -1, so the search begins at the first page. Example: with pages
        // A, hidden B and C, getNextPage(A) returns C.
        for (int i = getPageIndex(page) + 1; i < count; i++)
        {
            WizardPage nextPage = getPageAt(i);

            if (nextPage.isEnabled() && nextPage.isVisible())
                return nextPage;
        }

        return null;
    }

    /**
     * Returns the page at the given position.
     */
    public WizardPage getPageAt(int index)
    {
        return (WizardPage) _pages.elementAt(index);
    }

    /**
     * Returns the number of pages, hidden and disabled ones included.
     */
    public int getPageCount()
    {
        return _pages.size();
    }

    /**
     * Returns the position of a page in this wizard.
     *
     * @return the position, or WizardPage.NOT_ADDED_INDEX if the page is
     *      not in this wizard
     */
    public int getPageIndex(WizardPage page)
    {
        return _pages.indexOf(page);
    }

    /**
     * Returns the page before the given one that is enabled and visible.
     *
     * @return the previous page, or null if there is none
     */
    public WizardPage getPreviousPage(WizardPage page)
    {
        // From a null start the index is -1, so the loop starts at -2 and returns null at once.
        for (int i = getPageIndex(page) - 1; i >= 0; i--)
        {
            WizardPage previousPage = getPageAt(i);

            if (previousPage.isEnabled() && previousPage.isVisible())
                return previousPage;
        }

        return null;
    }

    /**
     * Returns the selected page.
     *
     * @return the selected page, or null if none is selected
     */
    public WizardPage getSelectedPage()
    {
        return _selectedPage;
    }

    public String getUIClassID()
    {
        return _UI_CLASS_ID;
    }

    /**
     * Removes all pages of this wizard. Afterwards no page is selected.
     */
    public synchronized void removeAllPages()
    {
        // Detaching removes the shared listener, so later property changes of these pages no
        // longer touch this wizard's buttons.
        for (int i = getPageCount() - 1; i >= 0; i--)
            _detachPage(getPageAt(i));

        _pages.removeAllElements();

        selectPage(null, false);
        // Needed when no page was selected: selectPage then returns at once and would leave the
        // buttons unchanged.
        enableButtons();
    }

    /**
     * Removes a page from the wizard. If it was the selected page, the
     * next enabled, visible page, or else the previous one, is selected
     * without validation.
     *
     * @param page page to remove from wizard
     */
    public synchronized void removePage(WizardPage page)
    {
        int index = getPageIndex(page);

        if (index < 0)
            return;

        WizardPage newSelection = null;
        boolean wasSelected = (page == getSelectedPage());

        if (wasSelected)
        {
            // The replacement is found before removal, because getNextPage and getPreviousPage
            // search from the page's own index.
            newSelection = getNextPage(page);
            if (newSelection == null)
                newSelection = getPreviousPage(page);
        }

        _pages.removeElementAt(index);
        _detachPage(page);

        if (wasSelected)
            selectPage(newSelection, false);
        else
            enableButtons();
    }

    /**
     * Removes a listener added with addWizardListener.
     */
    public void removeWizardListener(WizardListener listener)
    {
        _listeners.removeListener(listener);
    }

    /**
     * Selects a page, after asking pageSelectionChanging and validating
     * the page being left.
     *
     * @param page the page to select
     */
    public void selectPage(WizardPage page)
    {
        selectPage(page, true);
    }

    /**
     * Sets whether the wizard offers an Apply button.
     */
    public void setCanApply(boolean canApply)
    {
        if (canApply != _canApply)
        {
            _canApply = canApply;

            // Apply goes at the end of the bar, after Cancel; revalidate lays out the bar again
            // for the added or removed button.
            if (canApply)
                _buttonBar.add(_apply);
            else
                _buttonBar.remove(_apply);

            revalidate();
            repaint();
        }
    }

    /**
     * Enables or disables the wizard, its buttons included.
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);

        // enableButtons reads isEnabled, so every button follows the new state.
        enableButtons();
    }

    public void updateUI()
    {
        setUI(UIManager.getUI(this));
    }

    /**
     * Registers a page without selecting it.
     *
     * @param page page to add
     * @param before the page that the new page must be placed before, or
     *     null to add at the end
     * @throws IllegalArgumentException if the page is already in a wizard,
     *     or before is not a page of this wizard
     */
    protected void addPageImpl(WizardPage page, WizardPage before)
    {
        // A page that already has a parent is rejected before any state changes.
        if (page.getParent() != null)
            throw new IllegalArgumentException();

        int index = getPageCount();

        if (before != null)
        {
            // Inserting at before's index moves before one place on. Example: with [A, B] and
            // before B, index 1 gives [A, page, B].
            index = getPageIndex(before);
            if (index < 0)
                throw new IllegalArgumentException();
        }

        _pages.insertElementAt(page, index);
        page.setParent(this);
        // Through the shared listener, each property change of the page re-runs enableButtons via
        // pagePropertyChange.
        page.addPropertyChangeListener(_pageListener);

        enableButtons();
    }

    /**
     * Called by the Next button: selects the next enabled, visible page.
     */
    protected void doNext()
    {
        WizardPage nextPage = getNextPage(getSelectedPage());

        // On the last enabled, visible page there is no next page, and nothing happens.
        if (nextPage != null)
            selectPage(nextPage);
    }

    /**
     * Called by the Back button: selects the previous enabled, visible
     * page.
     */
    protected void doPrevious()
    {
        WizardPage previousPage = getPreviousPage(getSelectedPage());

        if (previousPage != null)
            selectPage(previousPage);
    }

    /**
     * Enables the buttons for the selected page: Back and Next when there
     * is a page to go to and the selected page allows it, Finish on the
     * last page or, unless the wizard must finish on the last page, on any.
     */
    protected void enableButtons()
    {
        WizardPage page = getSelectedPage();
        boolean enabled = isEnabled();
        // hasPage guards the page calls below: with no page selected, or with the wizard disabled,
        // Back, Next and Finish are all off.
        boolean hasPage = enabled && (page != null);

        _back.setEnabled(hasPage && page.getCanGoBack() &&
                         (getPreviousPage(page) != null));
        _next.setEnabled(hasPage && page.getCanAdvance() &&
                         (getNextPage(page) != null));
        // Example: with getMustFinish true and pages A and B, Finish is off on A and on on B.
        // getCanAdvance has no effect on Finish.
        _finish.setEnabled(hasPage &&
                           (!getMustFinish() || getNextPage(page) == null));
        // Cancel and Apply depend only on the wizard being enabled.
        _cancel.setEnabled(enabled);
        _apply.setEnabled(enabled);
    }

    /**
     * Returns if the wizard must end on the last page.
     */
    protected abstract boolean getMustFinish();

    /**
     * Called when a property of one of the pages changes. This
     * implementation updates the buttons.
     */
    protected void pagePropertyChange(WizardPage page, PropertyChangeEvent e)
    {
        enableButtons();
    }

    /**
     * Asks if the wizard may switch to another page. This implementation
     * always returns true.
     *
     * @param newPage the page that will be going active
     */
    protected boolean pageSelectionChanging(WizardPage newPage)
    {
        return true;
    }

    /**
     * Moves the focus to the page's initial focus component, if it has
     * one.
     */
    protected void resetFocus(WizardPage page)
    {
        Component focus = (page == null) ? null : page.getInitialFocus();

        if (focus != null)
            focus.requestFocusInWindow();
    }

    /**
     * Selects a page and fires the selection change. When validating,
     * the selection stays if pageSelectionChanging refuses it or the
     * selected page does not validate.
     *
     * @param page the page to select, or null to select none
     * @param validate whether to check before leaving the selected page
     */
    protected void selectPage(WizardPage page, boolean validate)
    {
        // Reselecting the current page does nothing and fires no event.
        if (page == getSelectedPage())
            return;

        // The page must belong to this wizard; this is checked before any validation runs.
        if (page != null && page.getParent() != this)
            throw new IllegalArgumentException();

        // pageSelectionChanging is asked first, and the selected page is validated only if it
        // agrees.
        if (validate &&
            (!pageSelectionChanging(page) || !validateSelectedPage()))
            return;

        // The page is recorded before the buttons, the focus and the listeners are updated, so
        // each of them sees the new selection through getSelectedPage.
        setSelectedPage(page);
        enableButtons();
        resetFocus(page);

        _fireWizardEvent(WizardEvent.SELECTION_CHANGED);
    }

    /**
     * Records the selected page. Subclasses extend this to show it.
     */
    protected void setSelectedPage(WizardPage page)
    {
        _selectedPage = page;
    }

    /**
     * Validates the selected page.
     *
     * @return true if no page is selected or no validate listener of the
     *      selected page cancelled
     */
    boolean validateSelectedPage()
    {
        WizardPage page = getSelectedPage();

        return (page == null) || page.validatePage();
    }

    private JButton _createButton(String text, ActionListener listener)
    {
        JButton button = new JButton(text);
        button.addActionListener(listener);

        return button;
    }

    private void _detachPage(WizardPage page)
    {
        page.removePropertyChangeListener(_pageListener);
        page.setParent(null);
    }

    /**
     * Sends an event about the selected page to the wizard listeners.
     * The listeners are a snapshot, so one may remove itself.
     */
    private void _fireWizardEvent(int id)
    {
        Enumeration listeners = _listeners.getListeners();

        // A null enumeration ends the call before any event is built.
        if (listeners == null)
            return;

        // For every event type, the event carries the page selected when it fires.
        WizardEvent event = new WizardEvent(this, id, getSelectedPage());

        while (listeners.hasMoreElements())
        {
            WizardListener listener = (WizardListener) listeners.nextElement();

            // An ID outside these four cases reaches no listener method.
            switch (id)
            {
            case WizardEvent.SELECTION_CHANGED:
                listener.wizardSelectionChanged(event);
                break;
            case WizardEvent.APPLY_STATE:
                listener.wizardApplyState(event);
                break;
            case WizardEvent.FINISHED:
                listener.wizardFinished(event);
                break;
            case WizardEvent.CANCELED:
                listener.wizardCanceled(event);
                break;
            }
        }
    }

    // Runs the buttons. Finish leaves the selected page, so it validates it first.
    private class ButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();

            if (source == _back)
                doPrevious();
            else if (source == _next)
                doNext();
            else if (source == _finish)
            {
                // If validation fails, nothing is fired.
                if (validateSelectedPage())
                    _fireWizardEvent(WizardEvent.FINISHED);
            }
            else if (source == _cancel)
                _fireWizardEvent(WizardEvent.CANCELED);
            else if (source == _apply)
                _fireWizardEvent(WizardEvent.APPLY_STATE);
        }
    }

    // Forwards the property changes of the pages to pagePropertyChange.
    private class PageListener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent e)
        {
            // This listener is added only to pages in addPageImpl, so the source is always a
            // WizardPage.
            pagePropertyChange((WizardPage) e.getSource(), e);
        }
    }

    // Cancel is package-visible: the dialog and the frame click it when the close box is used.
    JButton _cancel;

    private JButton _back;
    private JButton _next;
    private JButton _finish;
    private JButton _apply;
    private LWComponent _buttonBar;

    /**
     * The order here is the Back and Next order; hidden and disabled pages stay in the list.
     */
    private Vector _pages = new Vector();
    private WizardPage _selectedPage;
    private ListenerManager _listeners = new ListenerManager();
    private PropertyChangeListener _pageListener = new PageListener();
    /**
     * False at first, matching a bar built without Apply.
     */
    private boolean _canApply;
    private boolean _isExpert;
}
