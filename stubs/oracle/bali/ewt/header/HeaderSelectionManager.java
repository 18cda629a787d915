// Replacement for the windowing toolkit: the selection policy of a header.
package oracle.bali.ewt.header;

/**
 * Decides what may be selected in a <code>Header</code>.
 */
public interface HeaderSelectionManager {
}
