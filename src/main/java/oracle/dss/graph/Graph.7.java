package oracle.dss.graph;
import oracle.dss.dataView.Dataview;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * Graph Dataview XML generation.
 *
 * @see Dataview
 */
public class Graph extends Dataview implements UIGraph
{
	/**
	 * Each part object below must be non-null before getObjectNode runs, because it is
	 * dereferenced there without a check. A part whose getXML returns null adds nothing to the
	 * output.
	 */
	protected GraphSubtitle m_Subtitle;
	protected GraphFootnote m_Footnote;
	protected GraphBackground m_Background;
	protected DataMarker m_DataMarker;
	protected LegendArea m_LegendArea;
	protected LegendText m_LegendText;
	protected MarkerText m_MarkerText;
	protected PieLabel m_PieLabel;
	protected PlotArea m_PlotArea;
	protected PieFrame m_PieFrame;
	protected QuadrantLine m_QuadrantLine;
	protected RingTotalLabel m_RingTotalLabel;
	protected Series m_Series;
	protected Slice m_Slice;
	protected SliceLabel m_SliceLabel;
	protected O1Axis m_O1Axis;
	protected O1MajorTick m_O1MajorTick;
	protected O1TickLabel m_O1TickLabel;
	protected O1Title m_O1Title;
	protected X1Axis m_X1Axis;
	protected X1MajorTick m_X1MajorTick;
	protected XPanelGrid m_XPanelGrid;
	protected Y1Axis m_Y1Axis;
	protected Y1MajorTick m_Y1MajorTick;
	protected YPanelGrid m_YPanelGrid;
	protected Y1ZeroLine m_Y1ZeroLine;
	protected Y2MajorTick m_Y2MajorTick;
	protected Y2TickLabel m_Y2TickLabel;
	protected Y2ZeroLine m_Y2ZeroLine;
	protected Y3DMarkerGrid m_Y3DMarkerGrid;
	protected ZPanelGrid m_ZPanelGrid;
	protected ZTickLabel m_ZTickLabel;
	protected ZTitle m_ZTitle;
	protected ThreeDFloor m_3DFloor;
	protected ThreeDLeftWall m_3DLeftWall;
	protected ThreeDRightWall m_3DRightWall;
	/**
	 * These are the property names written into the XML. ImageSize is the element name of a child
	 * node, not an attribute, which is why its case differs from the rest.
	 */
	private static String a_graphType = "graphType";
	private static String a_enabled = "enabled";
	private static String a_depthAngle = "depthAngle";
	private static String a_depthRadius = "depthRadius";
	private static String a_pieDepth = "pieDepth";
	private static String a_seriesTooltipLabelType = "seriesTooltipLabelType";
	private static String a_groupTooltipLabelType = "groupTooltipLabelType";
	private static String a_markerTooltipType = "markerTooltipType";
	private static String a_dataRowShownAsASeries = "dataRowShownAsASeries";
	private static String a_displayGroups = "displayGroups";
	private static String a_displayGroupsLimit = "displayGroupsLimit";
	private static String a_displaySeries = "displaySeries";
	private static String a_displaySeriesLimit = "displaySeriesLimit";
	private static String a_height = "height";
	private static String a_imageSize = "ImageSize";
	private static String a_lineDataLineDisplayed = "lineDataLineDisplayed";
	private static String a_markerDisplayed = "markerDisplayed";
	private static String a_markerShapeInLegend = "markerShapeInLegend";
	private static String a_mouseActions = "mouseActions";
	private static String a_mouseMovingEnabled = "mouseMovingEnabled";
	private static String a_fontSizeAbsolute = "fontSizeAbsolute";
	private static String a_pieRotation = "pieRotation";
	private static String a_pieTilt = "pieTilt";
	private static String a_scatterDataLineDisplayed = "scatterDataLineDisplayed";
	private static String a_seriesObjectCount = "seriesObjectCount";
	private static String a_scrollbarPresenceGroups = "scrollbarPresenceGroups";
	private static String a_scrollbarPresenceSeries = "scrollbarPresenceSeries";
	private static String a_startGroup = "startGroup";
	private static String a_startColumn = "startColumn";
	private static String a_startSeries = "startSeries";
	private static String a_startRow = "startRow";
	private static String a_toolTipDelay = "toolTipDelay";
	private static String a_width = "width";
	private static String a_zoomDirection = "zoomDirection";
	//
	// Set the default values.
	//
	private static int graphType = 17;
	/**
	 * Each default below is compared with the current value. A property that equals its default is
	 * left out of the XML unless reportAll is set. Changing a default here changes which settings
	 * get written, so a reader must assume the same defaults. The defaults are static and shared
	 * by every Graph instance.
	 */
	private static boolean enabled = true;
	private static int depthangle = 45;
	private static int depthRadius = 15;
	private static int pieDepth = 30;
	private static int seriesTooltipLabelType = 1;
	private static int groupTooltipLabelType = 1;
	private static int markerTooltipType = 1;
	private static boolean datarowshownasaseries = true;
	private static int displaygroups = 0;
	private static int displaygroupslimit = 50;
	private static int displayseries = 0;
	private static int displayserieslimit = 50;
	private static int imageHeight = 400;
	private static int imageWidth = 400;
	private static boolean linedatalinedisplayed = true;
	private static boolean markerdisplayed = true;
	private static boolean markershapeinlegend = false;
	private static int mouseactions = 1;
	private static boolean mousemovingenabled = true;
	private static boolean fontsizeabsolute = true;
	private static int pierotation = 0;
	private static int pietilt = 10;
	private static boolean scatterdatalinedisplayed = false;
	private static int seriesobjectcount = 32;
	private static int scrollbarpresencegroups = 1;
	private static int scrollbarpresenceseries = 1;
	private static int startgroup = 0;
	private static int startcolumn = 0;
	private static int startseries = 0;
	private static int startrow = 0;
	private static int tooltipdelay = 100;

	/**
	 * Return the ObjectNode that represents all settings necessary to recreate
	 * the current state of this Graph.
	 * @param	reportAll Flag indicating whether all XML settings should always
	 * be created without reference to default values.
	 * @return ObjectNode containing settings for this object.
	 */
	protected ObjectNode getObjectNode(boolean reportAll)
	{
		ObjectNode objectNode = new ObjectNode("Graph");
		// The version is always written, so even a graph with every setting at its default
		// produces a node with one property.
		objectNode.addProperty("version", "1.5.0.5");

		// The graph type is compared as an int but written as a string through
		// convertGraphTypeToString. The same pattern applies to the tooltip types below.
		if (reportAll || getGraphType() != graphType)
			objectNode.addProperty(a_graphType, convertGraphTypeToString(getGraphType()));
		if (reportAll || isEnabled() != enabled)
			objectNode.addProperty(a_enabled, isEnabled());
		if (reportAll || getDepthAngle() != depthangle)
			objectNode.addProperty(a_depthAngle, getDepthAngle());
		if (reportAll || getDepthRadius() != depthRadius)
			objectNode.addProperty(a_depthRadius, getDepthRadius());
		if (reportAll || getPieDepth() != pieDepth)
			objectNode.addProperty(a_pieDepth, getPieDepth());
		if (reportAll || getSeriesTooltipLabelType() != seriesTooltipLabelType)
			objectNode.addProperty(a_seriesTooltipLabelType, convertTooltipLabelTypeToString(getSeriesTooltipLabelType()));
		if (reportAll || getGroupTooltipLabelType() != groupTooltipLabelType)
			objectNode.addProperty(a_groupTooltipLabelType, convertTooltipLabelTypeToString(getGroupTooltipLabelType()));
		if (reportAll || getMarkerTooltipType() != markerTooltipType)
			objectNode.addProperty(a_markerTooltipType, convertMarkerTooltipTypeToString(getMarkerTooltipType()));
		if (reportAll || isDataRowShownAsASeries() != datarowshownasaseries)
			objectNode.addProperty(a_dataRowShownAsASeries, isDataRowShownAsASeries());
		if (reportAll || getDisplayGroups() != displaygroups)
			objectNode.addProperty(a_displayGroups, getDisplayGroups());
		if (reportAll || getDisplayGroupsLimit() != displaygroupslimit)
			objectNode.addProperty(a_displayGroupsLimit, getDisplayGroupsLimit());
		if (reportAll || getDisplaySeries() != displayseries)
			objectNode.addProperty(a_displaySeries, getDisplaySeries());
		if (reportAll || getDisplaySeriesLimit() != displayserieslimit)
			objectNode.addProperty(a_displaySeriesLimit, getDisplaySeriesLimit());
		if (reportAll || isLineDataLineDisplayed() != linedatalinedisplayed)
			objectNode.addProperty(a_lineDataLineDisplayed, isLineDataLineDisplayed());
		if (reportAll || isMarkerDisplayed() != markerdisplayed)
			objectNode.addProperty(a_markerDisplayed, isMarkerDisplayed());
		if (reportAll || isMarkerShapeInLegend() != markershapeinlegend)
			objectNode.addProperty(a_markerShapeInLegend, isMarkerShapeInLegend());
		// Only values 0, 1 and 5 have a name here. Any other value writes no mouseActions property
		// at all, even when reportAll is true.
		if (reportAll || getMouseActions() != mouseactions)
		{
			switch (getMouseActions())
			{
			case 0:
				objectNode.addProperty(a_mouseActions, "MA_NONE");
				break;
			case 1:
				objectNode.addProperty(a_mouseActions, "MA_SELECT");
				break;
			case 5:
				objectNode.addProperty(a_mouseActions, "MA_SCROLL_ZOOM");
				break;
			}
		}
		if (reportAll || isMouseMovingEnabled() != mousemovingenabled)
			objectNode.addProperty(a_mouseMovingEnabled, isMouseMovingEnabled());
		if (reportAll || isFontSizeAbsolute() != fontsizeabsolute)
			objectNode.addProperty(a_fontSizeAbsolute, isFontSizeAbsolute());
		if (reportAll || getPieRotation() != pierotation)
			objectNode.addProperty(a_pieRotation, getPieRotation());
		if (reportAll || getPieTilt() != pietilt)
			objectNode.addProperty(a_pieTilt, getPieTilt());
		if (reportAll || isScatterDataLineDisplayed() != scatterdatalinedisplayed)
			objectNode.addProperty(a_scatterDataLineDisplayed, isScatterDataLineDisplayed());
		if (reportAll || getSeriesObjectCount() != seriesobjectcount)
			objectNode.addProperty(a_seriesObjectCount, getSeriesObjectCount());
		// Only 0, 1 and 2 map to a name. Other values are dropped silently, even with reportAll.
		// The series switch below follows the same rule.
		if (reportAll || getScrollbarPresenceGroups() != scrollbarpresencegroups)
		{
			switch (getScrollbarPresenceGroups())
			{
			case 0:
				objectNode.addProperty(a_scrollbarPresenceGroups, "SP_NEVER");
				break;
			case 1:
				objectNode.addProperty(a_scrollbarPresenceGroups, "SP_AS_NEEDED");
				break;
			case 2:
				objectNode.addProperty(a_scrollbarPresenceGroups, "SP_ALWAYS");
				break;
			}
		}
		if (reportAll || getScrollbarPresenceSeries() != scrollbarpresenceseries)
		{
			switch (getScrollbarPresenceSeries())
			{
			case 0:
				objectNode.addProperty(a_scrollbarPresenceSeries, "SP_NEVER");
				break;
			case 1:
				objectNode.addProperty(a_scrollbarPresenceSeries, "SP_AS_NEEDED");
				break;
			case 2:
				objectNode.addProperty(a_scrollbarPresenceSeries, "SP_ALWAYS");
				break;
			}
		}
		if (reportAll || getStartGroup() != startgroup)
			objectNode.addProperty(a_startGroup, getStartGroup());
		if (reportAll || getStartColumn() != startcolumn)
			objectNode.addProperty(a_startColumn, getStartColumn());
		if (reportAll || getStartSeries() != startseries)
			objectNode.addProperty(a_startSeries, getStartSeries());
		if (reportAll || getStartRow() != startrow)
			objectNode.addProperty(a_startRow, getStartRow());
		if (reportAll || getToolTipDelay() != tooltipdelay)
			objectNode.addProperty(a_toolTipDelay, getToolTipDelay());
		// Only 0, 1 and 2 are written. Any other zoom direction produces no property.
		if (reportAll || getZoomDirection() != zoomdirection)
		{
			switch (getZoomDirection())
			{
			case 0:
				objectNode.addProperty(a_zoomDirection, "ZD_BOTH_AXES");
				break;
			case 1:
				objectNode.addProperty(a_zoomDirection, "ZD_XAXIS_ONLY");
				break;
			case 2:
				objectNode.addProperty(a_zoomDirection, "ZD_YAXIS_ONLY");
				break;
			}
		}

		ObjectNode childNode;
		// Child nodes are appended in the fixed order of these statements, and that order is the
		// order they appear in the output.
		if ((childNode = m_Background.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_DataMarker.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Footnote.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		// The ImageSize node is created only when at least one dimension differs from 400, or when
		// reportAll is set. Inside it, only the differing dimensions are written. For example, a
		// 640 x 400 image yields ImageSize with width=640 and no height.
		if (reportAll || getImageSize().width != imageWidth || getImageSize().height != imageHeight)
		{
			ObjectNode childNodeImageSize = new ObjectNode(a_imageSize);
			if (reportAll || getImageSize().width != imageWidth)
				childNodeImageSize.addProperty(a_width, getImageSize().width);
			if (reportAll || getImageSize().height != imageHeight)
				childNodeImageSize.addProperty(a_height, getImageSize().height);
			objectNode.addProperty(childNodeImageSize);
		}
		if ((childNode = m_LegendArea.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_LegendText.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_MarkerText.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_O1Axis.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_O1MajorTick.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_O1TickLabel.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_O1Title.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_PieFrame.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_PieLabel.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_PlotArea.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		ContainerNode childContainer;
		// QuadrantLine and Series return a ContainerNode rather than an ObjectNode, so they are
		// attached with addContainer. A null result again means nothing to add.
		if ((childContainer = m_QuadrantLine.getXML(reportAll)) != null)
			objectNode.addContainer(childContainer);
		if ((childNode = m_RingTotalLabel.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childContainer = m_Series.getXML(reportAll)) != null)
			objectNode.addContainer(childContainer);
		if ((childNode = m_Slice.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_SliceLabel.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Subtitle.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_3DFloor.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_3DLeftWall.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_3DRightWall.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		// The title is read through getTitle and cast to GraphTitle. If getTitle returns any other
		// type, the cast throws a ClassCastException and no node is returned.
		if ((childNode = ((GraphTitle)getTitle()).getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_X1Axis.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_X1MajorTick.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		// The X1 tick label, X1 title, Y1 tick label, Y1 title, Y2 axis and Y2 title are reached
		// through getters instead of fields. Each getter must therefore return a non-null object
		// here.
		if ((childNode = getX1TickLabel().getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = getX1Title().getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_XPanelGrid.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Y1Axis.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Y1MajorTick.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = getY1TickLabel().getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = getY1Title().getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Y1ZeroLine.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = getY2Axis().getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Y2MajorTick.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Y2TickLabel.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = getY2Title().getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Y2ZeroLine.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Y3DMarkerGrid.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_YPanelGrid.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_ZPanelGrid.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_ZTickLabel.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_ZTitle.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		return objectNode;
	}
}
