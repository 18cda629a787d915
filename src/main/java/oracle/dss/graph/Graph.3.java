package oracle.dss.graph;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.util.DataSource;

/**
 * A graph view that ties a model, a controller and the PFJ engine together and wraps PFJ parts in
 * component objects.
 */
public class Graph extends Dataview implements UIGraph {


    protected PFJ m_pfj;                                    //PFJ graph engine object
    protected DataCallback m_dataCallback;                 //Callback functions for data
    protected GraphModel m_graphModel;                      //Graph model
    protected GraphController m_graphController;            //Graph controller

    /**
     * Starts at 50, the same value as the static displaygroupslimit default.
     */
    protected int m_DisplayGroupsLimit = 50;
    protected int m_DisplaySeriesLimit = 50;
    protected ThreeDViewMatrix m_3DViewMatrix;              //3D view matrix
    protected GraphNumberFormatCallback m_numberFormatCallback; //Callback for number formatting
    protected GraphTypeConverter m_converter;

    protected Image m_offscreenImage;                       //Offscreen image

    protected boolean m_printOrPreviewMode = false;         //true if in the process of printing or print preview

    protected ToolTipTextCallback m_tooltipCallback;        //Callback and helper functions for tooltip text
    /**
     * Comes from the constructor and is 0 when none is given.
     */
    protected int m_dataDirectorType;

    protected GraphBadDogCallback m_badDogCallback;

    protected GraphTitle m_Title;                           //Graph title
    protected GraphSubtitle m_Subtitle;                     //Graph subtitle
    protected GraphFootnote m_Footnote;                     //Graph footnote
    protected GraphBackground m_Background;                 //Graph background

    protected Connector m_Connector;                        //Connector lines
    protected DataMarker m_DataMarker;                      //Data marker
    protected TwoDMarker m_2DMarker;                        //2D marker
    protected ThreeDMarker m_3DMarker;                      //3D marker
    protected AreaMarker m_AreaMarker;                      //Area marker
    protected StockMarker m_StockMarker;                    //Stock marker
    protected DataLine m_DataLine;                          //Data line
    protected Fitline m_Fitline;                            //Fit line

    protected LegendArea m_LegendArea;                      //Legend area
    protected LegendMarker m_LegendMarker;                  //Legend marker
    protected LegendText m_LegendText;                      //Legend text

    protected MarkerText m_MarkerText;


    protected PieFeeler m_PieFeeler;                        //Pie feeler lines
    protected PieLabel m_PieLabel;                          //Pie label
    protected PlotArea m_PlotArea;                          //Plot area
    protected PieFrame m_PieFrame;                          //Pie frame
    protected QuadrantLine m_QuadrantLine;                  //Quadrant line
    protected RingTotalLabel m_RingTotalLabel;              //Ringchart total label
    protected Series m_Series;                              //Series
    protected Slice m_Slice;                                //Slices, for Pie and Ringcharts
    protected SliceLabel m_SliceLabel;                      //Slice label
    protected SplitDivider m_SplitDivider;                  //Split divider

    protected O1Axis m_O1Axis;                              //O1 axis
    protected O1MajorTick m_O1MajorTick;                    //O1 major tick marks
    protected O1TickLabel m_O1TickLabel;                    //Labels for the tick marks on O1 axis
    protected O1Title m_O1Title;                            //Title of the O1 axis

    protected X1Axis m_X1Axis;                              //X1 axis
    protected X1MajorTick m_X1MajorTick;                    //Major tick mark on the X1 axis
    protected XPanelGrid m_XPanelGrid;                      //X panel grid
    protected X1TickLabel m_X1TickLabel;                    //Labels for the tick marks on X1 axis
    protected X1Title m_X1Title;                            //Title of the X1 axis

    protected Y1Axis m_Y1Axis;                              //Y1 axis
    protected Y1MajorTick m_Y1MajorTick;                    //Major tick mark on the Y1 axis
    protected YPanelGrid m_YPanelGrid;                      //Y panel grid
    protected Y1TickLabel m_Y1TickLabel;                    //Labels for the tick marks on Y1 axis
    protected Y1Title m_Y1Title;                            //Title of the Y1 axis
    protected Y1ZeroLine m_Y1ZeroLine;                      //Zero line for Y1 axis

    protected Y2Axis m_Y2Axis;                              //Y2 axis
    protected Y2MajorTick m_Y2MajorTick;                    //Major tick mark on the Y2 axis
    protected Y2TickLabel m_Y2TickLabel;                    //Labels for the tick marks on Y2 axis
    protected Y2Title m_Y2Title;                            //Title of the Y2 axis
    protected Y2ZeroLine m_Y2ZeroLine;                      //Zero line for Y2 axis

    protected Y3DMarkerGrid m_Y3DMarkerGrid;                //Y3D Marker grid

    protected ZPanelGrid m_ZPanelGrid;                      //Z panel grid
    protected ZTickLabel m_ZTickLabel;                      //Labels for the tick marks on Z axis
    protected ZTitle m_ZTitle;                              //Title of the Z axis

    protected ThreeDFloor m_3DFloor;                        //Floor of 3D graph
    protected ThreeDLeftWall m_3DLeftWall;                  //Left wall of 3D graph
    protected ThreeDRightWall m_3DRightWall;                //Right wall of 3D graph

    protected UndefinedComponent m_undefined;               //UndefinedComponent

    private ResourceBundle localStrings;
    private boolean m_validate = false;

    // Attribute names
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

    // Attribute values
    private static int graphType = 17;
    private static boolean enabled = true;
    private static int depthangle = 45;
    private static int depthRadius = 15;
    private static int pieDepth = 30;
    private static int seriesTooltipLabelType = 1;
    private static int groupTooltipLabelType = 1;
    private static int markerTooltipType = 1;
    private static boolean datarowshownasaseries = true;
    private static int displaygroups;
    private static int displaygroupslimit = 50;
    private static int displayseries;
    private static int displayserieslimit = 50;
    /**
     * Static, so these defaults are shared by every Graph and a change here affects all instances.
     */
    private static int imageHeight = 400;
    private static int imageWidth = 400;
    private static boolean linedatalinedisplayed = true;
    private static boolean markerdisplayed = true;
    private static boolean markershapeinlegend;
    private static int mouseactions = 1;
    private static boolean mousemovingenabled = true;
    private static boolean fontsizeabsolute = true;
    private static int pierotation;
    private static int pietilt = 10;
    private static boolean scatterdatalinedisplayed;
    private static int seriesobjectcount = 32;
    private static int scrollbarpresencegroups = 1;
    private static int scrollbarpresenceseries = 1;
    private static int startgroup;
    private static int startcolumn;
    private static int startseries;
    private static int startrow;
    private static int tooltipdelay = 100;
    private static int zoomdirection;

    // Font scaling
    private float fontRatio;
    private int m_gifFontScaled = 0;
    private int titleFontSize;
    private int subtitleFontSize;
    private int footnoteFontSize;
    private int o1TickLabelFontSize;
    private int x1TickLabelFontSize;
    private int y1TickLabelFontSize;
    private int y2TickLabelFontSize;
    private int zTickLabelFontSize;
    private int legendTextFontSize;
    private int o1TitleFontSize;
    private int x1TitleFontSize;
    private int y1TitleFontSize;
    private int y2TitleFontSize;
    private int zTitleFontSize;
    private int markerTextFontSize;
    private int pieLabelFontSize;
    private int sliceLabelFontSize;
    private int ringTLabelFontSize;

    /**
     * No data source, and data director type 0.
     */
    public Graph() {
        _setupGraphView(null, null, null, 0);
    }



    public Graph(DataSource dataSource) {
        _setupGraphView(null, null, dataSource, 0);
    }



    /**
     * The data director type is stored unchanged in m_dataDirectorType.
     */
    public Graph(DataSource dataSource, int dataDirectorType) {
        _setupGraphView(null, null, dataSource, dataDirectorType);
    }



    /**
     * Requires m_pfj to be set already, since several wrappers are handed PFJ objects such as the
     * line marker, bar riser, frame and slice. Every component gets this graph as its owner.
     */
    private void _createComponentObjects() {
        m_Title = new GraphTitle(this);
        m_Subtitle = new GraphSubtitle(this);
        m_Footnote = new GraphFootnote(this);
        m_DataMarker = new DataMarker(this, m_pfj.getLineMarker());
        m_2DMarker = new TwoDMarker(this, m_pfj.getBarRiser());
        m_3DMarker = new ThreeDMarker(this, m_pfj.getCubeRiserFace());
        m_AreaMarker = new AreaMarker(this, m_pfj.getAreaRiser());
        m_StockMarker = new StockMarker(this, m_pfj.getStockRiser());
        m_DataLine = new DataLine(this, m_pfj.getLineRiser());
        m_Fitline = new Fitline(this);

        m_Background = new GraphBackground(this);
        m_Connector = new Connector(this);

        m_LegendArea = new LegendArea(this);
        m_LegendMarker = new LegendMarker(this);
        m_LegendText = new LegendText(this);
        m_MarkerText = new MarkerText(this);
        m_PieFeeler = new PieFeeler(this);
        m_PieLabel = new PieLabel(this);
        m_PlotArea = new PlotArea(this, m_pfj.getFrame());
        m_PieFrame = new PieFrame(this, m_pfj.getPieFrame());
        m_QuadrantLine = new QuadrantLine(this);
        m_RingTotalLabel = new RingTotalLabel(this);
        m_Series = new Series(this);
        m_Slice = new Slice(this, m_pfj.getSlice());
        m_SliceLabel = new SliceLabel(this);
        m_SplitDivider = new SplitDivider(this);

        m_O1Axis = new O1Axis(this);
        m_O1MajorTick = new O1MajorTick(this);
        m_O1TickLabel = new O1TickLabel(this);
        m_O1Title = new O1Title(this);

        m_X1Axis = new X1Axis(this);
        m_X1MajorTick = new X1MajorTick(this);
        m_XPanelGrid = new XPanelGrid(this);
        m_X1TickLabel = new X1TickLabel(this);
        m_X1Title = new X1Title(this);

        m_Y1Axis = new Y1Axis(this);
        m_Y1MajorTick = new Y1MajorTick(this);
        m_YPanelGrid = new YPanelGrid(this);
        m_Y1TickLabel = new Y1TickLabel(this);
        m_Y1Title = new Y1Title(this);
        m_Y1ZeroLine = new Y1ZeroLine(this);

        m_Y2Axis = new Y2Axis(this);
        m_Y2MajorTick = new Y2MajorTick(this);
        m_Y2TickLabel = new Y2TickLabel(this);
        m_Y2Title = new Y2Title(this);
        m_Y2ZeroLine = new Y2ZeroLine(this);

        m_Y3DMarkerGrid = new Y3DMarkerGrid(this);

        m_ZPanelGrid = new ZPanelGrid(this);
        m_ZTickLabel = new ZTickLabel(this);
        m_ZTitle = new ZTitle(this);

        m_3DFloor = new ThreeDFloor(this);
        m_3DLeftWall = new ThreeDLeftWall(this);
        m_3DRightWall = new ThreeDRightWall(this);

        m_undefined = new UndefinedComponent(this);
    }




    private void _setupGraphView(GraphModel model, GraphController graphcontroller,
                                DataSource datasource, int datadirectorType) {

        // The PFJ must exist before anything else here, because _createComponentObjects and
        // _setPfjAttributes both call into m_pfj and would fail on null.
        m_pfj = createPFJ();
        // Uses the static defaults, so a new PFJ always starts at 400 by 400.
        m_pfj.setSize(imageWidth, imageHeight);


        // Initialize member data which was not handled by the 'set' code.

        m_dataDirectorType = datadirectorType;

        // Setup the model and paging control.

        if (model == null) {
            // With neither a model nor a data source, the adapter is built without one.
            if (datasource == null)
                model = new GraphModelAdapter(this);
            else
                model = new GraphModelAdapter(this, datasource);
        }
        m_graphModel = model;

        // Built only after m_graphModel is assigned, so the paging control is handed the model
        // just set up rather than null.
        pagingControl = new GraphPagingControl(this, getGraphModel());


        // Setup the controller.

        if (graphcontroller == null)
            graphcontroller = new GraphControllerAdapter(this, m_graphModel);
        m_graphController = graphcontroller;


        // Setup as a view and model view controller.

        super.setModel(m_graphModel);
        super.setController(m_graphController);


        // Setup core components.

        _createComponentObjects();


        // Add callback functions to the PFJ.

        m_dataCallback = new DataCallback(m_graphModel);

        m_numberFormatCallback = new GraphNumberFormatCallback(this);
        m_pfj.setNumberFormatCallBack(m_numberFormatCallback);

        // Default attributes go in after the number format callback is registered and before the
        // data callback is attached.
        _setPfjAttributes();

        m_pfj.setDataFromCallBack(m_dataCallback);


        // Tooltip callback and delay times
        m_tooltipCallback = new ToolTipTextCallback(this, m_numberFormatCallback);
        m_pfj.setToolTipCallBack(m_tooltipCallback);
        m_pfj.setToolTipDisplay(true);
        // The same 100 as the static tooltipdelay default.
        m_pfj.setToolTipDelay(100);
        m_pfj.setToolTipMode(true);

        m_badDogCallback = new GraphBadDogCallback();
        m_pfj.setBadDogCallback(m_badDogCallback);


        // Call the get and set routines on the 'model' properties so that
        // they will be updated to the PFJ.

        setDataRowShownAsASeries(isDataRowShownAsASeries());
        // Both display counts start at 0 whatever value they held before.
        setDisplayGroups(0);
        setDisplaySeries(0);
        // When no data source was passed, this is whatever the model adapter reports for a model
        // built without one.
        setDataSource(getGraphModel().getDataSource());

        // Applied last among the model properties, after the data source and display settings are
        // already in the PFJ.
        setGraphType(getGraphType());


        // Add the subcomponents.

        addSubcomponent(m_pfj);
        // "Center" and "North" are BorderLayout position names; the PFJ takes the centre and the
        // paging control sits above it.
        add(m_pfj, "Center");           // CENTER is pfj
        add(pagingControl, "North");    // NORTH is pagingControl
        addSubcomponent(pagingControl);
        // The paging control starts hidden.
        pagingControl.setVisible(false);

        // The resource bundle is loaded only after every component and subcomponent is in place.
        updateResourceBundle();
    }



    private void _setPfjAttributes() {

        // Set the default PFJ attributes.

        m_pfj.setUseSampleData(false);                          // NO sample data
        m_pfj.setTransparentBorderColor(m_pfj.getChartBackground(), true);
        // Must come before the font sizes below, so that 18 and 15 are taken as absolute sizes
        // rather than relative ones.
        m_pfj.setFontSizeAbsolute(true);                        // Points vs % width
        m_pfj.setFontSize(m_pfj.getTitle(), 18);
        m_pfj.setFontSize(m_pfj.getSubtitle(), 15);
        m_pfj.setFontStyle(m_pfj.getFootnote(), 0);             // plain
        // Title, subtitle and footnote start hidden even though their fonts are set above.
        m_pfj.setDisplay(m_pfj.getTitle(), false);
        m_pfj.setDisplay(m_pfj.getSubtitle(), false);
        m_pfj.setDisplay(m_pfj.getFootnote(), false);
        // Matches the static depthRadius default of 15.
        m_pfj.setDepthRadius(15);
        m_pfj.setColorMode(1);
        m_pfj.setSelectionEnable(1);
        m_pfj.setDeadZonePercent(60);
        // The X1, Y1 and Y2 axis ranges are all forced to include zero.
        m_pfj.setX1MustIncludeZero(true);
        m_pfj.setY1MustIncludeZero(true);
        m_pfj.setY2MustIncludeZero(true);
        m_pfj.setStockCloseSplitDisplay(false);
        m_pfj.setTextJustHoriz(m_pfj.getLegendText(), 0);
        m_pfj.setCurveFitEquationDisplay(false);                // hide lines' fit eqs

        // Runs once for each series index the PFJ reports. Each fit line takes the series fill
        // colour read at this point, gets no border and a width of 2.
        for (int i=0 ; i < m_pfj.getSeriesLooping() ; i++) {
            // the color with which the plot line fit is drawn is the same
            // as series color
            m_pfj.setFillColor(m_pfj.getCurveFitLineRiser(i),
                    m_pfj.getFillColor(m_pfj.getSeries(i)));
            // draw plot line fit without border
            m_pfj.setTransparentBorderColor(m_pfj.getCurveFitLineRiser(i), true);
            // set the width of plot line fit
            m_pfj.setLineWidth(m_pfj.getCurveFitLineRiser(i) ,2 );
        }

        // Set the m_pfj layout for the pieFrame and plotArea from their
        // stored rectangles.

        m_pfj.setRect(m_pfj.getPieFrame(),
            new Rectangle(   PieFrame.rect_X,
                             PieFrame.rect_Y - PieFrame.rect_Height,
                             PieFrame.rect_Width,
                             PieFrame.rect_Height));
        // The plot area uses the same bottom-edge to top conversion as the pie frame above.
        m_pfj.setRect(m_pfj.getFrame(),
            new Rectangle(   PlotArea.rect_X,
                             PlotArea.rect_Y - PlotArea.rect_Height,
                             PlotArea.rect_Width,
                             PlotArea.rect_Height));
    }



    /**
     * The three-index form always passes 0 as the fourth index.
     */
    private ComponentHandle getGraphComponentHandle(int i, int j, int k) {
        return getGraphComponentHandle(i, j, k, 0);
    }
}
