// Stand-in for the chart engine: the bidirectional-text settings handed to a Perspective.
package tdg;

/**
 * Tells the engine whether text runs right to left. Subclasses override isRightToLeft.
 */
public class BIDISupport
{
    public boolean isRightToLeft()
    {
        return false;
    }
}
