package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Enumeration;
import java.util.Vector;
import oracle.dss.dataView.Dataview;

import tdg.AssertionException;
import tdg.BadDogCallback;
import tdg.draw.DetObj;

public class Graph extends Dataview implements UIGraph
{
	protected PFJ                   m_pfj;
	protected DataCallback          m_dataCallback;
	protected GraphModel            m_graphModel;
	protected GraphController       m_graphController;
	


	/**
	 * Callback that paints a plain text message when the chart cannot be drawn.
	 */
	protected class GraphBadDogCallback implements BadDogCallback
	{
	    public boolean isValidChart()
		{
			// Always throws AssertionException. This callback only draws the message and gives no
			// validity answer.
			throw new AssertionException();
		}	    
	    public void drawBadDog( Graphics g )
		{
			_paintNotEnoughDataMessage( g );
		}	    
		protected void setNotEnoughDataMessage(String[] sMessage)
		{
			// The array is stored by reference, not copied. It must be set before drawBadDog runs,
			// because the painter reads its length without a null check.
			m_sNotEnoughDataMessage = sMessage;
		}
		/**
		 * Paints the not-enough-data message in place of the chart. The whole area is cleared,
		 * each line is drawn in black at 10 points, and the block is centred in both directions
		 * when it fits.
		 */
		private void _paintNotEnoughDataMessage( Graphics g )
		{
			Dimension dim = getSize();
			// The area is cleared first so that no part of a previous chart shows through behind
			// the message.
			g.clearRect( 0, 0, dim.width, dim.height );
		
			Color color = g.getColor();		
			Font  font  = g.getFont();
		
			Font newFont = null;
			if (font != null)
			{
				// The message keeps the current font's family and style but is always drawn at 10
				// points.
				newFont = new Font( font.getName(), font.getStyle(), 10 );
			}
			else
			{
				// With no current font on the graphics context, the plain 10-point Dialog logical
				// font is used.
				newFont = new Font( "Dialog", Font.PLAIN, 10 );
			}
			g.setColor( Color.black );
			g.setFont( newFont );
		
			// FontMetrics are used to help position text.
			FontMetrics fontMetrics = g.getFontMetrics( newFont );		
			int iLineSpace = fontMetrics.getHeight();  
			
			// Declare and initialize the text positions.
			int iTextPosX = 0;    
			// drawString takes the baseline as y, so the centred top edge is moved down by the
			// ascent. With a 100 px area, a 48 px message and an ascent of 10, y = 50 - 24 + 10 =
			// 36. When the message is taller than the area, the first baseline is set one line
			// height from the top and the lower lines are clipped.
			int iTextPosY = 0;     
			// When the widest line fits, the block is centred horizontally; a 200 px width and a
			// 120 px widest line give x = 100 - 60 = 40. When it does not fit, x is the font's
			// maximum advance, which leaves a one-character left margin, and the right side is
			// clipped.
			int iMsgWidth = 0;
			// The height counts one extra blank line for every complete group of three message
			// lines: (n + n/3 - 1) * iLineSpace. With 4 lines and a 12 px line height that is (4 +
			// 1 - 1) * 12 = 48, which matches the offset of the last line's baseline used below.
			// An empty message gives -iLineSpace, so the centred branch is taken and nothing is
			// drawn.
			int iMsgHeight = 0;
			
			// Calculate the maximum message width.
			for(int i = 0; i < m_sNotEnoughDataMessage.length; i++)
			{    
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
				// Each line sits one line-height below the previous one, and after every third
				// line one blank line is added, because the offset is i + i/3 line heights. For i
				// = 0, 1, 2, 3 the offsets are 0, 1, 2 and 4 lines, so with a 12 px line height
				// the fourth line is drawn 48 px below the first instead of 36 px.
				g.drawString(m_sNotEnoughDataMessage[i], iTextPosX, iTextPosY +
					(i + i/3) * iLineSpace );
			}		
			// The caller's font and color are restored because the Graphics object is shared with
			// the caller's later drawing.
			g.setFont(font);
			g.setColor(color);				
		}	
		private String[] m_sNotEnoughDataMessage;
	}

	public static final int GRAPH  = 5;
	/**
	 * Style object IDs are offsets from GRAPH (5). Offsets 10 and 11 are skipped, so MARKERTEXT is
	 * 17, not 15.
	 */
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
	 * UNDEFINED is not a separate value. It is the same as the highest style object ID (57), and
	 * GRAPH_END (58) is one past it. A new style object ID has to become the new UNDEFINED, or
	 * GRAPH_END will no longer bound the range.
	 */
	public static final int UNDEFINED  = RINGTOTALLABEL; // must be last StyleObject
	public static final int GRAPH_END  = UNDEFINED+1;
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
	protected static final String a_colCount  = "colCount";
	protected static final String a_rowCount  = "rowCount";
	protected static final String a_label   = "label";
	protected static final String a_columnKey  = "columnKey";
	protected static final String a_rowKey   = "rowKey";
	protected static final String a_dataValue  = "dataValue";
	/**
	 * The MAP_ values are single bits and can be combined with OR.
	 */
	public static final int MAP_DATA    = 0x0001;
	public static final int MAP_LEGEND   = 0x0002;
	public static final int MAP_DATATEXT  = 0x0004;
	public static final int MAP_ORDINALLABELS = 0x0008;
	public static final int MAP_LABELS   = 0x0010;
	public static final int MAP_TITLES   = 0x0020;
	/**
	 * As an int, 0xffffffff is -1, so every bit is set. A test against any MAP_ flag succeeds for
	 * MAP_ALL, including flags added later.
	 */
	public static final int MAP_ALL    = 0xffffffff;
	public static final int THREED_START          = 0;
	/**
	 * The 3D values leave gaps: 3, 8 and 11 are unused, and THREED_END is 14.
	 */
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
	 * Each chart-type family starts one past the last value of the family before it.
	 * BAR_VERT_CLUST is 14 + 3 = 17, BAR_HORIZ_CLUST is 24, AREA_VERT_ABS is 31, LINE_VERT_ABS is
	 * 41 and PIE is 55. Changing any earlier constant renumbers every later one. These are
	 * compile-time constants, so Java inlines them into the classes that use them, and those
	 * classes must be recompiled after any change.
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
	public static final int PIE           = LINE_HORIZ_PERCENT + 1;
	public static final int RING          = PIE + 1;
	public static final int PIE_MULTI          = RING + 1;
	public static final int RING_MULTI         = PIE_MULTI + 1;
	/**
	 * The proportional multi-pie types continue from PIE_MULTI, so PIE_MULTI_PROP follows
	 * RING_MULTI and SCATTER follows RING_MULTI_PROP.
	 */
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
	 * Each string spells the name of the matching chart-type int constant. Only some chart types
	 * have one.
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
	 * UNDEFINEDTYPE is -1, outside the 0 to 6 range used by the value and tick-label kinds.
	 */
	public static final int UNDEFINEDTYPE  = -1;
	public static final int XVALUE    = 0;
	public static final int Y1VALUE    = 1;
	public static final int Y2VALUE    = 2;
	public static final int ZVALUE    = 3;
	public static final int XTICKLBL   = 4;
	public static final int Y1TICKLBL   = 5;
	public static final int Y2TICKLBL   = 6;
	public static final int MTT_NONE   = 0;
	public static final int MTT_VALUES  = 0x0001;
	public static final int MTT_CUM_VAL  = 0x0002;
	public static final int MTT_PERCENT_VAL = 0x0004;
	public static final int MTT_TEXT   = 0x0008;
	/**
	 * The combined marker-text values are ORs of the single bits; for example,
	 * MTT_PERCENT_VAL_VALUES is 0x4 | 0x1 = 0x5. MTT_CUM_VAL is not part of any combination given
	 * here.
	 */
	public static final int MTT_PERCENT_VAL_VALUES = MTT_PERCENT_VAL | MTT_VALUES;
	public static final int MTT_PERCENT_VAL_TEXT  = MTT_PERCENT_VAL | MTT_TEXT;
	public static final int MTT_PERCENT_VAL_VALUES_TEXT = MTT_PERCENT_VAL | MTT_VALUES | MTT_TEXT;
	public static final int MTT_VALUES_TEXT   = MTT_VALUES | MTT_TEXT;
	/**
	 * Each string spells the name of the matching MTT_ int constant.
	 */
	protected static final String mtt_none  = "MTT_NONE";
	protected static final String mtt_values  = "MTT_VALUES";
	protected static final String mtt_cum_val  = "MTT_CUM_VAL";
	protected static final String mtt_percent_val = "MTT_PERCENT_VAL";
	protected static final String mtt_text   = "MTT_TEXT";
	protected static final String mtt_percent_val_values = "MTT_PERCENT_VAL_VALUES";
	protected static final String mtt_percent_val_text  = "MTT_PERCENT_VAL_TEXT";
	protected static final String mtt_percent_val_values_text = "MTT_PERCENT_VAL_VALUES_TEXT";
	protected static final String mtt_values_text  = "MTT_VALUES_TEXT";
	public static final int MA_NONE = 0;
	public static final int MA_SELECT = 1;
	/**
	 * The MA_ values are not contiguous: 2 to 4 are unused.
	 */
	public static final int MA_SCROLL_ZOOM = 5;
	protected static final String ma_none = "MA_NONE";
  	protected static final String ma_select = "MA_SELECT";
  	protected static final String ma_scroll_zoom = "MA_SCROLL_ZOOM";
  	public static final int SP_NEVER  = 0;
	public static final int SP_AS_NEEDED = 1;
	public static final int SP_ALWAYS   = 2;
	protected static final String sp_never  = "SP_NEVER";
	protected static final String sp_as_needed = "SP_AS_NEEDED";
	protected static final String sp_always  = "SP_ALWAYS";
	public static final int DDT_CUBE      = 0;
	public static final int DDT_RELATIONAL    = 1;
	public static final int TLT_NONE      = 0;
	public static final int TLT_MEMBER     = 1;
	public static final int TLT_DIM_MEMBER    = 2;
	protected static final String tlt_none    = "TLT_NONE";
	protected static final String tlt_member   = "TLT_MEMBER";
	protected static final String tlt_dim_member = "TLT_DIM_MEMBER";
	public static final int ZD_BOTH_AXES    = 0;
	public static final int ZD_XAXIS_ONLY    = 1;
	public static final int ZD_YAXIS_ONLY    = 2;
	public static final int GROUPANDSERIESLIMIT = 10000;
	public static final int SERIESOBJECTCOUNTLIMIT = 128;
	/**
	 * TEXT_COMPONENTS_ALL is -1 and TEXT_COMPONENTS_NONE is 0.
	 */
	public static final int TEXT_COMPONENTS_ALL = -1;
	public static final int TEXT_COMPONENTS_NONE  = 0;
	protected static final String zd_both_axes   = "ZD_BOTH_AXES";
	protected static final String zd_xaxis_only   = "ZD_XAXIS_ONLY";
	protected static final String zd_yaxis_only   = "ZD_YAXIS_ONLY";
	protected static final String m_version    = "1.5.0.5";

	
	private class ImagemapEnumeration implements Enumeration
	{
		private int[] LINE_IDS = { 258,
									   317,
									   318,
									   };
		private int[] BAR_IDS = {	277,		
										312,
										313,
										};
		private int[] AREA_IDS  = { 256,
									   315,
									   314,
									   316,
									   };
		private int[] LINEMARKER_IDS  = { 259,
									   };
							
		private DetObj m_PendingDetObj;
		private Vector m_PFJVector;
		private int m_currIndex;
		private int m_Filter;
		private ImagemapComponent m_Next;
		private ImagemapComponent m_Next2;
		private ImagemapComponent m_Next3;
	}
}
