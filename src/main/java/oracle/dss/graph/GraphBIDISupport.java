package oracle.dss.graph;

import tdg.BIDISupport;

/**
 * The bidirectional-text support the graph hands to its PFJ. The graph's text runs left
 * to right, the PFJ's default.
 */
public class GraphBIDISupport extends BIDISupport
{
}
