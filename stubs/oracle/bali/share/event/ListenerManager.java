// Replacement for the windowing toolkit: a list of event listeners.
package oracle.bali.share.event;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

/**
 * Keeps the listeners of one kind of event. The enumeration handed out
 * is a snapshot, so a listener may remove itself while being notified.
 */
public class ListenerManager
{
    /**
     * Adds a listener.
     */
    public synchronized void addListener(EventListener listener)
    {
        _listeners.addElement(listener);
    }

    /**
     * Removes a listener; does nothing if it was not added.
     */
    public synchronized void removeListener(EventListener listener)
    {
        _listeners.removeElement(listener);
    }

    /**
     * Returns the listeners in the order they were added, or null if
     * there are none.
     */
    public synchronized Enumeration getListeners()
    {
        if (_listeners.isEmpty())
            return null;

        return ((Vector) _listeners.clone()).elements();
    }

    private Vector _listeners = new Vector();
}
