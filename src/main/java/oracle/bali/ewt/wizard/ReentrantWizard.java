package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Wizard that displays its pages as tabs, so pages can be re-entered
 * in any order.
 * @see BaseWizard
 * @see Wizard
 */
public class ReentrantWizard extends BaseWizard
{
    /**
     * Construct a new wizard.
     */
    public ReentrantWizard()
    {
        this(false);
    }

    /**
     * Construct a new wizard that is the specified display size.
     *
     * @param isExpert specifies whether the wizard should be the
     *      expert display size
     */
    public ReentrantWizard(boolean isExpert)
    {
        super(isExpert);

        // The tab pane shares this wizard's selection model, so a tab click goes through
        // Model.setSelectedIndex, which can veto it before the tab changes.
        _tabPanel = new JTabbedPane();
        _tabPanel.setModel(_model);
        // Model also listens for accepted changes and copies them into the wizard's selected page.
        // _model is set by its field initializer, which runs after super(isExpert) returns, so it
        // is non-null here.
        _tabPanel.addChangeListener(_model);
        setCanApply(true);

        add(_tabPanel, BorderLayout.CENTER);
    }

    /**
     * Add a page to the wizard.
     *
     * @param page the page to add
     * @param before the page that the new page must be inserted before, or
     *     null if this page is to be appended to the end
     * @return the added page (identical to the page passed in)
     */
    public synchronized WizardPage addPage(WizardPage page,
                                           WizardPage before)
    {
        // The new tab goes where the before page's tab is, or at the end when before is null, so
        // tab order follows page order.
        int insertionIndex = (before == null)
            ? _tabPanel.getTabCount()
            : _tabPanel.indexOfComponent(before.getContent());

        // The page is registered before its tab exists: inserting the first tab selects it, and
        // Model.setSelectedIndex then calls getPageAt for that index.
        super.addPageImpl(page, before);

        // Inserting moves the tab selection; that is no page change to check or follow.
        _dontValidate = true;
        _tabPanel.insertTab(page.getLabel(), null,
                            page.getContent(), null, insertionIndex);
        _dontValidate = false;

        // A hidden page keeps its tab; like a disabled page, its tab is only disabled.
        if (!page.isEnabled())
            _tabPanel.setEnabledAt(insertionIndex, false);

        if (!page.isVisible())
            _tabPanel.setEnabledAt(insertionIndex, false);

        // The first enabled, visible page is selected without validation, since there is no
        // earlier page to check.
        if (getSelectedPage() == null &&
            page.isEnabled() && page.isVisible())
        {
            selectPage(page, false);
        }

        return page;
    }

    /**
     * Goes to the next page
     */
    protected void doNext()
    {
        WizardPage selectedPage = getSelectedPage();
        WizardPage nextPage = getNextPage(selectedPage);

        if (nextPage != null)
            selectPage(nextPage);
    }

    /**
     * Goes to the previous page
     */
    protected void doPrevious()
    {
        WizardPage selectedPage = getSelectedPage();
        WizardPage previousPage = getPreviousPage(selectedPage);

        if (previousPage != null)
            selectPage(previousPage);
    }

    /**
     * Enables the buttons
     */
    protected void enableButtons()
    {
        super.enableButtons();

        // The tab strip follows the wizard's enabled state, so tabs cannot switch pages while the
        // wizard is disabled.
        _tabPanel.setEnabled(isEnabled());
    }

    /**
     * Always return false since we don't support the concept of
     * finishing on an arbitrary page.
     */
    protected boolean getMustFinish()
    {
        return false;
    }

    protected void pagePropertyChange(WizardPage page,
                                      PropertyChangeEvent e)
    {
        super.pagePropertyChange(page, e);

        String propertyName = e.getPropertyName();
        Object newValue = e.getNewValue();

        // Used as the tab index, which holds because addPage keeps tabs in page order.
        int pageIndex = getPageIndex(page);

        if (propertyName.equals("enabled"))
        {
            _tabPanel.setEnabledAt(pageIndex, page.isEnabled() && page.isVisible());
        }
        else if (propertyName.equals("visible"))
        {
            _tabPanel.setEnabledAt(pageIndex, page.isEnabled() && page.isVisible());
        }
        else if (propertyName.equals("content"))
        {
            _tabPanel.setComponentAt(pageIndex, (Component)newValue);
        }
        else if (propertyName.equals("label"))
        {
            _tabPanel.setTitleAt(pageIndex, (String)newValue);
        }
    }

    /**
     * Asks if the user is allowed to switch pages. This implementation
     * always returns true.
     *
     * @return true if the user can switch pages
     *
     * @param newPage the page that will be going active
     */
    protected boolean pageSelectionChanging(WizardPage newPage)
    {
        return true;
    }

    /**
     * Removes all pages of this wizard. This is equivalent to calling
     * removePage for each page individually.
     */
    public synchronized void removeAllPages()
    {
        // Removes from the last index down, so the indices still to be visited stay valid as pages
        // go.
        int pageIndex = getPageCount();
        while (--pageIndex >= 0)
        {
            removePage(getPageAt(pageIndex));
        }
    }

    /**
     * Removes this page from the wizard.
     *
     * @param page the page to remove
     */
    public synchronized void removePage(WizardPage page)
    {
        // no validation while the tab selection changes during removal
        _dontValidate = true;
        _tabPanel.remove(page.getContent());
        _dontValidate = false;

        // The page leaves the base list only after its tab is gone, so getPageAt in
        // Model.setSelectedIndex stays in range while the tab is removed.
        super.removePage(page);
    }

    /**
     * Resets the focus unless the tab panel currently has it.
     */
    protected void resetFocus(WizardPage page)
    {
        if (!_tabPanel.hasFocus())
            super.resetFocus(page);            
    }

    protected void selectPage(WizardPage page, boolean validate)
    {
        WizardPage oldPage = getSelectedPage();

        // The veto is asked only when validating.
        if (validate && !pageSelectionChanging(page))
            return;

        // Model's checks are suppressed while this method moves the tab, so the change is neither
        // validated twice nor fed back through stateChanged.
        _dontValidate = true;
        super.selectPage(page, validate);

        // The selection is read back rather than taken from page, so a refused change puts the tab
        // back on the page that stayed selected.
        WizardPage selectedPage = getSelectedPage();
        if (selectedPage != null)
            _tabPanel.setSelectedComponent(selectedPage.getContent());

        _dontValidate = false;
    }

    /**
     * Selection model shared with the tab pane; vetoes user tab changes and forwards accepted ones
     * to the wizard.
     */
    private class Model extends DefaultSingleSelectionModel
        implements ChangeListener
    {
        public void setSelectedIndex(int index)
        {
            if (index >= 0)
            {
                WizardPage newPage = getPageAt(index);

                // Only changes the wizard did not start itself are checked.
                if (!_dontValidate)
                {
                    // Returning keeps the model's index, so the old tab stays selected.
                    if (pageSelectionChanging(newPage) == false)
                        return;

                    if (!validateSelectedPage())
                        return;
                }
            }

            super.setSelectedIndex(index);
        }

        public void stateChanged(ChangeEvent e)
        {
            if (!_dontValidate)
            {
                int selectedIndex = getSelectedIndex();
                WizardPage selectedPage = (selectedIndex >= 0)
                    ? getPageAt(selectedIndex)
                    : null;

                // Passes false because setSelectedIndex already validated the move; no selected
                // tab gives a null page.
                selectPage(selectedPage, false);
            }
        }
    }
    
    private JTabbedPane _tabPanel;
    /**
     * Set while the wizard itself changes the tab selection, so that the
     * selection model does not validate the page again.
     */
    boolean _dontValidate;
    private Model _model = new Model();
}
