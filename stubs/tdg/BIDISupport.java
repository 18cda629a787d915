// Stand-in for the chart engine: the bidirectional-text settings handed to a Perspective.
package tdg;

/**
 * Handed to a Perspective when it is made. This engine lays all text out left to right.
 */
public class BIDISupport
{
}
