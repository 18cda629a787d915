/*
 * Builds the tooltip text for the graph element under the mouse, as the callback the tdg renderer
 * calls through ToolTipCallBack. getDynamicToolTip reads the element's object, series and group
 * IDs from the mouse state and maps the series and group onto a data row and column. It then
 * appends labels and values according to flags set by setGraphType, setMarkerTooltipType and the
 * label-type setters. The current row, column, series and group are kept in fields so that
 * getFormattedValue and the label helpers can read them during the same call. getDataAccess must
 * run before tooltips are requested, and setGraphType before any value lines are expected, because
 * both fill state the builder reads.
 */
package oracle.dss.graph;

import java.util.ResourceBundle;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SeriesOutOfRangeException;

import tdg.TDGMouseState;
import tdg.ToolTipCallBack;

/**
 * Lines of the result are separated by the "[R]" token, and some values are left as bracketed
 * tokens such as "[YV]" that this class never replaces.
 */
public class ToolTipTextCallback
	implements ToolTipCallBack
{

	/**
	 * Sets the defaults first: marker tips and value tips on, labels shown without dimension
	 * names, one Y axis not assumed. The graph's own row/series orientation then replaces the
	 * default m_SeriesAreRows.
	 */
	public ToolTipTextCallback(Graph graph, GraphNumberFormatCallback gnfc)
	{
		m_GraphIsOpenAndClose = false;
		m_AxisLabelTipDisplayed = true;
		m_GraphIsPieBar = false;
		m_GraphIsSingleY = false;
		m_GraphIsStacked = false;
		m_MarkerTipDisplayed = true;
		m_SeriesAreRows = true;
		m_ShowColDimName = false;
		m_ShowRowDimName = false;
		m_ShowGroupLabels = true;
		m_ShowSeriesLabels = true;
		m_CumValTip = false;
		m_PercentTip = false;
		m_TextTip = false;
		m_ValueTip = true;
		m_MarkerTipType = 1;
		m_TipGroupLabelType = 1;
		m_TipSeriesLabelType = 1;
		m_DimNameType = "dimShortName";
		m_DimMemberNameType = "shortName";
		m_graph = graph;
		m_numFormatCallback = gnfc;
		m_fmtMgr = m_graph.getGraphFormatManager();
		m_SeriesAreRows = m_graph.isDataRowShownAsASeries();
		// The bundle must be loaded before the getIntlString calls that pass it. The label strings
		// are read only here, so a later updateResourceBundle call replaces rBundle but leaves
		// these texts as they are.
		updateResourceBundle();
		m_txtGr = m_graph.getIntlString("Group: ", rBundle);
		m_txtSe = m_graph.getIntlString("Series: ", rBundle);
		m_txtCu = m_graph.getIntlString("Cumulative: ", rBundle);
		m_txtPe = m_graph.getIntlString("Percent: ", rBundle);
		m_txtVa = m_graph.getIntlString("Value: ", rBundle);
		m_txtOp = m_graph.getIntlString("Open: ", rBundle);
		m_txtHi = m_graph.getIntlString("High: ", rBundle);
		m_txtLo = m_graph.getIntlString("Low: ", rBundle);
		m_txtCl = m_graph.getIntlString("Close: ", rBundle);
		m_txtVo = m_graph.getIntlString("Volume: ", rBundle);
		m_txtX = m_graph.getIntlString("X: ", rBundle);
		m_txtY = m_graph.getIntlString("Y: ", rBundle);
		m_txtZ = m_graph.getIntlString("Z: ", rBundle);
	}

	/**
	 * Stores the graph model's current DataAccess in m_dataAccess rather than returning it. Every
	 * data lookup in this class reads that field, so call this once the model has data and again
	 * whenever the model's DataAccess changes.
	 */
	public void getDataAccess()
	{
		m_dataAccess = m_graph.getGraphModel().getDataAccess();
	}

	/**
	 * Returns null when the dead-zone location is 0 or 2, or when marker tips are off for a
	 * handled object ID. Otherwise it returns the built text, which is empty for object IDs not
	 * listed, after passing it through the custom callback if one is set.
	 */
	public String getDynamicToolTip(TDGMouseState mousestate, boolean fShowPrompt)
	{
		int nCols = 0;
		String s3 = "";
		m_ObjectID = mousestate.getElementObjectID();
		m_SeriesID = mousestate.getElementSeriesID();
		m_GroupID = mousestate.getElementGroupID();
		try
		{
			switch(m_ObjectID)
			{
			case 314:
			case 316:
			case 317:
			case 318:
			case 256:
			case 258:
			case 315:
				// Only for this first set of object IDs, the dead-zone location decides whether to
				// show nothing or to move to another group before the row and column are worked
				// out.
				switch(mousestate.getDeadZoneMouseLocation())
				{
				case 0:
				case 2:
					return null;

				case 3:
					// move on to the next group, wrapping after the last one
					nCols = 0;
					// Groups run along edge 0 when series are rows, otherwise along edge 1.
					// Example: with 4 groups and m_GroupID 3, the group wraps to 0.
					if(m_SeriesAreRows)
						nCols = m_dataAccess.getEdgeExtent(0);
					else
						nCols = m_dataAccess.getEdgeExtent(1);
					if(m_GroupID == nCols - 1)
						m_GroupID = 0;
					else
						m_GroupID++;
					break;

				case 1:
				default:
					break;
				}
				break;

			default:
				break;
			}
			// Example: with series as rows, series 2 and group 5 give row 2, column 5; with series
			// as columns they give row 5, column 2.
			if(m_SeriesAreRows)
			{
				m_RowID = m_SeriesID;
				m_ColID = m_GroupID;
			} else
			{
				m_RowID = m_GroupID;
				m_ColID = m_SeriesID;
			}
			// Each case builds the text in the same order: series label, group label, value lines,
			// then a cumulative or percent part. Each part is switched on by its own flag.
			switch(mousestate.getElementObjectID())
			{
			case 256:
			case 258:
			case 314:
			case 315:
			case 316:
			case 317:
			case 318:
			case 331:
			case 334:
			case 335:
				s3 = "";
				if(m_MarkerTipDisplayed)
				{
					if(m_TextTip)
					{
						if(m_ShowSeriesLabels)
						{
							// The series label comes from the row edge when series are rows,
							// otherwise from the column edge; the group label below always takes
							// the other edge.
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_SeriesID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_SeriesID)).toString();
						}
						if(m_ShowGroupLabels)
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_GroupID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_GroupID)).toString();
					}
					if(m_ValueTip)
					{
						int yAxis = 1;
						// m_DataValuesPerMarker comes from setGraphType. Before that call, or
						// after an unknown type, it is 0, so no value line is added.
						switch(m_DataValuesPerMarker)
						{
						default:
							break;

						case 1:
							// With a single Y axis, yAxis stays 1. Otherwise the series' Y2
							// assignment chooses 2. isAssignedToY2 is given the series index,
							// which is the row when series are rows.
							if(!m_GraphIsSingleY)
								yAxis = isAssignedToY2(m_SeriesAreRows ? m_RowID : m_ColID) ? 2 : 1;
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtVa).append(getFormattedValue(getValue(m_RowID, m_ColID), yAxis, false, false)).append("[R]").toString();
							break;

						case 3:
							if(m_SeriesAreRows)
							{
								if(!m_GraphIsSingleY)
									yAxis = isAssignedToY2(m_RowID) ? 2 : 1;
								// Each group spans m_ValuesPerGroup consecutive columns, and X, Y
								// and Z are its first three. Example: with 3 values per group,
								// group 2 reads columns 6, 7 and 8. X is formatted with axis 0 and
								// Z with axis 3.
								int iCol = m_ColID * m_ValuesPerGroup;
								s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtX).append(getFormattedValue(getValue(m_RowID, iCol), 0, false, false)).append("[R]").append(m_txtY).append(getFormattedValue(getValue(m_RowID, iCol + 1), yAxis, false, false)).append("[R]").append(m_txtZ).append(getFormattedValue(getValue(m_RowID, iCol + 2), 3, false, false)).append("[R]").toString();
							} else
							{
								if(!m_GraphIsSingleY)
									yAxis = isAssignedToY2(m_ColID) ? 2 : 1;
								// Uses the same layout along rows when series are columns.
								// Example: with 3 values per group, group 1 reads rows 3, 4 and 5.
								int iRow = m_RowID * m_ValuesPerGroup;
								s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtX).append(getFormattedValue(getValue(iRow, m_ColID), 0, false, false)).append("[R]").append(m_txtY).append(getFormattedValue(getValue(iRow + 1, m_ColID), yAxis, false, false)).append("[R]").append(m_txtZ).append(getFormattedValue(getValue(iRow + 2, m_ColID), 3, false, false)).append("[R]").toString();
							}
							break;

						case 2:
							if(m_SeriesAreRows)
							{
								if(!m_GraphIsSingleY)
									yAxis = isAssignedToY2(m_RowID) ? 2 : 1;
								// Shows only the first two values of the group. When setGraphType
								// gives 3 values per group but 2 per marker, the third value is
								// not shown.
								int iCol = m_ColID * m_ValuesPerGroup;
								s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtX).append(getFormattedValue(getValue(m_RowID, iCol), 0, false, false)).append("[R]").append(m_txtY).append(getFormattedValue(getValue(m_RowID, iCol + 1), yAxis, false, false)).append("[R]").toString();
							} else
							{
								if(!m_GraphIsSingleY)
									yAxis = isAssignedToY2(m_ColID) ? 2 : 1;
								int iRow = m_RowID * m_ValuesPerGroup;
								s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtX).append(getFormattedValue(getValue(iRow, m_ColID), 0, false, false)).append("[R]").append(m_txtY).append(getFormattedValue(getValue(iRow + 1, m_ColID), yAxis, false, false)).append("[R]").toString();
							}
							break;
						}
					}
					// Adds the running total of the stack, up to and including the hovered
					// element.
					if(m_GraphIsStacked && m_CumValTip)
					{
						double stackTotal = 0.0D;
						boolean rightAxis;
						// Stacks run down the rows for ordinary stacked graphs with series as
						// rows, and for pie-bar graphs with series as columns. In every other case
						// they run across the columns.
						if((m_SeriesAreRows && !m_GraphIsPieBar) || (!m_SeriesAreRows && m_GraphIsPieBar))
						{
							rightAxis = isAssignedToY2(m_RowID);
							// Only series on the same Y axis as the hovered one are added, unless
							// the graph has one Y axis. Example: rows 0 and 2 on Y1, row 1 on Y2,
							// hovered row 2: the total is rows 0 and 2.
							for(int iRow = 0; iRow <= m_RowID; iRow++)
								if(rightAxis == isAssignedToY2(iRow) || m_GraphIsSingleY)
									stackTotal += getValue(iRow, m_ColID);

						} else
						{
							rightAxis = isAssignedToY2(m_ColID);
							for(int iCol = 0; iCol <= m_ColID; iCol++)
								if(rightAxis == isAssignedToY2(iCol) || m_GraphIsSingleY)
									stackTotal += getValue(m_RowID, iCol);

						}
						int axisID;
						if(m_GraphIsSingleY)
							axisID = 1;
						else
							axisID = rightAxis ? 2 : 1;
						// The cumulative part ends without "[R]", so it has to stay the last line.
						s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtCu).append(getFormattedValue(stackTotal, axisID, false, false)).toString();
					}
				} else
				{
					return null;
				}
				break;

			// For these object IDs the values are emitted as tokens ("[XV]", "[YV]", "[ZV]")
			// rather than as formatted numbers read here.
			case 259:
			case 277:
			case 312:
			case 313:
			case 330:
			case 513:
			case 517:
			case 518:
			case 519:
			case 520:
				s3 = "";
				if(m_MarkerTipDisplayed)
				{
					if(m_TextTip)
					{
						if(m_ShowSeriesLabels)
						{
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_SeriesID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_SeriesID)).toString();
						}
						if(m_ShowGroupLabels)
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_GroupID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_GroupID)).toString();
					}
					if(m_ValueTip)
						switch(m_DataValuesPerMarker)
						{
						default:
							break;

						case 3:
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtX).append("[XV]").append("[R]").append(m_txtY).append("[YV]").append("[R]").append(m_txtZ).append("[ZV]").append("[R]").toString();
							break;

						case 2:
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtX).append("[XV]").append("[R]").append(m_txtY).append("[YV]").append("[R]").toString();
							break;

						case 1:
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtVa).append("[YV]").append("[R]").toString();
							break;
						}
					if(m_GraphIsStacked && m_CumValTip)
					{
						// Only the listed graph types get a total computed from the data. Every
						// other type gets the "[CUMSTKV]" token instead.
						int graphType = m_graph.getGraphType();
						switch(graphType)
						{
						case 23:
						case 30:
						case 35:
						case 40:
						case 47:
						case 54:
						{
							double stackTotal = 0.0D;
							boolean rightAxis;
							if((m_SeriesAreRows && !m_GraphIsPieBar) || (!m_SeriesAreRows && m_GraphIsPieBar))
							{
								rightAxis = isAssignedToY2(m_RowID);
								for(int iRow = 0; iRow <= m_RowID; iRow++)
									if(rightAxis == isAssignedToY2(iRow) || m_GraphIsSingleY)
										stackTotal += getValue(iRow, m_ColID);

							} else
							{
								rightAxis = isAssignedToY2(m_ColID);
								for(int iCol = 0; iCol <= m_ColID; iCol++)
									if(rightAxis == isAssignedToY2(iCol) || m_GraphIsSingleY)
										stackTotal += getValue(m_RowID, iCol);

							}
							int axisID;
							if(m_GraphIsSingleY)
								axisID = 1;
							else
								axisID = rightAxis ? 2 : 1;
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtCu).append(getFormattedValue(stackTotal, axisID, false, false)).toString();
							break;
						}

						default:
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtCu).append("[CUMSTKV]").toString();
							break;
						}
					}
				} else
				{
					return null;
				}
				break;

			// These object IDs use the open, high, low and close tokens. The number of values per
			// marker chooses the set. With 2 values, open/close is used when m_GraphIsOpenAndClose
			// is set (types 72 and 84); otherwise high/low is used.
			case 303:
			case 306:
			case 307:
			case 308:
			case 319:
			case 320:
				s3 = "";
				if(m_MarkerTipDisplayed)
				{
					if(m_TextTip)
					{
						if(m_ShowSeriesLabels)
						{
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_SeriesID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_SeriesID)).toString();
						}
						if(m_ShowGroupLabels)
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_GroupID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_GroupID)).toString();
					}
					if(m_ValueTip)
						switch(m_DataValuesPerMarker)
						{
						case 2:
							if(m_GraphIsOpenAndClose)
								s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtOp).append("[OV]").append("[R]").append(m_txtCl).append("[CV]").toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtHi).append("[HV]").append("[R]").append(m_txtLo).append("[LV]").toString();
							break;

						case 3:
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtHi).append("[HV]").append("[R]").append(m_txtLo).append("[LV]").append("[R]").append(m_txtCl).append("[CV]").toString();
							break;

						case 4:
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtOp).append("[OV]").append("[R]").append(m_txtHi).append("[HV]").append("[R]").append(m_txtLo).append("[LV]").append("[R]").append(m_txtCl).append("[CV]").toString();
							break;
						}
				} else
				{
					return null;
				}
				break;

			// The group label is skipped on pie-bar graphs. The percent tip appends the
			// "[PIEPCTV]" token followed by a literal percent sign.
			case 298:
			case 332:
			case 333:
			case 300:
			case 299:
				s3 = "";
				if(m_MarkerTipDisplayed)
				{
					if(m_TextTip)
					{
						if(m_ShowSeriesLabels)
						{
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_SeriesID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_SeriesID)).toString();
						}
						if(m_ShowGroupLabels && !m_GraphIsPieBar)
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_GroupID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_GroupID)).toString();
					}
					if(m_ValueTip)
						s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtVa).append("[YV]").append("[R]").toString();
					if(m_PercentTip)
						s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtPe).append("[PIEPCTV]").append("%").toString();
				} else
				{
					return null;
				}
				break;

			case 310:
				s3 = "";
				if(m_MarkerTipDisplayed)
				{
					if(m_TextTip)
					{
						if(m_ShowSeriesLabels)
						{
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_SeriesID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_SeriesID)).toString();
						}
						if(m_ShowGroupLabels)
							if(m_SeriesAreRows)
								s3 = (new StringBuffer(String.valueOf(s3))).append(getColumnLabels(m_GroupID)).toString();
							else
								s3 = (new StringBuffer(String.valueOf(s3))).append(getRowLabels(m_GroupID)).toString();
					}
					if(m_ValueTip)
					{
						int yAxis = 1;
						if(m_SeriesAreRows)
						{
							// Resets m_RowID (m_ColID in the other branch) to 0 before reading.
							// The value lookup and the QDR built in getFormattedValue then both
							// use the first series.
							m_RowID = 0;
							if(!m_GraphIsSingleY)
								yAxis = isAssignedToY2(m_RowID) ? 2 : 1;
							// volume is the last value of each group
							int iCol = (m_ColID + 1) * m_ValuesPerGroup - 1;
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtVo).append(getFormattedValue(getValue(m_RowID, iCol), yAxis, false, false)).toString();
						} else
						{
							m_ColID = 0;
							if(!m_GraphIsSingleY)
								yAxis = isAssignedToY2(m_ColID) ? 2 : 1;
							// Example: with 5 values per group, group 2 spans indices 10 to 14,
							// and (2 + 1) * 5 - 1 gives 14.
							int iRow = (m_RowID + 1) * m_ValuesPerGroup - 1;
							s3 = (new StringBuffer(String.valueOf(s3))).append(m_txtVo).append(getFormattedValue(getValue(iRow, m_ColID), yAxis, false, false)).toString();
						}
					}
				} else
				{
					return null;
				}
				break;

			default:
				break;
			}
		}
		catch(EdgeOutOfRangeException e)
		{
			// After the error is reported, the text built so far still goes to the custom callback
			// and is returned.
			m_graph.getErrorHandler().error(e, getClass().getName(), "getDynamicToolTip");
		}
		// The custom callback has the final word, even for empty text or after an error. It is not
		// called when null was returned above.
		if(m_customToolTipCallback != null)
			s3 = m_customToolTipCallback.getToolTipText(s3, m_graph.getGraphComponentHandle(mousestate));
		return s3;
	}

	/**
	 * Builds the QDR from the current m_RowID and m_ColID, so the result depends on
	 * getDynamicToolTip having set them for this element. Pie values use the slice label's format.
	 * Other values use the marker text format for the current series and group, on the axis number
	 * the caller passes (0 for X, 1 or 2 for Y, 3 for Z).
	 */
	public String getFormattedValue(double value, int useRightAxis, boolean valueIsPercentage, boolean pieValue)
	{
		ViewFormat viewFormat = null;
		QDR qdr = (new DataComponentInfo(m_RowID, m_ColID)).getQDR(m_dataAccess);
		if(pieValue)
		{
			viewFormat = m_graph.getSliceLabel().getViewFormat();
			return m_fmtMgr.formatPieValue(value, viewFormat, valueIsPercentage, qdr, true);
		} else
		{
			viewFormat = m_numFormatCallback.getMarkerTextViewFormat(m_SeriesID, m_GroupID);
			return m_fmtMgr.formatDataValue(value, viewFormat, useRightAxis, m_ColID, m_RowID, valueIsPercentage, qdr, true);
		}
	}

	/**
	 * Joins the member names of every layer of edge 0 for one column, separated by spaces. When
	 * column dimension names are shown, each name is preceded by its dimension name and a colon.
	 * Example: layers "East" and "Q1", series as rows, no dimension names, gives "Group: East
	 * Q1[R]".
	 */
	public Object getColumnLabels(int ColumnIndex)
	{
		String s = "";
		int nLayers = 0;
		try
		{
			// If the layer count fails, nLayers stays 0 and the result is only the prefix and
			// "[R]".
			nLayers = m_dataAccess.getLayerCount(0);
		}
		catch(EdgeOutOfRangeException e)
		{
			m_graph.getErrorHandler().error(e, getClass().getName(), "getColumnLabels");
		}
		try
		{
			for(int layer = 0; layer < nLayers; layer++)
			{
				if(m_ShowColDimName)
					s = (new StringBuffer(String.valueOf(s))).append(m_dataAccess.getLayerMetadata(0, layer, m_DimNameType)).append(":").toString();
				s = (new StringBuffer(String.valueOf(s))).append(m_dataAccess.getMemberMetadata(0, layer, ColumnIndex, m_DimMemberNameType)).append(" ").toString();
			}

		}
		catch(Exception e) { }
		// When dimension names are shown, the Group/Series prefix is left off.
		if(m_ShowColDimName)
			s = (new StringBuffer(String.valueOf(s.trim()))).append("[R]").toString();
		else
		if(m_SeriesAreRows)
			s = (new StringBuffer(String.valueOf(m_txtGr))).append(s.trim()).append("[R]").toString();
		else
			s = (new StringBuffer(String.valueOf(m_txtSe))).append(s.trim()).append("[R]").toString();
		return s;
	}

	/**
	 * Mirrors getColumnLabels on edge 1. The "Series: " prefix is used when series are rows, and
	 * "Group: " otherwise.
	 */
	public Object getRowLabels(int RowIndex)
	{
		String s = "";
		int nLayers = 0;
		try
		{
			nLayers = m_dataAccess.getLayerCount(1);
		}
		catch(EdgeOutOfRangeException e)
		{
			m_graph.getErrorHandler().error(e, getClass().getName(), "getRowLabels");
		}
		try
		{
			for(int layer = 0; layer < nLayers; layer++)
			{
				if(m_ShowRowDimName)
					s = (new StringBuffer(String.valueOf(s))).append(m_dataAccess.getLayerMetadata(1, layer, m_DimNameType)).append(":").toString();
				s = (new StringBuffer(String.valueOf(s))).append(m_dataAccess.getMemberMetadata(1, layer, RowIndex, m_DimMemberNameType)).append(" ").toString();
			}

		}
		catch(Exception e) { }
		if(m_ShowRowDimName)
			s = (new StringBuffer(String.valueOf(s.trim()))).append("[R]").toString();
		else
		if(m_SeriesAreRows)
			s = (new StringBuffer(String.valueOf(m_txtSe))).append(s.trim()).append("[R]").toString();
		else
			s = (new StringBuffer(String.valueOf(m_txtGr))).append(s.trim()).append("[R]").toString();
		return s;
	}

	/**
	 * Reads the unformatted value. It returns 0 when m_dataAccess is unset, when the lookup
	 * throws, or when the value is not a Number, so such cells count as zero in cumulative totals.
	 */
	public double getValue(int row, int col)
	{
		double dblValue = 0.0D;
		Object objValue = null;
		try
		{
			if(m_dataAccess == null)
				System.out.println("DataAccess is null.");
			else
				objValue = m_dataAccess.getValue(row, col, "dataUnformatted");
		}
		catch(DataException de)
		{
			m_graph.getErrorHandler().error(de, getClass().getName(), "getValue");
		}
		if(objValue instanceof Number)
			dblValue = ((Number)objValue).doubleValue();
		return dblValue;
	}

	/**
	 * Returns false when the index is outside the series range, so such an element is treated as
	 * being on the first Y axis.
	 */
	public boolean isAssignedToY2(int series)
	{
		boolean assignedToY2 = false;
		try
		{
			assignedToY2 = m_graph.getSeries().isAssignedToY2(series);
		}
		catch(SeriesOutOfRangeException e) { }
		return assignedToY2;
	}

	/**
	 * Uses the graph's locale when a graph is set, otherwise the default locale.
	 */
	public void updateResourceBundle()
	{
		if(m_graph != null)
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.GraphResource", m_graph.getLocale());
		else
			rBundle = ResourceBundle.getBundle("oracle.dss.graph.GraphResource");
	}

	public void setAxisLabelTipDisplayed(boolean flag)
	{
		m_AxisLabelTipDisplayed = flag;
	}

	/**
	 * The dimension-name flags belong to edges, so on an orientation change they are swapped to
	 * stay with the group and series settings. Example: group dimension names shown on columns;
	 * after the flip groups are rows, so the flag moves to m_ShowRowDimName.
	 */
	public void setDataRowShownAsASeries(boolean bSeriesAreRows)
	{
		if(m_SeriesAreRows != bSeriesAreRows)
		{
			boolean swap = m_ShowColDimName;
			m_ShowColDimName = m_ShowRowDimName;
			m_ShowRowDimName = swap;
			m_SeriesAreRows = bSeriesAreRows;
		}
	}

	public void setGraphFormatManager(GraphFormatManager gfmtmgr)
	{
		m_fmtMgr = gfmtmgr;
	}

	/**
	 * Resets the per-type flags, then sets stacking, one or two Y axes, values per group and
	 * values per marker. Cases that clear m_GraphIsSingleY fall through to share the settings of
	 * the case list that follows. An unknown type is logged and leaves both counts at 0.
	 */
	public void setGraphType(int gtype)
	{
		m_GraphIsOpenAndClose = false;
		m_GraphIsPieBar = false;
		m_GraphIsSingleY = true;
		switch(gtype)
		{
		default:
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 0;
			m_DataValuesPerMarker = 0;
			m_graph.getErrorHandler().log("invalid graph type", "oracle.dss.graph.ToolTipTextCallback", "setGraphType(int type)");
			break;

		case 19:
		case 21:
		case 26:
		case 28:
		case 33:
		case 38:
		case 43:
		case 45:
		case 50:
		case 52:
		case 69:
			m_GraphIsSingleY = false;
			// fall through

		case 0:
		case 1:
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
		case 9:
		case 10:
		case 12:
		case 13:
		case 14:
		case 17:
		case 24:
		case 31:
		case 36:
		case 41:
		case 48:
		case 55:
		case 56:
		case 57:
		case 58:
		case 59:
		case 60:
		case 67:
		case 68:
		case 87:
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 1;
			m_DataValuesPerMarker = 1;
			break;

		case 20:
		case 22:
		case 27:
		case 29:
		case 34:
		case 39:
		case 44:
		case 46:
		case 51:
		case 53:
			m_GraphIsSingleY = false;
			// fall through

		case 18:
		case 23:
		case 25:
		case 30:
		case 32:
		case 35:
		case 37:
		case 40:
		case 42:
		case 47:
		case 49:
		case 54:
			m_GraphIsStacked = true;
			m_ValuesPerGroup = 1;
			m_DataValuesPerMarker = 1;
			break;

		case 62:
		case 66:
		case 74:
		case 75:
			m_GraphIsSingleY = false;
			// fall through

		case 61:
		case 65:
		case 73:
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 2;
			m_DataValuesPerMarker = 2;
			break;

		// m_ValuesPerGroup can exceed m_DataValuesPerMarker: here each group spans 3 values but
		// the tip shows 2.
		case 64:
			m_GraphIsSingleY = false;
			// fall through

		case 63:
		case 82:
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 3;
			m_DataValuesPerMarker = 2;
			break;

		case 81:
		case 80:
			m_GraphIsSingleY = false;
			// fall through

		case 70:
		case 79:
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 4;
			m_DataValuesPerMarker = 4;
			break;

		case 71:
		case 83:
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 5;
			m_DataValuesPerMarker = 4;
			break;

		case 72:
			m_GraphIsOpenAndClose = true;
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 2;
			m_DataValuesPerMarker = 2;
			break;

		case 77:
		case 78:
		case 91:
			m_GraphIsSingleY = false;
			// fall through

		case 76:
		case 89:
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 3;
			m_DataValuesPerMarker = 3;
			break;

		case 84:
			m_GraphIsOpenAndClose = true;
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 3;
			m_DataValuesPerMarker = 2;
			break;

		case 92:
			m_GraphIsSingleY = false;
			// fall through

		case 88:
		case 90:
			m_GraphIsStacked = false;
			m_ValuesPerGroup = 4;
			m_DataValuesPerMarker = 3;
			break;

		case 94:
		case 93:
			m_GraphIsPieBar = true;
			m_GraphIsStacked = true;
			m_ValuesPerGroup = 1;
			m_DataValuesPerMarker = 1;
			break;
		}
	}

	public int getGroupTooltipLabelType()
	{
		return m_TipGroupLabelType;
	}

	/**
	 * Type 0 hides group labels, 1 shows them, and 2 also shows dimension names. The name flag is
	 * stored on whichever edge holds groups. Values outside 0 to 2 are logged and the earlier
	 * settings kept.
	 */
	public void setGroupTooltipLabelType(int type)
	{
		if(type < 0 || type > 2)
		{
			m_graph.getErrorHandler().log("invalid tooltip type", "oracle.dss.graph.ToolTipTextCallback", "setGroupTooltipLabelType (int type)");
		} else
		{
			m_TipGroupLabelType = type;
			if(m_TipGroupLabelType == 0)
				m_ShowGroupLabels = false;
			else
				m_ShowGroupLabels = true;
			if(m_SeriesAreRows)
				m_ShowColDimName = m_TipGroupLabelType == 2;
			else
				m_ShowRowDimName = m_TipGroupLabelType == 2;
		}
	}

	public int getMarkerTooltipType()
	{
		return m_MarkerTipType;
	}

	/**
	 * The type is a bitmask from 0 to 15: 1 adds values, 2 the cumulative total, 4 the percent, 8
	 * the text labels; 0 turns marker tips off. Example: 9 gives labels and values only.
	 * Out-of-range values are logged and the earlier settings kept.
	 */
	public void setMarkerTooltipType(int type)
	{
		if(type < 0 || type >= 16)
		{
			m_graph.getErrorHandler().log("invalid tool tip type", "oracle.dss.graph.ToolTipTextCallback", "setMarkerTooltipType(int type)");
		} else
		{
			m_MarkerTipType = type;
			m_MarkerTipDisplayed = m_MarkerTipType != 0;
			m_TextTip = (m_MarkerTipType & 8) == 8;
			m_ValueTip = (m_MarkerTipType & 1) == 1;
			m_CumValTip = (m_MarkerTipType & 2) == 2;
			m_PercentTip = (m_MarkerTipType & 4) == 4;
		}
	}

	public int getSeriesTooltipLabelType()
	{
		return m_TipSeriesLabelType;
	}

	/**
	 * Works like setGroupTooltipLabelType, but the dimension-name flag goes on whichever edge
	 * holds series.
	 */
	public void setSeriesTooltipLabelType(int type)
	{
		if(type < 0 || type > 2)
		{
			m_graph.getErrorHandler().log("invalid tooltip type", "oracle.dss.graph.ToolTipTextCallback", "setSeriesTooltipLabelType (int type)");
		} else
		{
			m_TipSeriesLabelType = type;
			if(m_TipSeriesLabelType == 0)
				m_ShowSeriesLabels = false;
			else
				m_ShowSeriesLabels = true;
			if(m_SeriesAreRows)
				m_ShowRowDimName = m_TipSeriesLabelType == 2;
			else
				m_ShowColDimName = m_TipSeriesLabelType == 2;
		}
	}

	protected CustomToolTipCallback getCustomToolTipCallback()
	{
		return m_customToolTipCallback;
	}

	/**
	 * Passing null removes the custom callback, and getDynamicToolTip then returns its own text
	 * unchanged.
	 */
	protected void setCustomToolTipCallback(CustomToolTipCallback ttipcb)
	{
		m_customToolTipCallback = ttipcb;
	}

	/**
	 * Line-break token appended after each tooltip line.
	 */
	static final String RETURN = "[R]";
	static final String OBJ_NAME = "[ON]";
	static final String OBJ_DESC = "[OD]";
	static final String OBJ_ID = "[OID]";
	static final String OBJ_INST = "[OIN]";
	static final String SERIES_LBL = "[SL]";
	static final String GROUP_LBL = "[GL]";
	protected ResourceBundle rBundle;
	protected Graph m_graph;
	protected DataAccess m_dataAccess;
	protected GraphFormatManager m_fmtMgr;
	protected GraphNumberFormatCallback m_numFormatCallback;
	protected CustomToolTipCallback m_customToolTipCallback;
	/**
	 * Per-call state written by getDynamicToolTip and read by getFormattedValue and the label
	 * helpers. One instance therefore builds one tooltip at a time.
	 */
	protected int m_ObjectID;
	protected int m_GroupID;
	protected int m_SeriesID;
	protected int m_ColID;
	protected int m_RowID;
	/**
	 * Set by setGraphType: how many data values each group spans along the series' cross edge, and
	 * how many of them a marker tip shows.
	 */
	protected int m_ValuesPerGroup;
	protected int m_DataValuesPerMarker;
	protected String m_txtOp;
	protected String m_txtHi;
	protected String m_txtLo;
	protected String m_txtCl;
	protected String m_txtVo;
	protected String m_txtX;
	protected String m_txtY;
	protected String m_txtZ;
	protected String m_txtGr;
	protected String m_txtSe;
	protected String m_txtCu;
	protected String m_txtPe;
	protected String m_txtVa;
	protected boolean m_GraphIsOpenAndClose;
	protected boolean m_AxisLabelTipDisplayed;
	protected boolean m_GraphIsPieBar;
	protected boolean m_GraphIsSingleY;
	protected boolean m_GraphIsStacked;
	protected boolean m_MarkerTipDisplayed;
	protected boolean m_SeriesAreRows;
	protected boolean m_ShowColDimName;
	protected boolean m_ShowRowDimName;
	protected boolean m_ShowGroupLabels;
	protected boolean m_ShowSeriesLabels;
	protected boolean m_CumValTip;
	protected boolean m_PercentTip;
	protected boolean m_TextTip;
	protected boolean m_ValueTip;
	/**
	 * Bitmask kept by setMarkerTooltipType; the flags m_TextTip, m_ValueTip, m_CumValTip and
	 * m_PercentTip are decoded from it.
	 */
	protected int m_MarkerTipType;
	protected int m_TipGroupLabelType;
	protected int m_TipSeriesLabelType;
	/**
	 * Metadata type keys passed to DataAccess when reading layer and member names for labels.
	 */
	protected String m_DimNameType;
	protected String m_DimMemberNameType;
}
