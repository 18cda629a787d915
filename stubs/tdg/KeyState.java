// Stand-in for the chart engine: a key event passed on to the engine's listeners.
package tdg;

import java.awt.event.KeyEvent;

/**
 * Carries the key event of a key TDGEvent.
 */
public class KeyState
{
    public KeyState(KeyEvent e)
    {
        m_keyEvent = e;
    }

    public KeyEvent getKeyEvent()
    {
        return m_keyEvent;
    }

    private KeyEvent m_keyEvent;
}
