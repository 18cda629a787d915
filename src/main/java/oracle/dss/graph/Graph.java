/*
 * Wraps a PFJ chart engine in a Dataview component and exposes its settings as bean properties
 * that check their input. Each constructor runs _setupGraphView, which creates the PFJ, the model,
 * the paging control and the controller, one wrapper object per chart element, and the data,
 * number-format, tooltip and bad-dog callbacks, in an order the later setters depend on. Most
 * getters and setters forward to m_pfj or to the tooltip callback and log bad input through the
 * error handler instead of throwing. getObjectNode and setXML save and restore this state as XML
 * against the static defaults. ImagemapEnumeration turns the PFJ's hit-detection shapes into
 * polygons paired with component handles, and GIF export can rescale label fonts to the image
 * size.
 */
package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.DataComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.GroupComponentHandle;
import oracle.dss.dataView.NonDataComponentHandle;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.dataView.Titles;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import tdg.AssertionException;
import tdg.BadDogCallback;
import tdg.TDGMouseState;
import tdg.draw.DetObj;
import tdg.draw.IdentObj;

/**
 * A component for viewing data as a graph.
 */
// Wrapper class for PFJ Object Interface
/**
 * Graph Dataview XML generation.
 *
 * @see Dataview
 */
public class Graph extends Dataview implements UIGraph
{
	


	/**
	 * Draws a text message in place of the chart when the PFJ calls for it. It reads the enclosing
	 * graph's m_pfj for the canvas size, so it only works while that field is set.
	 */
	protected class GraphBadDogCallback implements BadDogCallback
	{
	    /**
	     * Throws AssertionException on every call instead of returning a value, so no caller can
	     * get a yes or no answer from this callback.
	     */
	    public boolean isValidChart()
		{
			throw new AssertionException();
		}	    
	    /**
	     * Hands the PFJ's Graphics to the private painter, which clears the whole component before
	     * it writes the message.
	     */
	    public void drawBadDog( Graphics g )
		{
			_paintNotEnoughDataMessage( g );
		}	    
		/**
		 * Stores the lines to show, one array entry per screen line. This must be called before
		 * the first drawBadDog, because the painter reads the array's length on every paint.
		 */
		protected void setNotEnoughDataMessage(String[] sMessage)
		{
			m_sNotEnoughDataMessage = sMessage;
		}
		/**
		 * Centers the stored lines in the PFJ's current size using a 10-point version of the
		 * current font, or Dialog when there is none. Afterwards it puts the caller's font and
		 * color back, so later drawing on the same Graphics is unaffected.
		 */
		private void _paintNotEnoughDataMessage( Graphics g )
		{
			Dimension dim = m_pfj.getSize();
			// Clearing first wipes anything the chart drew earlier, because the message replaces
			// the chart entirely.
			g.clearRect( 0, 0, dim.width, dim.height );
		
			// The incoming color and font are kept so they can be restored once the text is drawn.
			Color color = g.getColor();		
			Font  font  = g.getFont();
		
			Font newFont = null;
			// Only the size changes, to 10 points; the name and style come from the current font
			// when one is set.
			if (font != null)
			{
				newFont = new Font( font.getName(), font.getStyle(), 10 );
			}
			else
			{
				newFont = new Font( "Dialog", Font.PLAIN, 10 );
			}
			g.setColor( Color.black );
			g.setFont( newFont );
		
			// FontMetrics are used to help position text.
			FontMetrics fontMetrics = g.getFontMetrics( newFont );		
			// The line height from the metrics is the vertical step between message lines and the
			// unit of every layout figure below.
			int iLineSpace = fontMetrics.getHeight();  
			
			// Declare and initialize the text positions.
			int iTextPosX = 0;    
			int iTextPosY = 0;     
			// Widest line in pixels, which decides where the text starts. When it is wider than
			// the canvas, the text starts one maximum character advance in from the left edge;
			// otherwise it is centered. For example, a 120-pixel message on a 400-pixel canvas
			// starts at 200 - 60 = 140.
			int iMsgWidth = 0;
			// The block height allows one blank line after every third message line: (n + n/3 - 1)
			// line heights, so 4 lines of 12 pixels give (4 + 1 - 1) * 12 = 48. When the block is
			// taller than the canvas, the first baseline goes one line down from the top.
			// Otherwise the block is centered and shifted down by the ascent, because drawString
			// positions text by its baseline.
			int iMsgHeight = 0;
			
			// Calculate the maximum message width.
			for(int i = 0; i < m_sNotEnoughDataMessage.length; i++)
			{    
				// Measured with the same 10-point metrics that draw the text, so the widths match
				// what appears on screen.
				int iStrW = fontMetrics.stringWidth(m_sNotEnoughDataMessage[i]);
				if(iStrW > iMsgWidth)
					iMsgWidth = iStrW; 
			}
			// Maximum msg width is greater than canvas width.
			if (iMsgWidth > dim.width)
				iTextPosX = fontMetrics.getMaxAdvance();  
			else 
				iTextPosX = (dim.width/2) - (iMsgWidth/2); 
			
			// Calculate the message height
			iMsgHeight = (m_sNotEnoughDataMessage.length +
				m_sNotEnoughDataMessage.length/3 - 1 ) * iLineSpace;
			// When MsgHeight > dim.height
			if (iMsgHeight > dim.height)
				iTextPosY = iLineSpace;
			else
				iTextPosY = (dim.height/2) - (iMsgHeight/2) + 
					fontMetrics.getAscent();					

				
			// Draw the text
			for(int i = 0; i < m_sNotEnoughDataMessage.length; i++)
			{    
				// Line i sits (i + i/3) line heights below the first baseline, which leaves a gap
				// after each group of three. With 12-pixel lines, the offsets for i = 0 to 3 are
				// 0, 12, 24 and 48.
				g.drawString(m_sNotEnoughDataMessage[i], iTextPosX, iTextPosY +
					(i + i/3) * iLineSpace );
			}		
			// Restores the caller's font and then its color, in the reverse order of replacement.
			g.setFont(font);
			g.setColor(color);				
		}	
		/**
		 * Message lines set through setNotEnoughDataMessage; null until that call.
		 */
		private String[] m_sNotEnoughDataMessage;
	}

	/**
	 * Base of the style-object numbering. Every element constant below is GRAPH plus an offset.
	 * The same numbers appear as the first argument of the handles built in
	 * getGraphComponentHandle: for example, BACKGROUND works out to 7 and the Background handle is
	 * built with 7.
	 */
	public static final int GRAPH  = 5;
	public static final int AREAMARKER  = GRAPH+1;
	public static final int BACKGROUND  = GRAPH+2;
	public static final int CONNECTOR  = GRAPH+3;
	public static final int DATALINE  = GRAPH+4;
	public static final int DATAMARKER  = GRAPH+5;
	public static final int FITLINE  = GRAPH+6;
	public static final int LEGENDAREA  = GRAPH+7;
	public static final int LEGENDMARKER  = GRAPH+8;
	public static final int LEGENDTEXT  = GRAPH+9;
	public static final int MARKERTEXT  = GRAPH+12;
	public static final int O1AXIS   = GRAPH+13;
	public static final int O1MAJORTICK  = GRAPH+14;
	public static final int O1TICKLABEL  = GRAPH+15;
	public static final int O1TITLE  = GRAPH+16;
	public static final int PIEFEELER  = GRAPH+17;
	public static final int PIEFRAME  = GRAPH+18;
	public static final int PIELABEL  = GRAPH+19;
	public static final int PLOTAREA  = GRAPH+20;
	public static final int QUADRANTLINE  = GRAPH+21;
	public static final int SERIES   = GRAPH+22;
	public static final int SLICE   = GRAPH+23;
	public static final int SLICELABEL  = GRAPH+24;
	public static final int SPLITDIVIDER  = GRAPH+25;
	public static final int STOCKMARKER  = GRAPH+26;
	public static final int THREEDFLOOR  = GRAPH+27;
	public static final int THREEDLEFTWALL  = GRAPH+28;
	public static final int THREEDMARKER  = GRAPH+29;
	public static final int THREEDRIGHTWALL  = GRAPH+30;
	public static final int TWODMARKER  = GRAPH+31;
	public static final int X1AXIS   = GRAPH+32;
	public static final int X1MAJORTICK  = GRAPH+33;
	public static final int X1TICKLABEL  = GRAPH+34;
	public static final int X1TITLE  = GRAPH+35;
	public static final int XPANELGRID  = GRAPH+36;
	public static final int Y1AXIS   = GRAPH+37;
	public static final int Y1MAJORTICK  = GRAPH+38;
	public static final int Y1TICKLABEL  = GRAPH+39;
	public static final int Y1TITLE  = GRAPH+40;
	public static final int Y1ZEROLINE  = GRAPH+41;
	public static final int Y2AXIS   = GRAPH+42;
	public static final int Y2MAJORTICK  = GRAPH+43;
	public static final int Y2TICKLABEL  = GRAPH+44;
	public static final int Y2TITLE  = GRAPH+45;
	public static final int Y2ZEROLINE  = GRAPH+46;
	public static final int Y3DMARKERGRID = GRAPH+47;
	public static final int YPANELGRID  = GRAPH+48;
	public static final int ZPANELGRID  = GRAPH+49;
	public static final int ZTICKLABEL  = GRAPH+50;
	public static final int ZTITLE   = GRAPH+51;
	public static final int RINGTOTALLABEL  = GRAPH+52;
	/**
	 * UNDEFINED has the same value, 57, as RINGTOTALLABEL. As a result, the handle built for an
	 * unrecognised object id and the RingTotalLabel handle carry the same number.
	 */
	public static final int UNDEFINED  = RINGTOTALLABEL; // must be last StyleObject
	/**
	 * One past the last style-object number, so it can serve as an exclusive upper bound when
	 * looping over them.
	 */
	public static final int GRAPH_END  = UNDEFINED+1;
	/**
	 * Element names. Several of them match the names that getGraphComponentHandle gives its
	 * handles and the child node names that setXML looks up.
	 */
	public static final String NAME_AREAMARKER  = "AreaMarker";
	public static final String NAME_BACKGROUND  = "Background";
	public static final String NAME_FOOTNOTE  = "Footnote";
	public static final String NAME_SUBTITLE  = "Subtitle";
	public static final String NAME_CONNECTOR  = "Connector";
	public static final String NAME_DATALINE  = "DataLine";
	public static final String NAME_DATAMARKER  = "DataMarker";
	public static final String NAME_FITLINE  = "Fitline";
	public static final String NAME_GRAPHFONT  = "GraphFont";
	public static final String NAME_LEGENDAREA  = "LegendArea";
	public static final String NAME_LEGENDMARKER  = "LegendMarker";
	public static final String NAME_LEGENDTEXT  = "LegendText";
	public static final String NAME_MARKERTEXT  = "MarkerText";
	public static final String NAME_O1AXIS    = "O1Axis";
	public static final String NAME_O1MAJORTICK  = "O1MajorTick";
	public static final String NAME_O1TICKLABEL  = "O1TickLabel";
	public static final String NAME_O1TITLE  = "O1Title";
	public static final String NAME_PIEFEELER  = "PieFeeler";
	public static final String NAME_PIEFRAME  = "PieFrame";
	public static final String NAME_PIELABEL  = "PieLabel";
	public static final String NAME_PLOTAREA  = "PlotArea";
	public static final String NAME_QUADRANTLINE  = "QuadrantLine";
	public static final String NAME_RECT   = "Rect";
	public static final String NAME_RINGTOTALLABEL  = "RingTotalLabel";
	public static final String NAME_SFX    = "SFX";
	public static final String NAME_SLICE    = "Slice";
	public static final String NAME_SLICELABEL  = "SliceLabel";
	public static final String NAME_SPLITDIVIDER  = "SplitDivider";
	public static final String NAME_STOCKMARKER  = "StockMarker";
	public static final String NAME_THREEDFLOOR  = "ThreeDFloor";
	public static final String NAME_THREEDLEFTWALL  = "ThreeDLeftWall";
	public static final String NAME_THREEDMARKER  = "ThreeDMarker";
	public static final String NAME_THREEDRIGHTWALL  = "ThreeDRightWall";
	public static final String NAME_TWODMARKER  = "TwoDMarker";
	public static final String NAME_X1AXIS   = "X1Axis";
	public static final String NAME_X1MAJORTICK  = "X1MajorTick";
	public static final String NAME_X1TICKLABEL  = "X1TickLabel";
	public static final String NAME_X1TITLE  = "X1Title";
	public static final String NAME_XPANELGRID  = "XPanelGrid";
	public static final String NAME_Y1AXIS   = "Y1Axis";
	public static final String NAME_Y1MAJORTICK  = "Y1MajorTick";
	public static final String NAME_Y1TICKLABEL  = "Y1TickLabel";
	public static final String NAME_Y1TITLE  = "Y1Title";
	public static final String NAME_Y1ZEROLINE  = "Y1ZeroLine";
	public static final String NAME_Y2AXIS   = "Y2Axis";
	public static final String NAME_Y2MAJORTICK  = "Y2MajorTick";
	public static final String NAME_Y2TICKLABEL  = "Y2TickLabel";
	public static final String NAME_Y2TITLE  = "Y2Title";
	public static final String NAME_Y2ZEROLINE  = "Y2ZeroLine";
	public static final String NAME_Y3DMARKERGRID = "Y3DMarkerGrid";
	public static final String NAME_YPANELGRID  = "YPanelGrid";
	public static final String NAME_ZPANELGRID  = "ZPanelGrid";
	public static final String NAME_ZTICKLABEL  = "ZTickLabel";
	public static final String NAME_ZTITLE  = "ZTitle";
	/**
	 * Names of the embedded-data nodes. setXML and the two data-source builders below spell the
	 * same strings inline.
	 */
	public static final String NAME_LOCALGRIDDATA  = "LocalGridData";
	public static final String NAME_LOCALRELATIONALDATA = "LocalRelationalData";
	public static final String NAME_ROWLABELS  = "RowLabels";
	public static final String NAME_COLLABELS  = "ColLabels";
	public static final String NAME_LABEL   = "Label";
	public static final String NAME_DATAVALUES  = "DataValues";
	public static final String NAME_ROWDATA  = "RowData";
	public static final String NAME_CELL   = "Cell";
	public static final String NAME_ROW    = "Row";
	public static final String NAME_ROWKEYCOUNT  = "RowKeyCount";
	public static final String NAME_COLUMNKEYCOUNT = "ColumnKeyCount";
	/**
	 * Property names inside the embedded-data nodes. The grid node carries colCount and rowCount,
	 * and each relational Row carries rowKey, columnKey and dataValue.
	 */
	protected static final String a_colCount  = "colCount";
	protected static final String a_rowCount  = "rowCount";
	protected static final String a_label   = "label";
	protected static final String a_columnKey  = "columnKey";
	protected static final String a_rowKey   = "rowKey";
	protected static final String a_dataValue  = "dataValue";
	/**
	 * Bit flags for the imagemap filter. ImagemapEnumeration tests the same bits as literals, for
	 * example 0x20 for titles and 0x1 for data shapes, so callers can OR several flags together.
	 */
	public static final int MAP_DATA    = 0x0001;
	public static final int MAP_LEGEND   = 0x0002;
	public static final int MAP_DATATEXT  = 0x0004;
	public static final int MAP_ORDINALLABELS = 0x0008;
	public static final int MAP_LABELS   = 0x0010;
	public static final int MAP_TITLES   = 0x0020;
	/**
	 * All 32 bits set, which is -1 as an int, so every filter test in ImagemapEnumeration passes.
	 */
	public static final int MAP_ALL    = 0xffffffff;
	/**
	 * Graph type numbers as the PFJ takes them. Each family starts one past the end of the
	 * previous one, so THREED_END is 14 and the last type, RING_BAR, is 94. 94 is also the top of
	 * the range that setGraphType accepts.
	 */
	public static final int THREED_START          = 0;
	public static final int THREED_BAR          = THREED_START;
	public static final int THREED_PYRAMID         = THREED_START + 1;
	public static final int THREED_OCTAGON         = THREED_START + 2;
	public static final int THREED_CUBE          = THREED_START + 4;
	public static final int THREED_DIAMOND         = THREED_START + 5;
	public static final int THREED_AREA_SERIES       = THREED_START + 6;
	public static final int THREED_RIBBON_SERIES      = THREED_START + 7;
	public static final int THREED_AREA_GROUP       = THREED_START + 9;
	public static final int THREED_RIBBON_GROUP       = THREED_START + 10;
	public static final int THREED_SURFACE         = THREED_START + 12;
	public static final int THREED_SURFACE_SIDES      = THREED_START + 13;
	public static final int THREED_SURFACE_HONEYCOMB     = THREED_START + 14;
	public static final int THREED_END           = THREED_SURFACE_HONEYCOMB;
	/**
	 * BAR_VERT_CLUST works out to 17. That is the graphType default, the type resetToDefault sets,
	 * and the value getObjectNode compares against.
	 */
	public static final int BAR_VERT_CLUST        = THREED_END + 3;
	public static final int BAR_VERT_STACK        = BAR_VERT_CLUST + 1;
	public static final int BAR_VERT_CLUST2Y       = BAR_VERT_CLUST + 2;
	public static final int BAR_VERT_STACK2Y       = BAR_VERT_CLUST + 3;
	public static final int BAR_VERT_CLUST_SPLIT2Y     = BAR_VERT_CLUST + 4;
	public static final int BAR_VERT_STACK_SPLIT2Y     = BAR_VERT_CLUST + 5;
	public static final int BAR_VERT_PERCENT       = BAR_VERT_CLUST + 6;
	public static final int BAR_HORIZ_CLUST        = BAR_VERT_PERCENT + 1;
	public static final int BAR_HORIZ_STACK        = BAR_HORIZ_CLUST + 1;
	public static final int BAR_HORIZ_CLUST_2Y       = BAR_HORIZ_CLUST + 2;
	public static final int BAR_HORIZ_STACK_2Y       = BAR_HORIZ_CLUST + 3;
	public static final int BAR_HORIZ_CLUST_SPLIT2Y     = BAR_HORIZ_CLUST + 4;
	public static final int BAR_HORIZ_STACK_SPLIT2Y     = BAR_HORIZ_CLUST + 5;
	public static final int BAR_HORIZ_PERCENT       = BAR_HORIZ_CLUST + 6;
	public static final int AREA_VERT_ABS         = BAR_HORIZ_PERCENT + 1;
	public static final int AREA_VERT_STACK        = AREA_VERT_ABS + 1;
	public static final int AREA_VERT_ABS_SPLIT2Y      = AREA_VERT_ABS + 2;
	public static final int AREA_VERT_STACK_SPLIT2Y     = AREA_VERT_ABS + 3;
	public static final int AREA_VERT_PERCENT       = AREA_VERT_ABS + 4;
	public static final int AREA_HORIZ_ABS        = AREA_VERT_PERCENT + 1;
	public static final int AREA_HORIZ_STACK       = AREA_HORIZ_ABS + 1;
	public static final int AREA_HORIZ_ABS_SPLIT2Y     = AREA_HORIZ_ABS +2;
	public static final int AREA_HORIZ_STACK_SPLIT2Y    = AREA_HORIZ_ABS + 3;
	public static final int AREA_HORIZ_PERCENT       = AREA_HORIZ_ABS + 4;
	public static final int LINE_VERT_ABS         = AREA_HORIZ_PERCENT + 1;
	public static final int LINE_VERT_STACK        = LINE_VERT_ABS + 1;
	public static final int LINE_VERT_ABS_2Y       = LINE_VERT_ABS + 2;
	public static final int LINE_VERT_STACK_2Y       = LINE_VERT_ABS + 3;
	public static final int LINE_VERT_ABS_SPLIT2Y     = LINE_VERT_ABS + 4;
	public static final int LINE_VERT_STACK_SPLIT2Y     = LINE_VERT_ABS + 5;
	public static final int LINE_VERT_PERCENT       = LINE_VERT_ABS + 6;
	public static final int LINE_HORIZ_ABS        = LINE_VERT_PERCENT + 1;
	public static final int LINE_HORIZ_STACK       = LINE_HORIZ_ABS + 1;
	public static final int LINE_HORIZ_ABS_2Y       = LINE_HORIZ_ABS + 2;
	public static final int LINE_HORIZ_STACK_2Y       = LINE_HORIZ_ABS + 3;
	public static final int LINE_HORIZ_ABS_SPLIT2Y     = LINE_HORIZ_ABS + 4;
	public static final int LINE_HORIZ_STACK_SPLIT2Y    = LINE_HORIZ_ABS + 5;
	public static final int LINE_HORIZ_PERCENT       = LINE_HORIZ_ABS + 6;
	/**
	 * PIE comes to 55 and POLAR_2Y to 66. isO1AxisSupported treats that whole block as having no
	 * O1 axis, together with HIST_VERT to SPECTRAL (85 to 87) and BUBBLE to RING_BAR (89 to 94).
	 */
	public static final int PIE           = LINE_HORIZ_PERCENT + 1;
	public static final int RING          = PIE + 1;
	public static final int PIE_MULTI          = RING + 1;
	public static final int RING_MULTI         = PIE_MULTI + 1;
	public static final int PIE_MULTI_PROP        = PIE_MULTI + 2;
	public static final int RING_MULTI_PROP       = PIE_MULTI + 3;
	public static final int SCATTER          = RING_MULTI_PROP + 1;
	public static final int SCATTER_2Y         = SCATTER + 1;
	public static final int SCATTER_LABELS       = SCATTER + 2;
	public static final int SCATTER_LABELS_2Y      = SCATTER + 3;
	public static final int POLAR          = SCATTER_LABELS_2Y + 1;
	public static final int POLAR_2Y         = POLAR + 1;
	public static final int RADAR_LINE         = POLAR + 2;
	public static final int RADAR_AREA         = POLAR + 3;
	public static final int RADAR_LINE_2Y        = POLAR + 4;
	public static final int STOCK_OHLC_CANDLE      = RADAR_LINE_2Y + 1;
	public static final int STOCK_OHLC_CANDLE_VOLUME   = STOCK_OHLC_CANDLE + 1;
	public static final int STOCK_CANDLE        = STOCK_OHLC_CANDLE + 2;
	public static final int STOCK_HILO         = STOCK_OHLC_CANDLE + 3;
	public static final int STOCK_HILO_2Y        = STOCK_OHLC_CANDLE + 4;
	public static final int STOCK_HILO_SPLIT2Y      = STOCK_OHLC_CANDLE + 5;
	public static final int STOCK_HILO_CLOSE       = STOCK_OHLC_CANDLE + 6;
	public static final int STOCK_HILO_CLOSE2Y      = STOCK_OHLC_CANDLE + 7;
	public static final int STOCK_HILO_CLOSE_SPLIT2Y    = STOCK_OHLC_CANDLE + 8;
	public static final int STOCK_OPEN_HILO_CLOSE     = STOCK_OHLC_CANDLE + 9;
	public static final int STOCK_2Y          = STOCK_OHLC_CANDLE + 10;
	public static final int STOCK_SPLIT_2Y        = STOCK_OHLC_CANDLE + 11;
	public static final int STOCK_HILO_VOLUME       = STOCK_OHLC_CANDLE + 12;
	public static final int STOCK_VOLUME        = STOCK_OHLC_CANDLE + 13;
	public static final int STOCK_CANDLE_VOLUME      = STOCK_OHLC_CANDLE + 14;
	public static final int HIST_VERT         = STOCK_OHLC_CANDLE + 15;
	public static final int HIST_HORIZ         = STOCK_OHLC_CANDLE + 16;
	public static final int SPECTRAL          = STOCK_OHLC_CANDLE + 17;
	public static final int STOCK_HILO_CLOSE_VOLUME    = STOCK_OHLC_CANDLE + 18;
	public static final int BUBBLE          = STOCK_HILO_CLOSE_VOLUME + 1;
	public static final int BUBBLE_LABELS       = BUBBLE + 1;
	public static final int BUBBLE_2Y         = BUBBLE + 2;
	public static final int BUBBLE_LABELS_2Y      = BUBBLE + 3;
	public static final int PIE_BAR          = BUBBLE + 4;
	public static final int RING_BAR         = PIE_BAR + 1;
	/**
	 * Names under which graph types are written to XML. convertGraphTypeToString and
	 * convertGraphTypeToInt map these names to and from type numbers, using the same strings as
	 * literals.
	 */
	protected static final String area_vert_abs     = "AREA_VERT_ABS";
	protected static final String area_vert_abs_split2y = "AREA_VERT_ABS_SPLIT2Y";
	protected static final String area_vert_percent   = "AREA_VERT_PERCENT";
	protected static final String area_vert_stack    = "AREA_VERT_STACK";
	protected static final String area_vert_stack_split2Y = "AREA_VERT_STACK_SPLIT2Y";
	protected static final String bar_horiz_clust      = "BAR_HORIZ_CLUST";
	protected static final String bar_horiz_clust_2y    = "BAR_HORIZ_CLUST_2Y";
	protected static final String bar_horiz_clust_split2y  = "BAR_HORIZ_CLUST_SPLIT2Y";
	protected static final String bar_horiz_stack     = "BAR_HORIZ_STACK";
	protected static final String bar_horiz_stack_2y    = "BAR_HORIZ_STACK_2Y";
	protected static final String bar_horiz_stack_split2y = "BAR_HORIZ_STACK_SPLIT2Y";
	protected static final String bar_vert_clust     = "BAR_VERT_CLUST";
	protected static final String bar_vert_clust_split2y = "BAR_VERT_CLUST_SPLIT2Y";
	protected static final String bar_vert_clust2y    = "BAR_VERT_CLUST2Y";
	protected static final String bar_vert_percent    = "BAR_VERT_PERCENT";
	protected static final String bar_vert_stack     = "BAR_VERT_STACK";
	protected static final String bar_vert_stack_split2y = "BAR_VERT_STACK_SPLIT2Y";
	protected static final String bar_vert_stack2y    = "BAR_VERT_STACK2Y";
	protected static final String bubble        = "BUBBLE";
	protected static final String bubble_2y      = "BUBBLE_2Y";
	protected static final String line_vert_abs     = "LINE_VERT_ABS";
	protected static final String line_vert_abs_2y    = "LINE_VERT_ABS_2Y";
	protected static final String line_vert_abs_split2y = "LINE_VERT_ABS_SPLIT2Y";
	protected static final String line_vert_percent   = "LINE_VERT_PERCENT";
	protected static final String line_vert_stack    = "LINE_VERT_STACK";
	protected static final String line_vert_stack_2y   = "LINE_VERT_STACK_2Y";
	protected static final String line_vert_stack_split2y = "LINE_VERT_STACK_SPLIT2Y";
	protected static final String pie         = "PIE";
	protected static final String pie_bar       = "PIE_BAR";
	protected static final String pie_multi      = "PIE_MULTI";
	protected static final String polar        = "POLAR";
	protected static final String polar_2y      = "POLAR_2Y";
	protected static final String radar_line     = "RADAR_LINE";
	protected static final String ring        = "RING";
	protected static final String ring_bar       = "RING_BAR";
	protected static final String ring_multi      = "RING_MULTI";
	protected static final String scatter       = "SCATTER";
	protected static final String scatter_2y      = "SCATTER_2Y";
	protected static final String stock_hilo_close  = "STOCK_HILO_CLOSE";
	protected static final String stock_hilo_close_volume = "STOCK_HILO_CLOSE_VOLUME";
	protected static final String stock_ohlc_candle   = "STOCK_OHLC_CANDLE";
	protected static final String stock_ohlc_candle_volume = "STOCK_OHLC_CANDLE_VOLUME";
	protected static final String stock_open_hilo_close = "STOCK_OPEN_HILO_CLOSE";
	protected static final String threed_area_series  = "THREED_AREA_SERIES";
	protected static final String threed_bar      = "THREED_BAR";
	protected static final String threed_cube     = "THREED_CUBE";
	protected static final String threed_ribbon_series = "THREED_RIBBON_SERIES";
	protected static final String threed_surface_sides = "THREED_SURFACE_SIDES";
	/**
	 * UNDEFINEDTYPE is -1, so it cannot collide with the value kinds that follow, which start at
	 * 0.
	 */
	public static final int UNDEFINEDTYPE  = -1;
	public static final int XVALUE    = 0;
	public static final int Y1VALUE    = 1;
	public static final int Y2VALUE    = 2;
	public static final int ZVALUE    = 3;
	public static final int XTICKLBL   = 4;
	public static final int Y1TICKLBL   = 5;
	public static final int Y2TICKLBL   = 6;
	/**
	 * Marker tooltip flags. Each basic kind is its own bit, so the combined values are plain ORs:
	 * MTT_PERCENT_VAL_VALUES is 4 | 1 = 5 and MTT_PERCENT_VAL_VALUES_TEXT is 4 | 1 | 8 = 13.
	 * setMarkerTooltipType accepts all sixteen combinations, 0 to 15.
	 */
	public static final int MTT_NONE   = 0;
	public static final int MTT_VALUES  = 0x0001;
	public static final int MTT_CUM_VAL  = 0x0002;
	public static final int MTT_PERCENT_VAL = 0x0004;
	public static final int MTT_TEXT   = 0x0008;
	public static final int MTT_PERCENT_VAL_VALUES = MTT_PERCENT_VAL | MTT_VALUES;
	public static final int MTT_PERCENT_VAL_TEXT  = MTT_PERCENT_VAL | MTT_TEXT;
	public static final int MTT_PERCENT_VAL_VALUES_TEXT = MTT_PERCENT_VAL | MTT_VALUES | MTT_TEXT;
	public static final int MTT_VALUES_TEXT   = MTT_VALUES | MTT_TEXT;
	protected static final String mtt_none  = "MTT_NONE";
	protected static final String mtt_values  = "MTT_VALUES";
	protected static final String mtt_cum_val  = "MTT_CUM_VAL";
	protected static final String mtt_percent_val = "MTT_PERCENT_VAL";
	protected static final String mtt_text   = "MTT_TEXT";
	protected static final String mtt_percent_val_values = "MTT_PERCENT_VAL_VALUES";
	protected static final String mtt_percent_val_text  = "MTT_PERCENT_VAL_TEXT";
	protected static final String mtt_percent_val_values_text = "MTT_PERCENT_VAL_VALUES_TEXT";
	protected static final String mtt_values_text  = "MTT_VALUES_TEXT";
	/**
	 * Mouse action values accepted by setMouseActions; it logs and ignores every other number,
	 * including 2 to 4.
	 */
	public static final int MA_NONE = 0;
	public static final int MA_SELECT = 1;
	public static final int MA_SCROLL_ZOOM = 5;
	protected static final String ma_none = "MA_NONE";
  	protected static final String ma_select = "MA_SELECT";
  	protected static final String ma_scroll_zoom = "MA_SCROLL_ZOOM";
  	/**
  	 * Scrollbar presence values. getObjectNode writes them under these string names and setXML
  	 * maps the names back.
  	 */
  	public static final int SP_NEVER  = 0;
	public static final int SP_AS_NEEDED = 1;
	public static final int SP_ALWAYS   = 2;
	protected static final String sp_never  = "SP_NEVER";
	protected static final String sp_as_needed = "SP_AS_NEEDED";
	protected static final String sp_always  = "SP_ALWAYS";
	/**
	 * The only values setDataDirectorType accepts; anything else is logged and the stored type
	 * stays as it was.
	 */
	public static final int DDT_CUBE      = 0;
	public static final int DDT_RELATIONAL    = 1;
	/**
	 * Tooltip label levels for series and groups. The setters allow 0 to 2, and the converters map
	 * them to and from the TLT_ strings.
	 */
	public static final int TLT_NONE      = 0;
	public static final int TLT_MEMBER     = 1;
	public static final int TLT_DIM_MEMBER    = 2;
	protected static final String tlt_none    = "TLT_NONE";
	protected static final String tlt_member   = "TLT_MEMBER";
	protected static final String tlt_dim_member = "TLT_DIM_MEMBER";
	/**
	 * Zoom axes accepted by setZoomDirection, written to XML under the ZD_ names below.
	 */
	public static final int ZD_BOTH_AXES    = 0;
	public static final int ZD_XAXIS_ONLY    = 1;
	public static final int ZD_YAXIS_ONLY    = 2;
	/**
	 * Upper bound applied by setStartGroup, setStartColumn, setStartSeries and setStartRow.
	 * SERIESOBJECTCOUNTLIMIT matches the top of setSeriesObjectCount's range.
	 */
	public static final int GROUPANDSERIESLIMIT = 10000;
	public static final int SERIESOBJECTCOUNTLIMIT = 128;
	public static final int TEXT_COMPONENTS_ALL = -1;
	public static final int TEXT_COMPONENTS_NONE  = 0;
	protected static final String zd_both_axes   = "ZD_BOTH_AXES";
	protected static final String zd_xaxis_only   = "ZD_XAXIS_ONLY";
	protected static final String zd_yaxis_only   = "ZD_YAXIS_ONLY";
	protected static final String m_version    = "1.5.0.5";




	// ////////////////////////////////////////////////////////////////////////////////////////////
	//
	// PFJ REFERENCE
	//
	// ////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * PFJ reference object for the Graph class object
	 */
    protected PFJ m_pfj;                                    //PFJ graph engine object
    /**
     * Supplies data to the PFJ. setGraphModel points it at the new model, and setDirty and
     * refreshData mark it dirty.
     */
    protected DataCallback m_dataCallback;                 //Callback functions for data
    /**
     * Set in _setupGraphView and replaced by setGraphModel. The paging control, the controller and
     * the data callback are all built from it.
     */
    protected GraphModel m_graphModel;                      //Graph model
    /**
     * Null after cleanUp. getSelectedObject and selectObject call methods on it, so they need it
     * to be set.
     */
    protected GraphController m_graphController;            //Graph controller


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
	 * 3D View Matrix
	 */
    protected ThreeDViewMatrix m_3DViewMatrix;              //3D view matrix
    /**
     * The tooltip callback receives this same object when it is built. The object is registered
     * with the PFJ again after every restoreDefaults.
     */
    protected GraphNumberFormatCallback m_numberFormatCallback; //Callback for number formatting
    /**
     * Stored by setGraphTypeConverter and returned as it is by getGraphTypeConverter.
     */
    protected GraphTypeConverter m_converter;

    /**
     * Snapshot painted while in print or preview mode; created when the mode is entered and
     * dropped when it is left.
     */
    protected Image m_offscreenImage;                       //Offscreen image

    /**
     * While true, paint draws the snapshot instead of the live chart.
     */
    protected boolean m_printOrPreviewMode = false;         //true if in the process of printing or print preview


	/**
	 * handles configurables for ToolTip Text
	 */
    protected ToolTipTextCallback m_tooltipCallback;        //Callback and helper functions for tooltip text

	/**
	 * data director setting Row or Column
	 */
    protected int m_dataDirectorType;

    /**
     * Registered with the PFJ in _setupGraphView, and again in resetToDefault after
     * restoreDefaults.
     */
    protected GraphBadDogCallback m_badDogCallback;


    /**
     * Wrappers for the chart elements, all built in _createComponentObjects.
     * getGraphComponentHandle puts these same instances into the handles it returns, and
     * getObjectNode and setXML delegate each element's XML to them.
     */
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

    /**
     * Target of the handle that getGraphComponentHandle returns for object ids it does not
     * recognise.
     */
    protected UndefinedComponent m_undefined;               //UndefinedComponent

    /**
     * Loaded by updateResourceBundle for the current locale, and null when the bundle cannot be
     * found. resetToDefault reads the default Z title from it.
     */
    private ResourceBundle localStrings;


	/**
	 * These are the property names written into the XML. ImageSize is the element name of a child
	 * node, not an attribute, which is why its case differs from the rest.
	 */
    // Attribute names
    private static String a_graphType = "graphType";
    /**
     * XML attribute names, one per bean property that getObjectNode writes and setXML reads.
     */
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
    // Attribute values
    private static int graphType = 17;

    /**
     * Defaults that getObjectNode compares against when reportAll is false: a property is written
     * only if its current value differs from its entry here. graphType above is 17
     * (BAR_VERT_CLUST). Fields without an initializer, such as displaygroups and pierotation, hold
     * Java's default of zero or false.
     */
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

    
    // image size and font resizing parameters
    private static int imageHeight = 400;
    /**
     * Base image size. _setupGraphView gives the PFJ this size, and calcFontRatio divides the
     * current size by it, so a 400x400 image keeps its font sizes unchanged.
     */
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
    /**
     * Label font sizes cached by saveFontSizes before a scaled GIF export and put back by
     * resetFontSizes. The title's size is cached in titleFontSize, declared further down.
     * fontRatio holds the last scale applied.
     */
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
     * Builds a graph without a data source: the model adapter is created without one, and data can
     * be supplied later through setDataSource or embedded XML.
     */
    public Graph() {
        _setupGraphView(null, null, null, 0);
    }



    /**
     * Uses data director type 0 (DDT_CUBE).
     */
    public Graph(DataSource dataSource) {
        _setupGraphView(null, null, dataSource, 0);
    }



    /**
     * The director type is stored as given; unlike setDataDirectorType, no range check is applied
     * here.
     */
    public Graph(DataSource dataSource, int dataDirectorType) {
        _setupGraphView(null, null, dataSource, dataDirectorType);
    }



    /**
     * Creates one wrapper per chart element. Some wrappers are bound to PFJ sub-objects when they
     * are built, so this must run after m_pfj exists, and before anything that returns or
     * delegates to these fields.
     */
    private void _createComponentObjects() {
        m_Title = new GraphTitle(this);
        m_Subtitle = new GraphSubtitle(this);
        m_Footnote = new GraphFootnote(this);
        // The marker, line, frame and slice wrappers receive a PFJ object here in addition to the
        // graph; the others receive only the graph.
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




    /**
     * Wires the view together, in an order the steps depend on. The PFJ comes first because the
     * component wrappers and callbacks bind to it. The model comes before the paging control and
     * the controller, which are built from it. The tooltip callback must exist before
     * setDataRowShownAsASeries, setDataSource and setGraphType run, because each of them calls it.
     */
    private void _setupGraphView(GraphModel model, GraphController graphcontroller,
                                DataSource datasource, int datadirectorType) {

        // createPFJ is a factory hook, so a subclass can supply its own engine before anything
        // binds to it.
        m_pfj = createPFJ();
        // Starts at the 400x400 base size that calcFontRatio scales fonts against.
        m_pfj.setSize(imageWidth, imageHeight);


        // Initialize member data which was not handled by the 'set' code.

        m_dataDirectorType = datadirectorType;

        // Setup the model and paging control.

        if (model == null) {
            // Without a model, an adapter is created, with the data source when one is given.
            if (datasource == null)
                model = new GraphModelAdapter(this);
            else
                model = new GraphModelAdapter(this, datasource);
        }
        m_graphModel = model;

        // The paging control reads the model through getGraphModel, so m_graphModel must be
        // assigned first.
        pagingControl = new GraphPagingControl(this, getGraphModel());


        // Setup the controller.

        if (graphcontroller == null)
            graphcontroller = new GraphControllerAdapter(this, m_graphModel);
        m_graphController = graphcontroller;


        // Setup as a view and model view controller.

        super.setModel(m_graphModel);
        // Registers the model and the controller with the Dataview base class as well as keeping
        // them in the fields here.
        super.setController(m_graphController);


        // Setup core components.

        _createComponentObjects();


        // Add callback functions to the PFJ.

        m_dataCallback = new DataCallback(m_graphModel);

        // The number-format callback is registered before the tooltip callback, which takes it as
        // a constructor argument to format tooltip values.
        m_numberFormatCallback = new GraphNumberFormatCallback(this);
        m_pfj.setNumberFormatCallBack(m_numberFormatCallback);

        // Applies the engine defaults, including turning off sample data, before the data callback
        // is attached.
        _setPfjAttributes();

        // From here on the PFJ pulls its values through m_dataCallback, which reads the model.
        m_pfj.setDataFromCallBack(m_dataCallback);


        // Tooltip callback and delay times
        m_tooltipCallback = new ToolTipTextCallback(this, m_numberFormatCallback);
        // Tooltips are enabled with a 100 ms delay, the same value as the tooltipdelay default
        // that getObjectNode compares against.
        m_pfj.setToolTipCallBack(m_tooltipCallback);
        m_pfj.setToolTipDisplay(true);
        m_pfj.setToolTipDelay(100);
        m_pfj.setToolTipMode(true);

        // Created here and handed to the PFJ; at paint time it reads m_pfj's size.
        m_badDogCallback = new GraphBadDogCallback();
        m_pfj.setBadDogCallback(m_badDogCallback);


        // Call the get and set routines on the 'model' properties so that
        // they will be updated to the PFJ.

        setDataRowShownAsASeries(isDataRowShownAsASeries());
        // These setters re-apply the current or default values so the PFJ and the tooltip callback
        // start out in step. A display count of 0 passes both display-limit checks.
        setDisplayGroups(0);
        setDisplaySeries(0);
        // setDataSource also makes the tooltip callback refresh its data access.
        setDataSource(getGraphModel().getDataSource());

        // Re-applies the current type, which sets the color mode and makes the PFJ calculate once
        // without drawing.
        setGraphType(getGraphType());


        // Add the subcomponents.

        addSubcomponent(m_pfj);
        // The PFJ fills the center of this container, and the paging control sits above it, hidden
        // until it is needed.
        add(m_pfj, "Center");           // CENTER is pfj
        add(pagingControl, "North");    // NORTH is pagingControl
        addSubcomponent(pagingControl);
        pagingControl.setVisible(false);

        // Loads the localized strings for the current locale; resetToDefault later reads the Z
        // title text from them.
        updateResourceBundle();
    }



    /**
     * Sets the engine defaults this class relies on: no sample data, absolute point font sizes,
     * hidden title, subtitle and footnote, axes that include zero, and a 60 percent dead zone.
     * resetToDefault runs it again after restoreDefaults.
     */
    private void _setPfjAttributes() {

        // Set the default PFJ attributes.

        m_pfj.setUseSampleData(false);                          // NO sample data
        m_pfj.setTransparentBorderColor(m_pfj.getChartBackground(), true);
        m_pfj.setFontSizeAbsolute(true);                        // Points vs % width
        m_pfj.setFontSize(m_pfj.getTitle(), 18);
        m_pfj.setFontSize(m_pfj.getSubtitle(), 15);
        m_pfj.setFontStyle(m_pfj.getFootnote(), 0);             // plain
        m_pfj.setDisplay(m_pfj.getTitle(), false);
        m_pfj.setDisplay(m_pfj.getSubtitle(), false);
        m_pfj.setDisplay(m_pfj.getFootnote(), false);
        m_pfj.setDepthRadius(15);
        m_pfj.setColorMode(1);
        m_pfj.setSelectionEnable(1);
        // ImagemapEnumeration reads this dead-zone percent back. With 60, the center band of a
        // split line or area shape takes 60 percent of its width or height.
        m_pfj.setDeadZonePercent(60);
        m_pfj.setX1MustIncludeZero(true);
        m_pfj.setY1MustIncludeZero(true);
        m_pfj.setY2MustIncludeZero(true);
        m_pfj.setStockCloseSplitDisplay(false);
        m_pfj.setTextJustHoriz(m_pfj.getLegendText(), 0);
        m_pfj.setCurveFitEquationDisplay(false);                // hide lines' fit eqs

        // For each of getSeriesLooping() series slots, the curve-fit line takes that series' fill
        // color, no border and a width of 2.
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
        // Each stored Y is reduced by the height before use; for example, a stored Y of 100 with a
        // height of 40 gives a rectangle whose Y is 60.
        m_pfj.setRect(m_pfj.getFrame(),
            new Rectangle(   PlotArea.rect_X,
                             PlotArea.rect_Y - PlotArea.rect_Height,
                             PlotArea.rect_Width,
                             PlotArea.rect_Height));
    }



    /**
     * Overload that passes dead-zone location 0. With location 0, area and line groups stay as
     * they are, except for object ids 315 and 317, which always advance to the next group.
     */
    private ComponentHandle getGraphComponentHandle(int i, int j, int k) {
        return getGraphComponentHandle(i, j, k, 0);
    }


  /**
   * Walks the PFJ's hit-detection list from its last entry to its first and yields one
   * ImagemapComponent for each shape that passes the filter. One result is always prepared ahead,
   * so hasMoreElements only has to check m_Next. Split line or area shapes queue their extra
   * pieces in m_Next2 and m_Next3. Neighbouring pieces of the same series and group are merged
   * into one polygon.
   */
  private class ImagemapEnumeration implements Enumeration
  {
    /**
     * Object ids whose shapes are merged into one DataLine polygon when they belong to the same
     * series and group.
     */
    private int[] LINE_IDS = { 258, 317, 318 };

    /**
     * Ids merged into one TwoDMarker polygon.
     */
    private int[] BAR_IDS = { 277, 312, 313 };

    /**
     * Ids merged into one AreaMarker polygon.
     */
    private int[] AREA_IDS = { 256, 315, 314, 316 };

    /**
     * DataMarker id; only following pieces with this same id are merged.
     */
    private int[] LINEMARKER_IDS = { 259 };

    /**
     * Detection list read at construction; entries are consumed from the end towards index 0.
     */
    private Vector m_PFJVector;

    /**
     * Next component to return; null means the enumeration is finished.
     */
    private ImagemapComponent m_Next;
    /**
     * Queued pieces of a split shape, returned m_Next2 first and then m_Next3, before scanning of
     * the list resumes.
     */
    private ImagemapComponent m_Next2;
    private ImagemapComponent m_Next3;
    
    /**
     * Bit mask tested against the MAP_ constant values.
     */
    private int m_Filter;
    /**
     * Index of the next unread entry; -1 once every entry has been read.
     */
    private int m_currIndex;
    /**
     * Entry read ahead by collectPolygons that did not match; getNextComponent processes it before
     * reading further.
     */
    private DetObj m_PendingDetObj;

    /**
     * Preparing the first component in the constructor lets hasMoreElements answer without
     * touching the list.
     */
    public ImagemapEnumeration(int filter)
      {
        m_PFJVector = m_pfj.getDetectiv().getVectorList();
        m_currIndex = m_PFJVector.size() - 1;
        m_Filter = filter;
        m_Next = getNextComponent();
      }

    public boolean hasMoreElements()
      {
        if (m_Next == null)
          return false;
        return true;
      }

    /**
     * Returns the prepared component and prepares the next one, taking queued split pieces before
     * reading new entries. Throws NoSuchElementException once nothing remains.
     */
    public Object nextElement()
      throws NoSuchElementException
      {
        Object o = null;
        if (m_Next == null)
          throw new NoSuchElementException();
        else
          {
            o = m_Next;
            if (m_Next2 != null)
              {
                m_Next = m_Next2;
                m_Next2 = null;
              }
            else if (m_Next3 != null)
              {
                m_Next = m_Next3;
                m_Next3 = null;
              }
            else
              {
                m_Next = getNextComponent();
              }
          }
        return o;
      }

    /**
     * Reads entries until one yields both a handle and a polygon, and returns null when the list
     * runs out. Entries whose id has no case below, or whose filter bit is clear, end up with a
     * null handle, and the loop reads on.
     */
    private ImagemapComponent getNextComponent()
      {
        ImagemapComponent comp = null;
        do
          {
            DetObj detObj = null;
            ComponentHandle compHandle = null;
            String[] tooltips = null;
            Polygon poly = null;

            // An entry left in the pending slot by collectPolygons takes priority over the next
            // list entry.
            if (m_PendingDetObj != null)
              {
                detObj = m_PendingDetObj;
                m_PendingDetObj = null;
              }
            else
              if (m_currIndex >= 0)
                detObj = (DetObj) m_PFJVector.elementAt(m_currIndex--);

            // No pending entry and an index below 0 means the list is exhausted.
            if (detObj == null)
              break;

            // The object id selects the handle and the filter bit; the series and group ids
            // address data elements.
            int objID = detObj.getObjectID();
            int grpID = detObj.getGroupID();
            int serID = detObj.getSeriesID();

            switch (objID)
              {
              // Ids 3 to 10 map to the footnote, subtitle, title and axis-title handles in
              // getGraphComponentHandle; they require bit 0x20 (MAP_TITLES).
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
                // A clear bit breaks out of the switch with compHandle still null, so the entry is
                // skipped.
                if ((m_Filter & 0x20) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                // Shapes arrive in the PFJ's virtual coordinates and are converted to destination
                // pixels for the map.
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              // Legend marker and legend text, which require bit 0x2 (MAP_LEGEND).
              case 13:
              case 14:
                if ((m_Filter & 0x2) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              // Data marker; its tooltip lines come from location 0, and the following pieces for
              // the same series and group are merged into it.
              case 259:
                if ((m_Filter & 0x1) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                tooltips = m_pfj.getUserTooltipStrings(detObj, 0);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                // Merging happens here, so all pieces of this marker are returned as one polygon.
                poly = collectPolygons(LINEMARKER_IDS, serID, grpID, poly);
                break;

              // Line shapes, which require bit 0x1 (MAP_DATA). After merging, the handle depends
              // on the dead-zone percent. At 0, or for radar types 67 to 69 (RADAR_LINE to
              // RADAR_LINE_2Y), there is one plain handle. At 100 there is one handle for location
              // 2. Any value in between splits the shape into three pieces.
              case 258:
              case 317:
              case 318:
                if ((m_Filter & 0x1) == 0)
                  break;

                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                poly = collectPolygons(LINE_IDS, serID, grpID, poly);

                int toolp = getGraphType();
                int deadZonePercent = m_pfj.getDeadZonePercent();

                // The plain cases use id 258 rather than the entry's own id, so a 317 piece is not
                // moved to the next group here.
                if (deadZonePercent == 0 || (toolp >= 67 && toolp <= 69))
                  compHandle = getGraphComponentHandle(258, serID, grpID);
                else if (deadZonePercent == 100)
                  compHandle = getGraphComponentHandle(258, serID, grpID, 2);
                else
                  {                   
                    /* Split the shape at the dead-zone bounds into three regions. */
                    Polygon[] polygons = null;                   

                    // Horizontal charts are split along y and vertical ones along x.
                    if (m_pfj.isChartOrientHorz())                 
                        polygons = splitPolygonHorizontally(poly,m_pfj.getDeadZonePercent());                         
                    else                    
                        polygons = splitPolygonVertically(poly,m_pfj.getDeadZonePercent());
                       
                    // A null result means the polygon had fewer than three points. The whole shape
                    // then goes to the current group with the location 1 tooltips.
                    if (polygons != null)
                      {
                        // The first piece (right or bottom) is returned now with location 3, which
                        // getGraphComponentHandle maps to the next group. The center piece is
                        // queued with location 2 and no tooltips, and the left or top piece with
                        // location 1 and its own tooltips.
                        poly = polygons[0];
                        compHandle = getGraphComponentHandle(objID, serID, grpID, 3);
                        tooltips = m_pfj.getUserTooltipStrings(detObj, 3);
                        ComponentHandle compHandle2 = getGraphComponentHandle(258, serID, grpID, 2);
                        m_Next2 = new ImagemapComponent(compHandle2, polygons[1], null);
                        ComponentHandle compHandle3 = getGraphComponentHandle(258, serID, grpID, 1);
                        String[] tooltips3 = m_pfj.getUserTooltipStrings(detObj, 1);
                        m_Next3 = new ImagemapComponent(compHandle3, polygons[2], tooltips3);
                      }
                    else
                      {
                        compHandle = getGraphComponentHandle(258, serID, grpID, 1);
                        tooltips = m_pfj.getUserTooltipStrings(detObj, 1);
                      }
                  }
                break;

              // Two-D bar pieces are merged for the same series and group, and get location 0
              // tooltips.
              case 277:
              case 312:
              case 313:
                if ((m_Filter & 0x1) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                tooltips = m_pfj.getUserTooltipStrings(detObj, 0);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                poly = collectPolygons(BAR_IDS, serID, grpID, poly);
                break;

              // Slice, stock marker, two-D marker and three-D marker shapes are taken one entry
              // each, without merging.
              case 298:
              case 303:
              case 310:
              case 517:
                if ((m_Filter & 0x1) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                tooltips = m_pfj.getUserTooltipStrings(detObj, 0);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              // Area shapes follow the same dead-zone rules as lines, except that radar types get
              // no special case and the plain cases use id 256.
              case 256:
              case 314:
              case 315:
              case 316:
                if ((m_Filter & 0x1) == 0)
                  break;

                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                poly = collectPolygons(AREA_IDS, serID, grpID, poly);

                deadZonePercent = m_pfj.getDeadZonePercent();
                if (deadZonePercent == 0)
                  {
                    compHandle = getGraphComponentHandle(256, serID, grpID);
                  }
                else if (deadZonePercent == 100)
                  {
                    compHandle = getGraphComponentHandle(256, serID, grpID, 2);
                  }
                else
                  {                    
                    /* Split the shape at the dead-zone bounds into three regions. */
                    Polygon[] polygons = null;

                       
                    // Same orientation choice as for lines.
                    if (m_pfj.isChartOrientHorz()) 
                        polygons = splitPolygonHorizontally(poly,m_pfj.getDeadZonePercent());                         
                    else                   
                        polygons = splitPolygonVertically(poly,m_pfj.getDeadZonePercent());
                    
                    if (polygons != null)                    
                    {
                        poly = polygons[0];
                        compHandle = getGraphComponentHandle(objID, serID, grpID, 3);
                        tooltips = m_pfj.getUserTooltipStrings(detObj, 3);
                        ComponentHandle compHandle2 = getGraphComponentHandle(256, serID, grpID, 2);
                        m_Next2 = new ImagemapComponent(compHandle2, polygons[1], null);
                        ComponentHandle compHandle3 = getGraphComponentHandle(256, serID, grpID, 1);
                        String[] tooltips3 = m_pfj.getUserTooltipStrings(detObj, 1);
                        m_Next3 = new ImagemapComponent(compHandle3, polygons[2], tooltips3);
                    }
                    else
                    {
                        compHandle = getGraphComponentHandle(256, serID, grpID, 1);
                        tooltips = m_pfj.getUserTooltipStrings(detObj, 1);                        
                    }
                  }
                break;

              // Marker text, slice labels and pie labels, which require bit 0x4 (MAP_DATATEXT).
              case 260:
              case 295:
              case 296:
                if ((m_Filter & 0x4) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              // O1 and Z tick labels, which require bit 0x8 (MAP_ORDINALLABELS).
              case 270:
              case 274:
                if ((m_Filter & 0x8) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              // X1, Y1 and Y2 tick labels, which require bit 0x10 (MAP_LABELS).
              case 280:
              case 284:
              case 288:
                if ((m_Filter & 0x10) == 0)
                  break;

                compHandle = getGraphComponentHandle(objID, serID, grpID);
                poly = m_pfj.getVC().virtToDest(detObj.getShape(m_pfj.getVC()));
                break;

              // Ids without a case, such as the plot area (2) or the X1 axis (279), never go into
              // the map.
              default:
                break;
              }

            // Only an entry that produced both a handle and a shape ends the loop.
            if ((poly != null) && (compHandle != null))
              comp = new ImagemapComponent(compHandle, (Polygon) poly, tooltips);
          }
        while (comp == null);
        return comp;
      }
 
    /**
     * Merges the entries that follow in the list for as long as they have the same series and
     * group and an id from objIDs. The first entry that fails either test stays in m_PendingDetObj
     * for getNextComponent, so no entry is skipped or read twice. Returns basePoly unchanged when
     * no following entry matches.
     */
    private Polygon collectPolygons(int[] objIDs, int serID, int grpID, Polygon basePoly)
      {
        Polygon newPoly = basePoly;
        Vector v = null;
        int objID;
        int otherGrpID;

        // Stops at the start of the list; in that case nothing is left pending.
        while (m_currIndex >= 0)
        {
            m_PendingDetObj = (DetObj) m_PFJVector.elementAt(m_currIndex--);
            objID = m_PendingDetObj.getObjectID();
            otherGrpID = m_PendingDetObj.getGroupID();
            if ((m_PendingDetObj.getSeriesID() == serID) && (otherGrpID == grpID))
            {
                boolean zoneMatch = false;
                // Linear search, since objIDs holds at most four ids.
                for (int i=0; i<objIDs.length && !zoneMatch; i++)
                  zoneMatch = (objIDs[i] == objID);
                
                if (zoneMatch)
                {
                    if (v == null)
                            v = new Vector();
                    Polygon p = m_pfj.getVC().virtToDest(m_PendingDetObj.getShape(m_pfj.getVC()));
                    v.addElement(p);
                    // A merged entry has been consumed, so the pending slot is cleared.
                    m_PendingDetObj = null;
                }
                else  /* We've moved to a different zone. */
                    break;
            }
            else  /* We've moved past the current series or group. */
                break;
        }
        if (v != null)
         {
           // The base shape goes first, so it is the first polygon mergePolygons pools.
           v.insertElementAt(basePoly,0);
           newPoly = mergePolygons(v);
         }
       return newPoly;
      }
    
    /**
     * Combines the given polygons into one outline. Points are pooled, with duplicates across
     * polygons removed, and the rightmost point becomes the anchor. The outline is traced by
     * always moving to the point that makes the widest angle with the previous edge, until the
     * trace returns to the anchor. Points the trace never reaches are left out of the result.
     */
    private Polygon mergePolygons(Vector polys)
           {
               Polygon rc = null;
              int count = 0;
              int j, k, l;
              // Total point count, used only as the initial capacity of the pool.
              for (j = 0; j < polys.size(); j++)
              {
                  Polygon p = (Polygon)polys.elementAt(j);
                  count += p.npoints;
              }
              
              /*
               *    Collect the sub-polygons into one large vector but consolidate
               *    points.
               */
              Vector points = new Vector(count);
              // Anchor of the trace: the first pooled point with the largest x, because only a
              // strictly larger x replaces it.
              int rightRefIndex = 0;
              int rightRefX = -1;
              double a, b, c, d, e;
              for (j = 0; j < polys.size(); j++)
              {
                  Polygon poly = (Polygon)polys.elementAt(j);
                   // count tracks how many points the current polygon has added so far. Those
                   // points sit at the end of the pool, so the duplicate search below only covers
                   // points from earlier polygons.
                   count = 0;
                   int pts = poly.npoints;
                   if (((poly.xpoints[0] == poly.xpoints[pts - 1]) && (poly.ypoints[0] == poly.ypoints[pts - 1])))
                       pts = pts - 1;                                         // exclude the closing point, which repeats the first
                   for (k = 0; k < pts; k++)              
                   {
                       boolean found = false;
                       // The first polygon's points are all added, so repeats within a single
                       // polygon are kept.
                       if (j != 0)                                         // Need to check if this point already exists.
                       {   
                               // points.size() - count is the number of points contributed by
                               // earlier polygons. For example, with 5 pooled points of which 2
                               // came from this polygon, only the first 3 are compared.
                               for (l = 0; !found && l < (points.size() - count); l++)
                         {
                                if ((poly.xpoints[k] == ((Point)points.elementAt(l)).x) && 
                                    (poly.ypoints[k] == ((Point)points.elementAt(l)).y))
                                       found = true;
                         }
                       }
                       if (!found)                                         // Unique point, add it to the superset of references.
                         {
                               count++;
                               points.addElement(new Point(poly.xpoints[k], poly.ypoints[k]));
                               // The anchor is updated as each point is added.
                               if (poly.xpoints[k] > rightRefX)
                             {
                               rightRefX = poly.xpoints[k];
                               rightRefIndex = points.size() - 1;
                           }
                   }
              }
               
              }
              
              /*
               *    Using the starting point for this polygon, determine the next point
               *    using an angle-based approach that will lead us around the true
               *    perimeter of the polygon without overlapping sides or trapping points.
               */ 
              Vector v = new Vector(points.size());
              // Picks the starting point: among all other points, the one whose direction from the
              // anchor has the largest dy divided by distance. Because screen y grows downward,
              // that is the point lying most steeply below the anchor.
              double maxSineRun = -1;
              int startIndex = 0;
              Point rightRefPoint = (Point)points.elementAt(rightRefIndex);
              Point nextPoint = rightRefPoint;
              Point refPoint = nextPoint;
              Point currPoint = refPoint;
              double currLen = 0;
              
              for (j = 0; j < points.size(); j++)
                {
                    if (j != rightRefIndex)
                  {
                      currPoint = (Point)points.elementAt(j);
                       double mag = Math.sqrt(Math.pow(currPoint.x - refPoint.x, 2) + Math.pow(currPoint.y - refPoint.y, 2));
                        e = (double)(currPoint.y - refPoint.y) / mag;      // sine of the angle to the reference point
                        if (e > maxSineRun)
                      {
                            startIndex = j;
                          maxSineRun = e;
                      }
                  }
              }
              // The start point leaves the pool but the anchor stays in it, so the trace can find
              // its way back to the anchor and stop there.
              nextPoint = (Point)points.elementAt(startIndex);
              refPoint = rightRefPoint;
              v.addElement(nextPoint);
              points.removeElementAt(startIndex);
            // Each step takes the cosine of the angle at nextPoint between the edge back to
            // refPoint and the edge to each candidate, and keeps the smallest cosine, that is, the
            // widest angle. For example, a candidate straight ahead has cosine -1 and beats one at
            // a right angle, which has cosine 0.
            while (points.size() > 0)
            {

               a = (refPoint.x - nextPoint.x);              
               b = (refPoint.y - nextPoint.y);                
               d = Math.sqrt(a*a + b*b);
               // Starting at 1.0 means a candidate exactly in the direction of refPoint (cosine 1)
               // is never chosen; if no candidate is lower, index stays 0.
               double maxAngle = 1.0;
               int index = 0;
                for (j = 0; j < points.size(); j++)
                  {
                   
                     currPoint = (Point)points.elementAt(j);
                        c = (currPoint.x - nextPoint.x);                        
                        e = (currPoint.y - nextPoint.y);                          
                        currLen = Math.sqrt(c*c + e*e);

                        double angle = ((refPoint.x - nextPoint.x) * (currPoint.x - nextPoint.x) +
                                            (refPoint.y - nextPoint.y) * (currPoint.y - nextPoint.y)) / (d * currLen);
                      if (angle < maxAngle)         
                    {
                            index = j;
                        maxAngle = angle;
                    }
                  }

              // The current point becomes the reference for the next angle.
              refPoint = nextPoint;
              nextPoint = (Point)points.elementAt(index);
                // Reaching the anchor closes the outline; the anchor is added once, after the
                // loop.
                if (nextPoint.equals(rightRefPoint))
                    break;
                v.addElement(nextPoint);
              points.removeElementAt(index);               
          }
             v.addElement(rightRefPoint);
             rc = new Polygon();
             for (k = 0; k < v.size(); k++)
             {
                 Point pt = (Point)v.elementAt(k);                 
                 rc.addPoint(pt.x, pt.y);
             }
           return rc;
         }
    
  /**
   *  Splits the polygon at the dead-zone bounds along the x axis into a
   *  right, a center and a left part.
   */
    
  private Polygon[] splitPolygonVertically(Polygon aPoly, int deadPercent)
      {      
          // Returns three polygons (right, center and left), or null for fewer than three points.
          // The dead percent is the share of the polygon's width given to the center band: x from
          // 0 to 100 with 60 gives a pad of 100 * 0.4 / 2 = 20 and cut positions at 20 and 80.
          // Each side's crossing points are read off the line through a single outline edge.
          Polygon [] rc = null;          
          int ipt = 0;          
          int ipl = 0, ipr = 0, ile, il, ire, i, infinite;

             // Fewer than three points cannot be split; the caller then keeps the whole shape.
             if (aPoly.npoints < 3)
         return rc;

          int ptLeft = 0, ptRight = 0;

          /*   Find leftmost and rightmost x.  */
          ptLeft = aPoly.xpoints[ipt];
          ptRight = aPoly.xpoints[ipt];
          // Records the index of the first point that reaches the minimum x and of the first that
          // reaches the maximum x; because of the else, a point can only set one of them.
          for (int j = (ipt + 1); j < aPoly.npoints; j++)
             {
                 if (aPoly.xpoints[j] < ptLeft)
            {                                      /* Set Current Left X Position */
               ptLeft = aPoly.xpoints[j];
               ipl = j;
            }
                  else if (aPoly.xpoints[j] > ptRight)
            {                                       /* Set Current Right X Position */
               ptRight = aPoly.xpoints[j];
               ipr = j;
            }
             }                                                   /* end for ipts */

          int w = ptRight - ptLeft;
          int pad = (int) ( (float)w * (1.0F - ((float)deadPercent / 100.0F)) / 2.0F);
          // leftBound and rightBound are the x positions of the two cuts.
          int leftBound = ptLeft + pad;
          int rightBound = ptRight - pad;

          /* Determine the Left Edge */
          ile = 0;                         /* Index Of Point After Left Edge Point */
          i = ipl;                         /* Current Point Index */
          
          // From the leftmost point, steps forward while the next point stays at or left of
          // rightBound. At most npoints + 1 steps are taken, so a shape that never crosses the
          // bound cannot loop forever. i ends on the last point before the crossing.
          for (infinite = 0; ((infinite <= aPoly.npoints) && 
            (aPoly.xpoints[ (ile = getNextIndex(i, aPoly.npoints)) ] <= rightBound)); 
            infinite++)
             i = ile;
          // Recomputed because a walk that hits the step cap leaves ile equal to i. il keeps this
          // point, because i is reused by the right-side walk.
          ile = getNextIndex(i, aPoly.npoints);
          il = i;                          /* Left Edge Point Index */
          // Slope of the edge from i to ile. Its line is evaluated at both bounds to get the y
          // values where this side meets the two cuts.
          float slope = (float) ((aPoly.ypoints[ile] - aPoly.ypoints[i])) / (float) (aPoly.xpoints[ile] - aPoly.xpoints[i]);
          int ltIntersectY = (int) ((float) aPoly.ypoints[i] + slope * (leftBound - aPoly.xpoints[i]));
          int lbIntersectY = (int) ((float) aPoly.ypoints[i] + slope * (rightBound - aPoly.xpoints[i]));

          /* Determine the Right Edge */
          ire = 0;                         /* Index Of Point After Right Edge Point */
          i = ipr;                         /* Current Point Index */
          // Mirror walk from the rightmost point, stepping forward while the next point stays at
          // or right of leftBound.
          for (infinite = 0; ((infinite <= aPoly.npoints) 
            && (aPoly.xpoints[ (ire = getNextIndex(i, aPoly.npoints)) ] >= leftBound)); infinite++) 
            i = ire;
          ire = getNextIndex(i, aPoly.npoints);
          // The right-side edge's line, evaluated at both bounds from its far end, ire.
          slope = (float) ((aPoly.ypoints[i] - aPoly.ypoints[ire])) / (float) (aPoly.xpoints[i] - aPoly.xpoints[ire]);
          int rtIntersectY = (int) ((float) aPoly.ypoints[ire] + slope * (leftBound - aPoly.xpoints[ire]));
          int rbIntersectY = (int) ((float) aPoly.ypoints[ire] + slope * (rightBound - aPoly.xpoints[ire]));

          // Three new polygons are built; the input polygon is not modified.
          rc = new Polygon[3];
          rc[0] = new Polygon();
          rc[1] = new Polygon();
          rc[2] = new Polygon();

          // Center polygon.
          rc[1].addPoint(rightBound, rbIntersectY);
          // Center band: four points, running from rightBound to leftBound across both cut lines.
          rc[1].addPoint(leftBound, rtIntersectY);
          rc[1].addPoint(leftBound, ltIntersectY);
          rc[1].addPoint(rightBound, lbIntersectY);
        
          // Right Polygon
          rc[0].addPoint(aPoly.xpoints[i], aPoly.ypoints[i]);
          // The right piece starts at the right walk's stopping point, drops to the two cut points
          // at rightBound, then follows the outline from ile round to i.
          rc[0].addPoint(rightBound, rbIntersectY);
          rc[0].addPoint(rightBound, lbIntersectY);
          rc[0].addPoint(aPoly.xpoints[ile], aPoly.ypoints[ile]);
          // Stops when the wrap-around reaches i again, since i was added first.
          for (ipt = ile; (ipt = getNextIndex(ipt, aPoly.npoints)) != i; )
             rc[0].addPoint(aPoly.xpoints[ipt], aPoly.ypoints[ipt]);

          // Left Polygon
          rc[2].addPoint(leftBound, rtIntersectY);
          // The left piece runs from the leftBound cut on the right edge along the outline from
          // ire to il, then back to the other leftBound cut.
          rc[2].addPoint(aPoly.xpoints[ire], aPoly.ypoints[ire]);
          for (ipt = ire; (ipt = getNextIndex(ipt, aPoly.npoints)) != il; )
             rc[2].addPoint(aPoly.xpoints[ipt], aPoly.ypoints[ipt]);
        
          rc[2].addPoint(aPoly.xpoints[il], aPoly.ypoints[il]);
          rc[2].addPoint(leftBound, ltIntersectY);
          return rc;        
    }
    
   /**
     *  Splits the polygon at the dead-zone bounds along the y axis into a
     *  bottom, a center and a top part.
     */

    private Polygon[] splitPolygonHorizontally(Polygon aPoly, int deadPercent)
      {
          // Same construction as splitPolygonVertically with the axes swapped: the bounds are
          // found on y, rc[0] is the bottom piece, rc[1] the center and rc[2] the top. With y from
          // 0 to 200 and a dead percent of 60, the pad is 200 * 0.4 / 2 = 40, so the cuts are at
          // 40 and 160.
          Polygon[] rc = null;          
          int ipt = 0;          
          int ipl = 0, ipr = 0, ilt, il, irh, i, infinite;

          if (aPoly.npoints < 3)
              return rc;

          int ptTop = 0;
          int ptBottom = 0;

          /*   Find topmost and bottom-most y*/
          ptTop = aPoly.ypoints[ipt];
          ptBottom = aPoly.ypoints[ipt];
          for (int j = (ipt + 1); j < aPoly.npoints; j++)
                    {
                        if (aPoly.ypoints[j] < ptTop)
                      {                                      /* Set Current Top Y Position */
                          ptTop = aPoly.ypoints[j];
                          ipl = j;
                      }
                        else if (aPoly.ypoints[j] > ptBottom)
                      {                                       /* Set Current Bottom Y Position */
                            ptBottom = aPoly.ypoints[j];
                          ipr = j;
                      }
                    }                                                   /* end for ipts */

          // Height of the shape; with screen y growing downward, ptTop is the smallest y.
          int h = ptBottom - ptTop;
          int pad = (int) ( (float)h * (1.0F - ((float)deadPercent / 100.0F)) / 2.0F);
          int upperBound = ptTop + pad;
          int lowerBound = ptBottom - pad;

          /* Determine the Upper Edge */
          ilt = 0;                         /* Index Of Point After Top Edge Point */
          i = ipl;                         /* Current Point Index */
          
          // From the topmost point, steps forward while the next point stays at or above
          // lowerBound, at most npoints + 1 times.
          for (infinite = 0; ((infinite <= aPoly.npoints) && 
           	(aPoly.ypoints[ (ilt = getNextIndex(i, aPoly.npoints)) ] <= lowerBound)); 
            infinite++)
              i = ilt;
          // Recomputed for the same step-cap case as in the vertical split; il keeps the top-side
          // point.
          ilt = getNextIndex(i, aPoly.npoints);
          il = i;                          /* Top Edge Point Index */
          // Here the slope is dx divided by dy, because x is solved for at each y bound.
          float slope = (float) ((aPoly.xpoints[ilt] - aPoly.xpoints[i])) / (float) (aPoly.ypoints[ilt] - aPoly.ypoints[i]);
          int ltIntersectX = (int) ((float) aPoly.xpoints[i] + slope * (upperBound - aPoly.ypoints[i]));
          int lbIntersectX = (int) ((float) aPoly.xpoints[i] + slope * (lowerBound - aPoly.ypoints[i]));

          /* Determine the Bottom Edge */
          irh = 0;                         /* Index Of Point After Bottom Edge Point */
          i = ipr;                         /* Current Point Index */
          // Mirror walk from the bottom-most point, stepping forward while the next point stays at
          // or below upperBound.
          for (infinite = 0; ((infinite <= aPoly.npoints) 
            && (aPoly.ypoints[ (irh = getNextIndex(i, aPoly.npoints)) ] >= upperBound)); infinite++) 
            	i = irh;
          irh = getNextIndex(i, aPoly.npoints);
          slope = (float) ((aPoly.xpoints[i] - aPoly.xpoints[irh])) / (float) (aPoly.ypoints[i] - aPoly.ypoints[irh]);
          int rtIntersectX = (int) ((float) aPoly.xpoints[irh] + slope * (upperBound - aPoly.ypoints[irh]));
          int rbIntersectX = (int) ((float) aPoly.xpoints[irh] + slope * (lowerBound - aPoly.ypoints[irh]));

          // Three fresh polygons, as in the vertical split.
          rc = new Polygon[3];
          rc[0] = new Polygon();
          rc[1] = new Polygon();
          rc[2] = new Polygon();

          // Center polygon.
          rc[1].addPoint(lbIntersectX, lowerBound);
          // Center band: the lowerBound cut, then the upperBound cut.
          rc[1].addPoint(rbIntersectX, lowerBound);
          rc[1].addPoint(rtIntersectX, upperBound);
          rc[1].addPoint(ltIntersectX, upperBound);
        
          // Bottom Polygon
          rc[0].addPoint(aPoly.xpoints[ilt], aPoly.ypoints[ilt]);
          // Bottom piece: the outline from ilt forward to i, then across the lowerBound cut.
          for (ipt = ilt; (ipt = getNextIndex(ipt, aPoly.npoints)) != i; )
              rc[0].addPoint(aPoly.xpoints[ipt], aPoly.ypoints[ipt]);
          rc[0].addPoint(aPoly.xpoints[i], aPoly.ypoints[i]);
          rc[0].addPoint(rbIntersectX, lowerBound);
          rc[0].addPoint(lbIntersectX, lowerBound);

          // Top Polygon
          rc[2].addPoint(ltIntersectX, upperBound);
          // Top piece: across the upperBound cut, then the outline from irh forward to il.
          rc[2].addPoint(rtIntersectX, upperBound);
          rc[2].addPoint(aPoly.xpoints[irh], aPoly.ypoints[irh]);
          for (ipt = irh; (ipt = getNextIndex(ipt, aPoly.npoints)) != il; )
              rc[2].addPoint(aPoly.xpoints[ipt], aPoly.ypoints[ipt]);
          rc[2].addPoint(aPoly.xpoints[il], aPoly.ypoints[il]);
          return rc;        
    }
        
    /**
     * Cyclic successor: the index after the last point wraps to 0, so with 4 points, 3 is followed
     * by 0.
     */
    private int getNextIndex(int currIndex, int maxIndex)
    {
        int next = currIndex + 1;

        if (next >= maxIndex)
            next = 0;

        return next;
    }
   
  }


  /**
   * Maps a PFJ object id, plus series, group and dead-zone location, to a handle that names the
   * wrapper for that element. Data handles get series and group swapped when columns are shown as
   * series, while series and group handles use the raw ids. Unrecognised ids give the NotDefined
   * handle rather than null.
   */
  private ComponentHandle getGraphComponentHandle(
    int objectId,
    int seriesNum,
    int groupNum,
    int deadZoneLocation)
  {
    ComponentHandle retval = null;

    boolean isSeriesAsRow = isDataRowShownAsASeries();
    
    // Example: with columns as series, seriesNum 2 and groupNum 5 give seriesNumber 5 and
    // groupNumber 2.
    int seriesNumber = isSeriesAsRow ? seriesNum : groupNum;
    int groupNumber = isSeriesAsRow ? groupNum : seriesNum;

    
    switch (objectId) {
      // Each handle's first argument matches a style constant above; for example, 25 is PLOTAREA
      // (GRAPH + 20) and 45 is Y1TITLE.
      case 1: 
      {
        retval = new NonDataComponentHandle(
          7,
          "Background", m_Background);
      }
        break;

      // Ids 2, 15 and 16 all resolve to the plot area.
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

      // Legend handles carry the raw seriesNum, not the possibly swapped value.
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

      // Area pieces: location 3, the right or bottom dead-zone piece, belongs to the following
      // group; any other location keeps the group.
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
      
      
          // Recomputed because groupNum may have changed just above.
          seriesNumber = isSeriesAsRow ? seriesNum : groupNum;
          groupNumber = isSeriesAsRow ? groupNum : seriesNum;
    
          retval = new DataComponentHandle(
            6,
          "AreaMarker", m_AreaMarker, seriesNumber, groupNumber, isSeriesAsRow);
      }
        break;

      // Line pieces follow the same rule as the area ids.
      case 258:
      case 318: {
      
      switch(deadZoneLocation)
        {
          case 3:
      
                groupNum = getNextGroup(groupNum);
                break;
              
          default:
            break;
          }    
      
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

      // Three fit-line ids share one series handle.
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

      // Ordinal tick labels are addressed by the raw group only.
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


      // Four bar ids map to the two-D marker.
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

      // Id 315 always advances to the next group whatever the location, so a location 3 request
      // moves one group, not two.
      case 315: {
      		      
      groupNum = getNextGroup(groupNum);
      
      seriesNumber = isSeriesAsRow ? seriesNum : groupNum;
      groupNumber = isSeriesAsRow ? groupNum : seriesNum;
          
      retval = new DataComponentHandle(
          6,
          "AreaMarker", m_AreaMarker, seriesNumber, groupNumber, isSeriesAsRow);
      }
      break;

      // Id 317 likewise always advances to the next group.
      case 317: {
  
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


      // Unrecognised ids map to the undefined component, with number 57 (the value of UNDEFINED).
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
      // Groups run along columns when rows are series, and along rows otherwise. Example: with 4
      // columns, group 3 becomes 4, which wraps to 0.
      int maxGroup = isDataRowShownAsASeries() ? getColumnCount() : getRowCount();
      if (++currentGroup >= maxGroup) {
        currentGroup = 0;
      }
    }
    catch (EdgeOutOfRangeException e) {
    }
    return currentGroup;
  }

  /**
   * Factory for the chart engine, called once at the start of _setupGraphView. A subclass override
   * runs before the subclass's own field initializers, so it must not depend on them.
   */
  protected PFJ createPFJ()
  {
    return new PFJ();
  }

  /**
   * The source argument is ignored; boundSupport fires the event with its own source.
   */
  protected void firePropertyChange(Object source, String prop,
                                  Object oldValue, Object newValue)
  {
    boundSupport.firePropertyChange(prop, oldValue, newValue);
  }

  /**
   * Resets the component attributes to the default values.
   */
  public void resetToDefault()
  {
    // After restoreDefaults, every callback is registered again and _setPfjAttributes is
    // re-applied, in the same order as in _setupGraphView.
    m_pfj.restoreDefaults();

    m_pfj.setNumberFormatCallBack(m_numberFormatCallback);
    _setPfjAttributes();
    m_pfj.setDataFromCallBack(m_dataCallback);
    m_pfj.setToolTipCallBack(m_tooltipCallback);
    m_pfj.setToolTipDisplay(true);
    m_pfj.setToolTipDelay(100);
    m_pfj.setToolTipMode(true);
    m_pfj.setBadDogCallback(m_badDogCallback);

    // The model-side properties are pushed to the PFJ again, as during construction.
    setDataRowShownAsASeries(isDataRowShownAsASeries());
    setDisplayGroups(0);
    setDisplaySeries(0);
    setDataSource(getGraphModel().getDataSource());

    // 17 is BAR_VERT_CLUST, the graphType default.
    setGraphType(17);
    getLegendArea().setPosition(1);
    pagingControl.setVisible(false);
    setSeriesTooltipLabelType(seriesTooltipLabelType);
    setGroupTooltipLabelType(groupTooltipLabelType);
    setMarkerTooltipType(markerTooltipType);

    ((GraphTitle)getTitle()).setText("");
    ((GraphSubtitle)getSubtitle()).setText("");
    ((GraphFootnote)getFootnote()).setText("");
    // Axis titles are cleared in the same way as the main titles.
    getO1Title().setText("");
    
    getX1Title().setText("");
    getY1Title().setText("");
    
    getY2Title().setText("");
    // The Z title gets its localized default text from localStrings rather than an empty string.
    getZTitle().setText(getIntlString("ZTitle", localStrings));
  }

  /**
   * Releases the controller, the callbacks and the PFJ. This must be the last call on the graph:
   * m_pfj and m_graphController are null afterwards, and nearly every method uses one of them.
   */
  public void cleanUp()
  {
    // The controller is cleaned up first; then each callback is detached from the PFJ before its
    // field is dropped.
    m_graphController.cleanUp();
    m_graphController = null;
    m_pfj.setToolTipCallBack(null);
    m_tooltipCallback = null;
    m_pfj.setNumberFormatCallBack(null);
    m_numberFormatCallback = null;
    m_pfj.setBadDogCallback(null);
    m_badDogCallback = null;
    m_pfj.setDataFromCallBack(null);
    // The PFJ is removed from this container before its own cleanUp runs.
    this.remove(m_pfj);
    m_pfj.cleanUp();
    m_pfj = null;
  }

  /**
   * Each listener is added both to this container and to the PFJ child that fills its center, so
   * it gets events whichever of the two components receives them. The matching remove methods undo
   * both registrations.
   */
  public synchronized void addMouseMotionListener(MouseMotionListener l)
  {
    super.addMouseMotionListener(l);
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

   /**
    * With scaling mode -1, the label fonts are scaled to the image size for the export and put
    * back afterwards; any other mode writes the GIF with the fonts as they are. For a 200x300
    * image the ratio is min(300/400, 200/400) = 0.5, so an 18-point title is written at 9 points.
    */
   public void exportToGIF(OutputStream out)
  {
  
  if(m_gifFontScaled == -1) {
    saveFontSizes();
    
    // Local copy of the ratio; calcFontRatio also stores it in the field, and applyFontSizes
    // stores the same value again.
    float fontRatio = calcFontRatio();
    
    applyFontSizes(fontRatio);
    
  }
    
  // The scaled sizes must be in place before the engine renders the GIF.
  m_pfj.sendGIFToFile(out);
      
  if(m_gifFontScaled == -1) {
    resetFontSizes();
    
  }      
    
  }
  
  /**
   * Same steps as exportToGIF, but exceptions from the PFJ propagate. If writing throws, the
   * restore step is never reached and the scaled font sizes remain.
   */
  public void exportToGIFWithException(OutputStream out)throws IOException, Exception
  {
  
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
    // Reads the engine's current type. Types 55 to 66 (PIE to POLAR_2Y), 85 to 87 (HIST_VERT,
    // HIST_HORIZ, SPECTRAL) and 89 to 94 (BUBBLE to RING_BAR) report false. Every other number
    // reports true, including numbers outside the valid range.
    int graphType = m_pfj.getGraphType();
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
    // With useDeadZones false the location stays 0, so area and line ids other than 315 and 317
    // keep their group.
    if (useDeadZones) {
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
    super.setController(graphController);
    // The base class gets the new controller first. The old controller is cleaned up before the
    // field is replaced, and the change is announced with the old and new values.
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
    // Does nothing when there is no model. The tooltip callback is given the same manager, so
    // tooltip formatting follows the new one.
    if(m_graphModel != null)
    {
      GraphFormatManager currentGFM = 
        m_graphModel.getGraphFormatManager();
      m_graphModel.setGraphFormatManager(gfm);
      firePropertyChange(this, "GraphFormatManager", currentGFM, gfm);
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
    // The data callback is pointed at the new model, so the PFJ reads its data from there.
    super.setModel(model);
    GraphModel oldModel = m_graphModel;
    m_graphModel = model;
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
      // A selection held by the controller, such as a page item stored by selectObject, takes
      // precedence over the PFJ's own selection.
      return getGraphController().getSelectedObject();
    }
    // Otherwise the PFJ's selected element becomes a handle with dead-zone location 0; the result
    // is null when nothing is selected.
    IdentObj theIdentObj = m_pfj.getSelectionID();
    if (theIdentObj == null)
      return null;
    else
      return getGraphComponentHandle(
        theIdentObj.getObjectID(),
        theIdentObj.getSeriesID(),
        theIdentObj.getGroupID());
  }

  
  /**
   * Calls getDataAccess on the tooltip callback after the base handler runs, marks the data
   * callback dirty, and has the PFJ recompute without drawing. modelDataAvailable does exactly the
   * same.
   */
  public void modelDataChanged(DataChangedEvent changedEvent)
  {
    super.modelDataChanged(changedEvent);

    //
    // Brute force validating of data!
    //
    m_tooltipCallback.getDataAccess();    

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
    m_pfj.calcWithoutDrawing();
    m_pfj.needRecalc();
  }

  /**
   * With doModel, the model refreshes and its result is returned; otherwise the result is always
   * true. In both cases the data callback is marked dirty and the component is invalidated and
   * repainted.
   */
  public boolean refreshData(boolean doModel)
  {
    boolean result = true;
    if(doModel)
      result = m_graphModel.refreshData();
    m_dataCallback.setDirty(true);
    invalidate();
    repaint();
    return result;
  }

  /**
   * The base class stores the source first; then the tooltip callback refreshes its data access.
   */
  public void setDataSource(final DataSource ds)
  {
    super.setDataSource(ds);
    m_tooltipCallback.getDataAccess();
  }

  /**
   * Page items are stored in the controller and count as selected. For any other handle, the
   * controller's selection is cleared and the handle's component selects by series and group,
   * using 0 for whichever index the handle lacks. The result is true when the selection read back
   * has the same ID as the requested handle.
   */
  public boolean selectObject(ComponentHandle componentHandle)
  {
    if (componentHandle instanceof PageItemComponentHandle) {
      getGraphController().setSelectedObject(componentHandle);
      return true;
    }
    // Clearing the controller's selection lets getSelectedObject below fall through to the PFJ's
    // selection.
    getGraphController().setSelectedObject(null);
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
    // Every handle that is not a page item must wrap a BaseGraphComponent; any other component
    // makes this cast throw ClassCastException.
    BaseGraphComponent graphComponent = (BaseGraphComponent)(componentHandle.getComponent());
    graphComponent.selectObject(nSeries, nGroup);
    if (getSelectedObject() != null && componentHandle.getID() == getSelectedObject().getID()) {
      return true;
    }
    return false;
  }

  public void setDirty(boolean dirty)
  {
      m_dataCallback.setDirty(dirty);
  }

  /**
   * Disabling turns mouse actions off. Enabling turns selection back on only when actions are off,
   * so a graph set to 5 that is disabled and enabled again comes back with 1.
   */
  public void setEnabled(boolean enable)
  {
    super.setEnabled(enable);
    if(enable) {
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

  /**
   * Pushes the locale to the base class, to every number format that exists, to each user of a
   * resource bundle, and finally to the PFJ.
   */
  public void setLocale(Locale l){
       super.setLocale(l);
    getMarkerText();
    getSliceLabel();
    // Nine formats: the X1, Y1 and Y2 axes in slots 0 to 2, the slice label in slot 3, and marker
    // text formats 0 to 4 in slots 4 to 8. Null slots are skipped.
    ViewFormat vf[] = new ViewFormat[9];
    vf[0] = getX1Axis().getViewFormat();
    vf[1] = getY1Axis().getViewFormat();
    vf[2] = getY2Axis().getViewFormat();
    vf[3] = getSliceLabel().getViewFormat();
    for (int i = 0; i <= 4; i++)
       vf[i+4] = getMarkerText().getViewFormat(i);
    for (int i = 0; i < 9; i++) {    
                if (vf[i] == null) continue; 
                vf[i].setLocale(l); 
        }
    
    // This graph's bundle is reloaded before the titles, the controller and the tooltip callback
    // reload theirs. The casts in those calls hold for the default components; a controller that
    // is not a GraphControllerAdapter makes its cast throw.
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
    
    // The PFJ gets the locale last, after all formats and bundles have been updated.
    m_pfj.setLocale(l);
  }

	/**
	 * maximum number of Series for the displaySeries property
	 */
	protected int m_DisplaySeriesLimit = 50;

	// ///////////////////////////////////////////////////////////////////
	//
	// FUNCTIONS
	//
	// ///////////////////////////////////////////////////////////////////
	public ExceptionalRiser createExceptionalRiser(int iSeries,
			int iGroup) {
		// Returns null when the engine reports that exceptional risers are not allowed.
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
		// Accepts 0 (DDT_CUBE) or 1 (DDT_RELATIONAL); any other value is logged and the stored
		// type stays as it was.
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
		// Read from the PFJ on every call, so the flag always matches what the engine holds.
		return m_pfj.getSeriesAreRows();
	}

	/**
	 * identifiers whether data rows or data columns are displayed as series
	 * 
	 * @param isRow
	 *            true if data rows are displayed as series in graph
	 */
	public void setDataRowShownAsASeries(boolean isRow) {
		m_pfj.setSeriesAreRows(isRow);
		// The tooltip callback keeps its own copy of the orientation, so both are updated
		// together.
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
		// Angles 0 to 180 inclusive are applied; others are logged and leave the engine's value
		// unchanged.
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
		// Depths 0 to 100 inclusive are applied; others are logged and ignored.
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
		// Requests above the limit are cut to the limit without any message, so 80 with a limit of
		// 50 shows 50. Negative values are logged and change nothing; 0 is passed through.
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
		// The same count is also applied to the stock viewable groups.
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
		// Only positive limits are stored: 0 is ignored without a message and negatives are
		// logged. Lowering the limit does not re-clamp the count already displayed.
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
		// Same clamping rules as setDisplayGroups, against m_DisplaySeriesLimit.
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
		// Same rules as setDisplayGroupsLimit.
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
		// Types 12 to 14 (THREED_SURFACE to THREED_SURFACE_HONEYCOMB) use color mode 0 and all
		// others use 1. The mode is applied before the range check, so an out-of-range type still
		// switches the mode to 1.
		int iColorMode;
		// graph types 12 to 14 use color mode 0, all others color mode 1
		if (iGraphType >= 12
				&& iGraphType <= 14) {
			iColorMode = 0;
		} else {
			iColorMode = 1;
		}
		// The color mode is written only when it differs from the engine's current mode.
		if (m_pfj.getColorMode() != iColorMode)
			m_pfj.setColorMode(iColorMode);

		// Valid types are 0 to 94, up to RING_BAR.
		if (iGraphType < 0
				|| iGraphType > 94)
			getErrorHandler().log("invalid graph type",
					"oracle.dss.graph.Graph",
					"setGraphType(int type)");
		else {
			m_pfj.setGraphType(iGraphType);
			// Recomputes without drawing, then tells the tooltip callback the new type.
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
		// 0 to 2, the TLT_ values. The level is kept in the tooltip callback, not in the PFJ.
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
		// The PFJ's component size. This is the size setImageSize changes, and the one the XML and
		// the GIF font scaling use.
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
		// Changes the size the engine renders at; calcFontRatio compares this size with the
		// 400x400 base.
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
		// Any combination of the four MTT_ bits, 0 to 15, is accepted.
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
		// Stored in the PFJ as its selection-enable value.
		return m_pfj.getSelectionEnable();
	}

	/**
	 * defines mouse actions defined for the graph, valid values are 0, 1 and 5
	 */
	public void setMouseActions(int iActions) {
		// 0, 1 and 5 are the MA_ constants; any other value is logged and ignored.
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
		// Rotations 0 to 359 degrees are applied; 360 and above are logged.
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
		// Tilt 0 to 100 inclusive is applied; other values are logged.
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
		// Taken from the PFJ's bounds as laid out in this container, which can differ from
		// getImageSize.
		return m_pfj.getBounds().height;
	}

	/**
	 * gets the effective width of the image (in pixels).
	 * 
	 * @return the effective width of the image (in pixels).
	 */
	public int getPresentationWidth() {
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
		// The engine's series looping count, which also sets how many slots the curve-fit loop in
		// _setPfjAttributes covers.
		return m_pfj.getSeriesLooping();
	}

	/**
	 * defines the number of objects in a legend or data series which rotate for shapes and colors
	 */
	public void setSeriesObjectCount(int iCount) {
		// Accepts 1 to 128 (SERIESOBJECTCOUNTLIMIT).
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
		// 0, 1 and 2 are SP_NEVER, SP_AS_NEEDED and SP_ALWAYS.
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
		// Accepts 0 to 10000 (GROUPANDSERIESLIMIT).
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
		// Columns are groups when rows are series, and series otherwise, so this reads the group
		// or the series scroll offset to match.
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
			// Example: with rows as series, setStartColumn(3) sets the group offset to 3; with
			// columns as series it sets the series offset.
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
		// Rows are series when rows are shown as series, and groups otherwise.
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
			// Mirror of setStartColumn: rows map to the series offset when rows are series.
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
		// Any non-negative delay in milliseconds is accepted; there is no upper bound.
		if (iDelay < 0)
			getErrorHandler().log("invalid delay",
					"oracle.dss.graph.Graph",
					"setToolTipDelay(int delay)");
		else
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
		// 0, 1 and 2 are ZD_BOTH_AXES, ZD_XAXIS_ONLY and ZD_YAXIS_ONLY.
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
		// Expects the PFJ's tooltip callback to be the ToolTipTextCallback that this class
		// registered; the setter below relies on the same cast.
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

	/**
	 * Footnote, subtitle and title are returned as Titles; this class casts them back to
	 * GraphFootnote, GraphSubtitle and GraphTitle where it needs their XML or fonts.
	 */
	public Titles getFootnote() {
		return m_Footnote;
	}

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
		// Created on the first request and reused afterwards.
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


  /**
   * Public access to the Z-axis title.
   * 
   * @return ZTitle the graphs Z-axis title
   */
  public ZTitle getZTitle() {
    return m_ZTitle;
  }
  
  /**
   * Public access to the undefined area.
   * 
   * @return UndefinedComponent for the undefined area
   */
  public UndefinedComponent getUndefinedComponent() {
    return m_undefined;
  }

  /**
   * When true, setXML(String) and readXML validate their input against the graph DTD.
   */
  private boolean m_validate = false;

  /**
   * Set the xml validation mode.  If true, the graph normalizes and
   * validates xml.
   */
  public void setXMLValidated(boolean val) { m_validate = val; }
  /**
   * Return true if graph validates and normalizes xml.
   */
  public boolean isXMLValidated() { return m_validate; }

  /**
   * Return the current state of the graph in xml format.  If all
   * properties parameter is true, then the state of all of the supported 
   * graph elements will be written to the xml.
   * 
   * If the all properties parameter is false, then only the elements that
   * differ from the graphs defaults will be written.
   * 
   * @param allProperties
   *               
   * @return an xml representation of the current state of the graph.
   */
  public String getXML(boolean allProperties)
  {
    // Serializes getObjectNode with indent mode 1. If writing fails, the failure is logged and
    // null is returned.
    XMLObjectWriter xmlWriter = new XMLObjectWriter();
    try {
      xmlWriter.setIndentMode(1);
      xmlWriter.writeObjectNode(getObjectNode(allProperties));
      return xmlWriter.toString();
    } catch(BIIOException e) {
      getErrorHandler().log( 
        "oracle.dss.util.xml.BIIOException occured", 
          this.getClass().getName(),
          "writeXML(OutputStream stream, boolean allProperties)");          
      return null;
    }
  }

  /**
   * Write the current state of the graph to xml.  If all
   * properties parameter is true, then the state of all of the supported 
   * graph elements will be written to the xml.
   * 
   * If the all properties parameter is false, then only the elements that
   * differ from the graphs defaults will be written.
   * 
   * @param outputStream the output stream that the xml will be written to
   * @param allProperties  
   */
  public void writeXML(OutputStream outputStream, boolean allProperties)
  {
    // Writes straight to the caller's stream; a write failure is logged, not thrown.
    XMLObjectWriter xmlWriter = new XMLObjectWriter(outputStream);
    try {
      xmlWriter.setIndentMode(1);
      xmlWriter.writeObjectNode(getObjectNode(allProperties));
    } catch(BIIOException e) {
      getErrorHandler().log( 
        "oracle.dss.util.xml.BIIOException occured", 
          this.getClass().getName(),
          "writeXML(OutputStream stream, boolean allProperties)");          
    }
  }
  
  /**
   * Set the state of the graph based on the xml supplied by the string.
   * 
   * If the "resetGraph" flag is set to true, the graph state will be reset 
   * to its default settings, prior to applying the xml.  If it is false,
   * then the state of the graph will be preserved, and any element specified
   * in the xml will be applied to the graph.
   * 
   * @param xmlString
   * @param resetGraph
   * @return true once the state has been set.
   * @throws BIIOException
   * @throws BISAXException
   * @throws BIParseException
   */
  public boolean setXML(String xmlString, boolean resetGraph) throws  
    BIIOException, BISAXException, BIParseException 
  {
    // The whole document is parsed before anything changes, so a parse error throws and leaves the
    // graph untouched. The optional reset happens only after a successful parse.
    XMLObjectReader xmlReader = new XMLObjectReader(xmlString);
    if (m_validate) {
      xmlReader.setValidationMode(true);
      try {
        // A problem loading the DTD is printed, and reading continues with validation mode still
        // on.
        xmlReader.setDTD("/oracle/dss/graph/Graph.dtd", "Graph");
      } catch (BIParseException e) {
        System.out.println("Syntax error in DTD");
      }
    }
    ObjectNode objectNode = xmlReader.readObjectNode();
    if (resetGraph)
      resetToDefault();
    // Applies the parsed node through the protected setXML; the method returns true whenever no
    // exception is thrown.
    setXML(objectNode);

    return true;
  }

  /**
   * Set the state of the graph based on the xml in the input stream.
   * 
   * If the "resetGraph" flag is set to true, the graph state will be reset 
   * to its default settings, prior to applying the xml.  If it is false,
   * then the state of the graph will be preserved, and any element specified
   * in the xml will be applied to the graph.
   * 
   * @param inputStream
   * @param resetGraph
   * @return true once the state has been set.
   * @throws BIIOException
   * @throws BISAXException
   * @throws BIParseException
   */
  public boolean readXML(InputStream inputStream, boolean resetGraph) throws  
    BIIOException, BISAXException, BIParseException {
    // Same sequence as setXML(String), reading from the stream instead.
    XMLObjectReader xmlReader = new XMLObjectReader(inputStream);
    if (m_validate) {
      xmlReader.setValidationMode(true);
      try {
        xmlReader.setDTD("/oracle/dss/graph/Graph.dtd", "Graph");
      } catch (BIParseException e) {
        System.out.println("Syntax error in DTD");
      }
    }

    ObjectNode objectNode = xmlReader.readObjectNode();
    if (resetGraph)
      resetToDefault();
    setXML(objectNode);

    return true;
  }
  
  /**
   * Returns an enumeration of all of the components in the specified Archtype
   * that can have tooltips.
   * 
   * Each element of the enumeration is an instance of ImagemapComponent
   * 
   * @param archtype
   * @return the enumeration
   */
  public Enumeration getImagemapEnumeration(int archtype) {
    // The argument is an OR of MAP_ constants; for example, MAP_DATA | MAP_LEGEND selects data
    // shapes and legend entries.
    return new ImagemapEnumeration(archtype);   
  }
  
  /**
   * Writes out XML describing imagemap information for all of the components 
   * in the specified archtype.
   * 
   * @param outputStream
   * @param archtype
   */
  public void writeImagemapXML(OutputStream outputStream, int archtype) {
    // Wraps the stream in a PrintWriter; the overload below flushes it but does not close it.
    writeImagemapXML(new PrintWriter(outputStream), archtype);
  }
  
  /**
   * Writes out XML describing imagemap information for all of the components 
   * in the specified archtype.
   * 
   * @param printWriter
   * @param archtype
   */
  public void writeImagemapXML(PrintWriter printWriter, int archtype) {
    // Writes one element per imagemap component, named after its handle, with optional Group and
    // Series children, optional Tooltip lines, and the polygon's vertices in pixels.
    Enumeration e = getImagemapEnumeration(archtype);
    printWriter.println("<?xml version='1.0'?>");
    printWriter.println("<!-- This document contains information for image " +
      "map generation-->");
    printWriter.println("<GraphMap>");
    while(e.hasMoreElements()) {
      ImagemapComponent comp = (ImagemapComponent)e.nextElement();
      ComponentHandle handle = comp.getComponentHandle();
      Polygon placement = comp.getPlacement();
      printWriter.print("<");
      printWriter.print(handle.getName());
      printWriter.println(">");
      // -1 marks an index the handle does not carry, and that child element is then left out.
      int series = -1;
      int group = -1;
      // Data handles carry both indexes, series handles only the series, and group handles only
      // the group.
      if (handle instanceof DataComponentHandle) {
        series = ((DataComponentHandle)handle).getSeries();
        group = ((DataComponentHandle)handle).getGroup();
      } else if ( (handle instanceof SeriesComponentHandle) ) {
        series = ((SeriesComponentHandle)handle).getSeries();
      } else if ( (handle instanceof GroupComponentHandle)) {
        group = ((GroupComponentHandle)handle).getGroup();
      }
      if (group >= 0) {
        printWriter.print("<Group>");
        printWriter.print(group);
        printWriter.println("</Group>");
      }
      if (series >= 0) {
        printWriter.print("<Series>");
        printWriter.print(series);
        printWriter.println("</Series>");
      }
      
      String tooltips[] = comp.getTooltips();
      if (tooltips != null && tooltips.length > 0) {
        printWriter.println("<Tooltip>");
        for(int i = 0; i < tooltips.length; i++) {
          // Empty tooltip lines are skipped, but the Tooltip element is still written if every
          // line is empty.
          if (tooltips[i].length() > 0) {
            printWriter.print("<Line>");
            // escape markup characters so the tooltip text stays well-formed XML
            String line = tooltips[i];
            // Only <, > and & are replaced. Quotes can stay as they are because this text is
            // element content, not an attribute value. For example, "A<B & C" is written as
            // "A&lt;B &amp; C".
            for (int c = 0; c < line.length(); c++) {
              char ch = line.charAt(c);
              if (ch == '<')
                printWriter.print("&lt;");
              else if (ch == '>')
                printWriter.print("&gt;");
              else if (ch == '&')
                printWriter.print("&amp;");
              else
                printWriter.print(ch);
            }
            printWriter.println("</Line>");
          }
        }
        printWriter.println("</Tooltip>");
      }
      
      // Vertices are written in the polygon's own order.
      int nVertices = placement.npoints;
      printWriter.println("<Geometry>");
      for(int i = 0; i < nVertices; i++)
      {
        printWriter.print("<Vertex x=\"");
        printWriter.print(placement.xpoints[i]);
        printWriter.print("\" y=\"");
        printWriter.print(placement.ypoints[i]);
        printWriter.println("\" />");
      }
      printWriter.println("</Geometry>");
      printWriter.print("</");
      printWriter.print(handle.getName());
      printWriter.println(">");
    }
    printWriter.println("</GraphMap>");
    // Flushing makes the buffered output reach the caller's stream; the writer stays open.
    printWriter.flush();
  }
    public boolean isPrintOrPreviewMode()
    {
      return m_printOrPreviewMode;
    }
    
     protected void firePrintBegin(Object source)
      {
        super.firePrintBegin(source);
      }
    protected void firePrintEnd(Object source)
      {
        super.firePrintEnd(source);
      }
      
    protected void updatePageItemStyles()
      {
        // Lets the model's style manager restyle the page items for this graph.
        getGraphModel().getGraphStyleManager().pageItemStyles(this);
      }
      
  protected GraphBadDogCallback getGraphBadDogCallback()
  {
    return m_badDogCallback;
  }
  
  protected void updateResourceBundle() 
  {
    try
    {
      // The bundle follows this component's locale when one is set. A missing bundle is printed
      // and leaves localStrings null.
      if (getLocale() != null)
      {
        localStrings = ResourceBundle.getBundle(
          "oracle.dss.graph.GraphResource", getLocale());
      }
      else
        localStrings = ResourceBundle.getBundle(
          "oracle.dss.graph.GraphResource");
    }
    catch (MissingResourceException e)
    {
      e.printStackTrace();
      localStrings = null;
    }
  }
  
   /**
    * Unknown names give -1, which the label-type setters reject with a log entry.
    */
   protected int convertTooltipLabelTypeToInt(String labelType)
    {
      if (labelType.equals("TLT_NONE"))  
        return 0;    
      else if (labelType.equals("TLT_MEMBER")) 
          return 1;    
      else if (labelType.equals("TLT_DIM_MEMBER")) 
          return 2;
      else 
        return -1;
    }
    
    /**
     * Numbers without a case fall back to TLT_NONE.
     */
    protected String convertTooltipLabelTypeToString(int type)
    {
      String result = "TLT_NONE";
      switch (type)
      {
        case 0:
          result = "TLT_NONE";
          break;
        case 1:
          result = "TLT_MEMBER";
          break;
        case 2:
          result = "TLT_DIM_MEMBER";
          break;
      }
      return result;
        
    }    
    
    /**
     * Only the listed combinations have names. Others, such as 3 (MTT_VALUES | MTT_CUM_VAL), are
     * written as MTT_NONE.
     */
    protected String convertMarkerTooltipTypeToString(int type)
    {
      String result = "MTT_NONE";
      switch (type)
      {
        case 0:
          result = "MTT_NONE";
          break;
        case 1:
          result = "MTT_VALUES";
          break;
        case 2:
          result = "MTT_CUM_VAL";
          break;
        case 4:
          result = "MTT_PERCENT_VAL";
          break;
        case 5:
          result = "MTT_PERCENT_VAL_VALUES";
          break;
        case 8:
          result = "MTT_TEXT";
          break;
        case 9:
          result = "MTT_VALUES_TEXT";
          break;
        case 12:
          result = "MTT_PERCENT_VAL_TEXT";
          break;
        case 13:
          result = "MTT_PERCENT_VAL_VALUES_TEXT";
          break;
      }
      return result;
        
    }
    
    /**
     * Inverse of convertMarkerTooltipTypeToString; unknown names give -1, which
     * setMarkerTooltipType rejects.
     */
    protected int convertMarkerTooltipTypeToInt(String type)
    {
      if (type.equals("MTT_NONE"))
        return 0;
      else if (type.equals("MTT_VALUES"))
        return 1;
      else if (type.equals("MTT_CUM_VAL"))
        return 2;
      else if (type.equals("MTT_PERCENT_VAL"))
        return  4;
      else if (type.equals("MTT_TEXT"))
        return  8;
      else if (type.equals("MTT_PERCENT_VAL_VALUES"))
        return  5;
      else if (type.equals("MTT_PERCENT_VAL_TEXT"))
        return  12;
      else if (type.equals("MTT_PERCENT_VAL_VALUES_TEXT"))
        return  13;
      else if (type.equals("MTT_VALUES_TEXT"))
        return  9;
      else 
        return -1;
    }
    
      /**
       * Types without a case fall back to BAR_VERT_CLUST; for example, 30 (BAR_HORIZ_PERCENT) is
       * written under that name and reads back as 17.
       */
      protected String convertGraphTypeToString(int type) {
    String result = "BAR_VERT_CLUST";
    switch(type)
    {
    case 0:
      result = "THREED_BAR";
      break;
    case 4:
      result = "THREED_CUBE";
      break;
    case 6:
      result = "THREED_AREA_SERIES";
      break;
    case 7:
      result = "THREED_RIBBON_SERIES";
      break;
    case 13:
      result = "THREED_SURFACE_SIDES";
      break;
    case 17:
      result = "BAR_VERT_CLUST";
      break;
    case 18:
      result = "BAR_VERT_STACK";
      break;
    case 19:
      result = "BAR_VERT_CLUST2Y";
      break;
    case 20:
      result = "BAR_VERT_STACK2Y";
      break;
    case 21:
      result = "BAR_VERT_CLUST_SPLIT2Y";
      break;
    case 22:
      result = "BAR_VERT_STACK_SPLIT2Y";
      break;
    case 23:
      result = "BAR_VERT_PERCENT";
      break;
    case 24:
      result = "BAR_HORIZ_CLUST";
      break;
    case 25:
      result = "BAR_HORIZ_STACK";
      break;
    case 26:
      result = "BAR_HORIZ_CLUST_2Y";
      break;
    case 27:
      result = "BAR_HORIZ_STACK_2Y";
      break;
    case 28:
      result = "BAR_HORIZ_CLUST_SPLIT2Y";
      break;
    case 29:
      result = "BAR_HORIZ_STACK_SPLIT2Y";
      break;
    case 31:
      result = "AREA_VERT_ABS";
      break;
    case 33:
      result = "AREA_VERT_ABS_SPLIT2Y";
      break;
    case 32:
      result = "AREA_VERT_STACK";
      break;
    case 34:
      result = "AREA_VERT_STACK_SPLIT2Y";
      break;
    case 35:
      result = "AREA_VERT_PERCENT";
      break;
    case 41:
      result = "LINE_VERT_ABS";
      break;
    case 45:
      result = "LINE_VERT_ABS_SPLIT2Y";
      break;
    case 42:
      result = "LINE_VERT_STACK";
      break;
    case 46:
      result = "LINE_VERT_STACK_SPLIT2Y";
      break;
    case 47:
      result = "LINE_VERT_PERCENT";
      break;
    case 43:
      result = "LINE_VERT_ABS_2Y";
      break;
    case 44:
      result = "LINE_VERT_STACK_2Y";
      break;
    case 55:
      result = "PIE";
      break;
    case 56:
      result = "RING";
      break;
    case 57:
      result = "PIE_MULTI";
      break;   
    case 58:
      result = "RING_MULTI";
      break;   
    case 93:
      result = "PIE_BAR";
      break;
    case 94:
      result = "RING_BAR";
      break;
    case 61:
      result = "SCATTER";
      break;
    case 62:
      result = "SCATTER_2Y"; 
      break;  
    case 89:
      result = "BUBBLE";
      break;
    case 91:
      result = "BUBBLE_2Y"; 
      break;  
    case 65:
      result = "POLAR";
      break;
    case 66:
      result = "POLAR_2Y"; 
      break;
    case 67:
      result = "RADAR_LINE";
      break;
    case 70:
      result = "STOCK_OHLC_CANDLE"; 
      break;
    case 71:
      result = "STOCK_OHLC_CANDLE_VOLUME"; 
      break;
    case 79:
      result = "STOCK_OPEN_HILO_CLOSE"; 
      break;
    case 76:
      result = "STOCK_HILO_CLOSE"; 
      break;
    case 88:
      result = "STOCK_HILO_CLOSE_VOLUME"; 
      break;
    }
    return result;
  }
  
  /**
   * Unknown names give -1, which setGraphType logs as invalid.
   */
  protected int convertGraphTypeToInt(String type) {
    if (type.equals("AREA_VERT_ABS"))
      return 31;
    else if (type.equals("AREA_VERT_ABS_SPLIT2Y"))
      return 33;
    else if (type.equals("AREA_VERT_PERCENT"))
      return 35;
    else if (type.equals("AREA_VERT_STACK"))
      return 32;
    else if (type.equals("AREA_VERT_STACK_SPLIT2Y"))
      return 34;
    else if (type.equals("BAR_HORIZ_CLUST"))
      return 24;
    else if (type.equals("BAR_HORIZ_CLUST_2Y"))
      return 26;
    else if (type.equals("BAR_HORIZ_CLUST_SPLIT2Y"))
      return 28;
    else if (type.equals("BAR_HORIZ_STACK"))
      return 25;
    else if (type.equals("BAR_HORIZ_STACK_2Y"))
      return 27;
    else if (type.equals("BAR_HORIZ_STACK_SPLIT2Y"))
      return 29;
    else if (type.equals("BAR_VERT_CLUST"))
      return 17;
    else if (type.equals("BAR_VERT_CLUST_SPLIT2Y"))
      return 21;
    else if (type.equals("BAR_VERT_CLUST2Y"))
      return 19;
    else if (type.equals("BAR_VERT_PERCENT"))
      return 23;
    else if (type.equals("BAR_VERT_STACK"))
      return 18;
    else if (type.equals("BAR_VERT_STACK_SPLIT2Y"))
      return 22;
    else if (type.equals("BAR_VERT_STACK2Y"))
      return 20;
    else if (type.equals("BUBBLE"))
      return 89;
    else if (type.equals( "BUBBLE_2Y"))
      return 91;
    else if (type.equals("LINE_VERT_ABS"))
      return 41;
    else if (type.equals("LINE_VERT_ABS_2Y"))
      return 43;
    else if (type.equals("LINE_VERT_ABS_SPLIT2Y"))
      return 45;
    else if (type.equals("LINE_VERT_PERCENT"))
      return 47;
    else if (type.equals("LINE_VERT_STACK"))
      return 42;
    else if (type.equals("LINE_VERT_STACK_2Y"))
      return 44;
    else if (type.equals("LINE_VERT_STACK_SPLIT2Y"))
      return 46;
    else if (type.equals( "PIE"))
      return 55;
    else if (type.equals("PIE_BAR"))
      return 93;
    else if (type.equals("PIE_MULTI"))
      return 57;
    else if (type.equals("POLAR"))
      return 65;
    else if (type.equals("POLAR_2Y"))
      return 66;
    else if (type.equals("RADAR_LINE"))
      return 67;
    else if (type.equals("RING"))
      return 56;
    else if (type.equals( "RING_BAR"))
      return 94;
    else if (type.equals("RING_MULTI"))
      return 58;
    else if (type.equals("SCATTER"))
      return 61;
    else if (type.equals("SCATTER_2Y"))
      return 62;
    else if (type.equals("STOCK_HILO_CLOSE"))
      return 76;
    else if (type.equals("STOCK_HILO_CLOSE_VOLUME"))
      return 88;
    else if (type.equals("STOCK_OHLC_CANDLE"))
      return 70;
    else if (type.equals("STOCK_OHLC_CANDLE_VOLUME"))
      return 71;
    else if (type.equals("STOCK_OPEN_HILO_CLOSE"))
      return 79;
    else if (type.equals("THREED_AREA_SERIES"))
      return 6;
    else if (type.equals("THREED_BAR"))
      return 0;
    else if (type.equals("THREED_CUBE"))
      return 4;
    else if (type.equals("THREED_RIBBON_SERIES"))
      return 7;
    else if (type.equals("THREED_SURFACE_SIDES"))
      return 13;   
    else 
        return -1;
  }
    /** Scaling mode of the .GIF output font for small graphs.
     */
    private int m_gifFontScaled = 0;

    /** 
     * Sets the scaling mode of the .GIF output font for small graphs.
     * @param fontScale scaling mode constant
     */   
    public void setScaleFontSizeForGIF(int fontScale)
    {
        // -1 turns on font scaling for GIF export; any other value leaves fonts unchanged. The
        // field starts at 0.
        m_gifFontScaled = fontScale;
    }

    /** Returns the scaling mode of the .GIF output font.
     */
    public int getScaleFontSizeForGIF()
    {
        return m_gifFontScaled;
    }


    /**
     * Entering the mode renders the live chart once into an offscreen image, which paint shows
     * until the mode is left. The flag is set only after that render, so paint(og) still draws the
     * live chart. Leaving the mode drops the image.
     */
    protected void setPrintOrPreviewMode(boolean m) {
      Graphics og = null;
      m_pfj.setPrintOrPreviewMode(m);      
      if (m == true) {
        Dimension dim = getSize();
        // An image from an earlier entry is reused. createImage returns null while the component
        // is not displayable; then nothing is cached and paint draws nothing during preview.
        if (m_offscreenImage == null)
           m_offscreenImage = createImage(dim.width, dim.height);
        if (m_offscreenImage != null) {
          og = m_offscreenImage.getGraphics();
          og.setClip(0, 0, dim.width, dim.height);
          // The clip covers the whole component, so the full chart is captured.
          paint(og);
        }
        m_printOrPreviewMode = m;
      }
      else {
      m_printOrPreviewMode = m;
      if (og != null)
        og.dispose();
      m_offscreenImage = null;
      }
    }

    /**
     * Paints a dataview on <code>Graphics</code> context.
     * @param g the context.
     */
    public void paint(Graphics g) {
      // In print or preview mode the cached image is drawn at the origin instead of the live
      // chart.
      if(!m_printOrPreviewMode)
        super.paint(g);
      else {
        if (m_offscreenImage != null) 
          g.drawImage( m_offscreenImage, 0, 0, null);
      }
    }


	/**
	 * Return the ObjectNode that represents all settings necessary to recreate
	 * the current state of this Graph.
	 * @param	reportAll Flag indicating whether all XML settings should always
	 * be created without reference to default values.
	 * @return ObjectNode containing settings for this object.
	 */
	protected ObjectNode getObjectNode(boolean reportAll)
	{
		// Each top-level property is added only when reportAll is true or the value differs from
		// its static default, and enumerated values are written under their string names. Then
		// each element wrapper is asked for its own node, and a null result adds nothing.
		ObjectNode objectNode = new ObjectNode("Graph");
		objectNode.addProperty("version", "1.5.0.5");

		// The graph type is written by name through convertGraphTypeToString.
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
		// Display counts are compared against 0, the value the constructor sets.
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
		// A mouse action value other than 0, 1 and 5 writes nothing, even when it differs from the
		// default.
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
		// Start column and start row are derived from the group and series offsets, so the same
		// offset can appear under two attribute names.
		if (reportAll || getStartColumn() != startcolumn)
			objectNode.addProperty(a_startColumn, getStartColumn());
		if (reportAll || getStartSeries() != startseries)
			objectNode.addProperty(a_startSeries, getStartSeries());
		if (reportAll || getStartRow() != startrow)
			objectNode.addProperty(a_startRow, getStartRow());
		if (reportAll || getToolTipDelay() != tooltipdelay)
			objectNode.addProperty(a_toolTipDelay, getToolTipDelay());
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
		if ((childNode = m_Background.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_DataMarker.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_Footnote.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		// ImageSize is a child node holding only the width or height that differs, or both when
		// reportAll is set.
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
		// Quadrant lines and series come back as containers and are added with addContainer.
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
		if ((childNode = ((GraphTitle)getTitle()).getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_X1Axis.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
		if ((childNode = m_X1MajorTick.getXML(reportAll)) != null)
			objectNode.addProperty(childNode);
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

  private static String a_imageSize = "ImageSize";

  /**
   * Applies every property and child node present in o1 and leaves absent ones as they are.
   * Cascading in the PFJ is off during the bulk update and back on at the end; if a setter throws,
   * it stays off. Values go through the normal setters, so invalid ones are logged and skipped
   * rather than thrown.
   */
  protected void setXML(ObjectNode o1) {

    m_pfj.setCascade(false);

    // GraphType
    PropertyNode n0 = o1.getProperty(a_graphType);
    if(n0 != null) {
      // An unknown type name becomes -1, which setGraphType logs, although it still switches the
      // color mode to 1.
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
    // displayGroups is applied before displayGroupsLimit, so the count is clamped against the
    // limit in force before this document's limit is read. The series properties follow the same
    // order.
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
    if(n0 != null) {
      String s = n0.getValueAsString();
      // A string that matches none of the tests leaves mouse actions unchanged; the same holds for
      // scrollbar presence and zoom direction below.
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
    // Start group, start column, start series and start row all write scroll offsets, so when two
    // of them target the same offset, the one applied later wins.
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
    if (o2 != null) {
      ((GraphFootnote)getFootnote()).setXML(o2);
    }

    // image size
    BaseObjectNode o1imageSize = o1.getPropertyValueAsObjectNode(a_imageSize, true);
    // Only the dimension that is given changes, and the other keeps the current size; for example,
    // width 600 alone on a 400x400 graph gives 600x400.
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
      // Nothing changes when the node has neither property.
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
    // Series settings are read from a container named SeriesItems.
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
    // The title node is looked up by Dataview.TITLE_NAME rather than by a literal.
    if (o2 != null) {
      ((GraphTitle)getTitle()).setXML(o2);
    }

    // X1Axis
    o2 = o1.getPropertyValueAsObjectNode("X1Axis",true);
    if (o2 != null) {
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
    // Embedded grid data takes precedence; relational data is read only when no LocalGridData node
    // exists. If a builder returns null, the current data source is kept.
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


    // private font size instance variables
    private int titleFontSize;              

    //////// XML creation methods ////////////

    /**
     * Create the LocalXMLDataSource given a relational XML spec.
     */
    protected LocalXMLDataSource
        createLocalRelationalDataSource(ContainerNode localXMLSpec)
    {
        //property: RowKeyCount, optional, defaults to count of unique keys
        //property: ColumnKeyCount, optional, defaults to count of unique keys
        //Row: zero or more rows of data
        //    property: rowKey, required
        //    property: columnKey, required
        //    property: dataValue, required,
        //               empty string indicates optional null value
        
            // 
            // parse row, column counts; if supplied, they constrain allocation
            // check for 0 keys
            //
        int colCount = 0;
        // Builds a data source from Row nodes carrying rowKey, columnKey and dataValue. Keys get
        // indexes in order of first appearance, and data is stored as data[column][row]. Example:
        // rows (A,X,1), (A,Y,2), (B,X,3) give rows A and B, columns X and Y, data[0][0]=1,
        // data[1][0]=2 and data[0][1]=3, while data[1][1] stays null with a missing-data log.
        int rowCount = 0;
        int holeCount = 0;
        // A count given in the XML must be at least 1; otherwise the whole build fails with null.
        PropertyNode prop = localXMLSpec.getProperty("RowKeyCount");
        if (prop != null) {
            rowCount = prop.getValueAsInteger();
            if (rowCount < 1) {
                getErrorHandler().log("row count less than 1", getClass().getName(), "createLocalRelationalDataSource");
                return null;
            }
        }
        prop = localXMLSpec.getProperty("ColumnKeyCount");
        if (prop != null) {
            colCount = prop.getValueAsInteger();
            if (colCount < 1) {
                getErrorHandler().log("column count less than 1", getClass().getName(), "createLocalRelationalDataSource");
                return null;
            }
        }
            //
            // data structures for allocation
            //
        int nextRowKeyIndex = 0;
        int nextColKeyIndex = 0;
        Hashtable rowKeyHash = new Hashtable();  // map from row key to row key index
        Hashtable colKeyHash = new Hashtable();  // map from col key to col key index
        // Cell values keyed by the string rowKey + "," + colKey.
        Hashtable cellKeyHash = new Hashtable(); // map from "row, col" key to data value
        Vector rowKeys = new Vector(); // ordered collection of row keys from XML spec
        Vector colKeys = new Vector(); // ordered collection of col keys from XML spec
        String rowKey = null;
        Double dataValue = null;
        String colKey = null;
        String cellKey = null;
        BaseObjectNode rowNode = null;
        String bvalues = "";
        String dValue = null;
            //
            // loop over "Row" objects
            //
        Enumeration rows = localXMLSpec.getContainedObject("Row");
        while (rows.hasMoreElements()) {
            rowNode = (ObjectNode)rows.nextElement();
            if (rowNode != null) {
                //
                // get row key and, if necessary, allocate a row key index
                //
                try {
                    // A missing rowKey is logged as an error and treated as an empty key;
                    // columnKey and dataValue below are handled the same way.
                    rowKey = rowNode.getPropertyValueAsString("rowKey");
                }
                catch (NoSuchPropertyException e) {
                    getErrorHandler().error(e, getClass().getName(), "createLocalRelationDataSource");
                    rowKey = "";
                }
                // The first time a key is seen, it gets the next index and its position is fixed.
                if (!rowKeyHash.containsKey(rowKey)) {
                    rowKeyHash.put(rowKey, new Integer(nextRowKeyIndex++));
                    rowKeys.addElement(rowKey);
                }
                //
                // get col key and, if necessary, allocate a col key index
                //
                try {
                    colKey = rowNode.getPropertyValueAsString("columnKey");
                }
                catch (NoSuchPropertyException e) {
                    getErrorHandler().error(e, getClass().getName(), "createLocalRelationalDataSource");
                    colKey = "";
                }
                if (!colKeyHash.containsKey(colKey)) {
                    colKeyHash.put(colKey, new Integer(nextColKeyIndex++));
                    colKeys.addElement(colKey);
                }
                //
                // get data value
                //
                try {
                    dValue = rowNode.getPropertyValueAsString("dataValue");
                }
                catch (NoSuchPropertyException e) {
                    getErrorHandler().error(e, getClass().getName(), "createLocalRelationalDataSource");
                    dValue = "";
                }
                // A dataValue equal to bvalues gives a null value, which is not stored, so that
                // cell is later reported as missing.
                if(dValue.equals(bvalues)) {
                    dataValue = null; 
                }
                else{
                    // The value is read again as a double; if the property is missing there, the
                    // cell stays null.
                    try {
                        dataValue = new Double(rowNode.getPropertyValueAsDouble("dataValue"));
                    }
                    catch (NoSuchPropertyException e) {
                        getErrorHandler().error(e, getClass().getName(), "createLocalRelationalDataSource");
                        dataValue = null; 
                    }
                }
                //
                // (row key, col key) combination must be unique; setup and enter
                // the pair in a hash table; flag duplicate keys
                //
                if (dataValue != null) {
                    cellKey = new StringBuffer(rowKey).append(",").append(colKey).toString();
                    // A repeated (row, column) pair is logged, and the later value replaces the
                    // earlier one.
                    if (cellKeyHash.containsKey(cellKey)) {
                        getErrorHandler().log(new StringBuffer("duplicate data at (row,column) = (").append(cellKey).append(")").toString(), getClass().getName(), "createLocalRelationalDataSource");
                    }
                    cellKeyHash.put(cellKey, dataValue);
                }
            }
            else {
                // Null entries are logged and skipped.
                getErrorHandler().log("null Row node", getClass().getName(), "createLocalRelationalDataSource");
                continue;
            }
        } // end while "Row" object enumerator
        
        //
        // check row and column key counts, merge with size constraints
        //
        if (nextRowKeyIndex < 1 || nextColKeyIndex < 1) {
            // With no usable Row nodes, no key exists and the build fails with null.
            getErrorHandler().log("fewer than 1 column or 1 row of data provided", getClass().getName(), "createLocalRelationalDataSource");
            return null;
        }
        // Without an explicit count, the number of distinct keys is used.
        if (rowCount < 1) {
            rowCount = nextRowKeyIndex;
        }
        if (colCount < 1) {
            colCount = nextColKeyIndex;
        }

        //
        // allocate model arrays
        //
        String[] rowLabels = new String[rowCount];
        String[] columnLabels = new String[colCount];
        // Indexed [column][row], the layout passed to LocalXMLDataSource below.
        Object[][] data = new Object[colCount][rowCount];

        //
        // setup rows
        //
        int rowIndex = 0;
        int k = 0;
        int n = rowKeys.size();
        for ( ; k < n; k++) {
            rowKey = (String)rowKeys.elementAt(k);
            // Keys beyond an explicit RowKeyCount are logged; their cells are never placed and are
            // reported as unused further down.
            if (rowIndex < rowCount) {
                rowLabels[rowIndex] = rowKey;
            }
            else {
                getErrorHandler().log(new StringBuffer("label for out of bounds row index ").append(rowIndex).toString(), getClass().getName(), "createLocalRelationalDataSource");
            }
            ++rowIndex;
        }
        // When RowKeyCount exceeds the number of distinct keys, the extra rows get null labels.
        for ( ; rowIndex < rowCount; rowIndex++) {
            getErrorHandler().log(new StringBuffer("missing label for row index ").append(rowIndex).toString(), getClass().getName(), "createLocalRelationalDataSource");
            rowLabels[rowIndex] = null;
        }     
        //
        // setup columns
        //
        int colIndex = 0;
        // Columns get their labels by the same rules as rows.
        k = 0;
        n = colKeys.size();
        for ( ; k < n; k++) {
            colKey = (String)colKeys.elementAt(k);
            if (colIndex < colCount) {
                columnLabels[colIndex] = colKey;
            }
            else {
                getErrorHandler().log(new StringBuffer("label for out of bounds column index ").append(colIndex).toString(), getClass().getName(), "createLocalRelationalDataSource");
            }
            ++colIndex;
        }
        for ( ; colIndex < colCount; colIndex++) {
            getErrorHandler().log(new StringBuffer("missing label for column index ").append(colIndex).toString(), getClass().getName(), "createLocalRelationalDataSource");
            columnLabels[colIndex] = null;
        }     
        //
        // setup data values
        //
        rowIndex = 0;
        for ( ; rowIndex < rowCount; rowIndex++) {
            rowKey = rowLabels[rowIndex];
            // Rows without a label are looked up with an empty key.
            if (rowKey == null) {
                rowKey = "";
            }
            colIndex = 0;
            for ( ; colIndex < colCount; colIndex++) {
                colKey = columnLabels[colIndex];
                if (colKey == null) {
                    colKey = "";
                }
                cellKey = new StringBuffer(rowKey).append(",").append(colKey).toString();
                // Removing each placed value leaves only unplaced entries in the table for the
                // check below.
                Double datum = (Double)cellKeyHash.remove(cellKey);
                // holeCount is incremented once for each cell that receives a value.
                if (datum != null) {
                    holeCount++;
                }
                else {
                    getErrorHandler().log(new StringBuffer("missing data for cell at (row,column) = (").append(cellKey).append(")").toString(), getClass().getName(), "createLocalRelationalDataSource");
                }
                data[colIndex][rowIndex] = datum;
            }
        }
        
        //
        // check for leftover unused data in hash table
        //
        Enumeration keys = cellKeyHash.keys();
        // Whatever is still in the table could not be placed, and each entry is logged.
        for ( ; keys.hasMoreElements() ; ) {
            cellKey = (String)keys.nextElement();
            getErrorHandler().log(new StringBuffer("unused data for (row,column) = (").append(cellKey).append(")").toString(), getClass().getName(), "createLocalRelationalDataSource");
        }
        
        // Column labels come first in the constructor call, then row labels, then the
        // [column][row] data.
        return new LocalXMLDataSource(columnLabels, rowLabels, data);
    }

    /**
     * Create the LocalXMLDataSource given a grid XML spec.
     * The grid node carries the rowCount and colCount properties, the
     * RowLabels and ColLabels containers of Label properties, and a
     * DataValues container of RowData containers holding Cell properties;
     * an empty cell value gives a null data value.
     */
    protected LocalXMLDataSource
        createLocalGridDataSource(ObjectNode gridNode)
    {
        // Builds a data source from a grid node. rowCount and colCount are required and must be at
        // least 1. Labels are filled in order; surplus labels are logged and dropped, and missing
        // ones become null. Each RowData container gives one row and each Cell in it one column,
        // stored as data[column][row]; an empty or null cell value gives a null datum.
        int colCount = 0;
        int rowCount = 0;

        // Get the row and column counts
        PropertyNode rowCountProperty = gridNode.getProperty("rowCount");
        if (rowCountProperty != null) {
            rowCount = rowCountProperty.getValueAsInteger();
            if (rowCount < 1) {
                getErrorHandler().log("row count less than 1", getClass().getName(), "createLocalGridDataSource");
                return null;
            }
        }
        else {
            getErrorHandler().log("no row count provided", getClass().getName(), "createLocalGridDataSource");
            return null;
        }
        PropertyNode colCountProperty = gridNode.getProperty("colCount");
        if (colCountProperty != null) {
            colCount = colCountProperty.getValueAsInteger();
            if (colCount < 1) {
                getErrorHandler().log("column count less than 1", getClass().getName(), "createLocalGridDataSource");
                return null;
            }
        }
        else {
            getErrorHandler().log("no column count provided", getClass().getName(), "createLocalGridDataSource");
            return null;
        }

        // allocate model arrays
        Object[] colLabels = new Object[colCount];
        Object[] rowLabels = new Object[rowCount];
        // Indexed [column][row], as in the relational builder.
        Object[][] data = new Object[colCount][rowCount];

        // Get up the row labels
        int rowIndex = 0;
        int colIndex = 0;
        ContainerNode rowLabelsNode = gridNode.getContainer("RowLabels");
        if (rowLabelsNode != null) {
            // The loop's update step still runs after continue, so a null label node uses up its
            // row index.
            for (Enumeration keys = rowLabelsNode.getPropertyNodes("Label");
                 keys.hasMoreElements();
                 rowIndex++) {
                 PropertyNode labelNode = (PropertyNode)keys.nextElement();
                 if (labelNode != null) {
                     if (rowIndex < rowCount) {
                         rowLabels[rowIndex] = labelNode.getValueAsString();
                     }
                     else {
                         getErrorHandler().log(new StringBuffer("label for out of bounds row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                 }
                 else {
                     if (rowIndex < rowCount) {
                         rowLabels[rowIndex] = null;
                         getErrorHandler().log(new StringBuffer("null label node for row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                     else {
                         getErrorHandler().log(new StringBuffer("null label node for out of bounds row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                     continue;
                 }
             }
             // Rows beyond the last label get null and are logged.
             for ( ; rowIndex < rowCount; rowIndex++) {
                 rowLabels[rowIndex] = null;
                 getErrorHandler().log(new StringBuffer("label missing for row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
             }
        }
        else {
            for ( ; rowIndex < rowCount; rowIndex++) {
                rowLabels[rowIndex] = null;
                getErrorHandler().log(new StringBuffer("no row labels: row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
            }
        }

        // Get up the col labels
        ContainerNode colLabelsNode = gridNode.getContainer("ColLabels");
        // Column labels follow the same rules as row labels.
        if (colLabelsNode != null) {
            for (Enumeration keys = colLabelsNode.getPropertyNodes("Label");
                 keys.hasMoreElements();
                 colIndex++) {
                 PropertyNode labelNode = (PropertyNode)keys.nextElement();
                 if (labelNode != null) {
                     if (colIndex < colCount) {
                         colLabels[colIndex] = labelNode.getValueAsString();
                     }
                     else {
                         getErrorHandler().log(new StringBuffer("label for out of bounds column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                 }
                 else {
                     if (colIndex < colCount) {
                         colLabels[colIndex] = null;
                         getErrorHandler().log(new StringBuffer("null label node for column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }
                     else {
                         getErrorHandler().log(new StringBuffer("null label node for out of bounds column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                     }

                 }
             }
             for ( ; colIndex < colCount; colIndex++) {
                 colLabels[colIndex] = null;
                 getErrorHandler().log(new StringBuffer("label missing for column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
             }
        }
        else {
            for ( ; colIndex < colCount; colIndex++) {
                colLabels[colIndex] = null;
                getErrorHandler().log(new StringBuffer("no column labels: column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
            }
        }

        // Fill in the values
        rowIndex = 0;
        colIndex = 0;
        ContainerNode dataValuesNode = gridNode.getContainer("DataValues");
        if (dataValuesNode != null) {
            String next = "";
            //create null/empty strings
            String nullStr = "";
            // rowIndex advances once per RowData container, whether present or null, and colIndex
            // restarts at 0 after each row.
            for(Enumeration allRows = dataValuesNode.getContainerNodes("RowData");
                allRows.hasMoreElements();
                rowIndex++) {
                ContainerNode rowDataNode = (ContainerNode)allRows.nextElement();
                if (rowDataNode != null) {
                    for (Enumeration allCols = rowDataNode.getPropertyNodes("Cell");
                         allCols.hasMoreElements();
                         colIndex++) {
                         PropertyNode cellNode = (PropertyNode)allCols.nextElement();
                         if (cellNode != null) {
                             // Cells beyond either count are logged and ignored.
                             if (colIndex < colCount && rowIndex < rowCount) {
                                 next = cellNode.getValueAsString();
                                 // A null or empty cell string gives a null datum; anything else
                                 // is read as a double.
                                 if (next == null || next.equals(nullStr))
                                     data[colIndex][rowIndex] = null;
                                 else {
                                     Double d = new Double(cellNode.getValueAsDouble());
                                     data[colIndex][rowIndex] = d;                        
                                 }
                             }
                             else {
                                 getErrorHandler().log(new StringBuffer("cell at out of bounds (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                             }
                         }
                         else {
                            if (colIndex < colCount && rowIndex < rowCount) {
                                data[colIndex][rowIndex] = null;
                                getErrorHandler().log(new StringBuffer("null cell node at (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                            }
                            else {
                                getErrorHandler().log(new StringBuffer("null cell node at out of bounds (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                            }
                        }
                    }
                    // Short rows have their remaining columns set to null, each with a log entry.
                    for ( ; colIndex < colCount; colIndex++) {
                        if (rowIndex < rowCount) {
                            data[colIndex][rowIndex] = null;
                            getErrorHandler().log(new StringBuffer("missing data for column index ").append(colIndex).append(" at row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                        }
                        else {
                            getErrorHandler().log(new StringBuffer("missing data for column index ").append(colIndex).append(" at out of bounds row index ").append(rowIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                        }
                    }
                }
                else {
                    // A null row node sets the whole row to null when it lies within rowCount.
                    if (rowIndex < rowCount) {
                        for (colIndex = 0; colIndex < colCount; colIndex++) {
                            data[colIndex][rowIndex] = null;
                            getErrorHandler().log(new StringBuffer("null row data node at (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                        }
                    }
                    else {
                        for (colIndex = 0; colIndex < colCount; colIndex++) {
                            getErrorHandler().log(new StringBuffer("null row data node at out of bounds (col, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                        }
                    }
                }
                colIndex = 0;
            }
            // Fewer RowData containers than rowCount leave the trailing rows null.
            for ( ; rowIndex < rowCount; rowIndex++) {
                for (colIndex = 0; colIndex < colCount; colIndex++) {
                    data[colIndex][rowIndex] = null;
                    getErrorHandler().log(new StringBuffer("missing data for row index ").append(rowIndex).append(" at column index ").append(colIndex).toString(), getClass().getName(), "createLocalGridDataSource");
                }
            }

        }
        else {
            // Without DataValues, every cell is null.
            for (colIndex = 0; colIndex < colCount; colIndex++) {
                for (rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    data[colIndex][rowIndex] = null;
                    getErrorHandler().log(new StringBuffer("no data for cell at (column, row) indexes (").append(colIndex).append(", ").append(rowIndex).append(")").toString(), getClass().getName(), "createLocalGridDataSource");
                }
            }
        }

        // Return a LocalXMLDataSource
        return new LocalXMLDataSource(colLabels, rowLabels, data);
    }

    //////////// methods affecting label font sizes /////////////

    // apply the font scaling factor to the cached font sizes
    protected void applyFontSizes(float fontRatio)
    {
        // Sets each label font to its cached size times fontRatio through calcFontSize.
        // saveFontSizes must run first; otherwise the cached sizes are 0 and every font becomes 1
        // point.
        this.fontRatio = fontRatio;

    	((GraphTitle)getTitle()).getGraphFont().setGraphFontSize         (calcFontSize(titleFontSize));
	    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontSize   (calcFontSize(subtitleFontSize));
	    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize   (calcFontSize(footnoteFontSize));
	    getO1TickLabel().getGraphFont().setGraphFontSize        (calcFontSize(o1TickLabelFontSize));
	    getX1TickLabel().getGraphFont().setGraphFontSize        (calcFontSize(x1TickLabelFontSize));
	    getY1TickLabel().getGraphFont().setGraphFontSize        (calcFontSize(y1TickLabelFontSize));
	    getY2TickLabel().getGraphFont().setGraphFontSize        (calcFontSize(y2TickLabelFontSize));
	    getZTickLabel().getGraphFont().setGraphFontSize         (calcFontSize(zTickLabelFontSize));
	    getLegendText().getGraphFont().setGraphFontSize         (calcFontSize(legendTextFontSize));
	    getO1Title().getGraphFont().setGraphFontSize            (calcFontSize(o1TitleFontSize));
	    getX1Title().getGraphFont().setGraphFontSize            (calcFontSize(x1TitleFontSize));
	    getY1Title().getGraphFont().setGraphFontSize            (calcFontSize(y1TitleFontSize));
	    getY2Title().getGraphFont().setGraphFontSize            (calcFontSize(y2TitleFontSize));
	    getZTitle().getGraphFont().setGraphFontSize             (calcFontSize(zTitleFontSize));
	    getMarkerText().getGraphFont().setGraphFontSize         (calcFontSize(markerTextFontSize));
	    getPieLabel().getGraphFont().setGraphFontSize           (calcFontSize(pieLabelFontSize));
	    getSliceLabel().getGraphFont().setGraphFontSize         (calcFontSize(sliceLabelFontSize));
	    getRingTotalLabel().getGraphFont().setGraphFontSize     (calcFontSize(ringTLabelFontSize));
	}

    // update the cached font sizes with the current sizes
    protected void saveFontSizes()
    {
        // Records the current size of each scalable label font, so resetFontSizes can put them
        // back.
        this.titleFontSize = ((GraphTitle)getTitle()).getGraphFont().getGraphFontSize();
        this.subtitleFontSize = ((GraphSubtitle)getSubtitle()).getGraphFont().getGraphFontSize();
        this.footnoteFontSize = ((GraphFootnote)getFootnote()).getGraphFont().getGraphFontSize();
        this.o1TickLabelFontSize = getO1TickLabel().getGraphFont().getGraphFontSize();
        this.x1TickLabelFontSize = getX1TickLabel().getGraphFont().getGraphFontSize();
        this.y1TickLabelFontSize = getY1TickLabel().getGraphFont().getGraphFontSize();
        this.y2TickLabelFontSize = getY2TickLabel().getGraphFont().getGraphFontSize();
        this.zTickLabelFontSize = getZTickLabel().getGraphFont().getGraphFontSize();
        this.legendTextFontSize = getLegendText().getGraphFont().getGraphFontSize();
        this.o1TitleFontSize = getO1Title().getGraphFont().getGraphFontSize();
        this.x1TitleFontSize = getX1Title().getGraphFont().getGraphFontSize();
        this.y1TitleFontSize = getY1Title().getGraphFont().getGraphFontSize();
        this.y2TitleFontSize = getY2Title().getGraphFont().getGraphFontSize();
        this.zTitleFontSize = getZTitle().getGraphFont().getGraphFontSize();
        this.markerTextFontSize = getMarkerText().getGraphFont().getGraphFontSize();
        this.pieLabelFontSize = getPieLabel().getGraphFont().getGraphFontSize();
        this.sliceLabelFontSize = getSliceLabel().getGraphFont().getGraphFontSize();
        this.ringTLabelFontSize = getRingTotalLabel().getGraphFont().getGraphFontSize();
    }

    // set label fonts to the cached font sizes
    protected void resetFontSizes()
    {
    	((GraphTitle)getTitle()).getGraphFont().setGraphFontSize(titleFontSize);
	    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontSize(subtitleFontSize);
	    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontSize(footnoteFontSize);
	    // Restores the sizes recorded by saveFontSizes, undoing applyFontSizes.
	    getO1TickLabel().getGraphFont().setGraphFontSize(o1TickLabelFontSize);
	    getX1TickLabel().getGraphFont().setGraphFontSize(x1TickLabelFontSize);
	    getY1TickLabel().getGraphFont().setGraphFontSize(y1TickLabelFontSize);
	    getY2TickLabel().getGraphFont().setGraphFontSize(y2TickLabelFontSize);
	    getZTickLabel().getGraphFont().setGraphFontSize(zTickLabelFontSize);
	    getLegendText().getGraphFont().setGraphFontSize(legendTextFontSize);
	    getO1Title().getGraphFont().setGraphFontSize(o1TitleFontSize);
	    getX1Title().getGraphFont().setGraphFontSize(x1TitleFontSize);
	    getY1Title().getGraphFont().setGraphFontSize(y1TitleFontSize);
	    getY2Title().getGraphFont().setGraphFontSize(y2TitleFontSize);
	    getZTitle().getGraphFont().setGraphFontSize(zTitleFontSize);
	    getMarkerText().getGraphFont().setGraphFontSize(markerTextFontSize);
	    getPieLabel().getGraphFont().setGraphFontSize(pieLabelFontSize);
	    getSliceLabel().getGraphFont().setGraphFontSize(sliceLabelFontSize);
	    getRingTotalLabel().getGraphFont().setGraphFontSize(ringTLabelFontSize);
    }

	/**
	 * Extent of edge 0 of the model's data access. Throws EdgeOutOfRangeException when there is no
	 * data access, and getNextGroup then leaves the group unchanged.
	 */
	public int getColumnCount() throws EdgeOutOfRangeException {

		if (getGraphModel().getDataAccess() == null)
			throw new EdgeOutOfRangeException();
		return getGraphModel().getDataAccess().getEdgeExtent(0);
	}

	/**
	 * Extent of edge 1, with the same check.
	 */
	public int getRowCount() throws EdgeOutOfRangeException {

		if (getGraphModel().getDataAccess() == null)
			throw new EdgeOutOfRangeException();
		return getGraphModel().getDataAccess().getEdgeExtent(1);
	}

	/**
	 * Needs the model to have a data access; the label comes straight from it.
	 */
	public Object getDataAccessSliceLabel(int edge, int slice, String propId)
			throws EdgeOutOfRangeException, SliceOutOfRangeException {
		return getGraphModel().getDataAccess().getSliceLabel(edge, slice,
				propId);
	}

    ///////// private methods /////////
    
    // Calculate the actual font size given base "size"
    // and font ratio
	private int calcFontSize(int size)
	{
	    // Truncates toward zero and never goes below 1 point; for example, 15 at 0.75 gives 11,
	    // and 1 at 0.3 gives 1.
	    int fSize = (int)(size * fontRatio);
	    if (fSize < 1) fSize = 1;
	    return fSize;
	}

	// Calculate the scale factor to be used for font resizing
    private float calcFontRatio()
    {
    	// use the smaller of the image's height and width ratios
    	// against the base image size
        float imageHeightRatio = ((float)getImageSize().height/(float) imageHeight);
        // Example: an 800x600 image gives a height ratio of 1.5 and a width ratio of 2.0, so fonts
        // grow by 1.5. The result is also stored in the fontRatio field.
        float imageWidthRatio = ((float)getImageSize().width/(float) imageWidth);
        fontRatio = imageHeightRatio;

        if (imageWidthRatio < imageHeightRatio) fontRatio = imageWidthRatio;

		return fontRatio;
	}
}
