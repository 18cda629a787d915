package oracle.dss.graph;

import java.awt.Dimension;
import oracle.dss.dataView.Dataview;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class Graph extends Dataview implements UIGraph
{

  protected X1Axis m_X1Axis;
  protected X1TickLabel m_X1TickLabel;
  protected Y1Axis m_Y1Axis;
  protected Y1TickLabel m_Y1TickLabel;
  protected Y2Axis m_Y2Axis;

  protected PFJ m_pfj;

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
  /**
   * Property names must match the stored XML spelling exactly. This one is capitalised, unlike the
   * rest.
   */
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

  /**
   * Applies a saved graph definition onto this graph. Only properties present in the node are set;
   * anything absent keeps its current value, so loading a partial definition layers onto the
   * existing state. Scalar properties are applied first, then child objects, then the embedded
   * data source.
   */
  protected void setXML(ObjectNode o1) {

    // Cascade stays off for every setter and child setXML call below. It is switched back on only
    // after the data source step at the end of the method.
    m_pfj.setCascade(false);

    // GraphType
    PropertyNode n0 = o1.getProperty(a_graphType);
    if(n0 != null) {
      // The type arrives as a name and is turned into the numeric type before being set. The
      // tooltip label and marker tooltip types below are converted the same way.
      setGraphType(convertGraphTypeToInt(n0.getValueAsString()));
    }

    // Enabled
    n0 = o1.getProperty(a_enabled);
    if(n0 != null) {
      setEnabled(n0.getValueAsBoolean());
    }

    // DepthAngle
    n0 = o1.getProperty(a_depthAngle);
    if(n0 != null) {
      setDepthAngle(n0.getValueAsInteger());
    }

    // DepthRadius
    n0 = o1.getProperty(a_depthRadius);
    if(n0 != null) {
      setDepthRadius(n0.getValueAsInteger());
    }

    // PieDepth
    n0 = o1.getProperty(a_pieDepth);
    if(n0 != null) {
      setPieDepth(n0.getValueAsInteger());
    }

    // SeriesTooltipLabelType
    n0 = o1.getProperty(a_seriesTooltipLabelType);
    if(n0 != null) {
      setSeriesTooltipLabelType(convertTooltipLabelTypeToInt(n0.getValueAsString()));
    }

    // GroupTooltipLabelType
    n0 = o1.getProperty(a_groupTooltipLabelType);
    if(n0 != null) {
      setGroupTooltipLabelType(convertTooltipLabelTypeToInt(n0.getValueAsString()));
    }

    // markerTooltipType = MarkerTooltipType
    n0 = o1.getProperty(a_markerTooltipType);
    if(n0 != null) {
      setMarkerTooltipType(convertMarkerTooltipTypeToInt(n0.getValueAsString()));
    }

    // dataRowShownAsASeries = DataRowShownAsASeries
    n0 = o1.getProperty(a_dataRowShownAsASeries);
    if(n0 != null) {
      setDataRowShownAsASeries(n0.getValueAsBoolean());
    }

    // displayGroups = DisplayGroups
    n0 = o1.getProperty(a_displayGroups);
    if(n0 != null) {
      setDisplayGroups(n0.getValueAsInteger());
    }

    // displayGroupsLimit = DisplayGroupsLimit
    n0 = o1.getProperty(a_displayGroupsLimit);
    if(n0 != null) {
      setDisplayGroupsLimit(n0.getValueAsInteger());
    }

    // displaySeries = DisplaySeries
    n0 = o1.getProperty(a_displaySeries);
    if(n0 != null) {
      setDisplaySeries(n0.getValueAsInteger());
    }

    // displaySeriesLimit = DisplaySeriesLimit
    n0 = o1.getProperty(a_displaySeriesLimit);
    if(n0 != null) {
      setDisplaySeriesLimit(n0.getValueAsInteger());
    }

    // lineDataLineDisplayed = LineDataLineDisplayed
    n0 = o1.getProperty(a_lineDataLineDisplayed);
    if(n0 != null) {
      setLineDataLineDisplayed(n0.getValueAsBoolean());
    }

    // markerDisplayed = MarkerDisplayed
    n0 = o1.getProperty(a_markerDisplayed);
    if(n0 != null) {
      setMarkerDisplayed(n0.getValueAsBoolean());
    }

    // markerShapeInLegend = MarkerShapeInLegend
    n0 = o1.getProperty(a_markerShapeInLegend);
    if(n0 != null) {
      setMarkerShapeInLegend(n0.getValueAsBoolean());
    }

    // mouseActions = MouseActions
    n0 = o1.getProperty(a_mouseActions);
    // Only the three names below are mapped (MA_NONE to 0, MA_SELECT to 1, MA_SCROLL_ZOOM to 5).
    // Any other string leaves mouse actions unchanged. At most one branch can match, so the
    // separate ifs act like a chain.
    if(n0 != null) {
      String s = n0.getValueAsString();
      if(s.equals("MA_NONE")) {
        setMouseActions(0);
      }
      if(s.equals("MA_SELECT")) {
        setMouseActions(1);
      }
      if(s.equals("MA_SCROLL_ZOOM")) {
        setMouseActions(5);
      }
    }

    // mouseMovingEnabled = MouseMovingEnabled
    n0 = o1.getProperty(a_mouseMovingEnabled);
    if(n0 != null) {
      setMouseMovingEnabled(n0.getValueAsBoolean());
    }

    // fontSizeAbsolute = FontSizeAbsolute
    n0 = o1.getProperty(a_fontSizeAbsolute);
    if(n0 != null) {
      setFontSizeAbsolute(n0.getValueAsBoolean());
    }

    // pieRotation = PieRotation
    n0 = o1.getProperty(a_pieRotation);
    if(n0 != null) {
      setPieRotation(n0.getValueAsInteger());
    }

    // pieTilt = PieTilt
    n0 = o1.getProperty(a_pieTilt);
    if(n0 != null) {
      setPieTilt(n0.getValueAsInteger());
    }

    // scatterDataLineDisplayed = ScatterDataLineDisplayed
    n0 = o1.getProperty(a_scatterDataLineDisplayed);
    if(n0 != null) {
      setScatterDataLineDisplayed(n0.getValueAsBoolean());
    }

    // seriesObjectCount = SeriesObjectCount
    n0 = o1.getProperty(a_seriesObjectCount);
    if(n0 != null) {
      setSeriesObjectCount(n0.getValueAsInteger());
    }

    // scrollbarPresenceGroups = ScrollbarPresenceGroups
    n0 = o1.getProperty(a_scrollbarPresenceGroups);
    // SP_NEVER, SP_AS_NEEDED and SP_ALWAYS map to 0, 1 and 2. An unrecognised value leaves the
    // setting unchanged. The series block below uses the same mapping.
    if(n0 != null) {
      String s = n0.getValueAsString();
      if(s.equals("SP_NEVER")) {
        setScrollbarPresenceGroups(0);
      }
      if(s.equals("SP_AS_NEEDED")) {
        setScrollbarPresenceGroups(1);
      }
      if(s.equals("SP_ALWAYS")) {
        setScrollbarPresenceGroups(2);
      }
    }

    // scrollbarPresenceSeries = ScrollbarPresenceSeries
    n0 = o1.getProperty(a_scrollbarPresenceSeries);
    if(n0 != null) {
      String s = n0.getValueAsString();
      if(s.equals("SP_NEVER")) {
        setScrollbarPresenceSeries(0);
      }
      if(s.equals("SP_AS_NEEDED")) {
        setScrollbarPresenceSeries(1);
      }
      if(s.equals("SP_ALWAYS")) {
        setScrollbarPresenceSeries(2);
      }
    }

    // startGroup = StartGroup
    n0 = o1.getProperty(a_startGroup);
    if(n0 != null) {
      setStartGroup(n0.getValueAsInteger());
    }

    // startColumn = StartColumn
    n0 = o1.getProperty(a_startColumn);
    if(n0 != null) {
      setStartColumn(n0.getValueAsInteger());
    }

    // startSeries = StartSeries
    n0 = o1.getProperty(a_startSeries);
    if(n0 != null) {
      setStartSeries(n0.getValueAsInteger());
    }

    // startRow = StartRow
    n0 = o1.getProperty(a_startRow);
    if(n0 != null) {
      setStartRow(n0.getValueAsInteger());
    }

    // toolTipDelay = ToolTipDelay
    n0 = o1.getProperty(a_toolTipDelay);
    if(n0 != null) {
      setToolTipDelay(n0.getValueAsInteger());
    }

    // zoomDirection = ZoomDirection
    n0 = o1.getProperty(a_zoomDirection);
    if(n0 != null) {
      // ZD_BOTH_AXES, ZD_XAXIS_ONLY and ZD_YAXIS_ONLY map to 0, 1 and 2. Any other string leaves
      // the zoom direction as it was.
      String s = n0.getValueAsString();
      if(s.equals("ZD_BOTH_AXES")) {
        setZoomDirection(0);
      }
      if(s.equals("ZD_XAXIS_ONLY")) {
        setZoomDirection(1);
      }
      if(s.equals("ZD_YAXIS_ONLY")) {
        setZoomDirection(2);
      }
    }

    // Background
    ObjectNode o2 = o1.getPropertyValueAsObjectNode("Background",true);
    if (o2 != null) {
      getGraphBackground().setXML(o2);
    }

    // DataMarker
    o2 = o1.getPropertyValueAsObjectNode("DataMarker",true);
    if (o2 != null) {
      getDataMarker().setXML(o2);
    }

    // Footnote
    o2 = o1.getPropertyValueAsObjectNode("Footnote",true);
    // The cast requires the footnote returned here to be a GraphFootnote. The subtitle and title
    // blocks below make the same assumption about their own types.
    if (o2 != null) {
      ((GraphFootnote)getFootnote()).setXML(o2);
    }

    // image size
    BaseObjectNode o1imageSize = o1.getPropertyValueAsObjectNode(a_imageSize, true);
    // Each dimension falls back to the current image size when its attribute is missing. For
    // example, a current size of 400x200 and a stored width of 300 only gives 300x200. With
    // neither attribute present, the size is left unchanged.
    if(o1imageSize != null) {
      PropertyNode widthProp = o1imageSize.getProperty(a_width);
      PropertyNode heightProp = o1imageSize.getProperty(a_height);
      int width;
      int height;
      if ( widthProp != null )
        width = widthProp.getValueAsInteger();
      else
        width = getImageSize().width;
      if ( heightProp != null )
        height = heightProp.getValueAsInteger();
      else
        height = getImageSize().height;
      if ( widthProp != null || heightProp != null )
        setImageSize(new Dimension(width, height));
    }

    // LegendArea
    o2 = o1.getPropertyValueAsObjectNode("LegendArea",true);
    if (o2 != null) {
      getLegendArea().setXML(o2);
    }

    // LegendText
    o2 = o1.getPropertyValueAsObjectNode("LegendText",true);
    if (o2 != null) {
      getLegendText().setXML(o2);
    }

    // MarkerText
    o2 = o1.getPropertyValueAsObjectNode("MarkerText",true);
    if (o2 != null) {
      getMarkerText().setXML(o2);
    }

    // O1Axis
    o2 = o1.getPropertyValueAsObjectNode("O1Axis",true);
    if (o2 != null) {
      getO1Axis().setXML(o2);
    }

    // O1MajorTick
    o2 = o1.getPropertyValueAsObjectNode("O1MajorTick",true);
    if (o2 != null) {
      getO1MajorTick().setXML(o2);
    }

    // O1TickLabel
    o2 = o1.getPropertyValueAsObjectNode("O1TickLabel",true);
    if (o2 != null) {
      getO1TickLabel().setXML(o2);
    }

    // O1Title
    o2 = o1.getPropertyValueAsObjectNode("O1Title",true);
    if (o2 != null) {
      getO1Title().setXML(o2);
    }

    // PieFrame
    o2 = o1.getPropertyValueAsObjectNode("PieFrame",true);
    if (o2 != null) {
      getPieFrame().setXML(o2);
    }

    // PieLabel
    o2 = o1.getPropertyValueAsObjectNode("PieLabel",true);
    if (o2 != null) {
      getPieLabel().setXML(o2);
    }

    // PlotArea
    o2 = o1.getPropertyValueAsObjectNode("PlotArea",true);
    if (o2 != null) {
      getPlotArea().setXML(o2);
    }

    // Quadrant Line
    ContainerNode c1 = o1.getContainer("QuadrantLine");
    if(c1 != null) {
      getQuadrantLine().setXML(c1);
    }

    // RingTotalLabel
    o2 = o1.getPropertyValueAsObjectNode("RingTotalLabel",true);
    if (o2 != null) {
      getRingTotalLabel().setXML(o2);
    }

    // Series
    c1 = o1.getContainer("SeriesItems");
    if(c1 != null) {
      getSeries().setXML(c1);
    }

    // Slice
    o2 = o1.getPropertyValueAsObjectNode("Slice",true);
    if (o2 != null) {
      getSlice().setXML(o2);
    }

    // SliceLabel
    o2 = o1.getPropertyValueAsObjectNode("SliceLabel",true);
    if (o2 != null) {
      getSliceLabel().setXML(o2);
    }

    // Subtitle
    o2 = o1.getPropertyValueAsObjectNode("Subtitle",true);
    if (o2 != null) {
      ((GraphSubtitle)getSubtitle()).setXML(o2);
    }

    // ThreeDFloor
    o2 = o1.getPropertyValueAsObjectNode("ThreeDFloor",true);
    if (o2 != null) {
      get3DFloor().setXML(o2);
    }

    // ThreeDLeftWall
    o2 = o1.getPropertyValueAsObjectNode("ThreeDLeftWall",true);
    if (o2 != null) {
      get3DLeftWall().setXML(o2);
    }

    // ThreeDRightWall
    o2 = o1.getPropertyValueAsObjectNode("ThreeDRightWall",true);
    if (o2 != null) {
      get3DRightWall().setXML(o2);
    }

    // Title
    o2 = o1.getPropertyValueAsObjectNode(TITLE_NAME,true);
    if (o2 != null) {
      ((GraphTitle)getTitle()).setXML(o2);
    }

    // X1Axis
    o2 = o1.getPropertyValueAsObjectNode("X1Axis",true);
    if (o2 != null) {
      // The axis and tick label fields are used directly instead of through a getter. They must
      // already be assigned before this method runs.
      m_X1Axis.setXML(o2);
    }

    // X1MajorTick
    o2 = o1.getPropertyValueAsObjectNode("X1MajorTick",true);
    if (o2 != null) {
      getX1MajorTick().setXML(o2);
    }

    // X1TickLabel
    o2 = o1.getPropertyValueAsObjectNode("X1TickLabel",true);
    if (o2 != null) {
      m_X1TickLabel.setXML(o2);
    }

    // X1Title
    o2 = o1.getPropertyValueAsObjectNode("X1Title",true);
    if (o2 != null) {
      getX1Title().setXML(o2);
    }

    // XPanelGrid
    o2 = o1.getPropertyValueAsObjectNode("XPanelGrid",true);
    if (o2 != null) {
      getXPanelGrid().setXML(o2);
    }

    // Y1Axis
    o2 = o1.getPropertyValueAsObjectNode("Y1Axis",true);
    if (o2 != null) {
      m_Y1Axis.setXML(o2);
    }

    // Y1MajorTick
    o2 = o1.getPropertyValueAsObjectNode("Y1MajorTick",true);
    if (o2 != null) {
      getY1MajorTick().setXML(o2);
    }

    // Y1TickLabel
    o2 = o1.getPropertyValueAsObjectNode("Y1TickLabel",true);
    if (o2 != null) {
      m_Y1TickLabel.setXML(o2);
    }

    // Y1Title
    o2 = o1.getPropertyValueAsObjectNode("Y1Title",true);
    if (o2 != null) {
      getY1Title().setXML(o2);
    }

    // Y1 Zero Line
    o2 = o1.getPropertyValueAsObjectNode("Y1ZeroLine",true);
    if (o2 != null) {
      getY1ZeroLine().setXML(o2);
    }

    // Y2Axis
    o2 = o1.getPropertyValueAsObjectNode("Y2Axis",true);
    if (o2 != null) {
      m_Y2Axis.setXML(o2);
    }

    // Y2MajorTick
    o2 = o1.getPropertyValueAsObjectNode("Y2MajorTick",true);
    if (o2 != null) {
      getY2MajorTick().setXML(o2);
    }

    // Y2TickLabel
    o2 = o1.getPropertyValueAsObjectNode("Y2TickLabel",true);
    if (o2 != null) {
      getY2TickLabel().setXML(o2);
    }

    // Y2Title
    o2 = o1.getPropertyValueAsObjectNode("Y2Title",true);
    if (o2 != null) {
      getY2Title().setXML(o2);
    }

    // Y2 Zero Line
    o2 = o1.getPropertyValueAsObjectNode("Y2ZeroLine",true);
    if (o2 != null) {
      getY2ZeroLine().setXML(o2);
    }

    // Y3D Marker Grid
    o2 = o1.getPropertyValueAsObjectNode("Y3DMarkerGrid",true);
    if (o2 != null) {
      getY3DMarkerGrid().setXML(o2);
    }

    // YPanelGrid
    o2 = o1.getPropertyValueAsObjectNode("YPanelGrid",true);
    if (o2 != null) {
      getYPanelGrid().setXML(o2);
    }

    // ZPanelGrid
    o2 = o1.getPropertyValueAsObjectNode("ZPanelGrid",true);
    if (o2 != null) {
      getZPanelGrid().setXML(o2);
    }

    // ZTickLabel
    o2 = o1.getPropertyValueAsObjectNode("ZTickLabel",true);
    if (o2 != null) {
      getZTickLabel().setXML(o2);
    }

    // ZTitle
    o2 = o1.getPropertyValueAsObjectNode("ZTitle",true);
    if (o2 != null) {
      getZTitle().setXML(o2);
    }

    // EmbeddedData
    o2 = o1.getPropertyValueAsObjectNode("LocalGridData",true);
    // Grid data takes precedence: the relational container is looked at only when no LocalGridData
    // node exists. If the grid node exists but yields no data source, the relational data is not
    // tried and the current data source is kept.
    if(o2 != null) {
        LocalXMLDataSource dataSrc = createLocalGridDataSource(o2);
        if(dataSrc != null) {
          setDataSource(dataSrc);
        }
    }
    else {
      c1 = o1.getContainer("LocalRelationalData");
      if(c1 != null) {
        LocalXMLDataSource dataSrc = createLocalRelationalDataSource(c1);
        if(dataSrc != null) {
          setDataSource(dataSrc);
        }
      }
    }

    m_pfj.setCascade(true);
  }

}
