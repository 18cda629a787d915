/*
 * Lets the tools read and change per-series settings: marker type and shape, line width, Y2
 * assignment, colour and fit line type. Every accessor takes a series index, placed after the new
 * value in setters, and declares SeriesOutOfRangeException.
 */
package oracle.dss.graph;

import java.awt.Color;

import oracle.dss.util.SeriesOutOfRangeException;

/**
 * The settings of each series. Series implements it.
 */
public interface UISeries
{
  /**
   * Marker type and marker shape are separate settings, each with its own pair of accessors.
   */
  public int getMarkerType(int series) throws SeriesOutOfRangeException;
  public void setMarkerType(int markerType, int series) throws SeriesOutOfRangeException;
  public int getLineWidth(int series) throws SeriesOutOfRangeException;
  public void setLineWidth(int lineWidth, int series) throws SeriesOutOfRangeException;
  public boolean isAssignedToY2(int series) throws SeriesOutOfRangeException;
  public void setAssignedToY2(boolean assignedToY2, int series) throws SeriesOutOfRangeException;
  public int getMarkerShape(int series) throws SeriesOutOfRangeException;
  public void setMarkerShape(int shape, int series) throws SeriesOutOfRangeException;
  public Color getColor(int series) throws SeriesOutOfRangeException;
  public void setColor(Color newColor, int series) throws SeriesOutOfRangeException;
  public int getFitlineType(int series) throws SeriesOutOfRangeException;
  public void setFitlineType(int type, int series) throws SeriesOutOfRangeException;
}
