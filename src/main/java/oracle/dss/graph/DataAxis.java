/*
 * Maps a value axis's scale settings onto PFJ calls: the minimum, the maximum, the tick step,
 * their automatic flags and the logarithmic base. It owns a ViewFormat, and any change to that
 * format marks the PFJ for recalculation. setXML applies the line settings through super first and
 * the scale afterwards. getXML writes the line, visibility and scale itself, comparing them with
 * shared static defaults.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.dataView.managers.Formattable;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewFormatCallback;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * Base class of the value axes X1, Y1 and Y2: the axis line (as O1Axis, with the line
 * settings of LineComponent), the scale and the ViewFormat of the axis labels. The line
 * and scale settings are kept in the PFJ under the axis identity; the logarithmic flag
 * and the visibility are kept per axis by the subclasses.
 */
public abstract class DataAxis extends LineComponent
                       implements UIDataAxis, Formattable, ViewFormatCallback
{
  protected ViewFormat m_viewFormat;

  public DataAxis(Graph graph, IdentObj identObj, String xmlName)
  {
    super(graph, identObj, xmlName);
    // As SliceLabel: this axis is the format's callback, so a format change reaches
    // formatChanged and the graph recalculates.
    m_viewFormat = new ViewFormat();
    // Without the callback, a change made to the format after construction would not reach
    // formatChanged, and the PFJ would not be asked to recalculate.
    m_viewFormat.setViewFormatCallback(this);
    m_viewFormat.setView(m_graph);
  }

  public double getAxisMinValue()
  {
    return m_pfj.getScaleMin(m_identObj);
  }

  /**
   * Sets the smallest value on the axis, used while the minimum is not automatic.
   */
  public void setAxisMinValue(double value)
  {
    m_pfj.setScaleMin(m_identObj, value);
  }

  public double getAxisMaxValue()
  {
    return m_pfj.getScaleMax(m_identObj);
  }

  /**
   * Sets the largest value on the axis, used while the maximum is not automatic.
   */
  public void setAxisMaxValue(double value)
  {
    m_pfj.setScaleMax(m_identObj, value);
  }

  public boolean isAxisMinAutoScaled()
  {
    return m_pfj.getScaleMinAuto(m_identObj);
  }

  public void setAxisMinAutoScaled(boolean auto)
  {
    m_pfj.setScaleMinAuto(m_identObj, auto);
  }

  public boolean isAxisMaxAutoScaled()
  {
    return m_pfj.getScaleMaxAuto(m_identObj);
  }

  public void setAxisMaxAutoScaled(boolean auto)
  {
    m_pfj.setScaleMaxAuto(m_identObj, auto);
  }

  public double getMajorTickStep()
  {
    return m_pfj.getGridStep(m_identObj);
  }

  /**
   * Sets the step between major ticks, used while the step is not automatic. A step that
   * is not positive is logged and ignored.
   */
  public void setMajorTickStep(double step)
  {
    // For example, 0 and -5 are logged and ignored, while 0.5 is stored.
    if (step <= 0)
    {
      m_graph.getErrorHandler().log("invalid major tick step", getClass().getName(),
                                    "setMajorTickStep(double step)");
      return;
    }
    m_pfj.setGridStep(m_identObj, step);
  }

  public boolean isMajorTickStepAutomatic()
  {
    return m_pfj.getGridStepAuto(m_identObj);
  }

  public void setMajorTickStepAutomatic(boolean auto)
  {
    m_pfj.setGridStepAuto(m_identObj, auto);
  }

  /**
   * The base of the logarithmic scale, shared by all axes in the PFJ.
   */
  public double getLogarithmicBase()
  {
    // The base is shared across axes, so setting it on one axis changes it for the others and for
    // their getXML output.
    return m_pfj.getLogScaleBase();
  }

  /**
   * Sets the base of the logarithmic scale. A base of 1 or less is logged and ignored.
   */
  public void setLogarithmicBase(double base)
  {
    // For example, 2 and 10 are stored, while 1 and 0.5 are logged and ignored.
    if (base <= 1)
    {
      m_graph.getErrorHandler().log("invalid logarithmic base", getClass().getName(),
                                    "setLogarithmicBase(double base)");
      return;
    }
    m_pfj.setLogScaleBase(base);
  }

  public ViewFormat getViewFormat()
  {
    return m_viewFormat;
  }

  public void setViewFormat(ViewFormat viewFormat)
  {
    // As SliceLabel: a clone is kept and linked to this axis and graph.
    m_viewFormat = (ViewFormat)viewFormat.clone();
    m_viewFormat.setViewFormatCallback(this);
    m_viewFormat.setView(m_graph);
    // The replacement does not pass through formatChanged, so the recalculation is requested here
    // directly.
    m_pfj.needRecalc();
  }

  public void formatChanged(int type, String key, Object oldValue, Object value)
  {
    // The arguments are ignored, and every change to any setting requests the same full
    // recalculation.
    m_pfj.needRecalc();
  }

  protected void setXML(ObjectNode node)
  {
    // The line settings are applied first. Each scale property below is applied only when present,
    // so a node with none of them leaves the scale as it is.
    super.setXML(node);
    PropertyNode prop;

    prop = node.getProperty("axisMinValue");
    if (prop != null)
      setAxisMinValue(prop.getValueAsDouble());

    prop = node.getProperty("axisMaxValue");
    if (prop != null)
      setAxisMaxValue(prop.getValueAsDouble());

    prop = node.getProperty("majorTickStep");
    // An invalid step in the XML is logged by setMajorTickStep, and the current step is kept.
    if (prop != null)
      setMajorTickStep(prop.getValueAsDouble());

    prop = node.getProperty("axisMinAutoScaled");
    if (prop != null)
      setAxisMinAutoScaled(prop.getValueAsBoolean());

    prop = node.getProperty("axisMaxAutoScaled");
    if (prop != null)
      setAxisMaxAutoScaled(prop.getValueAsBoolean());

    prop = node.getProperty("majorTickStepAutomatic");
    if (prop != null)
      setMajorTickStepAutomatic(prop.getValueAsBoolean());

    prop = node.getProperty("scaledLogarithmic");
    if (prop != null)
      setScaledLogarithmic(prop.getValueAsBoolean());

    prop = node.getProperty("logarithmicBase");
    // The base is shared, so loading one axis's XML changes the base of every axis.
    if (prop != null)
      setLogarithmicBase(prop.getValueAsDouble());
  }

  /**
   * Unless saveAll is set, writes only what differs from the static defaults below.
   * @return the node, or null when nothing differs
   */
  protected ObjectNode getXML(boolean saveAll)
  {
    ObjectNode objectNode = new ObjectNode(m_xmlName);
    boolean modified = false;

    // The line settings are written here rather than through super, and they are compared with
    // this class's own defaults.
    if (saveAll || lineWidth != getLineWidth())
    {
      objectNode.addProperty("lineWidth", getLineWidth());
      modified = true;
    }
    if (saveAll || lineColor != getLineColor().getRGB())
    {
      objectNode.addProperty("lineColor", toHexString(getLineColor().getRGB()));
      modified = true;
    }
    if (saveAll || visible != isVisible())
    {
      objectNode.addProperty("visible", isVisible());
      modified = true;
    }
    if (saveAll || axisMinAutoScaled != isAxisMinAutoScaled())
    {
      objectNode.addProperty("axisMinAutoScaled", isAxisMinAutoScaled());
      modified = true;
    }
    // A value is written only when it is in use, that is when the graph does not pick it.
    if (saveAll || !isAxisMinAutoScaled())
    {
      // For example, a fixed minimum of 0 writes axisMinAutoScaled false and axisMinValue 0,
      // because there is no default value to compare the value with.
      objectNode.addProperty("axisMinValue", getAxisMinValue());
      modified = true;
    }
    if (saveAll || axisMaxAutoScaled != isAxisMaxAutoScaled())
    {
      objectNode.addProperty("axisMaxAutoScaled", isAxisMaxAutoScaled());
      modified = true;
    }
    if (saveAll || !isAxisMaxAutoScaled())
    {
      objectNode.addProperty("axisMaxValue", getAxisMaxValue());
      modified = true;
    }
    if (saveAll || majorTickStepAutomatic != isMajorTickStepAutomatic())
    {
      objectNode.addProperty("majorTickStepAutomatic", isMajorTickStepAutomatic());
      modified = true;
    }
    if (saveAll || !isMajorTickStepAutomatic())
    {
      objectNode.addProperty("majorTickStep", getMajorTickStep());
      modified = true;
    }
    if (saveAll || scaledLogarithmic != isScaledLogarithmic())
    {
      objectNode.addProperty("scaledLogarithmic", isScaledLogarithmic());
      modified = true;
    }
    // The doubles are compared with !=, so any base that is not exactly 10 is written.
    if (saveAll || logarithmicBase != getLogarithmicBase())
    {
      objectNode.addProperty("logarithmicBase", getLogarithmicBase());
      modified = true;
    }
    // Returns null when saveAll is false and every setting matches, so callers can leave the
    // element out.
    return (modified) ? objectNode : null;
  }

  /**
   * Defaults used by getXML, shared by the three axes.
   */
  protected static int lineWidth = 0;
  protected static int lineColor = Color.black.getRGB();
  protected static boolean visible = true;
  protected static boolean axisMinAutoScaled = true;
  protected static boolean axisMaxAutoScaled = true;
  protected static boolean majorTickStepAutomatic = true;
  protected static boolean scaledLogarithmic = false;
  protected static double logarithmicBase = 10;
}
