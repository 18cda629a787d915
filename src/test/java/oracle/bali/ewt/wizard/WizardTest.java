/*
 * Exercises Wizard and ReentrantWizard through their real buttons: page properties and events,
 * moving with Next and Back, cancelling validators, the finish, cancel and apply events,
 * setMustFinish, content swaps and removal. The other wizard tests share the helpers here.
 * addPages appends pages labelled with their index whose content reads "page i". record collects
 * event ids in firing order. button finds a button by its text anywhere in a component tree.
 */
package oracle.bali.ewt.wizard;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Modifier;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * The one-page-at-a-time wizard: pages, moving, validation, the wizard's
 * events and setMustFinish.
 */
public class WizardTest
{
    /**
     * The job: pages fire a property change only on a real change, and
     * know their place and selection once added.
     */
    @Test
    public void buildsPages()
    {
        WizardPage a = new WizardPage(new JLabel("a"), "A");
        final Vector names = new Vector();
        a.addPropertyChangeListener(e -> names.addElement(e.getPropertyName()));

        // Only real changes fire. Enabling an enabled page, repeating setCanAdvance(false) and
        // setting the same content add nothing, which leaves the six names below.
        a.setEnabled(true);
        a.setCanAdvance(false);
        a.setCanAdvance(false);
        a.setCanGoBack(false);
        a.setLabel("B");
        a.setContent(a.getContent());
        a.setContent(new JLabel("b"));
        a.setVisible(false);
        a.setEnabled(false);
        assertEquals("[canAdvance, canGoBack, label, content, visible, enabled]",
                     names.toString());
        assertEquals(WizardPage.NOT_ADDED_INDEX, a.getIndex());

        Wizard w = new Wizard();
        WizardPage b = w.addPage(new WizardPage(new JLabel("c")), null);
        // The second argument places a before b, so a takes index 0 and b moves to 1; b, added
        // first, stays selected.
        w.addPage(a, b);
        assertEquals(0, a.getIndex());
        assertEquals(1, b.getIndex());
        assertTrue(b.isSelected());
        assertFalse(a.isSelected());

        try
        {
            // A page without content is refused.
            new WizardPage(null);
            fail();
        }
        catch (IllegalArgumentException e)
        {
        }
    }

    /**
     * The job: Next and Back skip disabled and hidden pages, show only the
     * selected page's content and enable the buttons to match.
     */
    @Test
    public void nextAndBackMoveOverEnabledVisiblePages()
    {
        Wizard w = new Wizard();
        WizardPage[] p = addPages(w, 4);
        // With page 1 disabled and page 2 hidden, Next from page 0 lands on page 3 and Back
        // returns to page 0.
        p[1].setEnabled(false);
        p[2].setVisible(false);
        final Vector selected = new Vector();
        // Labels are the indices given by addPages, so the two moves record "[3, 0]". The first
        // selection happens before this listener is added and is not recorded.
        w.addWizardListener(new WizardAdapter()
        {
            public void wizardSelectionChanged(WizardEvent e)
            {
                selected.addElement(e.getPage().getLabel());
            }
        });

        assertSame(p[0], w.getSelectedPage());
        assertFalse(button(w, "< Back").isEnabled());

        button(w, "Next >").doClick();
        assertSame(p[3], w.getSelectedPage());
        assertShowing(p, 3);
        assertFalse(button(w, "Next >").isEnabled());

        button(w, "< Back").doClick();
        assertSame(p[0], w.getSelectedPage());
        assertShowing(p, 0);
        assertEquals("[3, 0]", selected.toString());

        // A page that cannot advance turns Next off even though page 3 lies ahead.
        p[0].setCanAdvance(false);
        assertFalse(button(w, "Next >").isEnabled());
    }

    /**
     * The job: a validate listener that cancels keeps the page, on Next
     * and on Finish; every listener is still called.
     */
    @Test
    public void cancellingValidatorKeepsPage()
    {
        // The event class must be public so that code outside the package can name it.
        assertTrue(Modifier.isPublic(WizardValidateEvent.class.getModifiers()));

        Wizard w = new Wizard();
        WizardPage[] p = addPages(w, 2);
        final int[] calls = new int[1];
        WizardValidateListener veto = e -> e.cancel();
        p[0].addWizardValidateListener(veto);
        // Registered after the veto and still called once, so a cancel does not stop the later
        // listeners.
        p[0].addWizardValidateListener(e -> calls[0]++);
        p[1].addWizardValidateListener(veto);
        // Recording starts after the first selection, so only events from the clicks below are
        // counted.
        Vector events = record(w);

        button(w, "Next >").doClick();
        assertSame(p[0], w.getSelectedPage());
        assertEquals(1, calls[0]);

        p[0].removeWizardValidateListener(veto);
        button(w, "Next >").doClick();
        assertSame(p[1], w.getSelectedPage());

        // Page 1's veto also blocks Finish. The only recorded event is the selection change from
        // the second Next.
        button(w, "Finish").doClick();
        assertEquals("[" + WizardEvent.SELECTION_CHANGED + "]", events.toString());
    }

    /**
     * The job: Apply, Finish and Cancel fire their events with the selected
     * page, also to a listener after one that removes itself; only a wizard
     * that can apply has an Apply button.
     */
    @Test
    public void firesFinishCancelAndApply()
    {
        assertNull(button(new Wizard(), "Apply"));

        final ReentrantWizard w = new ReentrantWizard();
        WizardPage[] p = addPages(w, 2);
        // This listener removes itself while the finished event is delivered. The recorder
        // registered after it must still hear FINISHED and the later CANCELED.
        w.addWizardListener(new WizardAdapter()
        {
            public void wizardFinished(WizardEvent e)
            {
                w.removeWizardListener(this);
            }
        });
        final Vector pages = new Vector();
        Vector events = record(w);
        w.addWizardListener(new WizardAdapter()
        {
            public void wizardApplyState(WizardEvent e)
            {
                pages.addElement(e.getPage());
            }
        });

        // The three clicks give their ids in order; the apply event carries the selected page,
        // p[0].
        button(w, "Apply").doClick();
        button(w, "Finish").doClick();
        button(w, "Cancel").doClick();
        assertEquals("[" + WizardEvent.APPLY_STATE + ", " + WizardEvent.FINISHED +
                     ", " + WizardEvent.CANCELED + "]", events.toString());
        assertSame(p[0], pages.elementAt(0));
    }

    /**
     * The job: with mustFinish, Finish is on only on the last page; without
     * it, on every page.
     */
    @Test
    public void mustFinishLimitsFinishToLastPage()
    {
        Wizard w = new Wizard();
        addPages(w, 2);
        AbstractButton finish = button(w, "Finish");

        // mustFinish is on by default, so with two pages Finish is off on page 0. Turning it off
        // enables Finish; turned back on, Finish is enabled on the last page.
        assertTrue(w.getMustFinish());
        assertFalse(finish.isEnabled());
        w.setMustFinish(false);
        assertTrue(finish.isEnabled());
        w.setMustFinish(true);
        button(w, "Next >").doClick();
        assertTrue(finish.isEnabled());
    }

    /**
     * Replacing a page's content shows the new content only if the page is
     * selected.
     */
    @Test
    public void replacedContentShowsOnlyWhenSelected()
    {
        Wizard w = new Wizard();
        WizardPage[] p = addPages(w, 2);

        // Replacing the content of an unselected page leaves page 0 showing. Replacing the
        // selected page's content shows the new label in its place.
        p[1].setContent(new JLabel("new 1"));
        assertShowing(p, 0);
        p[0].setContent(new JLabel("new 0"));
        assertShowing(p, 0);
        assertSame(w, p[0].getContent().getParent().getParent());
    }

    /**
     * Removing the selected page selects the next page, or else the
     * previous one; removing all leaves none selected. A page cannot join
     * twice.
     */
    @Test
    public void removingSelectedPageReselects()
    {
        Wizard w = new Wizard();
        WizardPage[] p = addPages(w, 3);

        // Removing the selected first page selects the next one and resets p[0]'s index.
        w.removePage(p[0]);
        assertSame(p[1], w.getSelectedPage());
        assertEquals(WizardPage.NOT_ADDED_INDEX, p[0].getIndex());
        button(w, "Next >").doClick();
        // p[2] is now the selected last page, so removing it falls back to the previous page,
        // p[1].
        w.removePage(p[2]);
        assertSame(p[1], w.getSelectedPage());
        assertShowing(p, 1);

        try
        {
            w.addPage(p[1], null);
            fail();
        }
        catch (IllegalArgumentException e)
        {
        }

        // With no pages, nothing is selected and Finish is off.
        w.removeAllPages();
        assertNull(w.getSelectedPage());
        assertFalse(button(w, "Finish").isEnabled());
    }

    /**
     * A null before-page appends, so in a wizard that started empty pages[i] has index i.
     */
    static WizardPage[] addPages(BaseWizard w, int count)
    {
        WizardPage[] pages = new WizardPage[count];

        for (int i = 0; i < count; i++)
            pages[i] = w.addPage(new WizardPage(new JLabel("page " + i), "" + i), null);

        return pages;
    }

    /**
     * Returns the list the ids of the wizard's events are added to.
     */
    static Vector record(BaseWizard w)
    {
        final Vector ids = new Vector();
        w.addWizardListener(new WizardListener()
        {
            public void wizardApplyState(WizardEvent e)
            {
                ids.addElement(Integer.valueOf(e.getID()));
            }

            public void wizardCanceled(WizardEvent e)
            {
                ids.addElement(Integer.valueOf(e.getID()));
            }

            public void wizardFinished(WizardEvent e)
            {
                ids.addElement(Integer.valueOf(e.getID()));
            }

            public void wizardSelectionChanged(WizardEvent e)
            {
                ids.addElement(Integer.valueOf(e.getID()));
            }
        });
        return ids;
    }

    /**
     * Searches depth first and returns the first AbstractButton whose text equals text, or null.
     */
    static AbstractButton button(Container c, String text)
    {
        for (int i = 0; i < c.getComponentCount(); i++)
        {
            Component child = c.getComponent(i);
            if (child instanceof AbstractButton &&
                text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            if (child instanceof Container)
            {
                AbstractButton found = button((Container) child, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /**
     * Asserts that only pages[shown] has visible, parented content; the message names the failing
     * page.
     */
    private static void assertShowing(WizardPage[] pages, int shown)
    {
        for (int i = 0; i < pages.length; i++)
        {
            Component content = pages[i].getContent();
            assertEquals("page " + i, i == shown,
                         content.isVisible() && content.getParent() != null);
        }
    }
}
