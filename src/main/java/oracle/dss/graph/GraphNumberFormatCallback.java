/*
 * The PFJ sets the label state and then calls toString, where a switch on getLabelType picks a
 * ViewFormat and a GraphFormatManager method for each kind of label. The percent flag is worked
 * out once per call from the graph type's scaling method and passed to axis and data formatting.
 * Pie formatting instead gets whether the label is a pie total. When the model has no format
 * manager, every branch falls back to the chosen ViewFormat's DoubleToString.
 */
package oracle.dss.graph;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.SeriesOutOfRangeException;

import tdg.GraphTypeInfo;
import tdg.NumberFormatCallBack;
import tdg.RelativeAxisObj;

/**
 * Formats the numbers the PFJ shows: axis labels with the ViewFormat of their axis, pie
 * labels with the slice label's, and data labels with the marker text's ViewFormat for the
 * axis of their series in a dual-Y graph, for Y1 otherwise. The graph's GraphFormatManager
 * does the formatting; without one, the ViewFormat does.
 */
public class GraphNumberFormatCallback extends NumberFormatCallBack
{
  protected Graph m_graph;

  public GraphNumberFormatCallback(Graph graph)
  {
    m_graph = graph;
  }

  /**
   * The ViewFormat of the marker text of a data item: the Y2 format when the graph type is
   * dual-Y and its series is on the Y2 axis, otherwise the Y1 format.
   * @param series the series
   * @param group the group
   */
  public ViewFormat getMarkerTextViewFormat(int series, int group)
  {
    // Starts at 1, so a negative series, a graph that is not dual-Y, or a series the Series object
    // rejects all get the Y1 format.
    int axis = 1;
    try
    {
      // The series is checked first and && short-circuits, so a negative index never reaches
      // isAssignedToY2.
      if (series >= 0 && new GraphTypeInfo(m_graph.getGraphType()).isDualY()
          && m_graph.getSeries().isAssignedToY2(series))
        axis = 2;
    }
    catch (SeriesOutOfRangeException e)
    {
    }
    return m_graph.getMarkerText().getViewFormat(axis);
  }

  /**
   * Formats a value in the state the PFJ set with setState. The axis and data labels of a
   * percent graph type are percentages.
   */
  public String toString(double value)
  {
    GraphFormatManager gfm = m_graph.getGraphFormatManager();
    // Percent only when the scaling method is 3; the flag is used by the axis branch and, for
    // DATA_LABEL only, by the default branch.
    boolean bPercent = new GraphTypeInfo(m_graph.getGraphType()).getScalingMethod() == 3;
    ViewFormat viewFormat;
    switch (getLabelType())
    {
      case AXIS_LABEL:
        // Y1 is the default; the Y2 test is checked before X1, so it wins if both were to hold.
        int type = Graph.Y1AXIS;
        viewFormat = m_graph.getY1Axis().getViewFormat();
        if (isY2AxisLabel())
        {
          type = Graph.Y2AXIS;
          viewFormat = m_graph.getY2Axis().getViewFormat();
        }
        else if (isX1AxisLabel())
        {
          type = Graph.X1AXIS;
          viewFormat = m_graph.getX1Axis().getViewFormat();
        }
        // The range passed for scaling is the labelled axis' automatic higher and lower split
        // values, in the max-then-min order of formatAxisValue.
        RelativeAxisObj axis = m_graph.getPFJ().getLabelledAxis();
        if (gfm != null)
          return gfm.formatAxisValue(value, viewFormat, axis.getAutoHigherSplitValue(),
                                     axis.getAutoLowerSplitValue(), type, bPercent);
        return viewFormat.DoubleToString(value);

      case PIE_LABEL:
      case PIE_TOTAL:
        viewFormat = m_graph.getSliceLabel().getViewFormat();
        // Here the percent argument is true only for PIE_TOTAL, whatever the graph type; a
        // PIE_LABEL passes false.
        if (gfm != null)
          return gfm.formatPieValue(value, viewFormat, getLabelType() == PIE_TOTAL, null, false);
        return viewFormat.DoubleToString(value);

      default:
        viewFormat = getMarkerTextViewFormat(getSeries(), getGroup());
        // Every other label type lands here. For example, with a scaling method of 3, a DATA_LABEL
        // is formatted as a percent and any other type is not.
        if (gfm != null)
          return gfm.formatDataValue(value, viewFormat, Graph.MARKERTEXT, getSeries(), getGroup(),
                                     bPercent && getLabelType() == DATA_LABEL, null, false);
        return viewFormat.DoubleToString(value);
    }
  }
}
