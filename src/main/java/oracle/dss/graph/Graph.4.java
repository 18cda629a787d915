package oracle.dss.graph;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import tdg.TDGMouseState;
import tdg.draw.IdentObj;

/**
 * A component for viewing data as a graph.
 */
public class Graph extends Dataview implements UIGraph
{
  protected PFJ m_pfj;
  protected DataCallback m_dataCallback;
  protected GraphModel m_graphModel;
  protected GraphController m_graphController;
  protected GraphNumberFormatCallback m_numberFormatCallback;
    
  protected GraphTypeConverter m_converter;
  protected ToolTipTextCallback m_tooltipCallback;
  protected GraphBadDogCallback m_badDogCallback;
  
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
  protected ZTitle m_ZTitle;
  protected ThreeDFloor m_3DFloor;
  protected ThreeDLeftWall m_3DLeftWall;
  protected ThreeDRightWall m_3DRightWall;
  protected UndefinedComponent	m_undefined;

  private ResourceBundle localStrings; 
  
  private static int seriesTooltipLabelType = 1;
  private static int groupTooltipLabelType = 1;
  private static int markerTooltipType = 1;
  
  private int m_gifFontScaled = 0;

  private ComponentHandle getGraphComponentHandle(
    int objectId,
    int seriesNum,
    int groupNum,
    int deadZoneLocation)
  {
    ComponentHandle retval = null;

    // When data rows are not shown as series, the renderer's series and group ids are swapped
    // before building data handles. For example, seriesNum 2 and groupNum 5 become seriesNumber 5
    // and groupNumber 2. Legend, fitline and tick-label handles below take the raw ids instead.
    boolean isSeriesAsRow = isDataRowShownAsASeries();
    
    int seriesNumber = isSeriesAsRow ? seriesNum : groupNum;
    int groupNumber = isSeriesAsRow ? groupNum : seriesNum;

    
    switch (objectId) {
      case 1: 
      {
        retval = new NonDataComponentHandle(
          7,
          "Background", m_Background);
      }
        break;

      case 2:
      case 15:
      case 16: {
        retval = new NonDataComponentHandle(
          25,
          "PlotArea", m_PlotArea);
      }
        break;

      case 3: {
        retval = new NonDataComponentHandle(
          2,
          Dataview.FOOTNOTE_NAME,
          m_Footnote);
      }
        break;

      case 4: {
        retval = new NonDataComponentHandle(
          1,
          Dataview.SUBTITLE_NAME,
          m_Subtitle);
      }
        break;

      case 5: {
        retval = new NonDataComponentHandle(
          0,
          Dataview.TITLE_NAME,
          m_Title);
      }
        break;

      case 6: {
        retval = new NonDataComponentHandle(
          45,
          "Y1Title", m_Y1Title);
      }
        break;

      case 7: {
        retval = new NonDataComponentHandle(
          50,
          "Y2Title", m_Y2Title);
      }
        break;

        case 8: {
        retval = new NonDataComponentHandle(
          21,
          "O1Title", m_O1Title);
        }
        break;

        case 9: {
        retval = new NonDataComponentHandle(
          56,
          "ZTitle", m_ZTitle);
        }
        break;

      case 10: {
        retval = new NonDataComponentHandle(
          40,
          "X1Title", m_X1Title);
      }
      break;


      case 12: {
        retval = new NonDataComponentHandle(
          12,
          "LegendArea", m_LegendArea);
      }
        break;

      case 13: {
        retval = new SeriesComponentHandle(
          13,
          "LegendMarker", m_LegendMarker,
          seriesNum);
      }
        break;

      case 14: {
        retval = new SeriesComponentHandle(
          14,
          "LegendText", m_LegendText,
          seriesNum);
      }
        break;

      case 17: {
        retval = new NonDataComponentHandle(
          30,
          "SplitDivider", m_SplitDivider);
      }
        break;

      case 256:
      case 314:
      case 316: {
      
      // a click in the dead zone past the group belongs to the next group
      switch(deadZoneLocation)
        {
          case 3:

                groupNum = getNextGroup(groupNum);
                break;
              
          default:
            break;
          }
      
      
          // These must be recomputed here because groupNum may have changed just above. The values
          // computed at the top of the method still hold the old group.
          seriesNumber = isSeriesAsRow ? seriesNum : groupNum;
          groupNumber = isSeriesAsRow ? groupNum : seriesNum;
    
          retval = new DataComponentHandle(
            6,
          "AreaMarker", m_AreaMarker, seriesNumber, groupNumber, isSeriesAsRow);
      }
        break;

      case 258:
      case 318: {
      
      // Only dead zone location 3 moves the hit to the next group. Any other value, including the
      // 0 passed when dead zones are ignored, keeps the group as it is.
      switch(deadZoneLocation)
        {
          case 3:
      
                groupNum = getNextGroup(groupNum);
                break;
              
          default:
            break;
          }    
      
          // This recomputes with the possibly advanced groupNum; reusing the earlier values would
          // name the wrong group.
          seriesNumber = isSeriesAsRow ? seriesNum : groupNum;
          groupNumber = isSeriesAsRow ? groupNum : seriesNum;
    
          retval = new DataComponentHandle(
            9,
          "DataLine", m_DataLine, seriesNumber, groupNumber, isSeriesAsRow);
      }
      break;

      case 259: {
        retval = new DataComponentHandle(
          10,
          "DataMarker", m_DataMarker,
          seriesNumber, groupNumber, isSeriesAsRow);
      }
        break;

      case 260: {
      retval = new DataComponentHandle(
          17,
          "MarkerText", m_MarkerText,
          seriesNumber, groupNumber, isSeriesAsRow);
     }
        break;

      case 261:
      case 262:
      case 263: {
        retval = new SeriesComponentHandle(
          11,
          "Fitline", m_Fitline,
          seriesNum);
      }
        break;

      case 269: {
        retval = new NonDataComponentHandle(
          18,
          "O1Axis", m_O1Axis);
      }
      
      break;

      case 270: {
       retval =  new GroupComponentHandle(
        20,
        "O1TickLabel", m_O1TickLabel, groupNum);
       }
      break;

      case 271: {
        retval = new NonDataComponentHandle(
          19,
      "O1MajorTick", m_O1MajorTick);
}
      break;

      case 274: {
        retval = new SeriesComponentHandle(
          55,
          "ZTickLabel", m_ZTickLabel, seriesNum);
         }
          break;


      case 277: 
      case 310: 
      case 312: 
      case 313: {
        retval = new DataComponentHandle(
          36,
          "TwoDMarker", m_2DMarker,
          seriesNumber, groupNumber, isSeriesAsRow);
          }
      break;

      case 279: {
       retval = new NonDataComponentHandle(
          37,
        "X1Axis", m_X1Axis);
       }
      break;

      
      case 280: {
       retval =  new NonDataComponentHandle(
        39,
        "X1TickLabel", m_X1TickLabel);
       }
      break;

      case 281: {
        retval = new NonDataComponentHandle(
          38,
          "X1MajorTick", m_X1MajorTick);
      }
      break;

      case 283: {
        retval = new NonDataComponentHandle(
          42,
          "Y1Axis", m_Y1Axis);
      }
      break;
      
      case 284: {
       retval =  new NonDataComponentHandle(
        44,
        "Y1TickLabel", m_Y1TickLabel);
      }
      break;

      case 285: {
        retval = new NonDataComponentHandle(
          43,
          "Y1MajorTick", m_Y1MajorTick);
      }
      break;

      case 287: {
        retval = new NonDataComponentHandle(
          47,
          "Y2Axis", m_Y2Axis);
      }
      break;
      
      case 288: {
       retval =  new NonDataComponentHandle(
        49,
        "Y2TickLabel", m_Y2TickLabel);
      }
      break;

      case 289: {
       retval = new NonDataComponentHandle(
        48,
        "Y2MajorTick", m_Y2MajorTick);
      }
      break;

      case 292: {
        retval = new NonDataComponentHandle(
          46,
          "Y1ZeroLine", m_Y1ZeroLine);
      }
      break;
        
      case 293: {
        retval = new NonDataComponentHandle(
          51,
          "Y2ZeroLine", m_Y2ZeroLine);
      }
      break;

      case 294: {
        retval = new DataComponentHandle(
          22,
          "PieFeeler", m_PieFeeler,
          seriesNumber, groupNumber, isSeriesAsRow);
      }
      break;
        
      case 295: {
        retval = new DataComponentHandle(
          29,
          "SliceLabel", m_SliceLabel,
          seriesNumber, groupNumber, isSeriesAsRow);
      }
      break;

      case 296: {
        retval = new GroupComponentHandle(
          24,
          "PieLabel", m_PieLabel, groupNum);
      }
      break;
        
      case 297: {
        retval = new GroupComponentHandle(
          57,
          "RingTotalLabel", m_RingTotalLabel, groupNum);
      }
      break;
        
      case 298: 
      case 299: 
      case 300: {
        retval = new DataComponentHandle(
          28,
          "Slice", m_Slice,
          seriesNumber, groupNumber, isSeriesAsRow);
      }
      break;

      case 301: {
        retval = new NonDataComponentHandle(
          8,
          "Connector", m_Connector);
      }
      break;
        
      case 302: {
        retval = new NonDataComponentHandle(
          23,
          "PieFrame", m_PieFrame);
      }
      break;

      case 303: 
      case 306: 
      case 307: 
      case 308: 
      case 319: 
      case 320: 
      case 321: 
      case 322: {
        retval = new DataComponentHandle(
          31,
          "StockMarker", m_StockMarker,
          seriesNumber, groupNumber, isSeriesAsRow);
      }
      break;

      case 315: {
      		      
      // Unlike the dead zone cases above, this id always advances to the next group, whatever
      // deadZoneLocation holds.
      groupNum = getNextGroup(groupNum);
      
      seriesNumber = isSeriesAsRow ? seriesNum : groupNum;
      groupNumber = isSeriesAsRow ? groupNum : seriesNum;
          
      retval = new DataComponentHandle(
          6,
          "AreaMarker", m_AreaMarker, seriesNumber, groupNumber, isSeriesAsRow);
      }
      break;

      case 317: {
  
      // This id always advances to the next group, like the area marker case above, before the
      // series and group are swapped.
      groupNum = getNextGroup(groupNum);
  
      seriesNumber = isSeriesAsRow ? seriesNum : groupNum;
      groupNumber = isSeriesAsRow ? groupNum : seriesNum;
  
    retval = new DataComponentHandle(
        9,
        "DataLine", m_DataLine, seriesNumber, groupNumber, isSeriesAsRow);
    }
    break;    
      
      
      
      case 329:
      case 328: {
       retval = new NonDataComponentHandle(
        26,
        "QuadrantLine", m_QuadrantLine);
      }
      break;
        
      

      case 514: {
       retval = new NonDataComponentHandle(
          32,
          "ThreeDFloor", m_3DFloor);
      }
      break;

      case 515: {
       retval = new NonDataComponentHandle(
          33,
          "ThreeDLeftWall", m_3DLeftWall);
      }
      break;

      case 516: {
       retval = new NonDataComponentHandle(
          35,
          "ThreeDRightWall", m_3DRightWall);
      }
      break;

      case 517: {
       retval = new DataComponentHandle(
          34,
          "ThreeDMarker", m_3DMarker,
          seriesNumber, groupNumber, isSeriesAsRow);
      }
        break;

      case 519: {
        retval = new NonDataComponentHandle(
          52,
          "Y3DMarkerGrid", m_Y3DMarkerGrid);
      }
      break;

      case 525: 
      case 529: {
          retval = new NonDataComponentHandle(
            41,
            "XPanelGrid", m_XPanelGrid);
      }
      break;

      case 526: 
      case 528: {
        retval = new NonDataComponentHandle(
          54,
          "ZPanelGrid", m_ZPanelGrid);
      }
      break;

      case 527: 
      case 530: {
        retval = new NonDataComponentHandle(
          53,
          "YPanelGrid", m_YPanelGrid);
      }
      break;


      // Any id not listed falls back to a non-data handle named "NotDefined", so this method never
      // returns null.
      default: {
       retval = new NonDataComponentHandle(
        57,
        "NotDefined", m_undefined);
      }
      break;
    }
     return retval;
  }

  /**
   * Calculate the next group, given the current group. Past the last
   * group it wraps around to the first one. If the group count cannot be
   * read, the current group is returned unchanged.
   *
   * @param currentGroup current group
   * @return next group
   */
  private int getNextGroup(int currentGroup)
  {
    try {
      // The group axis is columns when rows are series, and rows otherwise. With 4 columns, group
      // 3 becomes 4, which is at least 4, so it wraps to 0. With a count of 0 the result is always
      // 0.
      int maxGroup = isDataRowShownAsASeries() ? getColumnCount() : getRowCount();
      // The increment only runs after the count was read, so an exception from the count leaves
      // currentGroup unchanged.
      if (++currentGroup >= maxGroup) {
        currentGroup = 0;
      }
    }
    catch (EdgeOutOfRangeException e) {
    }
    return currentGroup;
  }

  protected PFJ createPFJ()
  {
    return new PFJ();
  }

  protected void firePropertyChange(Object source, String prop,
                                  Object oldValue, Object newValue)
  {
    // The source argument is ignored; the event carries whatever source boundSupport was built
    // with.
    boundSupport.firePropertyChange(prop, oldValue, newValue);
  }

  /**
   * Resets the component attributes to the default values.
   */
  public void resetToDefault()
  {
    // Restoring defaults on the PFJ is followed by registering every callback again. The steps
    // below repeat that wiring and must stay after this call.
    m_pfj.restoreDefaults();

    m_pfj.setNumberFormatCallBack(m_numberFormatCallback);
    _setPfjAttributes();
    m_pfj.setDataFromCallBack(m_dataCallback);
    m_pfj.setToolTipCallBack(m_tooltipCallback);
    m_pfj.setToolTipDisplay(true);
    m_pfj.setToolTipDelay(100);
    m_pfj.setToolTipMode(true);
    m_pfj.setBadDogCallback(m_badDogCallback);

    // This re-applies the current orientation to the freshly defaulted PFJ, so a reset keeps rows
    // or columns as series.
    setDataRowShownAsASeries(isDataRowShownAsASeries());
    setDisplayGroups(0);
    setDisplaySeries(0);
    // The data source is taken from the graph model, so a model must already be set before a
    // reset.
    setDataSource(getGraphModel().getDataSource());

    setGraphType(17);
    pagingControl.setVisible(false);
    setSeriesTooltipLabelType(seriesTooltipLabelType);
    setGroupTooltipLabelType(groupTooltipLabelType);
    setMarkerTooltipType(markerTooltipType);

    ((GraphTitle)getTitle()).setText("");
    ((GraphSubtitle)getSubtitle()).setText("");
    ((GraphFootnote)getFootnote()).setText("");
    getO1Title().setText("");
    
    getX1Title().setText("");
    getY1Title().setText("");
    
    getY2Title().setText("");
    // Every other title is cleared, but the Z title gets its localized default text.
    getZTitle().setText(getIntlString("ZTitle", localStrings));
  }

  public void cleanUp()
  {
    // After this call m_pfj and m_graphController are null. The listener methods, exports and a
    // second cleanUp would then throw NullPointerException.
    m_graphController.cleanUp();
    m_graphController = null;
    m_pfj.setToolTipCallBack(null);
    m_tooltipCallback = null;
    m_pfj.setNumberFormatCallBack(null);
    m_numberFormatCallback = null;
    m_pfj.setBadDogCallback(null);
    m_badDogCallback = null;
    // Every callback is detached from the PFJ before it is removed and cleaned up, so the PFJ
    // keeps no reference back into this graph.
    m_pfj.setDataFromCallBack(null);
    this.remove(m_pfj);
    m_pfj.cleanUp();
    m_pfj = null;
  }

  public synchronized void addMouseMotionListener(MouseMotionListener l)
  {
    super.addMouseMotionListener(l);
    // Listeners are registered on both this component and the PFJ, so events over the drawing
    // surface reach them too. Add and remove must stay paired on both.
    m_pfj.addMouseMotionListener(l);
  }

  public synchronized void removeMouseMotionListener(MouseMotionListener l)
  {
    super.removeMouseMotionListener(l);
    m_pfj.removeMouseMotionListener(l);
  }

  public synchronized void addMouseListener(MouseListener l)
  {
    super.addMouseListener(l);
    m_pfj.addMouseListener(l);
  }

  public synchronized void removeMouseListener(MouseListener l)
  {
    super.removeMouseListener(l);
    m_pfj.removeMouseListener(l);
  }

  public synchronized void addKeyListener(KeyListener l)
  {
    super.addKeyListener(l);
    m_pfj.addKeyListener(l);
  }

  public synchronized void removeKeyListener(KeyListener l)
  {
    super.removeKeyListener(l);
    m_pfj.removeKeyListener(l);
  }

   public void exportToGIF(OutputStream out)
  {
  
  // Font scaling only happens when m_gifFontScaled is -1. Sizes are saved before scaling so
  // resetFontSizes can restore them after the GIF is written.
  if(m_gifFontScaled == -1) {
    saveFontSizes();
    
    float fontRatio = calcFontRatio();
    
    applyFontSizes(fontRatio);
    
  }
    
  m_pfj.sendGIFToFile(out);
      
  if(m_gifFontScaled == -1) {
    resetFontSizes();
    
  }      
    
  }
  
  public void exportToGIFWithException(OutputStream out)throws IOException, Exception
  {
  
  // This follows the same save, scale, write and restore order as exportToGIF, but the PFJ call
  // here can throw to the caller.
  if(m_gifFontScaled == -1) {
    saveFontSizes();
    
    float fontRatio = calcFontRatio();
    
    applyFontSizes(fontRatio);
    
  }
    
  m_pfj.sendGIFToFileExc(out);
      
  if(m_gifFontScaled == -1) {
    resetFontSizes();
    
  }      
    
  }

  /** 
   * Whether the current graph type has an O1Axis.
   * 
   * @return  supported or not
   */
  public boolean isO1AxisSupported() 
  {
    int graphType = m_pfj.getGraphType();
    // Graph types 55 to 66, 85 to 87 and 89 to 94 report no O1 axis. Type 88 and all other types
    // report one.
    if((graphType >= 55 && graphType <= 66) ||
        (graphType >= 85 && graphType <= 87) ||
        (graphType >= 89 && graphType <= 94)) {
      return false;
    }
    return true;
  }
  
   
  /**
   * Gets the GraphComponentHandle based on the mouse event, without
   * considering any dead zone location information.
   *
   * @return a GraphComponentHandle.
   */
  public ComponentHandle getGraphComponentHandle(TDGMouseState mouseState)
  {
    return getGraphComponentHandle(mouseState, false);
  }
  
  public ComponentHandle getGraphComponentHandle(TDGMouseState mouseState, boolean useDeadZones)
  {
    int objectId = mouseState.getElementObjectID();
    int seriesNum = mouseState.getElementSeriesID();
    int groupNum = mouseState.getElementGroupID();
    int deadZoneLoc = 0;
    if (useDeadZones) {
      // Without dead zones the location stays 0, which never advances the group.
      deadZoneLoc = mouseState.getDeadZoneMouseLocation();
    }
    return getGraphComponentHandle(objectId, seriesNum, groupNum, deadZoneLoc);
  }
  
  /**
   * Returns a reference to the Graph's GraphController object.
   *
   * @return a reference to the GraphController for the Graph instance or null
   * if a GraphController has not been set.
   */
  public GraphController getGraphController() {
    return m_graphController;
  }

  /**
   * Sets the GraphController of this Graph object. The previous controller,
   * if any, is cleaned up.
   *
   * @param graphController a GraphController that this Graph object should use as its
   * controller.
   */
  public void setGraphController(GraphController graphController) {
    // The base class is given the controller first. The old one is then cleaned up before
    // listeners are told of the change.
    super.setController(graphController);
    GraphController oldController = m_graphController;
    if (oldController != null) {
      oldController.cleanUp();
    }
    m_graphController = graphController;
    this.firePropertyChange(this, "GraphController", oldController, m_graphController);
  }
  
  /**
   * Returns the GraphFormatManager that is being used for the Graph.
   */
  public GraphFormatManager getGraphFormatManager()
  {
    if(m_graphModel != null)
    {
      return m_graphModel.getGraphFormatManager(); 
    }
    else
      return null;
  }
  
  /**
   * Sets the given GraphFormatManager on the graph model.
   *
   * @param gfm a GraphFormatManager.
   */
  public void setGraphFormatManager(GraphFormatManager gfm)
  {
    // When no model is set this does nothing and fires no event.
    if(m_graphModel != null)
    {
      GraphFormatManager currentGFM = 
        m_graphModel.getGraphFormatManager();
      m_graphModel.setGraphFormatManager(gfm);
      firePropertyChange(this, "GraphFormatManager", currentGFM, gfm);
      // The tooltip callback is updated after the event fires, so listeners run while tooltips
      // still use the previous manager.
      m_tooltipCallback.setGraphFormatManager(gfm);
    }
  }


  /**
  * Returns a reference to the Graph's GraphModel object.
  *
  * @return a reference to the GraphModel for the Graph instance or null
  * if a GraphModel has not been set.
  */
  public GraphModel getGraphModel() {
    return m_graphModel;
  }

  /**
   * Sets the model for this bean instance.
   *
   * @param model the GraphModel that is to be used by this bean instance.
   */
  public void setGraphModel(GraphModel model)
  {
    super.setModel(model);
    GraphModel oldModel = m_graphModel;
    m_graphModel = model;
    // The data callback is pointed at the new model before the property change event, so listeners
    // see the graph already reading from it.
    m_dataCallback.setGraphModel(m_graphModel);
    firePropertyChange(this, "GraphModel", oldModel, m_graphModel);
  }

  /**
   * Returns the reference to the PFJ object
   *
   * @return a reference to the PFJ for the Graph instance.
   */
    public PFJ getPFJ()
  {
      return m_pfj;
  }

  /**
   * The object that is currently selected in a Graph. This can be any one of the elements
   * that can be affected by the graph selection. 
   */
  public ComponentHandle getSelectedObject()
  {
    //
    // Check the one registered in the controller first
    //
    if (getGraphController().getSelectedObject() != null) {
      // A selection held by the controller, such as a page item, takes precedence over the PFJ's
      // own selection.
      return getGraphController().getSelectedObject();
    }
    IdentObj theIdentObj = m_pfj.getSelectionID();
    if (theIdentObj == null)
      return null;
    else
      return getGraphComponentHandle(
        theIdentObj.getObjectID(),
        theIdentObj.getSeriesID(),
        theIdentObj.getGroupID());
  }

  
  public void modelDataChanged(DataChangedEvent changedEvent)
  {
    super.modelDataChanged(changedEvent);

    //
    // Brute force validating of data!
    //
    m_tooltipCallback.getDataAccess();    

    // The graph is marked dirty before the PFJ recalculates, so the recalculation reads fresh data
    // from the callback.
    setDirty(true);
    m_pfj.calcWithoutDrawing();
    m_pfj.needRecalc();
  }

  public void modelDataAvailable(DataAvailableEvent changedEvent)
  {
    super.modelDataAvailable(changedEvent);
    
    //
    // Brute force validating of data!
    //
    m_tooltipCallback.getDataAccess();
    
    setDirty(true);
    // This uses the same dirty, calculate, recalc order as modelDataChanged.
    m_pfj.calcWithoutDrawing();
    m_pfj.needRecalc();
  }

  public boolean refreshData(boolean doModel)
  {
    // When doModel is false the result is always true. The data callback is marked dirty either
    // way.
    boolean result = true;
    if(doModel)
      result = m_graphModel.refreshData();
    m_dataCallback.setDirty(true);
    invalidate();
    repaint();
    return result;
  }

  public void setDataSource(final DataSource ds)
  {
    super.setDataSource(ds);
    m_tooltipCallback.getDataAccess();
  }

  public boolean selectObject(ComponentHandle componentHandle)
  {
    // Page items are selected only through the controller; the PFJ is not touched.
    if (componentHandle instanceof PageItemComponentHandle) {
      getGraphController().setSelectedObject(componentHandle);
      return true;
    }
    // The controller's selection is cleared first, so getSelectedObject below falls through to the
    // PFJ's selection.
    getGraphController().setSelectedObject(null);
    // Handles that carry no series or group select with series 0 and group 0.
    int nSeries = 0;
    int nGroup = 0;
    if (componentHandle instanceof SeriesComponentHandle) {
      nSeries = ((SeriesComponentHandle)componentHandle).getSeries();
    }
    else if (componentHandle instanceof GroupComponentHandle) {
      nGroup = ((GroupComponentHandle)componentHandle).getGroup();
    }
    else if (componentHandle instanceof DataComponentHandle) {
      nSeries = ((DataComponentHandle)componentHandle).getSeries();
      nGroup = ((DataComponentHandle)componentHandle).getGroup();
    }
    BaseGraphComponent graphComponent = (BaseGraphComponent)(componentHandle.getComponent());
    graphComponent.selectObject(nSeries, nGroup);
    // Success means the PFJ now reports a selection with the same id as the requested handle.
    if (componentHandle.getID() == getSelectedObject().getID()) {
      return true;
    }
    return false;
  }

  public void setDirty(boolean dirty)
  {
      m_dataCallback.setDirty(dirty);
  }

  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    if(enable) {
      // Enabling restores mouse action 1 only when actions are 0, so any other nonzero mode set
      // earlier is kept.
      if(getMouseActions() == 0)
        setMouseActions(1);
    } else {
        setMouseActions(0);
    }
  }

  public GraphTypeConverter getGraphTypeConverter()
  {
    return m_converter;
  }

  public void setGraphTypeConverter(GraphTypeConverter converter)
  {
    m_converter = converter;
  }

  public void setLocale(Locale l){
       super.setLocale(l);
    getMarkerText();
    getSliceLabel();
    // There are nine formats: the X1, Y1 and Y2 axes, the slice label, and marker text formats 0
    // to 4 in slots 4 to 8.
    ViewFormat vf[] = new ViewFormat[9];
    vf[0] = getX1Axis().getViewFormat();
    vf[1] = getY1Axis().getViewFormat();
    vf[2] = getY2Axis().getViewFormat();
    vf[3] = getSliceLabel().getViewFormat();
    for (int i = 0; i <= 4; i++)
       vf[i+4] = getMarkerText().getViewFormat(i);
    for (int i = 0; i < 9; i++) {    
                // Any of these formats may be null and is skipped.
                if (vf[i] == null) continue; 
                vf[i].setLocale(l); 
        }
    
    updateResourceBundle();
    
    getY1Title().updateResourceBundle();
    getY2Title().updateResourceBundle();
    getZTitle().updateResourceBundle();

    getX1Title().updateResourceBundle();
    getO1Title().updateResourceBundle();
    ((GraphBaseTitle)getTitle()).updateResourceBundle();
    ((GraphBaseTitle)getSubtitle()).updateResourceBundle();
    ((GraphBaseTitle)getFootnote()).updateResourceBundle();
    ((GraphControllerAdapter)getGraphController()).updateResourceBundle();
    m_tooltipCallback.updateResourceBundle();
    
    // The PFJ gets the new locale last, after all formats and resource bundles are updated.
    m_pfj.setLocale(l);
  }

}
