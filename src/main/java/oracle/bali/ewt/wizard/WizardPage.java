package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;

import oracle.bali.share.event.ListenerManager;

/**
 * Represents a single page in a wizard. Users of a wizard must construct
 * WizardPage objects for use with each unique Wizard instance.
 *
 * A wizard page can contain any component, including a container.
 */
public class WizardPage
{

    /**
     * Constructs a page with the given content and no label.
     */
    public WizardPage(Component content)
    {
        this(content, null);
    }

    /**
     * Constructs a page, specifying page content and label.
     */
    public WizardPage(Component content, String label)
    {
        // Content is required; both wizards place it directly in their containers.
        if (content == null) throw new IllegalArgumentException();
    
        // New pages start enabled, visible and able to move both ways.
        _enabled = _visible = true;
        _canAdvance = _canGoBack = true;
        _label = label;
        _content = content;
        _initialFocus = null;
    }

    private void _firePropertyChange(String propertyName, boolean value)
    {
        // The old value is the negation of the new one, so listeners see TRUE to FALSE or FALSE to
        // TRUE; callers invoke this only after the field has really changed.
        firePropertyChange(propertyName, value ? Boolean.FALSE : Boolean.TRUE,
                           value ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Registers PropertyChangeListener to receive events.
     * @param listener  The listener to register.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Created on the first registration; until then firePropertyChange does nothing.
        if (_propertySupport == null)
        {
            _propertySupport = new PropertyChangeSupport(this);
        }
        
        _propertySupport.addPropertyChangeListener(listener);
    }

    /**
     * The listener  will be notified when the wizard page is validated.
     * If a listener consumes/cancels the event, then the select operation
     * from one page to the next will be cancelled, and the next page
     * will not be selected.
     * @param listener listener to receive events.
     * @see #removeWizardValidateListener
     */
    public synchronized void addWizardValidateListener(WizardValidateListener listener)
    {
        if (_wizardValidateListeners == null)
        {
            // Created lazily; with no listener, processWizardValidateEvent returns at once and the
            // page counts as valid.
            _wizardValidateListeners = new ListenerManager();
        }

        _wizardValidateListeners.addListener(listener);
    }

    /**
     * Fires Property change events.
     */
    protected void firePropertyChange(String propertyName,
                                      Object oldValue,
                                      Object newValue)
    {
        // Without a registered listener nothing is sent.
        if (_propertySupport != null)
        {
            _propertySupport.firePropertyChange(propertyName,
                                                oldValue, newValue);
        }
    }

    /**
     * Returns if this page will allow advancing or moving to the next page.
     * This is typically used to disable a next button. The
     * default setting is true.
     *
     * @return true if this page will allow moving to the next page false
     *       otherwise
     */
    public boolean getCanAdvance()
    {
        return _canAdvance;
    }

    /**
     * Returns if this page will allow going back or moving to the previous
     * page. This is typically used to disable a previous button. The
     * default setting is true.
     *
     * @return true if this page will allow moving to the previous page or
     *      false otherwise.
     */
    public boolean getCanGoBack()
    {
        return _canGoBack;
    }

    /**
     * Returns the content component of this page.
     *
     * @return the content of this page.
     */
    public Component getContent()
    {
        return _content;
    }

    /**
     * Returns the page index.
     * @return page index, or NOT_ADDED_INDEX if not in a wizard.
     */
    public int getIndex()
    {
        int index;

        BaseWizard parent = getParent();
        if (parent == null)
        {
            // Not in a wizard yet, or removed from one.
            index = NOT_ADDED_INDEX;
        }
        else
        {
            // Follows the wizard's current order, so it shifts as pages are added or removed
            // before this one.
            index = parent.getPageIndex(this);
        }

        return index;
    }

    /**
     * Returns the component of this page that should receive the
     * initial focus.
     *
     * @return the component with initial focus, or null if none was set.
     */
    public Component getInitialFocus()
    {
        return _initialFocus;
    }

    /**
     * Returns the label for this page.
     *
     * @return the label for this page.
     */
    public String getLabel()
    {
        return _label;
    }

    /**
     * Return the wizard to which this page is attached.
     * @return the wizard to which this page is attached
     */
    public BaseWizard getParent()
    {
        return _parent;
    }

    /**
     * Get the value of the page's enabled state.
     * @return the value of the page's enabled state
     */
    public boolean isEnabled()
    {
        return _enabled;
    }

    /**
     * Returns true if this page is currently selected.
     * @return if this page is currently selected
     */
    public boolean isSelected()
    {
        boolean selected;
        BaseWizard parent = getParent();

        if (parent == null)
        {
            selected = false;
        }
        else
        {
            // Identity check against the wizard's selected page.
            selected = (parent.getSelectedPage() == this);
        }

        return selected;
    }

    /**
     * Is this page visible to users?
     * @return is this page visible to users
     */
    public boolean isVisible()
    {
        return _visible;
    }

    /**
     * Fires a wizard validate event.
     * @see WizardValidateEvent 
     */
    protected void processWizardValidateEvent(WizardValidateEvent e) 
    {
        switch(e.getID())
        {
        case WizardValidateEvent.VALIDATE_PAGE:
        default:
            break;
        }

        // cache the listener list
        ListenerManager _listeners = _wizardValidateListeners;

        // No listener was ever added, so validatePage reports success.
        if (_listeners == null)
                return;

        Enumeration listeners = _listeners.getListeners();
        if (listeners == null)
                return;

        // Every listener is called, even after one has cancelled; validatePage reads the outcome
        // from the event.
        while (listeners.hasMoreElements())
        {
            WizardValidateListener listener = (WizardValidateListener) listeners.nextElement();

            listener.wizardValidatePage(e);
        }
    }


    /**
     * Removes a PropertyChangeListener from this page.
     * @param listener the listener to remove.
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
    {
        if (_propertySupport != null)
            _propertySupport.removePropertyChangeListener(listener);
    }

    /**
     * Remove the wizard validate listener so wizard validate events
     * will no longer be received by this listener.
     * @param listener listener to remove
     * @see #addWizardValidateListener
     */
    public synchronized void removeWizardValidateListener(WizardValidateListener listener)
    {
        if (_wizardValidateListeners != null)
            _wizardValidateListeners.removeListener(listener);
    }

    /**
     * Sets if this page will allow advancing or moving to the next page.
     * This is typically used to disable a next button. The
     * default setting is true.
     *
     * @param canAdvance true if the page will allow moving to the next page
     */
    public void setCanAdvance(boolean canAdvance)
    {
        // Events fire only on a real change, so setting the current value is silent.
        if (canAdvance != getCanAdvance())
        {
            _canAdvance = canAdvance;
            _firePropertyChange("canAdvance", canAdvance);
        }
    }

    /**
     * Sets if this page will allow going back or moving to the previous
     * page. This is typically used to disable a previous button.
     *
     * @param canGoBack true if this page will allow moving to the previous
     *      page or false otherwise.
     */
    public void setCanGoBack(boolean canGoBack)
    {
        if (canGoBack != getCanGoBack())
        {
            _canGoBack = canGoBack;
            _firePropertyChange("canGoBack", canGoBack);
        }
    }

    /**
     * Sets the content component of this page.
     *
     * @param content the new content; must not be null
     */
    public void setContent(Component content)
    {
        if (content == null) throw new IllegalArgumentException();
    
        Component oldContent = _content;

        // Compared by identity; the content event carries the old component so a wizard can take
        // it out of its container.
        if (oldContent != content)
        {
            _content = content;
            firePropertyChange("content", oldContent, content);
        }
    }

    /**
     * Set the value of the page's enabled state.
     * @param enabled true to enable this page, false to disable it.
     */
    public void setEnabled(boolean enabled)
    {
        if (_enabled != enabled)
        {
            _enabled = enabled;
            _firePropertyChange("enabled", enabled);
        }
    }

    /**
     * Sets the initial focus for this page to a component.
     * @param initialFocus the component to focus onto
     * @see WizardPage#getInitialFocus
     */
    public void setInitialFocus(Component initialFocus)
    {
        // No property change is fired for this setting.
        _initialFocus = initialFocus;
    }

    /**
     * Sets the label for this page.
     * @param label the page's label
     */
    public void setLabel(String label)
    {
        String oldLabel = _label;
        // Compared by reference, so an equal but distinct string still fires label; null is
        // allowed.
        if (oldLabel != label)
        {
            _label = label;
            firePropertyChange("label", oldLabel, label);
        }
    }

    /**
     * Called by parent wizard to indicate that the wizard page
     * is associated or no longer associated with the parent
     * wizard.
     */
    void setParent(BaseWizard parent)
    {
        // Package-private and silent; getIndex and isSelected depend on it being kept current.
        _parent = parent;
    }

    /**
     * Set this page's visibility.
     */
    public void setVisible(boolean visible)
    {
        if (visible != _visible)
        {
            _visible = visible;
            _firePropertyChange("visible", visible);
        }
    }

    /**
     * Returns a string representation of this page.
     * @return a string representation of this page. 
     */
    public String toString()
    {
        // A null label prints as null.
        String str = getClass().getName() + " " + getLabel();
        if (!isEnabled())
            str += ",disabled";
        if (!isVisible())
            str += ",hidden";
        if (isSelected())
            str += ",selected";
        return str;
    }

    /**
     * Validates this page by firing a validate event to the registered
     * listeners.
     *
     * @return true if no listener cancelled the event
     */
    protected boolean validatePage()
    {
        // The page is both the event source and the page it names.
        WizardValidateEvent evt = new WizardValidateEvent(this, WizardValidateEvent.VALIDATE_PAGE, this);
        processWizardValidateEvent(evt);

        // Any single cancel blocks the move; with no listeners the page is valid.
        return !evt.isCancelled();
    }

    /**
     * Constant for a wizard page to signal that it isn't attached to a wizard.
     * This is returned by {@link #getIndex} if the page is not added to a
     * wizard.
     */
    public static final int NOT_ADDED_INDEX = -1;

    // label of this page.
    private String _label;

    // content component of this page.
    private Component _content;

    // component to receive the initial focus, or null.
    private Component _initialFocus;

    // enablement of this page.
    private boolean _enabled;

    // if this page allows advancing to the next page.
    private boolean _canAdvance;

    // if this page allows going back to the previous page.
    private boolean _canGoBack;

    // parent wizard or null.
    private BaseWizard _parent;

    // visibility (in UI navigation elements) of this page.
    private boolean _visible;

    // Cache the listeners
    private ListenerManager _wizardValidateListeners;

        // Event propagation.
    private PropertyChangeSupport _propertySupport;
}
