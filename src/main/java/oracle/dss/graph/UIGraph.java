/*
 * Collects what the editing panels and tools read and change on a graph: the type, the data shape
 * and labels, the tooltip settings and a getter for each component. The data getters declare the
 * same range exceptions as the DataAccess calls, so callers handle a bad edge or slice the same
 * way.
 */
package oracle.dss.graph;

import java.util.Locale;

import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The view of a graph that the editing panels and tools work through.
 * Graph implements it.
 */
public interface UIGraph
{
  /** @return the locale of the graph */
  public Locale getLocale();

  /** @return the graph type */
  public int getGraphType();
  /** @param iGraphType the graph type */
  public void setGraphType(int iGraphType);

  /** @return true if lines connect the data markers of line graphs */
  public boolean isLineDataLineDisplayed();
  /** @param isVisible true if lines connect the data markers of line graphs */
  public void setLineDataLineDisplayed(boolean isVisible);

  /** @return the number of data rows */
  public int getRowCount() throws EdgeOutOfRangeException;
  /** @return the number of data columns */
  public int getColumnCount() throws EdgeOutOfRangeException;
  /** @return the label of a slice of an edge of the data */
  public Object getDataAccessSliceLabel(int edge, int slice, String propId)
    throws EdgeOutOfRangeException, SliceOutOfRangeException;

  /** @return true if each data row is a series */
  public boolean isDataRowShownAsASeries();
  /** @return true if the graph type is horizontal */
  public boolean isHorizontal();

  /** @return the converter between graph types and type and subtype pairs */
  public GraphTypeConverter getGraphTypeConverter();
  /** @param converter the converter between graph types and type and subtype pairs */
  public void setGraphTypeConverter(GraphTypeConverter converter);

  /** @return the marker tooltip type */
  public int getMarkerTooltipType();
  /** @param iTipType the marker tooltip type */
  public void setMarkerTooltipType(int iTipType);
  /** @return the series tooltip label type */
  public int getSeriesTooltipLabelType();
  /** @param iLabelType the series tooltip label type */
  public void setSeriesTooltipLabelType(int iLabelType);
  /** @return the group tooltip label type */
  public int getGroupTooltipLabelType();
  /** @param iLabelType the group tooltip label type */
  public void setGroupTooltipLabelType(int iLabelType);

  /**
   * The component getters return each part through the narrowest interface the tools use, so a
   * tool can change only what that interface exposes.
   */
  public UISeries getUISeries();
  public UIBase3DPanel getUI3DFloor();
  /**
   * Both frames come back only as Fill, so their borders and rectangles cannot be reached through
   * this interface.
   */
  public Fill getUIPieFrame();
  public Fill getUIPlotArea();
  public LabelPosition getUISlice();
  public UISliceLabel getUISliceLabel();
  public UIMarkerText getUIMarkerText();
  public UILegendArea getUILegendArea();
  public UILegendText getUILegendText();
  public UIO1Axis getUIO1Axis();
  public UITitle getUIO1Title();
  /**
   * Only the ordinal axis tick label comes back as UITickLabel with skip settings; the X1, Y1 and
   * Y2 tick labels come back as font attributes alone.
   */
  public UITickLabel getUIO1TickLabel();
  public MajorTick getUIO1MajorTick();
  /**
   * UIDataAxis extends UIO1Axis, so line colour and width are set the same way on all four axes.
   */
  public UIDataAxis getUIX1Axis();
  public UITitle getUIX1Title();
  public UIGraphFontAttribute getUIX1TickLabel();
  public MajorTick getUIX1MajorTick();
  public UIDataAxis getUIY1Axis();
  public UITitle getUIY1Title();
  public UIGraphFontAttribute getUIY1TickLabel();
  public MajorTick getUIY1MajorTick();
  public UIDataAxis getUIY2Axis();
  public UITitle getUIY2Title();
  public UIGraphFontAttribute getUIY2TickLabel();
  public MajorTick getUIY2MajorTick();
}
