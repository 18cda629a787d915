/*
 * Lets callers read and set a component's label position as a plain int.
 */
package oracle.dss.graph;

/**
 * A component whose label can be placed; 0 hides it, 1 to 3 place it.
 * Slice implements it.
 */
public interface LabelPosition
{
  public int getLabelPosition();
  public void setLabelPosition(int newPosition);
}
