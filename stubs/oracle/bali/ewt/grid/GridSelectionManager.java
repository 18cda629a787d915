// Replacement for the windowing toolkit: the selection policy of a grid.
package oracle.bali.ewt.grid;

/**
 * Decides what may be selected in a <code>Grid</code>.
 */
public interface GridSelectionManager {
}
