// Replacement for the windowing toolkit: the look-and-feel delegate of the pivot grid.
package oracle.bali.ewt.elaf;

import javax.swing.plaf.ComponentUI;

/**
 * Look-and-feel delegate of a pivot grid, registered under the UI class
 * id "EWTPivotGridUI".
 */
public abstract class EWTPivotGridUI extends ComponentUI {
}
