/*
 * Exercises ReentrantWizard, whose JTabbedPane child holds one tab per page. A tab change passes
 * the old page's validate listeners and pageSelectionChanging before it takes effect. A tab is
 * enabled only while its page is enabled and visible. Removals and refused adds keep tabs and
 * pages in step. WizardTest.addPages and button build the pages and find the buttons.
 */
package oracle.bali.ewt.wizard;

import static org.junit.Assert.*;
import static oracle.bali.ewt.wizard.WizardTest.addPages;
import static oracle.bali.ewt.wizard.WizardTest.button;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * The tabbed wizard: its tabs follow the pages and a refused change keeps
 * the old tab.
 */
public class ReentrantWizardTest
{
    /**
     * The job: a tab click that a validate listener or
     * pageSelectionChanging refuses stays on the old tab; an accepted one
     * selects the page. A page's tab is enabled only while the page is
     * both enabled and visible; Next skips disabled pages.
     */
    @Test
    public void vetoedTabSelectionKeepsPage()
    {
        // A one-element array, so the anonymous subclass reads a flag that the test flips later.
        final boolean[] allow = { false };
        ReentrantWizard w = new ReentrantWizard()
        {
            protected boolean pageSelectionChanging(WizardPage newPage)
            {
                return allow[0];
            }
        };
        WizardPage[] p = addPages(w, 4);
        JTabbedPane tabs = tabs(w);
        WizardValidateListener veto = e -> e.cancel();
        p[0].addWizardValidateListener(veto);

        assertEquals(4, tabs.getTabCount());
        // Refused twice: first by pageSelectionChanging returning false, then, once it allows, by
        // the veto on page 0. The tab stays at 0 both times.
        tabs.setSelectedIndex(1);
        assertEquals(0, tabs.getSelectedIndex());
        allow[0] = true;
        tabs.setSelectedIndex(1);
        assertEquals(0, tabs.getSelectedIndex());
        assertSame(p[0], w.getSelectedPage());

        p[0].removeWizardValidateListener(veto);
        tabs.setSelectedIndex(1);
        assertSame(p[1], w.getSelectedPage());

        // Tab 2 stays disabled in all three states in which page 2 is not both enabled and
        // visible.
        p[2].setEnabled(false);
        assertFalse(tabs.isEnabledAt(2));
        p[2].setVisible(false);
        p[2].setEnabled(true);
        assertFalse(tabs.isEnabledAt(2));
        p[2].setEnabled(false);
        p[2].setVisible(true);
        assertFalse(tabs.isEnabledAt(2));
        // From page 1, Next passes over disabled page 2 to page 3, the last page, which moves the
        // tab and enables Finish.
        button(w, "Next >").doClick();
        assertSame(p[3], w.getSelectedPage());
        assertEquals(3, tabs.getSelectedIndex());
        assertTrue(button(w, "Finish").isEnabled());
    }

    /**
     * Removing the selected page moves the tab with the new selection; a
     * page placed before a foreign page is refused and gets no tab.
     */
    @Test
    public void tabsFollowRemovalAndRefusedAdd()
    {
        ReentrantWizard w = new ReentrantWizard();
        WizardPage[] p = addPages(w, 3);
        JTabbedPane tabs = tabs(w);
        tabs.setSelectedIndex(1);

        w.removePage(p[1]);
        assertSame(p[2], w.getSelectedPage());
        assertSame(p[2].getContent(), tabs.getSelectedComponent());

        try
        {
            // The second argument names the page to insert before; one that is not in this wizard
            // is refused, and no tab is added.
            w.addPage(new WizardPage(new JLabel("x")),
                      new WizardPage(new JLabel("y")));
            fail();
        }
        catch (IllegalArgumentException e)
        {
        }
        assertEquals(2, tabs.getTabCount());
    }

    /**
     * Adding a tab changes no selection: a disabled first page is passed
     * over, and a tab put before the selected one validates nothing.
     */
    @Test
    public void addingTabsKeepsSelection()
    {
        ReentrantWizard w = new ReentrantWizard();
        WizardPage disabled = new WizardPage(new JLabel("d"));
        disabled.setEnabled(false);
        w.addPage(disabled, null);
        WizardPage[] p = addPages(w, 1);
        // Adding a page before p[0] must not validate p[0], or this cancelling listener would
        // interfere; the disabled first page is never selected.
        p[0].addWizardValidateListener(e -> e.cancel());
        w.addPage(new WizardPage(new JLabel("x")), p[0]);

        assertSame(p[0], w.getSelectedPage());
        assertSame(p[0].getContent(), tabs(w).getSelectedComponent());
    }

    /**
     * Looks only at the wizard's direct children; gives null when none is a JTabbedPane.
     */
    private static JTabbedPane tabs(BaseWizard w)
    {
        for (Component c : w.getComponents())
        {
            if (c instanceof JTabbedPane)
                return (JTabbedPane) c;
        }
        return null;
    }
}
