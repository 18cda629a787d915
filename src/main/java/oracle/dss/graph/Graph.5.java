package oracle.dss.graph;

import java.awt.Dimension;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.Titles;

// Wrapper class for PFJ Object Interface
public class Graph extends Dataview implements UIGraph
{

	// ////////////////////////////////////////////////////////////////////////////////////////////
	//
	// PFJ REFERENCE
	//
	// ////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * PFJ reference object for the Graph class object
	 */
	protected PFJ m_pfj;

	// ///////////////////////////////////////////////////////////////////
	//
	// PROTECTED MEMBER VARIABLES
	//
	// ///////////////////////////////////////////////////////////////////
	/**
	 * maximum number of Groups for the displayGroups property
	 */
	protected int m_DisplayGroupsLimit = 50;
	/**
	 * maximum number of Series for the displaySeries property
	 */
	protected int m_DisplaySeriesLimit = 50;
	/**
	 * 3D View Matrix
	 */
	protected ThreeDViewMatrix m_3DViewMatrix;
	/**
	 * handles configurables for ToolTip Text
	 */
	protected ToolTipTextCallback m_tooltipCallback;
	/**
	 * data director setting Row or Column
	 */
	protected int m_dataDirectorType;

	/**
	 * These element objects are returned as-is by the getters below, which do no null check and no
	 * lazy creation. Only the 3D view matrix is created on demand.
	 */
	protected GraphTitle m_Title;
	protected GraphSubtitle m_Subtitle;
	protected GraphFootnote m_Footnote;
	protected GraphBackground m_Background;
	protected Connector m_Connector;
	protected DataMarker m_DataMarker;
	protected TwoDMarker m_2DMarker;
	protected ThreeDMarker m_3DMarker;
	protected AreaMarker m_AreaMarker;
	protected StockMarker m_StockMarker;
	protected DataLine m_DataLine;
	protected Fitline m_Fitline;
	protected LegendArea m_LegendArea;
	protected LegendMarker m_LegendMarker;
	protected LegendText m_LegendText;
	protected MarkerText m_MarkerText;
	protected PieFeeler m_PieFeeler;
	protected PieLabel m_PieLabel;
	protected PlotArea m_PlotArea;
	protected PieFrame m_PieFrame;
	protected QuadrantLine m_QuadrantLine;
	protected RingTotalLabel m_RingTotalLabel;
	protected Series m_Series;
	protected Slice m_Slice;
	protected SliceLabel m_SliceLabel;
	protected SplitDivider m_SplitDivider;
	protected O1Axis m_O1Axis;
	protected O1MajorTick m_O1MajorTick;
	protected O1TickLabel m_O1TickLabel;
	protected O1Title m_O1Title;
	protected X1Axis m_X1Axis;
	protected X1MajorTick m_X1MajorTick;
	protected XPanelGrid m_XPanelGrid;
	protected X1TickLabel m_X1TickLabel;
	protected X1Title m_X1Title;
	protected Y1Axis m_Y1Axis;
	protected Y1MajorTick m_Y1MajorTick;
	protected YPanelGrid m_YPanelGrid;
	protected Y1TickLabel m_Y1TickLabel;
	protected Y1Title m_Y1Title;
	protected Y1ZeroLine m_Y1ZeroLine;
	protected Y2Axis m_Y2Axis;
	protected Y2MajorTick m_Y2MajorTick;
	protected Y2TickLabel m_Y2TickLabel;
	protected Y2Title m_Y2Title;
	protected Y2ZeroLine m_Y2ZeroLine;
	protected Y3DMarkerGrid m_Y3DMarkerGrid;
	protected ZPanelGrid m_ZPanelGrid;
	protected ZTickLabel m_ZTickLabel;
	protected ThreeDFloor m_3DFloor;
	protected ThreeDLeftWall m_3DLeftWall;
	protected ThreeDRightWall m_3DRightWall;

	// ///////////////////////////////////////////////////////////////////
	//
	// FUNCTIONS
	//
	// ///////////////////////////////////////////////////////////////////
	public ExceptionalRiser createExceptionalRiser(int iSeries,
			int iGroup) {
		// When PFJ does not allow exceptional risers, this returns null rather than throwing, so
		// callers must check the result. The riser is tied to this graph and to the given series
		// and group.
		if (m_pfj.isExceptionalAllowed()) {
			return (new ExceptionalRiser(this, iSeries, iGroup));
		}
		return null;
	}

	public void destroyAllExceptionalRisers() {
		m_pfj.setNoExceptionalRiser();
	}

	/**
	 * gets data director type
	 * 
	 * @return the data director type
	 */
	public int getDataDirectorType() {
		return m_dataDirectorType;
	}

	/**
	 * sets data director type, valid values are 0 and 1
	 */
	public void setDataDirectorType(int type) {
		// Only 0 and 1 are accepted. Any other value is logged and the previous type is kept.
		if (type < 0
				|| type > 1)
			getErrorHandler()
					.log(
							"invalid data directory type",
							"oracle.dss.graph.Graph",
							"setDataDirectorType(int type)");
		else
			m_dataDirectorType = type;
	};

	/**
	 * identifiers whether data rows or data columns are displayed as series
	 * 
	 * @return true if data rows are displayed as series in graph
	 */
	public boolean isDataRowShownAsASeries() {
		return m_pfj.getSeriesAreRows();
	}

	/**
	 * identifiers whether data rows or data columns are displayed as series
	 * 
	 * @param isRow
	 *            true if data rows are displayed as series in graph
	 */
	public void setDataRowShownAsASeries(boolean isRow) {
		// The orientation is held both in PFJ and in the tooltip callback. Both are updated
		// together so tooltips describe rows and columns the same way the chart draws them.
		m_pfj.setSeriesAreRows(isRow);
		m_tooltipCallback.setDataRowShownAsASeries(isRow);
	}

	/**
	 * gets the view angle of the 3D graph
	 * 
	 * @return the view angle of the 3D graph
	 */
	public int getDepthAngle() {
		return m_pfj.getDepthAngle();
	}

	/**
	 * sets the view angle of the 3D graph
	 */
	public void setDepthAngle(int iAngle) {
		// The angle must be within 0 to 180 inclusive. Out-of-range values are logged and PFJ
		// keeps its current angle.
		if (iAngle < 0 || iAngle > 180)
			getErrorHandler().log("invalid angle",
					"oracle.dss.graph.Graph",
					"setDepthAngle(int angle)");
		else
			m_pfj.setDepthAngle(iAngle);
	};

	/**
	 * gets 3D depth of the 3D graph
	 * 
	 * @return the depth of the 3D graph
	 */
	public int getDepthRadius() {
		return m_pfj.getDepthRadius();
	}

	/**
	 * sets 3D depth of the 3D graph
	 */
	public void setDepthRadius(int iDepth) {
		// The depth must be within 0 to 100 inclusive. Other values are logged and ignored.
		if (iDepth < 0 || iDepth > 100)
			getErrorHandler().log("invalid depth",
					"oracle.dss.graph.Graph",
					"setDepthRadius(int depth)");
		else
			m_pfj.setDepthRadius(iDepth);
	};

	/**
	 * gets the number of Groups currently displayed
	 * 
	 * @return the number of Groups currently displayed in the graph
	 */

	public int getDisplayGroups() {
		return m_pfj.getViewableGroups();
	}

	/**
	 * change the number of Groups currently displayed in the graph
	 */
	public void setDisplayGroups(int iDisplayGroups) {
		if (iDisplayGroups > m_DisplayGroupsLimit) {
			iDisplayGroups = m_DisplayGroupsLimit;
		} else {
			if (iDisplayGroups < 0) {
				getErrorHandler().log(
						"invalid maximum number of Groups",
						getClass().getName(),
						"setDisplayGroups (int maxGroup)");
				return;
			}
		}
		// Both the regular and the stock viewable group counts get the same value, so switching to
		// or from a stock type keeps the same page size. Values above m_DisplayGroupsLimit are
		// clamped rather than rejected: with the default limit of 50, a request for 80 shows 50.
		// Zero passes through; negatives are logged and nothing changes.
		m_pfj.setViewableGroups(iDisplayGroups);
		m_pfj.setViewableGroupsStock(iDisplayGroups);
	}

	/**
	 * gets the Group limit for the displayGroups method.
	 */
	public int getDisplayGroupsLimit() {
		return m_DisplayGroupsLimit;
	}

	/**
	 * sets the Group limit for the displayGroups method.
	 */
	public void setDisplayGroupsLimit(int displayGroupsLimit) {
		// Only a positive limit is stored. A negative value is logged, and zero leaves the current
		// limit unchanged without logging. The limit only caps later setDisplayGroups calls; the
		// count PFJ is already showing stays as it is.
		if (displayGroupsLimit > 0) {
			m_DisplayGroupsLimit = displayGroupsLimit;
		} else {
			if (displayGroupsLimit < 0) {
				getErrorHandler().log(
						"invalid display groups limit",
						getClass().getName(),
						"setDisplayGroupsLimit (int maxDisplayGroups)");
				return;
			}
		}
	}

	/**
	 * gets the number of Series currently displayed
	 * 
	 * @return the number of Series currently displayed in the graph
	 */
	public int getDisplaySeries() {
		return m_pfj.getViewableSeries();
	}

	/**
	 * change the number of Series currently displayed in the graph
	 */
	public void setDisplaySeries(int iDisplaySeries) {
		if (iDisplaySeries > m_DisplaySeriesLimit) {
			iDisplaySeries = m_DisplaySeriesLimit;
		} else {
			if (iDisplaySeries < 0) {
				getErrorHandler().log(
						"invalid maximum number of Series",
						getClass().getName(),
						"setDisplaySeries (int maxSeries)");
				return;
			}
		}
		// Both the regular and the stock viewable series counts get the same value. Values above
		// m_DisplaySeriesLimit are clamped: with the default of 50, a request for 120 shows 50.
		// Zero passes through; negatives are logged and nothing changes.
		m_pfj.setViewableSeries(iDisplaySeries);
		m_pfj.setViewableSeriesStock(iDisplaySeries);
	}

	/**
	 * gets the Series limit for the displaySeries method.
	 */
	public int getDisplaySeriesLimit() {
		return m_DisplaySeriesLimit;
	}

	/**
	 * sets the Series limit for the displaySeries method.
	 */
	public void setDisplaySeriesLimit(int displaySeriesLimit) {
		// Only a positive limit is stored. A negative value is logged, and zero leaves the current
		// limit unchanged without logging. The limit only caps later setDisplaySeries calls; the
		// count PFJ is already showing stays as it is.
		if (displaySeriesLimit > 0) {
			m_DisplaySeriesLimit = displaySeriesLimit;
		} else {
			if (displaySeriesLimit < 0) {
				getErrorHandler().log(
						"invalid display series limit",
						getClass().getName(),
						"setDisplaySeriesLimit (int maxDisplaySeries)");
				return;
			}
		}
	}

	/**
	 * gets the type of graph to display
	 * 
	 * @return indicates the type of graph to display
	 */

	public int getGraphType() {
		return m_pfj.getGraphType();
	}

	/**
	 * indicate the type of graph to display, valid types are 0 to 94
	 */

	public void setGraphType(int iGraphType) {
		int iColorMode;
		// graph types 12 to 14 use color mode 0, all others color mode 1
		if (iGraphType >= 12
				&& iGraphType <= 14) {
			iColorMode = 0;
		} else {
			iColorMode = 1;
		}
		// PFJ's color mode is written only when it differs from the mode this type needs. When it
		// already matches, no call is made.
		if (m_pfj.getColorMode() != iColorMode)
			m_pfj.setColorMode(iColorMode);

		if (iGraphType < 0
				|| iGraphType > 94)
			getErrorHandler().log("invalid graph type",
					"oracle.dss.graph.Graph",
					"setGraphType(int type)");
		else {
			// The type is stored in PFJ, recalculated there without a redraw, and then passed to
			// the tooltip callback. This keeps tooltip text in step with the new chart type. These
			// steps run only for types 0 to 94.
			m_pfj.setGraphType(iGraphType);
			m_pfj.calcWithoutDrawing();
			m_tooltipCallback.setGraphType(iGraphType);
		}
	}

	/**
	 * gets hide/show group total ToolTip label
	 * 
	 * @return visibility level of 1st data label tooltip
	 */
	public int getGroupTooltipLabelType() {
		return m_tooltipCallback.getGroupTooltipLabelType();
	}

	/**
	 * sets the visibility level of 1st data labels tooltip if data labels on
	 */
	public void setGroupTooltipLabelType(int iLabelType) {
		// Only 0, 1 and 2 are accepted. Other values are logged and leave the callback unchanged.
		if (iLabelType < 0
				|| iLabelType > 2)
			getErrorHandler().log("invalid tool tip type",
					"oracle.dss.graph.Graph",
					"setGroupTooltipLabelType(int type)");
		else
			m_tooltipCallback.setGroupTooltipLabelType(iLabelType);
	}

	/**
	 * gets the dimensions of the image (in pixels).
	 * 
	 * @return the dimensions of the image (in pixels)
	 */
	public Dimension getImageSize() {
		return m_pfj.getSize();
	}

	/**
	 * 
	 * defines the dimensions for the image (in pixels
	 * 
	 * @param size
	 *            The dimensions of the image (in pixels)
	 */
	public void setImageSize(Dimension size) {
		// The Dimension is handed straight to PFJ without any range check.
		m_pfj.setSize(size);
	}

	/**
	 * gets showing/hiding line markers
	 * 
	 * @return visibility of connection lines between line markers
	 */
	public boolean isLineDataLineDisplayed() {
		return m_pfj.getConnectLineMarkers();
	}

	/**
	 * sets the visibility if line markers are on
	 */
	public void setLineDataLineDisplayed(boolean isVisible) {
		m_pfj.setConnectLineMarkers(isVisible);
	}

	/**
	 * gets show/hide markers
	 * 
	 * @return visibility of data markers
	 */
	public boolean isMarkerDisplayed() {
		return m_pfj.getMarkerDisplay();
	}

	/**
	 * hide/show markers regardless of marker property settings
	 * 
	 * @param isVisible
	 *            true if the markers are displayed
	 */
	public void setMarkerDisplayed(boolean isVisible) {
		m_pfj.setMarkerDisplay(isVisible);
	}

	/**
	 * gets how marker shapes used in legend
	 * 
	 * @return how marker shapes in legend are set and used <BR>
	 *         false, all are grey squares<BR>
	 *         true, marker and marker shape for respective series is depicted
	 */
	public boolean isMarkerShapeInLegend() {
		return m_pfj.getUseSeriesShapes();
	}

	/**
	 * sets how legent shapes are used
	 */
	public void setMarkerShapeInLegend(boolean isSeriesShape) {
		m_pfj.setUseSeriesShapes(isSeriesShape);
	}

	/**
	 * gets hide/show data Markers ToolTip label
	 * 
	 * @return visibility level of data Markers tooltip
	 */
	public int getMarkerTooltipType() {
		return m_tooltipCallback.getMarkerTooltipType();
	}

	/**
	 * sets the visibility and the level of detail of the data Marker's tooltip
	 */
	public void setMarkerTooltipType(int iTipType) {
		// Types 0 to 15 are accepted, and 16 is the first value rejected. A rejected value is
		// logged and the callback keeps its current type.
		if (iTipType < 0 || iTipType >= 16)
			getErrorHandler().log(
					"invalid marker tooltip type",
					"oracle.dss.graph.Graph",
					"setMarkerTooltipType(int type)");
		else
			m_tooltipCallback.setMarkerTooltipType(iTipType);
	}

	/**
	 * gets mouse actions defined for the graph
	 * 
	 * @return the mouse actions defined for the graph
	 */
	public int getMouseActions() {
		return m_pfj.getSelectionEnable();
	}

	/**
	 * defines mouse actions defined for the graph, valid values are 0, 1 and 5
	 */
	public void setMouseActions(int iActions) {
		// Only 0, 1 and 5 are valid, so values 2 to 4 are rejected just like any other. On
		// rejection, PFJ's selection setting stays as it was.
		switch (iActions) {
			case 0:
			case 1:
			case 5:
				m_pfj
						.setSelectionEnable(iActions);
				break;
			default:
				getErrorHandler()
						.log(
								"invalid mouse actions",
								getClass().getName(),
								"setMouseActions(int actions)");
		} ;
	}

	/**
	 * gets if moving while drilling is enabled
	 * 
	 * @return true if drilling by moving with the mouse down is enabled
	 */
	public boolean isMouseMovingEnabled() {
		return m_pfj.getSelectionEnableMove();
	}

	/**
	 * sets if moving while drilling is enabled
	 */
	public void setMouseMovingEnabled(boolean bEnable) {
		m_pfj.setSelectionEnableMove(bEnable);
	}

	/**
	 * gets if font size is absolute when the graph is resized
	 * 
	 * @return true if absolute font size when graph is resized
	 */
	public boolean isFontSizeAbsolute() {
		return m_pfj.getFontSizeAbsolute();
	}

	/**
	 * defines the graph to keep an absolute font size when the graph is resized
	 * 
	 * @param bFontSize
	 */
	public void setFontSizeAbsolute(boolean bFontSize) {
		m_pfj.setFontSizeAbsolute(bFontSize);
	}

	/**
	 * gets the depth and radius for the pie graph type
	 * 
	 * @return the depth and radius for the pie graph type
	 */
	public int getPieDepth() {
		return m_pfj.getPieDepth();
	}

	/**
	 * defines the depth and radius for the pie graph type
	 */
	public void setPieDepth(int iDepth) {
		// Pie depth must be within 0 to 100 inclusive. Other values are logged and ignored.
		if (iDepth < 0 || iDepth > 100)
			getErrorHandler().log("invalid depth",
					"oracle.dss.graph.Graph",
					"setPieDepth(int depth)");
		else
			m_pfj.setPieDepth(iDepth);
	}

	/**
	 * gets the rotation of pie charts
	 * 
	 * @return the degree rotation of wedges
	 */
	public int getPieRotation() {
		return m_pfj.getPieRotate();
	}

	/**
	 * sets the rotation of pie charts
	 */
	public void setPieRotation(int iDegrees) {
		// Rotation runs from 0 to 359 degrees, so 360 is rejected rather than wrapped to 0.
		if (iDegrees < 0 || iDegrees > 359)
			getErrorHandler().log("invalid degrees",
					"oracle.dss.graph.Graph",
					"setPieRotation(int degrees)");
		else
			m_pfj.setPieRotate(iDegrees);
	}

	/**
	 * gets the ellipticity of the pie
	 * 
	 * @return the ellipticity of the pie
	 */
	public int getPieTilt() {
		return m_pfj.getPieTilt();
	}

	/**
	 * sets the ellipticity of the pie
	 */
	public void setPieTilt(int iTilt) {
		// Tilt must be within 0 to 100 inclusive. Other values are logged and ignored.
		if (iTilt < 0 || iTilt > 100)
			getErrorHandler().log("invalid pie tilt",
					"oracle.dss.graph.Graph",
					"setPieTilt(int tilt)");
		else
			m_pfj.setPieTilt(iTilt);
	}

	/**
	 * gets the effective height of the image (in pixels).
	 * 
	 * @return the effective height of the image (in pixels).
	 */
	public int getPresentationHeight() {
		// The height comes from PFJ's current bounds, not from the size given to setImageSize, so
		// the two can differ.
		return m_pfj.getBounds().height;
	}

	/**
	 * gets the effective width of the image (in pixels).
	 * 
	 * @return the effective width of the image (in pixels).
	 */
	public int getPresentationWidth() {
		// The width comes from PFJ's current bounds, not from the size given to setImageSize.
		return m_pfj.getBounds().width;
	}

	/**
	 * get the data line display option on a scatter chart
	 * 
	 * @return the state of the data line display option on a scatter chart
	 */
	public boolean isScatterDataLineDisplayed() {
		return m_pfj.getConnectScatterMarkers();
	}

	/**
	 * sets the data line display option on a scatter chart
	 */
	public void setScatterDataLineDisplayed(boolean isVisible) {
		m_pfj.setConnectScatterMarkers(isVisible);
	}

	/**
	 * gets number of objects in a legend or data series which rotate for shapes and colors
	 * 
	 * @return the number of objects in a legend or data series which rotate for shapes and colors
	 */
	public int getSeriesObjectCount() {
		return m_pfj.getSeriesLooping();
	}

	/**
	 * defines the number of objects in a legend or data series which rotate for shapes and colors
	 */
	public void setSeriesObjectCount(int iCount) {
		// The count must be at least 1, so a zero-length rotation is never sent to PFJ. The upper
		// bound is 128.
		if (iCount < 1 || iCount > 128)
			getErrorHandler().log("invalid series object count",
					getClass().getName(),
					"setSeriesObjectCount(int count)");
		else
			m_pfj.setSeriesLooping(iCount);
	}

	/**
	 * gets the 1st ToolTip label visibility of data label of a data series
	 * 
	 * @return visibility level data label tooltip
	 */
	public int getSeriesTooltipLabelType() {
		return m_tooltipCallback.getSeriesTooltipLabelType();
	}

	/**
	 * sets the visibility level of data labels tooltip of a data series
	 */
	public void setSeriesTooltipLabelType(int iLabelType) {
		// Only 0, 1 and 2 are accepted. Other values are logged and leave the callback unchanged.
		if (iLabelType < 0
				|| iLabelType > 2)
			getErrorHandler().log("invalid tooltip label type",
					"oracle.dss.graph.Graph",
					"setSeriesTooltipLabelType(int type)");
		else
			m_tooltipCallback.setSeriesTooltipLabelType(iLabelType);
	}

	/**
	 * gets the scrollbar placement
	 * 
	 * @return the scrollbar placement for groups
	 */
	public int getScrollbarPresenceGroups() {
		return m_pfj.getDataScrollerPresenceGroups();
	}

	/**
	 * sets the scrollbar placement
	 * 
	 * @param iScroll
	 *            placement value 0/1/2 for none/one side, two sides
	 */
	public void setScrollbarPresenceGroups(int iScroll) {
		// 0, 1 and 2 are passed to PFJ. Anything else is logged and the placement stays unchanged.
		switch (iScroll) {
			case 0:
			case 1:
			case 2:
				m_pfj.setDataScrollerPresenceGroups(iScroll);
				break;
			default:
				getErrorHandler().log(
						"invalid scroll type",
						"oracle.dss.graph.Graph",
						"setScrollbarPresenceGroups(int scroll)");
		}
	};

	/**
	 * gets the scrollbar placement
	 * 
	 * @return the scrollbar placement for series
	 */
	public int getScrollbarPresenceSeries() {
		return m_pfj.getDataScrollerPresenceSeries();
	}

	/**
	 * sets the scrollbar placement
	 * 
	 * @param iScroll
	 *            placement value 0/1/2 for none/one side, two sides
	 */
	public void setScrollbarPresenceSeries(int iScroll) {
		// 0, 1 and 2 are passed to PFJ. Anything else is logged and the placement stays unchanged.
		switch (iScroll) {
			case 0:
			case 1:
			case 2:
				m_pfj.setDataScrollerPresenceSeries(iScroll);
				break;
			default:
				getErrorHandler().log("invalid scroll type",
						"oracle.dss.graph.Graph",
						"setScrollbarPresenceSeries(int scroll)");
		}
	};

	/**
	 * gets the current starting group number
	 * 
	 * @return the number of the starting group where 0 is the first group
	 */
	public int getStartGroup() {
		return m_pfj.getScrollOffsetGroup();
	}

	public void setStartGroup(int iGroup) {
		// The group offset is zero-based and capped at 10000. Out-of-range values are logged and
		// the offset is left unchanged.
		if (iGroup < 0 || iGroup > 10000)
			getErrorHandler().log("invalid group number",
					"oracle.dss.graph.Graph",
					"setStartGroup(int group)");
		else
			m_pfj.setScrollOffsetGroup(iGroup);
	}

	/**
	 * gets the starting general column where the left most object is column 0
	 * 
	 * @return the current starting general column number where the left most object is column 0
	 */
	public int getStartColumn() {
		// A "column" is whichever dimension is not drawn as series. When rows are series, columns
		// are groups and the group scroll offset is used; otherwise the series offset is used.
		// setStartColumn and both row methods use the same mapping, just mirrored.
		return isDataRowShownAsASeries() ? m_pfj.getScrollOffsetGroup() : m_pfj.getScrollOffsetSeries();
	}

	/**
	 * defines the current column to start from when displaying, this uses a single value so the number there subtracted from the page size determines the number of columns required to reach the left end
	 */
	public void setStartColumn(int iColumn) {
		if (iColumn < 0 || iColumn > 10000)
			getErrorHandler().log("invalid column",
					"oracle.dss.graph.Graph",
					"setStartColumn(int column)");
		else {
			// The same 0 to 10000 range as setStartGroup and setStartSeries applies here. The
			// target offset depends on isDataRowShownAsASeries at the moment of the call, so a
			// later change of orientation makes this value count as the other dimension.
			if (isDataRowShownAsASeries())
				m_pfj.setScrollOffsetGroup(iColumn);
			else
				m_pfj.setScrollOffsetSeries(iColumn);
		}
	}

	/**
	 * gets the current starting series number
	 * 
	 * @return the number of the starting series where 0 is the first series
	 */
	public int getStartSeries() {
		return m_pfj.getScrollOffsetSeries();
	}

	/**
	 * sets the number of the starting series where 0 is the first series
	 */
	public void setStartSeries(int iSeries) {
		// The series offset is zero-based and capped at 10000. Out-of-range values are logged and
		// the offset is left unchanged.
		if (iSeries < 0 || iSeries > 10000)
			getErrorHandler().log("invalid series",
					"oracle.dss.graph.Graph",
					"setStartSeries(int series)");
		else
			m_pfj.setScrollOffsetSeries(iSeries);
	}

	/**
	 * gets the starting general row.
	 * 
	 * @return the current starting general row where 0 is the first row.
	 */
	public int getStartRow() {
		return isDataRowShownAsASeries() ? m_pfj.getScrollOffsetSeries() : m_pfj.getScrollOffsetGroup();
	}

	/**
	 * defines the starting general row, 0 is the first row, this method uses a single value so the number there subtracted from the page size determines the number of rows required to reach the bottom
	 */
	public void setStartRow(int iRow) {
		if (iRow < 0 || iRow > 10000)
			getErrorHandler().log("invalid row",
					"oracle.dss.graph.Graph",
					"setStartRow(int row)");
		else {
			// This mirrors setStartColumn: a row is a series when rows are series, and otherwise a
			// group.
			if (isDataRowShownAsASeries())
				m_pfj.setScrollOffsetSeries(iRow);
			else
				m_pfj.setScrollOffsetGroup(iRow);
		}
	}

	/**
	 * gets tooltip delay (in milliseconds)
	 * 
	 * @return the tooltip delay for all tooltips in milliseconds
	 */
	public int getToolTipDelay() {
		return m_pfj.getToolTipDelay();
	}

	/**
	 * defines the tooltip delay for all tooltips in milliseconds
	 */
	public void setToolTipDelay(int iDelay) {
		if (iDelay < 0)
			getErrorHandler().log("invalid delay",
					"oracle.dss.graph.Graph",
					"setToolTipDelay(int delay)");
		m_pfj.setToolTipDelay(iDelay);
	}

	/**
	 * gets the axes to which zooming is applied
	 * 
	 * @return the current zoom direction
	 */
	public int getZoomDirection() {
		return m_pfj.getZoomDirection();
	}

	/**
	 * defines the axes to which zooming is applied
	 * 
	 * @param iAxes
	 *            the zoom direction, one of 0, 1 or 2
	 */
	public void setZoomDirection(int iAxes) {
		// Only 0, 1 and 2 reach PFJ. Other values are logged and the direction stays as it was.
		switch (iAxes) {
			case 0:
			case 1:
			case 2:
				m_pfj.setZoomDirection(iAxes);
				break;
			default:
				getErrorHandler().log("invalid axes",
						"oracle.dss.graph.Graph",
						"setZoomDirection(int axes)");
		} ;
	}

	/**
	 * gets data line graph orientation (vertical/horizontal)
	 * 
	 * @return the orientation of data within the graph (vertical or horizontal).
	 */
	public boolean isHorizontal() {
		return m_pfj.isChartOrientHorz();
	}

	/**
	 * Helper method to get the CustomToolTipCallback from the pfj tooltip callback
	 * 
	 * @return the CustomToolTipCallback implementation if any
	 */
	public CustomToolTipCallback getCustomToolTipCallback() {
		// The callback is read back from PFJ and cast, not taken from m_tooltipCallback. If PFJ
		// holds a callback of some other type, the cast throws ClassCastException.
		return ((ToolTipTextCallback) m_pfj.getToolTipCallBack())
				.getCustomToolTipCallback();

	}

	/**
	 * Helper method to set the CustomToolTipCallback on the pfj tooltip callback
	 * 
	 * @param toolTipCallback
	 */
	public void setCustomToolTipCallback(CustomToolTipCallback toolTipCallback) {
		((ToolTipTextCallback) m_pfj.getToolTipCallBack())
				.setCustomToolTipCallback(toolTipCallback);
	}

	public AreaMarker getAreaMarker() {
		return m_AreaMarker;
	}

	public Connector getConnector() {
		return m_Connector;
	}

	public DataLine getDataLine() {
		return m_DataLine;
	}

	public DataMarker getDataMarker() {
		return m_DataMarker;
	}

	public GraphBackground getGraphBackground() {
		return m_Background;
	}

	public Titles getFootnote() {
		return m_Footnote;
	}

	/**
	 * This returns the same object as getFootnote, typed as UITitle. The other getUI* accessors
	 * below follow the same pattern for their elements.
	 */
	public UITitle getUIFootnote() {
		return m_Footnote;
	}

	public LegendArea getLegendArea() {
		return m_LegendArea;
	}

	public UILegendArea getUILegendArea() {
		return m_LegendArea;
	}

	public LegendMarker getLegendMarker() {
		return m_LegendMarker;
	}

	public LegendText getLegendText() {
		return m_LegendText;
	}

	public UILegendText getUILegendText() {
		return m_LegendText;
	}

	public Fitline getFitline() {
		return m_Fitline;
	}

	public MarkerText getMarkerText() {
		return m_MarkerText;
	}

	public UIMarkerText getUIMarkerText() {
		return m_MarkerText;
	}

	public O1Axis getO1Axis() {
		return m_O1Axis;
	}

	public UIO1Axis getUIO1Axis() {
		return m_O1Axis;
	}

	public O1MajorTick getO1MajorTick() {
		return m_O1MajorTick;
	}

	public MajorTick getUIO1MajorTick() {
		return m_O1MajorTick;
	}

	public O1TickLabel getO1TickLabel() {
		return m_O1TickLabel;
	}

	public UITickLabel getUIO1TickLabel() {
		return m_O1TickLabel;
	}

	public O1Title getO1Title() {
		return m_O1Title;
	}

	public UITitle getUIO1Title() {
		return m_O1Title;
	}

	public PieFeeler getPieFeeler() {
		return m_PieFeeler;
	}

	public PieFrame getPieFrame() {
		return m_PieFrame;
	}

	/**
	 * The pie frame and the plot area are both exposed as Fill for UI use.
	 */
	public Fill getUIPieFrame() {
		return m_PieFrame;
	}

	public PieLabel getPieLabel() {
		return m_PieLabel;
	}

	public PlotArea getPlotArea() {
		return m_PlotArea;
	}

	public Fill getUIPlotArea() {
		return m_PlotArea;
	}

	public QuadrantLine getQuadrantLine() {
		return m_QuadrantLine;
	}

	public RingTotalLabel getRingTotalLabel() {
		return m_RingTotalLabel;
	}

	public Series getSeries() {
		return m_Series;
	}

	public UISeries getUISeries() {
		return m_Series;
	}

	public Slice getSlice() {
		return m_Slice;
	}

	/**
	 * The slice object is exposed through LabelPosition, so UI callers see only that interface.
	 */
	public LabelPosition getUISlice() {
		return m_Slice;
	}

	public SliceLabel getSliceLabel() {
		return m_SliceLabel;
	}

	public UISliceLabel getUISliceLabel() {
		return m_SliceLabel;
	}

	public StockMarker getStockMarker() {
		return m_StockMarker;
	}

	public Titles getSubtitle() {
		return m_Subtitle;
	}

	public UITitle getUISubtitle() {
		return m_Subtitle;
	}

	public ThreeDFloor get3DFloor() {
		return m_3DFloor;
	}

	public UIBase3DPanel getUI3DFloor() {
		return m_3DFloor;
	}

	public ThreeDLeftWall get3DLeftWall() {
		return m_3DLeftWall;
	}

	public ThreeDRightWall get3DRightWall() {
		return m_3DRightWall;
	}

	public ThreeDMarker get3DMarker() {
		return m_3DMarker;
	}

	public ThreeDViewMatrix get3DViewMatrix() {
		// The matrix is created lazily on first use and bound to this graph and the current m_pfj.
		// Every later call returns that same instance.
		if (null == m_3DViewMatrix)
			m_3DViewMatrix = new ThreeDViewMatrix(this, m_pfj);
		return m_3DViewMatrix;
	}

	public SplitDivider getSplitDivider() {
		return m_SplitDivider;
	}

	public Titles getTitle() {
		return m_Title;
	}

	public UITitle getUITitle() {
		return m_Title;
	}

	public TwoDMarker get2DMarker() {
		return m_2DMarker;
	}

	public X1Axis getX1Axis() {
		return m_X1Axis;
	}

	public UIDataAxis getUIX1Axis() {
		return m_X1Axis;
	}

	public X1MajorTick getX1MajorTick() {
		return m_X1MajorTick;
	}

	public MajorTick getUIX1MajorTick() {
		return m_X1MajorTick;
	}

	public X1TickLabel getX1TickLabel() {
		return m_X1TickLabel;
	}

	public UIGraphFontAttribute getUIX1TickLabel() {
		return m_X1TickLabel;
	}

	public X1Title getX1Title() {
		return m_X1Title;
	}

	public UITitle getUIX1Title() {
		return m_X1Title;
	}

	public XPanelGrid getXPanelGrid() {
		return m_XPanelGrid;
	}

	public Y1Axis getY1Axis() {
		return m_Y1Axis;
	}

	public UIDataAxis getUIY1Axis() {
		return m_Y1Axis;
	}

	public Y1MajorTick getY1MajorTick() {
		return m_Y1MajorTick;
	}

	public MajorTick getUIY1MajorTick() {
		return m_Y1MajorTick;
	}

	public Y1TickLabel getY1TickLabel() {
		return m_Y1TickLabel;
	}

	public UIGraphFontAttribute getUIY1TickLabel() {
		return m_Y1TickLabel;
	}

	public Y1Title getY1Title() {
		return m_Y1Title;
	}

	public UITitle getUIY1Title() {
		return m_Y1Title;
	}

	public Y1ZeroLine getY1ZeroLine() {
		return m_Y1ZeroLine;
	}

	public Y2Axis getY2Axis() {
		return m_Y2Axis;
	}

	public UIDataAxis getUIY2Axis() {
		return m_Y2Axis;
	}

	public Y2MajorTick getY2MajorTick() {
		return m_Y2MajorTick;
	}

	public MajorTick getUIY2MajorTick() {
		return m_Y2MajorTick;
	}

	public Y2TickLabel getY2TickLabel() {
		return m_Y2TickLabel;
	}

	public UIGraphFontAttribute getUIY2TickLabel() {
		return m_Y2TickLabel;
	}

	public Y2Title getY2Title() {
		return m_Y2Title;
	}

	public UITitle getUIY2Title() {
		return m_Y2Title;
	}

	public Y2ZeroLine getY2ZeroLine() {
		return m_Y2ZeroLine;
	}

	public Y3DMarkerGrid getY3DMarkerGrid() {
		return m_Y3DMarkerGrid;
	}

	public YPanelGrid getYPanelGrid() {
		return m_YPanelGrid;
	}

	public ZPanelGrid getZPanelGrid() {
		return m_ZPanelGrid;
	}

	public ZTickLabel getZTickLabel() {
		return m_ZTickLabel;
	}

}
