package oracle.dss.graph;

/**
 * A value axis: its line and its scale. X1Axis, Y1Axis and Y2Axis implement it.
 */
public interface UIDataAxis extends UIO1Axis
{
  /** @return the smallest value on the axis */
  public double getAxisMinValue();
  /** @param value the smallest value on the axis */
  public void setAxisMinValue(double value);
  /** @return the largest value on the axis */
  public double getAxisMaxValue();
  /** @param value the largest value on the axis */
  public void setAxisMaxValue(double value);
  /** @return true if the graph picks the smallest value */
  public boolean isAxisMinAutoScaled();
  /** @param auto true if the graph picks the smallest value */
  public void setAxisMinAutoScaled(boolean auto);
  /** @return true if the graph picks the largest value */
  public boolean isAxisMaxAutoScaled();
  /** @param auto true if the graph picks the largest value */
  public void setAxisMaxAutoScaled(boolean auto);
  /** @return the step between major ticks */
  public double getMajorTickStep();
  /** @param step the step between major ticks */
  public void setMajorTickStep(double step);
  /** @return true if the graph picks the step between major ticks */
  public boolean isMajorTickStepAutomatic();
  /** @param auto true if the graph picks the step between major ticks */
  public void setMajorTickStepAutomatic(boolean auto);
  /** @return true if the scale is logarithmic */
  public boolean isScaledLogarithmic();
  /** @param log true if the scale is logarithmic */
  public void setScaledLogarithmic(boolean log);
  /** @return the base of the logarithmic scale */
  public double getLogarithmicBase();
  /** @param base the base of the logarithmic scale */
  public void setLogarithmicBase(double base);
}
