package oracle.dss.graph;

import java.awt.Color;
import java.util.Enumeration;

import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

import tdg.draw.IdentObj;

/**
 * Per-series properties addressed by a zero-based series index, plus the border defaults shared by
 * all series. Every per-series accessor checks the index against m_pfj.getSeriesLooping() and
 * throws SeriesOutOfRangeException outside it.
 */
public class Series extends BaseGraphComponent implements UISeries
{
	public Series(Graph graphArg){
		super(graphArg);
	}
	/**
	 * Maps a series index to its engine object. Valid indices are 0 to getSeriesLooping() - 1.
	 * With 4 series, index 4 or -1 throws, and the exception carries both the index and the count.
	 */
	private IdentObj _getID(int series)throws SeriesOutOfRangeException {
		int numSeries = m_pfj.getSeriesLooping();
		if (series >= 0 && series < numSeries)
			return m_pfj.getSeries( series );

		throw new SeriesOutOfRangeException( series , numSeries );
	}
	
	/**
	 * This returns the visual component associated with the fitline
	 */
	private IdentObj _getFitlineID( int series )throws SeriesOutOfRangeException {
        // This checks the same range as _getID, but it returns the separate fit line object.
        // Setters that should also change the fit line must call both lookups.
        int numSeries = m_pfj.getSeriesLooping();
		if (series >= 0 && series < numSeries )
			return m_pfj.getCurveFitLineRiser(series);

		throw new SeriesOutOfRangeException( series , numSeries );
	}
	/**
	 * Returns the SFX (Series Fly Text) object for the given UISeries.
	 * This interface only allows setting the text and the font for the 
	 * SFX.  To set other characteristics, create a StringItem with the
	 * same text as the SFX and then use its setSFX method to set the
	 * SFX characteristics.
	 * <P>
	 * <EM >This method can be used to return an SFX object that is not applicable to the graph.
	 * Use Graph.isSFXApplicable() method to verify that the object is applicable before usage.<EM >
	 * 
	 * @param series the series number from which the SFX is to be retrieved.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 * @return the UISeries that implements the SFX.
	 * @see UISeries
	 */
	public SFX getSFX( int series )throws SeriesOutOfRangeException {
		// _getID runs first, so an out-of-range index throws before any SFX is created.
		return new SFX( m_graph, _getID( series ), _getFitlineID( series ));
	}

	/**
	 * Answers whether the series is assigned to y axis2.
	 * @see #setAssignedToY2
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 * @return true if the specified series is assigned to axis2.
	 */
    public boolean isAssignedToY2( int series )throws SeriesOutOfRangeException {
		// Only an engine assignment of exactly 1 reads as Y2. Any other value reads as false.
		return (m_pfj.getAxisAssignment( _getID( series) ) ==1 ) ? true : false ;
	}
	/**
	 * Assign the specified series to y axis2.
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param assignedToY2 the assignment flag; set to <code>true</code> to
	 * assign the specified series to y axis2, <code> false</code> to unassign
	 * it.
	 * @param series the series number to set.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 */
    public void setAssignedToY2( boolean assignedToY2, int series )throws SeriesOutOfRangeException {
		if ( assignedToY2 ) m_pfj.setAxisAssignment( _getID( series), 1);
		else m_pfj.setAxisAssignment( _getID( series), 0);
        // This is the only setter in this class that calls calcWithoutDrawing after changing a
        // value.
        m_pfj.calcWithoutDrawing();
	}
	/**
	 * Returns the border color of the  specified series.
	 * @see #setBorderColor(java.awt.Color,int)
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 * @return the border color of the specified series.
	 */
    public Color getBorderColor( int series )throws SeriesOutOfRangeException {
		return m_pfj.getBorderColor(_getID(series)) ;
	}
	/**
	 * Sets the border color for the specified series.
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param newColor the new series border color.
	 * @param series the series number to set.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 */
    public void setBorderColor( Color newColor, int series )throws SeriesOutOfRangeException {
		// The null check runs before the range check. A null color with an out-of-range index is
		// therefore logged and returns without throwing.
		if (newColor == null)
        {
	                m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setBorderColor( Color newColor)");
			return;
		}
		
       	m_pfj.setBorderColor(_getID(series) , newColor);
	}
	/**
	 * Answers whether the  border of the specified series is transparent.  
	 * <P>
	 * If <code>true</code>, the series does not have a border. You must set the 
	 * border to not be transparent before calling this method; otherwise, the 
	 * request specifying the border color has no effect.
	 * @see #setBorderTransparent
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 * @return <code>true</code> if the specified series border is transparent
	 */
    public boolean isBorderTransparent( int series )throws SeriesOutOfRangeException {
		return m_pfj.getTransparentBorderColor(_getID(series));
	}
	/**
	 * Sets the border of the specified series to be transparent.    
	 * <P>
	 * If <code>true</code>, the series does not have a border. You must set the 
	 * border to not be transparent before calling 
	 * <FONT FACE="Courier New,Courier">setBorderColor()</FONT>; otherwise, the 
	 * request specifying the border color has no effect.
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * <p>
	 * @param transparent <code>true</code> to make the border of the
	 * specified series transparent, <code>false</code> to make it not
	 * transparent.
	 * @param series the series number to set.
	 * @throws SeriesOutOfRangeException if series is not within range.
	 */
	public void setBorderTransparent( boolean transparent, int series )throws SeriesOutOfRangeException {
		m_pfj.setTransparentBorderColor(_getID(series), transparent);
	}
	/**
	 * Returns the fill color of the specified series.
	 * @see #setColor(java.awt.Color , int ) setColor
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if series out of range.
	 * @return the fill color at the specified position.
	 */
    public Color getColor( int series )throws SeriesOutOfRangeException {
		return m_pfj.getFillColor(_getID(series));
	}
	/**
	 * Sets the color of the specified series.  
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param newColor the new series color.
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if series is not within range.
	 */
    public void setColor( Color newColor, int series )throws SeriesOutOfRangeException {
		// As in setBorderColor, a null color is logged and ignored before the series index is
		// checked.
		if (newColor == null)
        {
        	m_graph.getErrorHandler().log("invalid Color value", this.getClass().toString(), "setColor( Color newColor, int series )");
			return;
		}
		m_pfj.setFillColor(_getID(series), newColor );
		// The fit line gets the same fill as its series. Both lookups check the same range, so
		// once the first has passed, the two colors stay in step.
		m_pfj.setFillColor(_getFitlineID(series), newColor );
	}
	/**
	 * Returns the default border color for all series.
	 * <P>
	 * Call this method to determine the border color for all of the series.
	 * You must set the <code>borderUsingDefaults</code> property to true,
	 * before setting the default border color; otherwise, the
	 * <code>setDefaultBorderColor</code> method has no effect.This value
	 * is only applicable if the <code>borderUsingDefaults</code> property
	 * is <code>true</code>.
	 * @see #setBorderUsingDefaults
	 * @see #setDefaultBorderColor
	 * @return the default border color for all series
	 */
    public Color getDefaultBorderColor() {
		return m_pfj.getSeriesDefaultBorderColor();
	}
	/**
	 * Sets the default border color for all the series if the 
	 * borderUsingDefaults property is set to <code>true</code>.   
	 * <P>
	 * You must set the <code>borderUsingDefaults</code> property to
	 * <code>true</code>   before setting the default border color; otherwise,
	 * the <code>setDefaultBorderColor</code> method has no effect.
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param newColor the default border color for all series.
	 * @see #getDefaultBorderColor
	 * @see #setBorderUsingDefaults
	 * @see #isBorderUsingDefaults
	 */
	public void setDefaultBorderColor( Color newColor )
	{
		if (newColor == null)
        {
               	m_graph.getErrorHandler().log( "invalid Color value", this.getClass().toString(), "setDefaultBorderColor( Color newColor )");
			return;
		}
		m_pfj.setSeriesDefaultBorderColor(newColor);
	}
	/**
	 * Answers whether the default border is transparent.
	 * <P>
	 * Call this method to determine whether the border is transparent for all
	 * series. If <code>true</code>, the series does not have a border.
	 * You must set the <code>borderUsingDefaults</code> property to
	 * <code>true</code>  before setting the <code>defaultBorderTransparent</code>
	 * property to <code>true</code>; otherwise, the 
	 * <code>setDefaultBorderTransparent</code> method has no effect.
	 * This value is only applicable if the borderUsingDefaults property 
	 * is <code>true</code>.
	 * @return <code>true</code>  if the default border is transparent. 
	 * <code>false</code> if the default border is not transparent.
	 * @see #setBorderUsingDefaults
	 * @see #setDefaultBorderTransparent
	 */
	public boolean isDefaultBorderTransparent() {
		return m_pfj.getSeriesDefaultTransparentBorderColor();
	}
	/**
	 * Sets the default border of all series to be transparent if the
	 * <code>borderUsingDefaults</code> property is set to <code>true</code>.
	 * <P>
	 * You must set the <code>borderUsingDefaults</code> property to 
	 * <code>true</code> before call setDefaultBorderTransparent; 
	 * otherwise, the <code>setDefaultBorderTransparent</code> method has 
	 * no effect.
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.
	 * <p>
	 * @param transparent <code>true</code> to make the default border of all series to be
	 * transparent, <code>false</code>  to make it  not transparent.
	 * @see #setBorderUsingDefaults
	 * @see #isDefaultBorderTransparent
	 */
    public void setDefaultBorderTransparent( boolean transparent ) {
		m_pfj.setSeriesDefaultTransparentBorderColor(transparent);
	}
	/**
	 * Sets the type of fit line for the specified series.
	 * <P>
	 * Fit lines show the trend data of a series. Valid fitline types are the
	 * following:
	 * <BR>
	 * <CENTER>
	 * <TABLE BORDER="0" WIDTH="75%" SUMMARY="These constants are
	 * for the setFitlineType() method.">
	 * <TR BGCOLOR="#CCCCFF" CLASS="TableHeadingColor">
	 * <TH >Value</TH>
	 * <TH >Description</TH>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >TRACKER_NONE</TD>
	 * <TD >No fit line is displayed. (Default)</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>TRACKER_LINEAR</TD>
	 * <TD>Displays a linear fit line. This is the default for line series 
	 * or high-low series.</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD><STRONG><FONT SIZE="4">TRACKER_EXPONENTIAL</FONT>
	 * </STRONG></TD>
	 * <TD><FONT SIZE="4">Displays an exponential fit line. Data values
	 * must be non-zero and of the same sign in order to generate an
	 * exponential fit line.</FONT></TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD><FONT SIZE="4">TRACKER_LOGARITHMIC</FONT></TD>
	 * <TD><FONT SIZE="4">Displays a logarithmic fit line. Data values
	 * must be non-zero nor negative.</FONT></TD>
	 * </TR>
	 * </TABLE>
	 *  </CENTER>
	 * <P>
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param type the fitline type.
	 * @param series the series number to set.
	 * @throws SeriesOutOfRangeException if series is out of range.
	 */
    public void setFitlineType( int type, int series )throws SeriesOutOfRangeException {
		// Types 0 to 8 inclusive pass this check. The type is checked before the series index, so
		// a bad type is logged and never throws.
		if (type < 0 || type > 8){
        	m_graph.getErrorHandler().log("invalid fit line type", this.getClass().getName(), "setFitlineType (int type, int series)");
			return;
		}
		int numSeries = m_pfj.getSeriesLooping();
		// The fit line type is keyed by the series index rather than by the series object, so the
		// range is checked here directly instead of through _getID.
		if ( series >= 0 && series < numSeries )
			m_pfj.setCurveFitType( series, type );
		else
			throw new SeriesOutOfRangeException( series , numSeries );
	}
	/**
	 * Returns the fitline type.
	 * <P>
	 * Fit lines show the trend data of a series. Here are the valid fitline types:
	 * <BR>
	 * <CENTER>
	 * <TABLE BORDER="0" WIDTH="75%">
	 * <TR BGCOLOR="#CCCCFF" CLASS="TableHeadingColor">
	 * <TH >Value</TH>
	 * <TH >Description</TH>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >TRACKER_NONE</TD>
	 * <TD >No fit line is displayed. (Default)</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>TRACKER_LINEAR</TD>
	 * <TD>Displays a linear fit line. This is the default for line series
	 * or high-low series.</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD><FONT SIZE="4">TRACKER_EXPONENTIAL</FONT></TD>
	 * <TD>Displays an exponential fit line. Data values must be non-zero
	 * and of the same sign in order to generate an exponential fit line.</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD><FONT SIZE="4">TRACKER_LOGARITHMIC</FONT></TD>
	 * <TD>Displays a logarithmic fit line. Data values must be non-zero
	 * nor negative.</TD>
	 * </TR>
	 * </TABLE>
	 *  </CENTER>
	 * @see #setFitlineType
	 * @param series the series number to return for.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 * @return the type of fit line in the specified series.
	 */
    public int getFitlineType( int series )throws SeriesOutOfRangeException {
		int numSeries = m_pfj.getSeriesLooping();
		// Same index-keyed lookup and range check as setFitlineType.
		if ( series >= 0 && series < numSeries ) return (m_pfj.getCurveFitType( series )) ;

		throw new SeriesOutOfRangeException( series , numSeries );
	}
	/**
	 * Returns the line width of the specified series.
	 * <P>
	 * <code>lineWidth</code> is a relative value. The size and proportions
	 * of a line with a width of 2.0 depends on the size of the graph.
	 * This property has no effect in graph types with no lines, such
	 * as AREA or BAR.
	 * <P>
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @see #setLineWidth
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 * @return the line width of the specified series.
	 */
	public int getLineWidth(int series )throws SeriesOutOfRangeException {
		return m_pfj.getLineWidth(_getID(series));
	}
	/**
	 * Sets the line width for the specified series. 
	 * <P>
	 * <code>lineWidth</code> is a relative value. The actual graphical
	 * appearance of a line with a width of 2.0 depends on the size of
	 * the graph. This property has no effect in graph types such as AREA
	 * or BAR, which do not contain lines.
	 * <P>
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param lineWidth the desired line width in pixels.
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if series is out of range.
	 */
    public void setLineWidth( int lineWidth, int series )throws SeriesOutOfRangeException {
		// A width of 0 is accepted; only negative widths are rejected. As with the other setters,
		// a bad width is logged before the index is checked.
		if ( lineWidth < 0){
        	m_graph.getErrorHandler().log("invalid line width", this.getClass().getName(), "setLineWidth (int width, int series)");
			return;
		}
		m_pfj.setLineWidth(_getID(series), lineWidth );
	}
	/**
	 * Returns the marker shape of the specified series.
	 * <P>
	 * The <code>markerShape</code> property indicates the shape of markers in the graph. 
	 * <P>
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * Here are the valid marker shapes:
	 * <BR>
	 * <BR>
	 * <CENTER>
	 * <TABLE BORDER="0" WIDTH="75%">
	 * <TR BGCOLOR="#CCCCFF" CLASS="TableHeadingColor">
	 * <TH >Value</TH>
	 * <TH >Description</TH>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MS_NONE</TD>
	 * <TD >No markers are displayed</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MS_SQUARE</TD>
	 * <TD >Square markers</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MS_CIRCLE</TD>
	 * <TD>Circular markers (Default)</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MS_DIAMOND</TD>
	 * <TD>Diamond-shaped markers</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MS_PLUS</TD>
	 * <TD>Plus sign markers</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MS_TRIANGLE_DOWN</TD>
	 * <TD>Triangle markers pointing down</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MS_TRIANGLE_UP</TD>
	 * <TD>Triangle markers pointing up</TD>
	 * </TR>
	 * </TABLE>
	 *  </CENTER>
	 * @see #setMarkerShape
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if series out of range.
	 * @return the marker shape of the specified series.
	 */
	public int getMarkerShape(int series )throws SeriesOutOfRangeException {
		return m_pfj.getMarkerShape( _getID( series) );
	}
	/**
	 * Sets the marker shape of the specified series.
	 * <P>
	 * The <code>markerShape</code> property indicates the shape of  markers
	 * in the graph. Markers are used only if the marker type for a series
	 * is <code>MT_MARKER</code> (see {@link #setMarkerType
	 * <code>setMarkerType</code>}).
	 * <P>
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * Here are the valid marker shapes:
	 * <BR>
	 * <BR>
	 * <CENTER>
	 * <TABLE BORDER="0" WIDTH="75%">
	 * <TR BGCOLOR="#CCCCFF" CLASS="TableHeadingColor">
	 * <TH >Value</TH>
	 * <TH >Description</TH>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MS_NONE</TD>
	 * <TD >No markers are displayed</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MS_SQUARE</TD>
	 * <TD >Square markers</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MS_CIRCLE</TD>
	 * <TD>Circular markers (Default)</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MS_DIAMOND</TD>
	 * <TD>Diamond-shaped markers</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MS_PLUS</TD>
	 * <TD>Plus sign markers</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MS_TRIANGLE_DOWN</TD>
	 * <TD>Triangle markers pointing down</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MS_TRIANGLE_UP</TD>
	 * <TD>Triangle markers pointing up</TD>
	 * </TR>
	 * </TABLE>
	 *  </CENTER>
	 * @param shape the marker shape.
	 * @param series the series number to set.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 */
	public void setMarkerShape( int shape, int series )throws SeriesOutOfRangeException {
		// A bad shape is logged without checking the series index, so it never throws.
		if ( shape < 0 || shape >6 ){
			//valid shapes range from MS_NONE to MS_TRIANGLE_UP
        	m_graph.getErrorHandler().log("invalid marker shape", this.getClass().getName(), "setMarkerShape (int shape, int series)");
			return;
		}
		m_pfj.setMarkerShape(_getID(series), shape );
	}
	/**
	 * Returns the marker type of the specified series.
	 * <BR>
	 * <BR>
	 * Marker types are:
	 * <BR>
	 * <BR>
	 * <CENTER>
	 * <TABLE BORDER="0" WIDTH="75%">
	 * <TR BGCOLOR="#CCCCFF" CLASS="TableHeadingColor">
	 * <TH >Value</TH>
	 * <TH >Description</TH>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MT_DEFAULT (0)</TD>
	 * <TD>Default type for the current graph type</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MT_BAR (1)</TD>
	 * <TD >Xchart</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MT_MARKER (2)</TD>
	 * <TD>Y-2 chart</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MT_AREA (3)</TD>
	 * <TD>Shows a surface to which data is related, such as a set of sales
	 * by division in a year.</TD>
	 * </TR>
	 * </TABLE>
	 *  </CENTER>
	 * @see #setMarkerType
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException if series is not within range.
	 * @return the marker type of the specified series.
	 */
	public int getMarkerType( int series )throws SeriesOutOfRangeException {
		return m_pfj.getSeriesType( _getID( series) );
	}
	/**
	 * Sets the marker type of the specified series.
	 * <BR>
	 * <BR>
     * The  marker type of a graph determines how data is represented in the
     * graph. The default setting is for the marker type is set by the current 
     * graph type.  Main graph types are <code>MT_BAR</code> (series are
     * vertical bars), <code>MT_MARKER</code> (points), and <code>MT_AREA</code>.
     * <P>
     * The runtime graph type is determined by the known types in the
     * <code>Graph</code> class and are used with <code>Graph.setGraphType</code>.
     * Graph types specific to runtime graphs can override the <code>markerType</code>
     * settings. If a conflict occurs, the graph type settings for runtime
     * graphs are used. For example, if you set <code>markerType</code> to
     * <code>MT_AREA</code> and <code>graphType</code> to <code>BarGraph</code>,
     * the graphType  setting overrides the markerType setting and the
     * graph <code>graphType</code> property is set to <code>GT_BAR</code>.
     * <P>
     * It is recommended that you not change the marker type explicitly. 
     * Stacked graphs are not compatible with <code>MT_BAR</code> or
     * <code>MT_MARKER</code>. Therefore, in scatter graphs such as
     * <code>GT_SCATTER_MARKER</code>, the marker type is automatically
     * set to <code>MT_MARKER</code> and cannot be changed.
     * <P>
     * If the developer  wants to enable range selection, each point in the graph
     * is represented by a row or column (a line is drawn between points in a
     * series, section, or chart). If <code>GT_BUBBLE</code> is used and
     * <code>rangeSelectionEnabled</code> is <code>true</code>, then 
     * <code>markerType</code> is set to <code>MT_MARKER</code>, which has
     * no effect on the data's graphical rendition.
	 * <P>
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * <BR>
	 * <BR>
 	 * Marker types are:
	 * <BR>
	 * <BR>
	 * <CENTER>
	 * <TABLE BORDER="0" WIDTH="75%">
	 * <TR BGCOLOR="#CCCCFF" CLASS="TableHeadingColor">
	 * <TH >Value</TH>
	 * <TH >Description</TH>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MT_DEFAULT (0)</TD>
	 * <TD>Default type for the current graph type</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD >MT_BAR (1)</TD>
	 * <TD >Xchart</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MT_MARKER (2)</TD>
	 * <TD>Y-2 chart</TD>
	 * </TR>
	 * <TR BGCOLOR="white" CLASS="TableRowColor">
	 * <TD>MT_AREA (3)</TD>
	 * <TD>Shows a surface to which data is related, such as a set of sales
	 * by division in a year.</TD>
	 * </TR>
	 * </TABLE>
	 *  </CENTER>
	 * @param markerType the marker type.
	 * @param series the series number to set.
	 * @throws SeriesOutOfRangeException - if series is out of range.
	 */
	public void setMarkerType( int markerType, int series )throws SeriesOutOfRangeException {
		// The accepted values 0 to 3 are the ones convertMarkerTypeToInt returns for known names.
		// Its -1 for an unknown name is caught here and logged.
		if ( markerType < 0 || markerType > 3 ){
	    	m_graph.getErrorHandler().log("invalid marker type", this.getClass().getName(), "setMarkerType (int type, int series)");
			return;
		}
		m_pfj.setSeriesType(_getID(series), markerType);	
	}
	/**
	 * Returns the pixel displacement (explode distance) for the specified
	 * PieGraph slice.  The number returned is a relative percentage and
	 * your application must calculate the absolute number of pixels based
	 * on that percentage and the size of the PieGraph object.
	 * @see #setPieSliceExplode
	 * @param series the series to get explode value.
	 * @throws SeriesOutOfRangeException if series is not within range.
	 * @return the explode value for this Series.
	 */
	public int getPieSliceExplode( int series )throws SeriesOutOfRangeException {
		return m_pfj.getPieSliceDetach(_getID( series ));
	}
	/**
	 * Sets the pixel displacement (explode distance) for the specified pie slice.
	 * <P>
	 * This number is a percentage and your application must calculate the
	 * absolute number of pixels.  If none of the slices are exploded and
	 * this property is set, all the slices are exploded by the normal default
	 * amount plus the amount specified by <code>explode</code>.
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param explode the pixel displacement for the slice (percent).
	 * @param series the series number to set.
	 * @throws SeriesOutOfRangeException if the series is not within range.
	 */
    public void setPieSliceExplode( int explode, int series )throws SeriesOutOfRangeException {
		// Both 0 and 100 are accepted. A value outside that range is logged without checking the
		// series index.
		if ( explode < 0 || explode > 100){
        	m_graph.getErrorHandler().log("invalid pie slice explode", this.getClass().getName(), "setPieSliceExplode (int explode, int series)");
			return;
		}
		m_pfj.setPieSliceDetach( _getID( series), explode );
	}
	/**
	 * Answers whether the series fill color is transparent.
	 * @param series the series number of interest.
	 * @throws SeriesOutOfRangeException - if series is not within range
	 * @return if series fill color is transparent.
	 * @see #setTransparent
	 */
    public boolean isTransparent( int series )throws SeriesOutOfRangeException {
		return m_pfj.getTransparentFillColor( _getID( series ) );
	}
	/**
	 * Sets the series fill color to be transparent.  
	 * The default is <code>false</code>.
     * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param transparent <code>true</code> for series fill color to be
	 * transparent, <code>false</code> to make it  not transparent.
	 * @param series the series number to set.
	 * @throws SeriesOutOfRangeException - if series is not within range
	 */
    public void setTransparent( boolean transparent, int series )throws SeriesOutOfRangeException {
		m_pfj.setTransparentFillColor( _getID( series),transparent );
		// Fill transparency also goes to the fit line, matching setColor.
		m_pfj.setTransparentFillColor( _getFitlineID( series),transparent);
	}
	/**
	 * Answers whether the graph uses the default border color for all the series.
	 * If <code>true</code>, the border of the graph uses the default color
	 * defined by <code>setSeriesDefaultBorderColor()</code>.
	 * @see #setDefaultBorderColor
	 * @return true if this graph uses the default series border; 
	 * false otherwise.
	 */
    public boolean isBorderUsingDefaults() {
		return ( m_pfj.getUseSeriesBorderDefaults());
	}
	/**
	 * Sets whether the graph uses the default series color.  
	 * If <code>true</code>, the graph uses the default color defined by
	 * <code>setDefaultBorderColor()</code>.
	 * <EM >This method does not result in an XML ChangeNode and is not dynamic.<EM >
	 * @param usingDefaults - <code>true</code> to use the default series 
	 * border color, <code>false</code> to stop using it.
	 * @see #isBorderUsingDefaults
	 */
	public void setBorderUsingDefaults( boolean usingDefaults )
	{
		m_pfj.setUseSeriesBorderDefaults(usingDefaults ); 
	}
	/**
	 * Inverse of convertMarkerShapeToString for 0 to 6. Unknown names return -1, which
	 * setMarkerShape rejects. A null name throws NullPointerException.
	 */
	protected int convertMarkerShapeToInt(String markerShape)
	{
		if(markerShape.equals("MS_NONE")) return 0;
		if(markerShape.equals("MS_CIRCLE")) return 2;
		if(markerShape.equals("MS_DIAMOND")) return 3;
		if(markerShape.equals("MS_PLUS")) return 4;
		if(markerShape.equals("MS_SQUARE")) return 1;
		if(markerShape.equals("MS_TRIANGLE_DOWN")) return 5;
		if(markerShape.equals("MS_TRIANGLE_UP")) return 6;
		return -1;
	}
	/**
	 * Inverse of convertMarkerTypeToString for 0 to 3. Unknown names return -1, which
	 * setMarkerType rejects. A null name throws NullPointerException.
	 */
	protected int convertMarkerTypeToInt(String markerType)
	{
		if(markerType.equals("MT_DEFAULT")) return 0;
		if(markerType.equals("MT_BAR")) return 1;
		if(markerType.equals("MT_MARKER")) return 2;
		if(markerType.equals("MT_AREA")) return 3;
		return -1;
	}
	/**
	 * Values outside 0 to 6 fall back to MS_NONE.
	 */
	protected String convertMarkerShapeToString(int markerShape)
	{
		String returnStr="MS_NONE";
		switch(markerShape)
		{
			case 0: returnStr = "MS_NONE"; break;
			case 1: returnStr = "MS_SQUARE"; break;
			case 2: returnStr = "MS_CIRCLE"; break;
			case 3: returnStr = "MS_DIAMOND"; break;
			case 4: returnStr = "MS_PLUS"; break;
			case 5: returnStr = "MS_TRIANGLE_DOWN"; break;
			case 6: returnStr = "MS_TRIANGLE_UP"; break;
		}
		return returnStr;
	}
	/**
	 * Values outside 0 to 3 fall back to MT_DEFAULT.
	 */
	protected String convertMarkerTypeToString(int markerType)
	{
		String returnStr="MT_DEFAULT";
		switch(markerType)
		{	
			case 0: returnStr = "MT_DEFAULT"; break;
			case 1: returnStr = "MT_BAR"; break;
			case 2: returnStr = "MT_MARKER"; break;
			case 3: returnStr = "MT_AREA"; break;
		}
		return returnStr;
	}
	/**
	 * Builds the SeriesItems node. With isSubset true, every property of every series and every
	 * shared default is written. Otherwise only values that differ from the static defaults at the
	 * end of this class are written. Returns null when nothing was written, for example when every
	 * series still matches its defaults.
	 */
	protected ContainerNode getXML(boolean isSubset)
	{	
		ContainerNode seriesCont = new ContainerNode("SeriesItems");
		boolean nodeChangeExists = false;

		// The comparison uses the full ARGB int from getRGB, so a change in alpha alone also
		// counts as a difference from the default.
		if( isSubset == true || defaultBorderColor != (getDefaultBorderColor()).getRGB())
		{
			seriesCont.addProperty("defaultBorderColor", BaseGraphComponent.toHexString(getDefaultBorderColor().getRGB()));
			nodeChangeExists = true;
		}
		if( isSubset == true || defaultBorderTransparent != isDefaultBorderTransparent())
		{
			seriesCont.addProperty("defaultBorderTransparent", isDefaultBorderTransparent());
			nodeChangeExists = true;
		}
		if( isSubset == true || borderUsingDefaults != isBorderUsingDefaults()) 
		{
			seriesCont.addProperty("borderUsingDefaults", isBorderUsingDefaults() );
			nodeChangeExists = true;
		}
		for(int loopIndex=0; loopIndex < m_pfj.getSeriesLooping(); loopIndex++)
		{	
			// The id property alone does not count as a change. The node is attached only if some
			// other property was added to it.
			boolean seriesExists = false;
			BaseObjectNode series = new ObjectNode("Series");
			series.addProperty("id", loopIndex);
			try
			{
				if( isSubset == true || getMarkerType(loopIndex) != markerType)
				{
					series.addProperty("markerType", convertMarkerTypeToString(getMarkerType(loopIndex)));
					seriesExists = true;
				}
				int GMS = getMarkerShape(loopIndex);
				if(isSubset == true)
				{
					series.addProperty("markerShape", convertMarkerShapeToString(GMS));
				}
				else
				{	//graph types 89 and 91 are compared against the bubble default marker shape
					// Series 0 to 5 each have their own default shape from the markerShape table,
					// and series 6 onward share markerShapeAfterSix. For example, series 2 is
					// compared with 3 and series 9 with 1, so a circle on series 9 is written but
					// a circle on series 1 is not.
					if( ((loopIndex < 6 && GMS != Series.markerShape[loopIndex])
					|| (loopIndex >= 6 && GMS != markerShapeAfterSix))
					&& (m_graph.getGraphType() != 89 ) && (m_graph.getGraphType() != 91) )
					{
						series.addProperty("markerShape", convertMarkerShapeToString( GMS ));
						seriesExists = true;
					}
					// For these two graph types the per-index defaults above are not consulted at
					// all. A shape is written only when it differs from bubbleMarkerShape,
					// whatever the series index.
					if( (m_graph.getGraphType() == 89 ) || (m_graph.getGraphType() == 91) )
					{
						if( GMS != Series.bubbleMarkerShape)
						{
							series.addProperty("markerShape", convertMarkerShapeToString( GMS ));
							seriesExists = true;
						}
					}
				}
				int GLW = getLineWidth(loopIndex);	
				// Series 0 to 31 default to width 3 and series 32 onward to width 0. A width of 3
				// is therefore omitted for series 31 but written for series 32.
				if( isSubset == true || (loopIndex < 32 && GLW != Series.lineWidthForFirst32)
				|| (loopIndex >= 32 && GLW != Series.lineWidthForAfter32))
				{
					series.addProperty("lineWidth", GLW);
					seriesExists = true;
				}	
				//series 1 has a different default axis assignment than the others
				if( isSubset == true || (loopIndex != 1 && isAssignedToY2(loopIndex) != Series.assignedToY2All)
				|| (loopIndex == 1 && isAssignedToY2(loopIndex) != Series.assignedToY2For1))
				{
					// Only series 1 defaults to Y2. A series 1 on Y2 is omitted, while series 0 or
					// series 2 on Y2 is written.
					series.addProperty("assignedToY2",  (isAssignedToY2(loopIndex) ));
					seriesExists = true;
				}
				int temp = loopIndex % 32; //default colors repeat every 32 series
				// With 32 entries in the default table, series 33 is compared with color[1] and
				// series 64 with color[0].
				if( isSubset == true || getColor(loopIndex).getRGB() != Series.color[temp])
				{
					series.addProperty("color", BaseGraphComponent.toHexString( getColor(loopIndex).getRGB() ));
					seriesExists = true;
				}
				if( isSubset == true || borderColor != getBorderColor(loopIndex).getRGB())
				{
					series.addProperty("borderColor", BaseGraphComponent.toHexString( getBorderColor(loopIndex).getRGB() ));
					seriesExists = true;
				}
				if( isSubset == true || borderTransparent != isBorderTransparent(loopIndex))
				{
					series.addProperty("borderTransparent", isBorderTransparent(loopIndex));
					seriesExists = true;
				}
				if( isSubset == true || Series.fitlineType != getFitlineType(loopIndex))
				{
					// Only types 0, 1, 5 and 8 have names here. These are the same four strings
					// that setXML maps back to numbers.
					int temp1 = getFitlineType(loopIndex);
					if(temp1 == 0)
						series.addProperty("fitlineType", "FT_NONE");
					if(temp1 == 1)
						series.addProperty("fitlineType", "FT_LINEAR");
					if(temp1 == 5)
						series.addProperty("fitlineType", "FT_LOGARITHMIC");
					if(temp1 == 8)
						series.addProperty("fitlineType", "FT_EXPONENTIAL");
					seriesExists = true;
				}
				if( isSubset == true || pieSliceExplode != getPieSliceExplode(loopIndex))
				{
					series.addProperty("pieSliceExplode", getPieSliceExplode(loopIndex));
					seriesExists = true;
				}
				if( isSubset == true || transparent != isTransparent(loopIndex))
				{
					series.addProperty("transparent", isTransparent(loopIndex));
					seriesExists = true;
				}
				if(seriesExists == true)
				{
					seriesCont.addContainedObject(series);
					nodeChangeExists = true;
				}
			}
			catch( SeriesOutOfRangeException soore)
			{
				// The series that failed is logged and its node is dropped, including any
				// properties already added to it. The loop then continues with the next index.
				this.m_graph.getErrorHandler().log( " series is out of range ", this.getClass().getName(), "getXML()");
			}
		}
		if(nodeChangeExists == true)
			return(seriesCont);
		else
			return(null);
	}

	/**
	 * Applies the shared defaults first, then each contained Series node by its id. A property
	 * missing from a node leaves the current value of that series unchanged.
	 */
	protected void setXML(ContainerNode seriesCont)
	{
		PropertyNode propDefaultBorderColor = seriesCont.getProperty("defaultBorderColor");
		if(propDefaultBorderColor != null)	
			this.setDefaultBorderColor(new Color( BaseGraphComponent.hexStringToInt (propDefaultBorderColor.getValueAsString() )));
		PropertyNode propDefaultBorderTransparent = seriesCont.getProperty("defaultBorderTransparent");
		if(propDefaultBorderTransparent != null)	
			this.setDefaultBorderTransparent(propDefaultBorderTransparent.getValueAsBoolean());
		PropertyNode propUsingDefaults = seriesCont.getProperty("borderUsingDefaults");
		if(propUsingDefaults != null)
			this.setBorderUsingDefaults(propUsingDefaults.getValueAsBoolean());
		for(Enumeration objEnumeration = seriesCont.getContainedObject();objEnumeration.hasMoreElements();)
		{	
			// Every contained object must be an ObjectNode. Anything else throws
			// ClassCastException, which is not caught here and ends the whole method.
			BaseObjectNode seriesObj = (ObjectNode)objEnumeration.nextElement();
			PropertyNode propID = seriesObj.getProperty("id");
			try
			{	
				// Series nodes without an id are skipped without logging.
				if(propID != null)
				{
					int id = propID.getValueAsInteger();
					PropertyNode propMT = seriesObj.getProperty("markerType");
					if(propMT != null)		//don't change if don't have
						this.setMarkerType( convertMarkerTypeToInt(propMT.getValueAsString()), id );
					PropertyNode propMS = seriesObj.getProperty("markerShape");
					if(propMS != null)	
						this.setMarkerShape(convertMarkerShapeToInt(propMS.getValueAsString()), id);
					PropertyNode propLW = seriesObj.getProperty("lineWidth");
					if(propLW != null)	
						this.setLineWidth(propLW.getValueAsInteger(), id);
					PropertyNode propAssignedToY2 = seriesObj.getProperty("assignedToY2");
					if(propAssignedToY2 != null)	
						this.setAssignedToY2(propAssignedToY2.getValueAsBoolean(), id);
					PropertyNode propColor = seriesObj.getProperty("color");
					if(propColor != null)	
						this.setColor(new Color( BaseGraphComponent.hexStringToInt(propColor.getValueAsString() )), id);
					PropertyNode propBorderColor = seriesObj.getProperty("borderColor");
					if(propBorderColor != null)	
						this.setBorderColor(new Color ( BaseGraphComponent.hexStringToInt(propBorderColor.getValueAsString() )), id);
					PropertyNode propBorderTransparent = seriesObj.getProperty("borderTransparent");
					if(propBorderTransparent != null)	
						this.setBorderTransparent(propBorderTransparent.getValueAsBoolean(), id);
					PropertyNode propFitlineType = seriesObj.getProperty("fitlineType");
					if(propFitlineType != null)
					{
						// Strings other than these four leave the fit line type unchanged. An
						// unknown string is not logged.
						String valueString = propFitlineType.getValueAsString();
						if(valueString.equals("FT_NONE"))
							this.setFitlineType(0, id);
						if(valueString.equals("FT_LINEAR"))
							this.setFitlineType(1, id);
						if(valueString.equals("FT_LOGARITHMIC"))
							this.setFitlineType(5, id);
						if(valueString.equals("FT_EXPONENTIAL"))
							this.setFitlineType(8, id);
					}
					PropertyNode propPieSliceExplode = seriesObj.getProperty("pieSliceExplode");
					if(propPieSliceExplode != null)	
						this.setPieSliceExplode(propPieSliceExplode.getValueAsInteger(), id);
					PropertyNode propTransparent = seriesObj.getProperty("transparent");
					if(propTransparent != null)	
						this.setTransparent(propTransparent.getValueAsBoolean(), id);
				}
			}catch( SeriesOutOfRangeException soore)
			{
				// An out-of-range id stops that node at the first setter that checks the range.
				// Its later properties are skipped, and the next node is still read.
				this.m_graph.getErrorHandler().log( " series is out of range ", this.getClass().getName(), "setXML(ContainerNode node)");
			}
		}
	}
	

	//Defaults of the various properties in a series.
	static private int[] color = {
		-16776961, -16711936, -65281, -256, -65536, -14336, -20561, -16711681, -3276746,
		-4352, -16738222, -16732445, -14019731, -3276679, -808568, -475503, -142438, -3156,
		-2497109, -4203862, -5910359, -6040624, -6367757, -5007425, -3629375, -1004604,
		-873560, -1672872, -1007775, -475286, -4231, -3941763
	};
	/**
	 * These defaults are what getXML compares against. Changing one changes which properties a
	 * non-subset XML node contains.
	 */
	static private int[] markerShape = {1, 2, 3, 4, 5, 6};
	static private int markerShapeAfterSix=1;
	static private int bubbleMarkerShape=2 ;
	static private int markerType=0;
	static private int lineWidthForFirst32=3;
	static private int lineWidthForAfter32=0;
	static private boolean assignedToY2All=false;
	static private boolean assignedToY2For1=true;
	/**
	 * As an ARGB int from Color.getRGB, 0xff000000 is opaque black.
	 */
	static private int borderColor=0xff000000;
	static private boolean borderTransparent=false;
	static private int fitlineType=0;
	static private int pieSliceExplode=0;
	static private boolean transparent=false;
	static private boolean borderUsingDefaults=false;
	static private int defaultBorderColor=0xff000000;
	static private boolean defaultBorderTransparent=false;
}
