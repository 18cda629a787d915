// Replacement for the windowing toolkit: an event that a listener may cancel.
package oracle.bali.ewt.event;

/**
 * Implemented by events whose action a listener may stop.
 */
public interface Cancelable
{
    /**
     * Cancels the action the event announces.
     */
    public void cancel();

    /**
     * Returns true if a listener cancelled the event.
     */
    public boolean isCancelled();
}
