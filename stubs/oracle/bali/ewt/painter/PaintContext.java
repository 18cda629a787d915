// Replacement for the windowing toolkit: what a Painter paints for.
package oracle.bali.ewt.painter;

/**
 * The context of a paint, handed to a <code>Painter</code>: the grid or
 * header being painted.
 */
public interface PaintContext {
}
