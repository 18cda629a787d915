package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.layout.NamelessCardLayout;

/**
 * Wizard implementation that displays one page at a time in a common
 * area instead of using tabs.
 * @see BaseWizard
 */
public class Wizard extends BaseWizard
{
    /**
     * Adds a page to the wizard. This may add the page before the given
     * before page, if non-null; otherwise, it adds to the end.
     *
     * @param page page to add
     * @param before the page that the new page must be placed before
     */
    public synchronized WizardPage addPage(WizardPage page,
                                           WizardPage before)
    {
        // Content starts hidden so only the selected page's card shows; the card layout reveals it
        // on selection.
        Component pageContentComponent = page.getContent();
        pageContentComponent.setVisible(false);
        // Added before the base class registers the page, so the content is already in the
        // container if the page becomes selected at once.
        _pageContainer.add(pageContentComponent);

        return super.addPage(page, before);
    }

    /**
     * Returns if the wizard must end on the last page. The default is true.
     *
     * @return true if the wizard must end on the last page, false otherwise.
     */
    public boolean getMustFinish()
    {
        return _mustFinish;
    }

    protected void pagePropertyChange(WizardPage page, PropertyChangeEvent e)
    {
        super.pagePropertyChange(page, e);

        String propertyName = e.getPropertyName();

        if (propertyName.equals("content"))
        {
            // Old and new content swap places in the card container; revalidate lays out the new
            // component.
            _pageContainer.remove((Component) e.getOldValue());
            ((Component) e.getNewValue()).setVisible(page.isSelected());
            _pageContainer.add((Component) e.getNewValue());

            revalidate();
        }
    }

    public synchronized void removeAllPages()
    {
        _pageContainer.removeAll();

        super.removeAllPages();
    }

    /**
     * Removes a page from the wizard.
     *
     * @param page page to remove from wizard
     */
    public synchronized void removePage(WizardPage page)
    {
        Component content = page.getContent();
        _pageContainer.remove(content);

        super.removePage(page);
    }

    /**
     * Sets whether the wizard must end on the last page, and updates
     * the buttons accordingly.
     *
     * @param mustFinish whether the wizard must end on the last page.
     */
    public void setMustFinish(boolean mustFinish)
    {
        _mustFinish = mustFinish;

        enableButtons();
    }

    protected void setSelectedPage(WizardPage page)
    {
        super.setSelectedPage(page);

        // With no selected page the current card stays showing.
        if (page != null)
            NamelessCardLayout.flipToComponent(page.getContent());
    }

    public void updateUI()
    {
        super.updateUI();

        // The card container is built on the first call only; later look-and-feel updates reuse
        // it.
        if (_pageContainer == null)
        {
            _pageContainer = new LWComponent();
            _pageContainer.setLayout(NamelessCardLayout.getLayoutManager());
            _pageContainer.setOpaque(true);
            add(_pageContainer, BorderLayout.CENTER);
        }

        // give UI a chance to fiddle with the page container
        EWTWizardUI ui = (EWTWizardUI) this.ui;
        // Assumes the installed UI is an EWTWizardUI; any other UI fails the cast.
        ui.updateContentUI(_pageContainer);
    }

    private LWComponent _pageContainer;
    private boolean _mustFinish = true;
}
