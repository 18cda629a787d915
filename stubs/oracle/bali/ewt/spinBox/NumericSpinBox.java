// Replacement for the windowing toolkit: a spin box for whole numbers.
package oracle.bali.ewt.spinBox;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A spin box holding an int between a minimum and a maximum. A maximum below the minimum
 * (for example when there is no data to count) is raised to the minimum, so the box then
 * holds the minimum alone.
 */
public class NumericSpinBox extends JSpinner
{
  public NumericSpinBox(int min, int max)
  {
    super(new SpinnerNumberModel(min, min, Math.max(min, max), 1));
    setMaximumSize(getPreferredSize());
  }

  public int getIntValue()
  {
    return ((Number)getValue()).intValue();
  }

  public void setIntValue(int value)
  {
    setValue(Integer.valueOf(value));
  }
}
