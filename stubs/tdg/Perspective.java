// Stand-in for the chart engine: the chart component that keeps the settings, lays out and paints a chart.
package tdg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.ToolTipManager;

import com.threedgraphics.math.CurveFitIF;

import tdg.draw.DetObj;
import tdg.draw.Detective;
import tdg.draw.IdentObj;
import tdg.draw.VirtualCoords;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

/**
 * The chart component. Its settings are kept by Attr, globally and per IdentObj; a value that
 * was never set is the Attr default. It reads its data through a DataCallBack, lays the chart out
 * as a list of detective objects in virtual coordinates and paints that list. Mouse and key
 * events become TDGEvents for its listeners.
 */
public class Perspective extends JComponent
{
    /**
     * Maps virtual coordinates to the pixels of the component (or of the image being written).
     */
    public VirtualCoords m_VC = new VirtualCoords();

    static
    {
        MarkerTemplate.initializeTranlationArrays();
    }

    public Perspective(BIDISupport bidi)
    {
        setSize(400, 400);
        setFocusable(true);
        EventRelay relay = new EventRelay();
        addMouseListener(relay);
        addMouseMotionListener(relay);
        addKeyListener(relay);
    }

    //------------------------------------------------------------------ settings store

    /**
     * The value of a setting for an object: its own value, else its series' value, else the
     * value for its object type, else the global value, else the engine's default for it.
     */
    protected Object getAttr(Attr a, IdentObj id)
    {
        if (id != null)
        {
            Object v = getOwn(a, id);
            if (v == null && id.getSeriesID() >= 0 && !isTextObject(id.getObjectID()))
                v = getOwn(a, new IdentObj(SERIES, id.getSeriesID()));
            if (v == null && (id.getSeriesID() != -3 || id.getGroupID() != -3))
                v = getOwn(a, new IdentObj(id.getObjectID()));
            if (v != null)
                return v;
        }
        Object v = m_attrs.get(a);
        if (v != null)
            return v;
        return getDefault(a, id);
    }

    private Object getOwn(Attr a, IdentObj id)
    {
        Hashtable t = (Hashtable)m_objAttrs.get(id);
        return t == null ? null : t.get(a);
    }

    /**
     * Defaults that depend on the object, as the graph's components take them (see their getXML
     * defaults): series take the series colours, the first six series their own marker shapes
     * (1 to 6), series 1 the Y2 axis, the first 32 series draw their lines 3 wide; text is black,
     * data text and the O1 title (8) have font style 2 (bold) and are hidden; the 3D floor and
     * walls (514 to 516) are light grey; the pie frame is transparent; data text stands 20 from
     * its datum.
     */
    private Object getDefault(Attr a, IdentObj id)
    {
        if (a.equals(Attr.DataTextRadiusDefault))
            return Integer.valueOf(20);
        if (id == null)
            return a.getDefault();
        if (a.equals(Attr.LineWidth) && id.getObjectID() == SERIES && id.getSeriesID() >= 0 && id.getSeriesID() < 32)
            return Integer.valueOf(3);
        if (a.equals(Attr.MarkerShape) && id.getObjectID() == SERIES && id.getSeriesID() >= 0 && id.getSeriesID() < 6)
            return Integer.valueOf(id.getSeriesID() + 1);
        if (a.equals(Attr.AxisAssignment) && id.getObjectID() == SERIES && id.getSeriesID() == 1)
            return Integer.valueOf(1);
        if (a.equals(Attr.FillColor))
        {
            if (id.getSeriesID() >= 0 && !isTextObject(id.getObjectID()))
                return new Color(SERIES_COLORS[id.getSeriesID() % SERIES_COLORS.length]);
            if (isTextObject(id.getObjectID()))
                return Color.black;
            if (id.getObjectID() >= 514 && id.getObjectID() <= 516)
                return Color.lightGray;
        }
        if ((a.equals(Attr.TransparentFillColor) || a.equals(Attr.TransparentBorderColor)) && id.getObjectID() == 302)
            return Boolean.TRUE;
        if (a.equals(Attr.FontStyle) && (id.getObjectID() == 8 || id.getObjectID() == DATA_TEXT))
            return Integer.valueOf(2);
        if (a.equals(Attr.Display) && id.getObjectID() == 8)
            return Boolean.FALSE;
        if (a.equals(Attr.Display) && id.getObjectID() == DATA_TEXT)
            return Attr.DataTextDisplay.getDefault();
        return a.getDefault();
    }

    private static boolean isTextObject(int objectID)
    {
        for (int i = 0; i < TEXT_OBJECTS.length; i++)
            if (TEXT_OBJECTS[i] == objectID)
                return true;
        return false;
    }

    /**
     * Range-checks and stores a setting, globally when the identity is null.
     */
    protected void setAttr(Attr a, IdentObj id, Object v)
    {
        a.rangeCheckIfPossible(v);
        if (id == null)
            m_attrs.put(a, v);
        else
        {
            Hashtable t = (Hashtable)m_objAttrs.get(id);
            if (t == null)
            {
                t = new Hashtable();
                m_objAttrs.put(new IdentObj(id), t);
            }
            t.put(a, v);
        }
        needRecalc();
    }

    protected int getInt(Attr a, IdentObj id)
    {
        return ((Number)getAttr(a, id)).intValue();
    }

    protected boolean getBool(Attr a, IdentObj id)
    {
        return ((Boolean)getAttr(a, id)).booleanValue();
    }

    /**
     * Drops every setting, so all values are the defaults again.
     */
    public void restoreDefaults()
    {
        m_attrs.clear();
        m_objAttrs.clear();
        m_selection = null;
        m_legendPosition = 1;
        needRecalc();
    }

    //------------------------------------------------------------------ identities of chart objects

    public IdentObj getChartBackground() { return new IdentObj(1); }
    public IdentObj getFrame() { return new IdentObj(2); }
    public IdentObj getFootnote() { return new IdentObj(3); }
    public IdentObj getSubtitle() { return new IdentObj(4); }
    public IdentObj getTitle() { return new IdentObj(5); }
    public IdentObj getO1Title() { return new IdentObj(8); }
    public IdentObj getLegendText() { return new IdentObj(14); }
    public IdentObj getFrameSeparator() { return new IdentObj(15); }
    public IdentObj getAreaRiser() { return new IdentObj(256); }
    public IdentObj getLineRiser() { return new IdentObj(258); }
    public IdentObj getLineMarker() { return new IdentObj(259); }
    public IdentObj getDataText() { return new IdentObj(DATA_TEXT); }
    public IdentObj getCurveFitEquationText() { return new IdentObj(262); }
    public IdentObj getCurveFitEquationText(int s) { return new IdentObj(262, s); }
    public IdentObj getCurveFitLineRiser(int s) { return new IdentObj(261, s); }
    public IdentObj getO1Axis() { return new IdentObj(269); }
    public IdentObj getO1Label() { return new IdentObj(270); }
    public IdentObj getO1MajorGrid() { return new IdentObj(271); }
    /** The stand-in draws the O1 axis line as the axis object itself. */
    public IdentObj getO1AxisLine() { return new IdentObj(269); }
    public IdentObj getBarRiser() { return new IdentObj(277); }
    public IdentObj getPieFeelerLine() { return new IdentObj(294); }
    public IdentObj getPieSliceLabel() { return new IdentObj(295); }
    public IdentObj getSlice() { return new IdentObj(298); }
    public IdentObj getPieFrame() { return new IdentObj(302); }
    public IdentObj getStockRiser() { return new IdentObj(303); }
    public IdentObj getCubeRiserFace() { return new IdentObj(517); }

    /**
     * The identity that holds the settings of one series.
     */
    public IdentObj getSeries(int s) { return new IdentObj(SERIES, s); }

    //------------------------------------------------------------------ settings by name

    public int getColorMode() { return getInt(Attr.ColorMode, null); }
    public void setColorMode(int v) { setAttr(Attr.ColorMode, null, Integer.valueOf(v)); }
    public int getDataScrollerPresenceGroups() { return getInt(Attr.DataScrollerPresenceGroups, null); }
    public void setDataScrollerPresenceGroups(int v) { setAttr(Attr.DataScrollerPresenceGroups, null, Integer.valueOf(v)); }
    public int getDataScrollerPresenceSeries() { return getInt(Attr.DataScrollerPresenceSeries, null); }
    public void setDataScrollerPresenceSeries(int v) { setAttr(Attr.DataScrollerPresenceSeries, null, Integer.valueOf(v)); }
    public int getDataTextAngleDefault() { return getInt(Attr.DataTextAngleDefault, null); }
    public void setDataTextAngleDefault(int v) { setAttr(Attr.DataTextAngleDefault, null, Integer.valueOf(v)); }
    public int getDataTextPosition() { return getInt(Attr.DataTextPosition, null); }
    public void setDataTextPosition(int v) { setAttr(Attr.DataTextPosition, null, Integer.valueOf(v)); }
    public int getDataTextRadiusDefault() { return getInt(Attr.DataTextRadiusDefault, null); }
    public void setDataTextRadiusDefault(int v) { setAttr(Attr.DataTextRadiusDefault, null, Integer.valueOf(v)); }
    public int getDepthAngle() { return getInt(Attr.DepthAngle, null); }
    public void setDepthAngle(int v) { setAttr(Attr.DepthAngle, null, Integer.valueOf(v)); }
    public int getDepthRadius() { return getInt(Attr.DepthRadius, null); }
    public void setDepthRadius(int v) { setAttr(Attr.DepthRadius, null, Integer.valueOf(v)); }
    public int getGraphType() { return getInt(Attr.GraphType, null); }
    public void setGraphType(int v) { setAttr(Attr.GraphType, null, Integer.valueOf(v)); }
    public int getO1LabelAutoSkip() { return getInt(Attr.O1LabelAutoSkip, null); }
    public void setO1LabelAutoSkip(int v) { setAttr(Attr.O1LabelAutoSkip, null, Integer.valueOf(v)); }
    public int getO1LabelSkipBegin() { return getInt(Attr.O1LabelSkipBegin, null); }
    public void setO1LabelSkipBegin(int v) { setAttr(Attr.O1LabelSkipBegin, null, Integer.valueOf(v)); }
    public int getO1LabelSkipCount() { return getInt(Attr.O1LabelSkipCount, null); }
    public void setO1LabelSkipCount(int v) { setAttr(Attr.O1LabelSkipCount, null, Integer.valueOf(v)); }
    public int getO1MajorGridStyle() { return getInt(Attr.O1MajorGridStyle, null); }
    public void setO1MajorGridStyle(int v) { setAttr(Attr.O1MajorGridStyle, null, Integer.valueOf(v)); }
    public int getPieDepth() { return getInt(Attr.PieDepth, null); }
    public void setPieDepth(int v) { setAttr(Attr.PieDepth, null, Integer.valueOf(v)); }
    public int getPieFeelerTextDisplay() { return getInt(Attr.PieFeelerTextDisplay, null); }
    public void setPieFeelerTextDisplay(int v) { setAttr(Attr.PieFeelerTextDisplay, null, Integer.valueOf(v)); }
    public int getPieLabelDisplay() { return getInt(Attr.PieLabelDisplay, null); }
    public void setPieLabelDisplay(int v) { setAttr(Attr.PieLabelDisplay, null, Integer.valueOf(v)); }
    public int getPieRotate() { return getInt(Attr.PieRotate, null); }
    public void setPieRotate(int v) { setAttr(Attr.PieRotate, null, Integer.valueOf(v)); }
    public int getPieTilt() { return getInt(Attr.PieTilt, null); }
    public void setPieTilt(int v) { setAttr(Attr.PieTilt, null, Integer.valueOf(v)); }
    public int getScrollOffsetGroup() { return getInt(Attr.ScrollOffsetGroup, null); }
    public void setScrollOffsetGroup(int v) { setAttr(Attr.ScrollOffsetGroup, null, Integer.valueOf(v)); }
    public int getScrollOffsetSeries() { return getInt(Attr.ScrollOffsetSeries, null); }
    public void setScrollOffsetSeries(int v) { setAttr(Attr.ScrollOffsetSeries, null, Integer.valueOf(v)); }
    public int getSelectionEnable() { return getInt(Attr.SelectionEnable, null); }
    public void setSelectionEnable(int v) { setAttr(Attr.SelectionEnable, null, Integer.valueOf(v)); }
    public int getSeriesLooping() { return getInt(Attr.SeriesLooping, null); }
    public void setSeriesLooping(int v) { setAttr(Attr.SeriesLooping, null, Integer.valueOf(v)); }
    public int getViewableGroups() { return getInt(Attr.ViewableGroups, null); }
    public void setViewableGroups(int v) { setAttr(Attr.ViewableGroups, null, Integer.valueOf(v)); }
    public int getViewableSeries() { return getInt(Attr.ViewableSeries, null); }
    public void setViewableSeries(int v) { setAttr(Attr.ViewableSeries, null, Integer.valueOf(v)); }
    public int getZoomDirection() { return getInt(Attr.ZoomDirection, null); }
    public void setZoomDirection(int v) { setAttr(Attr.ZoomDirection, null, Integer.valueOf(v)); }
    public int getDeadZonePercent() { return getInt(Attr.DeadZonePercent, null); }
    public void setDeadZonePercent(int v) { setAttr(Attr.DeadZonePercent, null, Integer.valueOf(v)); }
    public void setViewableGroupsStock(int v) { setAttr(Attr.ViewableGroupsStock, null, Integer.valueOf(v)); }
    public void setViewableSeriesStock(int v) { setAttr(Attr.ViewableSeriesStock, null, Integer.valueOf(v)); }
    public int getAxisTextAutofitMode() { return getInt(Attr.AxisTextAutofitMode, null); }
    public void setAxisTextAutofitMode(int v) { setAttr(Attr.AxisTextAutofitMode, null, Integer.valueOf(v)); }
    public int getDataTextFormat() { return getInt(Attr.DataTextFormat, null); }
    public int getDualAxisSplitPosition() { return getInt(Attr.DualAxisSplitPosition, null); }
    public int getTextAutofitMin() { return getInt(Attr.TextAutofitMin, null); }
    public int getTextAutofitMax() { return getInt(Attr.TextAutofitMax, null); }
    public int getCurveFitNumSegments() { return getInt(Attr.CurveFitNumSegments, null); }
    public boolean getConnectLineMarkers() { return getBool(Attr.ConnectLineMarkers, null); }
    public void setConnectLineMarkers(boolean v) { setAttr(Attr.ConnectLineMarkers, null, Boolean.valueOf(v)); }
    public boolean getConnectScatterMarkers() { return getBool(Attr.ConnectScatterMarkers, null); }
    public void setConnectScatterMarkers(boolean v) { setAttr(Attr.ConnectScatterMarkers, null, Boolean.valueOf(v)); }
    public boolean getFontSizeAbsolute() { return getBool(Attr.FontSizeAbsolute, null); }
    public void setFontSizeAbsolute(boolean v) { setAttr(Attr.FontSizeAbsolute, null, Boolean.valueOf(v)); }
    public boolean getMarkerDisplay() { return getBool(Attr.MarkerDisplay, null); }
    public void setMarkerDisplay(boolean v) { setAttr(Attr.MarkerDisplay, null, Boolean.valueOf(v)); }
    public boolean getO1LabelAutofit() { return getBool(Attr.O1LabelAutofit, null); }
    public void setO1LabelAutofit(boolean v) { setAttr(Attr.O1LabelAutofit, null, Boolean.valueOf(v)); }
    public boolean getO1LabelStagger() { return getBool(Attr.O1LabelStagger, null); }
    public void setO1LabelStagger(boolean v) { setAttr(Attr.O1LabelStagger, null, Boolean.valueOf(v)); }
    public boolean getO1LabelWrap() { return getBool(Attr.O1LabelWrap, null); }
    public void setO1LabelWrap(boolean v) { setAttr(Attr.O1LabelWrap, null, Boolean.valueOf(v)); }
    public boolean getO1MajorGridDisplay() { return getBool(Attr.O1MajorGridDisplay, null); }
    public void setO1MajorGridDisplay(boolean v) { setAttr(Attr.O1MajorGridDisplay, null, Boolean.valueOf(v)); }
    public boolean getSelectionEnableMove() { return getBool(Attr.SelectionEnableMove, null); }
    public void setSelectionEnableMove(boolean v) { setAttr(Attr.SelectionEnableMove, null, Boolean.valueOf(v)); }
    public boolean getSeriesAreRows() { return getBool(Attr.SeriesAreRows, null); }
    public void setSeriesAreRows(boolean v) { setAttr(Attr.SeriesAreRows, null, Boolean.valueOf(v)); }
    public boolean getSeriesDefaultTransparentBorderColor() { return getBool(Attr.SeriesDefaultTransparentBorderColor, null); }
    public void setSeriesDefaultTransparentBorderColor(boolean v) { setAttr(Attr.SeriesDefaultTransparentBorderColor, null, Boolean.valueOf(v)); }
    public boolean getUseSeriesBorderDefaults() { return getBool(Attr.UseSeriesBorderDefaults, null); }
    public void setUseSeriesBorderDefaults(boolean v) { setAttr(Attr.UseSeriesBorderDefaults, null, Boolean.valueOf(v)); }
    public boolean getUseSeriesShapes() { return getBool(Attr.UseSeriesShapes, null); }
    public void setUseSeriesShapes(boolean v) { setAttr(Attr.UseSeriesShapes, null, Boolean.valueOf(v)); }
    /** The O1 axis line shows while its object is displayed. */
    public void setO1AxisLineDisplay(boolean v) { setDisplay(getO1AxisLine(), v); }
    public void setO1LabelDisplay(boolean v) { setAttr(Attr.O1LabelDisplay, null, Boolean.valueOf(v)); }
    public void setStockCloseSplitDisplay(boolean v) { setAttr(Attr.StockCloseSplitDisplay, null, Boolean.valueOf(v)); }
    public boolean getCurveFitEquationDisplay() { return getBool(Attr.CurveFitEquationDisplay, null); }
    public void setCurveFitEquationDisplay(boolean v) { setAttr(Attr.CurveFitEquationDisplay, null, Boolean.valueOf(v)); }
    public boolean getX1MustIncludeZero() { return getBool(Attr.X1MustIncludeZero, null); }
    public void setX1MustIncludeZero(boolean v) { setAttr(Attr.X1MustIncludeZero, null, Boolean.valueOf(v)); }
    public boolean getY1MustIncludeZero() { return getBool(Attr.Y1MustIncludeZero, null); }
    public void setY1MustIncludeZero(boolean v) { setAttr(Attr.Y1MustIncludeZero, null, Boolean.valueOf(v)); }
    public boolean getY2MustIncludeZero() { return getBool(Attr.Y2MustIncludeZero, null); }
    public void setY2MustIncludeZero(boolean v) { setAttr(Attr.Y2MustIncludeZero, null, Boolean.valueOf(v)); }
    public void setToolTipMode(boolean v) { setAttr(Attr.ToolTipMode, null, Boolean.valueOf(v)); }
    public void setUseSampleData(boolean v) { setAttr(Attr.UseSampleData, null, Boolean.valueOf(v)); }
    /**
     * True when the data text object is displayed (its Display, which defaults to DataTextDisplay).
     */
    public boolean getDataTextDisplay() { return getDisplay(getDataText()); }
    public boolean getCurveFitHighOrderFirst() { return getBool(Attr.CurveFitHighOrderFirst, null); }
    public boolean getExactColorByHeight() { return getBool(Attr.ExactColorByHeight, null); }
    public boolean getSquareMarkers() { return getBool(Attr.SquareMarkers, null); }
    public boolean getScaleFromZero() { return getBool(Attr.ScaleFromZero, null); }
    public boolean getStackedDataValueSum() { return getBool(Attr.StackedDataValueSum, null); }
    public boolean getFrameDisplay() { return getBool(Attr.FrameDisplay, null); }
    public boolean getX1AxisDescending() { return getBool(Attr.X1AxisDescending, null); }
    public boolean getY1AxisDescending() { return getBool(Attr.Y1AxisDescending, null); }
    public boolean getY2AxisDescending() { return getBool(Attr.Y2AxisDescending, null); }
    public boolean getX1LogScale() { return getBool(Attr.X1LogScale, null); }
    public void setX1LogScale(boolean v) { setAttr(Attr.X1LogScale, null, Boolean.valueOf(v)); }
    public boolean getY1LogScale() { return getBool(Attr.Y1LogScale, null); }
    public void setY1LogScale(boolean v) { setAttr(Attr.Y1LogScale, null, Boolean.valueOf(v)); }
    public boolean getY2LogScale() { return getBool(Attr.Y2LogScale, null); }
    public void setY2LogScale(boolean v) { setAttr(Attr.Y2LogScale, null, Boolean.valueOf(v)); }
    public boolean getReverseSeries() { return getBool(Attr.ReverseSeries, null); }
    public boolean getReverseGroups() { return getBool(Attr.ReverseGroups, null); }
    public String getO1TitleString() { return (String)getAttr(Attr.O1TitleString, null); }
    public void setO1TitleString(String v) { setAttr(Attr.O1TitleString, null, v); }
    public String getTitleString() { return (String)getAttr(Attr.TitleString, null); }
    public void setTitleString(String v) { setAttr(Attr.TitleString, null, v); }
    public String getSubtitleString() { return (String)getAttr(Attr.SubtitleString, null); }
    public void setSubtitleString(String v) { setAttr(Attr.SubtitleString, null, v); }
    public String getFootnoteString() { return (String)getAttr(Attr.FootnoteString, null); }
    public void setFootnoteString(String v) { setAttr(Attr.FootnoteString, null, v); }
    public String getDataTextFormatPattern() { return (String)getAttr(Attr.DataTextFormatPattern, null); }
    public String getDataTextTemplateScatter() { return (String)getAttr(Attr.DataTextTemplateScatter, null); }
    public String getDataTextTemplateBubble() { return (String)getAttr(Attr.DataTextTemplateBubble, null); }
    public int getLineWidth(IdentObj id) { return getInt(Attr.LineWidth, id); }
    public void setLineWidth(IdentObj id, int v) { setAttr(Attr.LineWidth, id, Integer.valueOf(v)); }
    public int getFontSize(IdentObj id) { return getInt(Attr.FontSize, id); }
    public void setFontSize(IdentObj id, int v) { setAttr(Attr.FontSize, id, Integer.valueOf(v)); }
    public int getFontSizeVC(IdentObj id) { return getInt(Attr.FontSizeVC, id); }
    public void setFontSizeVC(IdentObj id, int v) { setAttr(Attr.FontSizeVC, id, Integer.valueOf(v)); }
    public int getFontStyle(IdentObj id) { return getInt(Attr.FontStyle, id); }
    public void setFontStyle(IdentObj id, int v) { setAttr(Attr.FontStyle, id, Integer.valueOf(v)); }
    public int getTextRotation(IdentObj id) { return getInt(Attr.TextRotation, id); }
    public void setTextRotation(IdentObj id, int v) { setAttr(Attr.TextRotation, id, Integer.valueOf(v)); }
    public int getTextJustHoriz(IdentObj id) { return getInt(Attr.TextJustHoriz, id); }
    public void setTextJustHoriz(IdentObj id, int v) { setAttr(Attr.TextJustHoriz, id, Integer.valueOf(v)); }
    public int getTextJustVert(IdentObj id) { return getInt(Attr.TextJustVert, id); }
    public int getFillType(IdentObj id) { return getInt(Attr.FillType, id); }
    public void setFillType(IdentObj id, int v) { setAttr(Attr.FillType, id, Integer.valueOf(v)); }
    public int getGradientDirection(IdentObj id) { return getInt(Attr.GradientDirection, id); }
    public void setGradientDirection(IdentObj id, int v) { setAttr(Attr.GradientDirection, id, Integer.valueOf(v)); }
    public int getGradientNumPins(IdentObj id) { return getInt(Attr.GradientNumPins, id); }
    public void setGradientNumPins(IdentObj id, int v) { setAttr(Attr.GradientNumPins, id, Integer.valueOf(v)); }
    public int getTextureDisplayMode(IdentObj id) { return getInt(Attr.TextureDisplayMode, id); }
    public void setTextureDisplayMode(IdentObj id, int v) { setAttr(Attr.TextureDisplayMode, id, Integer.valueOf(v)); }
    public int getAxisAssignment(IdentObj id) { return getInt(Attr.AxisAssignment, id); }
    public void setAxisAssignment(IdentObj id, int v) { setAttr(Attr.AxisAssignment, id, Integer.valueOf(v)); }
    public int getMarkerShape(IdentObj id) { return getInt(Attr.MarkerShape, id); }
    public void setMarkerShape(IdentObj id, int v) { setAttr(Attr.MarkerShape, id, Integer.valueOf(v)); }
    public int getSeriesType(IdentObj id) { return getInt(Attr.SeriesType, id); }
    public void setSeriesType(IdentObj id, int v) { setAttr(Attr.SeriesType, id, Integer.valueOf(v)); }
    public int getPieSliceDetach(IdentObj id) { return getInt(Attr.PieSliceDetach, id); }
    public void setPieSliceDetach(IdentObj id, int v) { setAttr(Attr.PieSliceDetach, id, Integer.valueOf(v)); }
    public boolean getDisplay(IdentObj id) { return getBool(Attr.Display, id); }
    public void setDisplay(IdentObj id, boolean v) { setAttr(Attr.Display, id, Boolean.valueOf(v)); }
    public boolean getTransparentFillColor(IdentObj id) { return getBool(Attr.TransparentFillColor, id); }
    public void setTransparentFillColor(IdentObj id, boolean v) { setAttr(Attr.TransparentFillColor, id, Boolean.valueOf(v)); }
    public boolean getTransparentBorderColor(IdentObj id) { return getBool(Attr.TransparentBorderColor, id); }
    public void setTransparentBorderColor(IdentObj id, boolean v) { setAttr(Attr.TransparentBorderColor, id, Boolean.valueOf(v)); }
    public boolean getTextWrap(IdentObj id) { return getBool(Attr.TextWrap, id); }
    public boolean getAutofit(IdentObj id) { return getBool(Attr.Autofit, id); }

    /**
     * While a bound or the step of a value axis is automatic, it is the one the chart computed
     * (see getComputedScale); else the stored one.
     */
    public double getScaleMin(IdentObj id) { return getScaleMinAuto(id) && getComputedScale(id) != null ? getComputedScale(id)[0] : ((Number)getAttr(Attr.ScaleMin, id)).doubleValue(); }
    public void setScaleMin(IdentObj id, double v) { setAttr(Attr.ScaleMin, id, Double.valueOf(v)); }
    public double getScaleMax(IdentObj id) { return getScaleMaxAuto(id) && getComputedScale(id) != null ? getComputedScale(id)[1] : ((Number)getAttr(Attr.ScaleMax, id)).doubleValue(); }
    public void setScaleMax(IdentObj id, double v) { setAttr(Attr.ScaleMax, id, Double.valueOf(v)); }
    public double getGridStep(IdentObj id) { return getGridStepAuto(id) && getComputedScale(id) != null ? getComputedScale(id)[2] : ((Number)getAttr(Attr.GridStep, id)).doubleValue(); }
    public void setGridStep(IdentObj id, double v) { setAttr(Attr.GridStep, id, Double.valueOf(v)); }
    public boolean getScaleMinAuto(IdentObj id) { return getBool(Attr.ScaleMinAuto, id); }
    public void setScaleMinAuto(IdentObj id, boolean v) { setAttr(Attr.ScaleMinAuto, id, Boolean.valueOf(v)); }
    public boolean getScaleMaxAuto(IdentObj id) { return getBool(Attr.ScaleMaxAuto, id); }
    public void setScaleMaxAuto(IdentObj id, boolean v) { setAttr(Attr.ScaleMaxAuto, id, Boolean.valueOf(v)); }
    public boolean getGridStepAuto(IdentObj id) { return getBool(Attr.GridStepAuto, id); }
    public void setGridStepAuto(IdentObj id, boolean v) { setAttr(Attr.GridStepAuto, id, Boolean.valueOf(v)); }

    /**
     * The scale (minimum, maximum, step) that the layout computed for a value axis (X1 279, Y1
     * 283, Y2 287), laying the chart out first when it is out of date; null when the chart has
     * no such axis.
     */
    private double[] getComputedScale(IdentObj id)
    {
        if (m_bNeedRecalc)
            calcWithoutDrawing();
        return (double[])m_axisScales.get(id);
    }

    public int getGridStyle(IdentObj id) { return getInt(Attr.GridStyle, id); }
    public void setGridStyle(IdentObj id, int v) { setAttr(Attr.GridStyle, id, Integer.valueOf(v)); }
    public double getLogScaleBase() { return ((Number)getAttr(Attr.LogScaleBase, null)).doubleValue(); }
    public void setLogScaleBase(double v) { setAttr(Attr.LogScaleBase, null, Double.valueOf(v)); }
    public String getTextString(IdentObj id) { return (String)getAttr(Attr.TextString, id); }
    public void setTextString(IdentObj id, String v) { setAttr(Attr.TextString, id, v); }
    public boolean getX1AxisLineDisplay() { return getDisplay(new IdentObj(279)); }
    public void setX1AxisLineDisplay(boolean v) { setDisplay(new IdentObj(279), v); }
    public boolean getX1LabelDisplay() { return getBool(Attr.X1LabelDisplay, null); }
    public void setX1LabelDisplay(boolean v) { setAttr(Attr.X1LabelDisplay, null, Boolean.valueOf(v)); }
    public boolean getX1MajorGridDisplay() { return getBool(Attr.X1MajorGridDisplay, null); }
    public void setX1MajorGridDisplay(boolean v) { setAttr(Attr.X1MajorGridDisplay, null, Boolean.valueOf(v)); }
    public boolean getY1AxisLineDisplay() { return getDisplay(new IdentObj(283)); }
    public void setY1AxisLineDisplay(boolean v) { setDisplay(new IdentObj(283), v); }
    public boolean getY1LabelDisplay() { return getBool(Attr.Y1LabelDisplay, null); }
    public void setY1LabelDisplay(boolean v) { setAttr(Attr.Y1LabelDisplay, null, Boolean.valueOf(v)); }
    public boolean getY1MajorGridDisplay() { return getBool(Attr.Y1MajorGridDisplay, null); }
    public void setY1MajorGridDisplay(boolean v) { setAttr(Attr.Y1MajorGridDisplay, null, Boolean.valueOf(v)); }
    public boolean getY2AxisLineDisplay() { return getDisplay(new IdentObj(287)); }
    public void setY2AxisLineDisplay(boolean v) { setDisplay(new IdentObj(287), v); }
    public boolean getY2LabelDisplay() { return getBool(Attr.Y2LabelDisplay, null); }
    public void setY2LabelDisplay(boolean v) { setAttr(Attr.Y2LabelDisplay, null, Boolean.valueOf(v)); }
    public boolean getY2MajorGridDisplay() { return getBool(Attr.Y2MajorGridDisplay, null); }
    public void setY2MajorGridDisplay(boolean v) { setAttr(Attr.Y2MajorGridDisplay, null, Boolean.valueOf(v)); }
    public int getMarkerSize(IdentObj id) { return getInt(Attr.MarkerSize, id); }
    public void setMarkerSize(IdentObj id, int v) { setAttr(Attr.MarkerSize, id, Integer.valueOf(v)); }
    public double getQuadrantLineValueX() { return ((Number)getAttr(Attr.QuadrantLineValueX, null)).doubleValue(); }
    public void setQuadrantLineValueX(double v) { setAttr(Attr.QuadrantLineValueX, null, Double.valueOf(v)); }
    public double getQuadrantLineValueY() { return ((Number)getAttr(Attr.QuadrantLineValueY, null)).doubleValue(); }
    public void setQuadrantLineValueY(double v) { setAttr(Attr.QuadrantLineValueY, null, Double.valueOf(v)); }
    public int getQuadrantLineCountX() { return getInt(Attr.QuadrantLineCountX, null); }
    public void setQuadrantLineCountX(int v) { setAttr(Attr.QuadrantLineCountX, null, Integer.valueOf(v)); }
    public int getQuadrantLineCountY() { return getInt(Attr.QuadrantLineCountY, null); }
    public void setQuadrantLineCountY(int v) { setAttr(Attr.QuadrantLineCountY, null, Integer.valueOf(v)); }
    public Color getFillColor(IdentObj id) { return (Color)getAttr(Attr.FillColor, id); }
    public void setFillColor(IdentObj id, Color c) { setAttr(Attr.FillColor, id, c); }
    public Color getBorderColor(IdentObj id) { return (Color)getAttr(Attr.BorderColor, id); }
    public void setBorderColor(IdentObj id, Color c) { setAttr(Attr.BorderColor, id, c); }
    public Color getSeriesDefaultBorderColor() { return (Color)getAttr(Attr.SeriesDefaultBorderColor, null); }
    public void setSeriesDefaultBorderColor(Color c) { setAttr(Attr.SeriesDefaultBorderColor, null, c); }
    public String getFontName(IdentObj id) { return (String)getAttr(Attr.FontName, id); }
    public void setFontName(IdentObj id, String v) { setAttr(Attr.FontName, id, v); }
    public Rectangle getRect(IdentObj id) { return (Rectangle)getAttr(Attr.Rect, id); }
    public void setRect(IdentObj id, Rectangle r) { setAttr(Attr.Rect, id, r); }
    public String getTexture(IdentObj id) { return (String)getAttr(Attr.TextureURL, id); }
    public void setTextureURL(IdentObj id, String url) { setAttr(Attr.TextureURL, id, url); }

    /**
     * The image is not drawn (no textures in this engine); only the name is kept.
     */
    public void setTextureURL(IdentObj id, String url, Image im) { setAttr(Attr.TextureURL, id, url); }

    public int getCurveFitType(int s) { return getInt(Attr.CurveFitType, getSeries(s)); }
    public void setCurveFitType(int s, int type) { setAttr(Attr.CurveFitType, getSeries(s), Integer.valueOf(type)); }
    public int getAxisAssignment(int s) { return getAxisAssignment(getSeries(s)); }

    /**
     * Gradient pins are kept per object and pin index in the object's misc ID.
     */
    private IdentObj pin(IdentObj id, int pinIndex)
    {
        IdentObj p = new IdentObj(id);
        p.setMiscID(pinIndex);
        return p;
    }

    public double getGradientPinPosition(IdentObj id, int pinIndex) { return ((Number)getAttr(Attr.GradientPinPosition, pin(id, pinIndex))).doubleValue(); }
    public void setGradientPinPosition(IdentObj id, double pos, int pinIndex) { setAttr(Attr.GradientPinPosition, pin(id, pinIndex), Double.valueOf(pos)); }
    public Color getGradientPinLeftColor(IdentObj id, int pinIndex) { return (Color)getAttr(Attr.GradientPinLeftColor, pin(id, pinIndex)); }
    public void setGradientPinLeftColor(IdentObj id, Color c, int pinIndex) { setAttr(Attr.GradientPinLeftColor, pin(id, pinIndex), c); }
    public Color getGradientPinRightColor(IdentObj id, int pinIndex) { return (Color)getAttr(Attr.GradientPinRightColor, pin(id, pinIndex)); }
    public void setGradientPinRightColor(IdentObj id, Color c, int pinIndex) { setAttr(Attr.GradientPinRightColor, pin(id, pinIndex), c); }

    /**
     * Text angle and radius of one data label, in degrees and in units of DataTextRadius (the
     * chart multiplies it by 40 virtual units).
     */
    public double getDataTextAngle(int s, int g) { return getInt(Attr.DataTextAngleDefault, null); }
    public double getDataTextRadius(int s, int g) { return getInt(Attr.DataTextRadiusDefault, null); }

    /**
     * Marker size of one cell in virtual units: 20 units per step of MarkerSize (0..100).
     */
    public int getMarkerSize(int s, int g) { return getInt(Attr.MarkerSize, new IdentObj(259, s, g)) * 20; }

    public MarkerTemplate getMarkerTemplate(IdentObj id)
    {
        return MarkerTemplate.getMarkerTemplate(getMarkerShape(id));
    }

    /**
     * The curve to fit through a series, or null when its CurveFitType is 0 (none). Types 1 to 11
     * are polynomials of that order.
     */
    public CurveFitIF getCurveObj(int s)
    {
        int type = getCurveFitType(s);
        return type == 0 ? null : new PolynomialFit(type);
    }

    public int getMinimumAxisTextSizeVC() { return m_minAxisTextSizeVC; }
    public void setMinimumAxisTextSizeVC(int size) { m_minAxisTextSizeVC = size; }

    /**
     * The axes of this engine have no separate label test pass.
     */
    public void setTestLabelCalc(boolean b) { }
    public ZoomList getZoomList() { return m_zoomList; }

    /**
     * True for horizontal bar, area and line types.
     */
    public boolean isChartOrientHorz()
    {
        return new GraphTypeInfo(getGraphType()).isOrientHorz();
    }

    /**
     * Every riser may take settings of its own.
     */
    public boolean isExceptionalAllowed() { return true; }

    /**
     * Drops the settings of single risers (a series with a group), so each riser looks like
     * its series again.
     */
    public void setNoExceptionalRiser()
    {
        Enumeration e = m_objAttrs.keys();
        while (e.hasMoreElements())
        {
            IdentObj id = (IdentObj)e.nextElement();
            if (id.getObjectID() == SERIES && id.getGroupID() >= 0)
                m_objAttrs.remove(id);
        }
        needRecalc();
    }

    /**
     * Turns cascading of settings changes into redraws on or off; turning it on redraws.
     */
    public void setCascade(boolean b)
    {
        m_attrs.put(Attr.Cascade, Boolean.valueOf(b));
        if (b)
            needRecalc();
    }

    //------------------------------------------------------------------ callbacks and listeners

    /**
     * Sets the data feed. The engine's data-callback type is DataCallBack: getRowCount(),
     * getColumnCount(), getDataValue(row, column) (NaN when missing), getRowLabel(row) and
     * getColumnLabel(column). Null leaves the chart without data.
     */
    public void setDataFromCallBack(DataCallBack cb)
    {
        m_dataCallBack = cb;
        needRecalc();
    }

    public void setNumberFormatCallBack(NumberFormatCallBack cb)
    {
        m_numberFormatCallBack = cb;
        if (cb != null)
            cb.init(this);
        needRecalc();
    }

    public NumberFormatCallBack getNumberFormatCallBack() { return m_numberFormatCallBack; }
    public boolean isNumberFormatCallBack() { return m_numberFormatCallBack != null; }
    public void setBadDogCallback(BadDogCallback cb) { m_badDogCallback = cb; }
    public void setToolTipCallBack(ToolTipCallBack cb) { m_toolTipCallBack = cb; }
    public ToolTipCallBack getToolTipCallBack() { return m_toolTipCallBack; }

    public void addPerspectiveListener(TDGListener l)
    {
        if (!m_listeners.contains(l))
            m_listeners.addElement(l);
    }

    public void removePerspectiveListener(TDGListener l)
    {
        m_listeners.removeElement(l);
    }

    protected void fireEvent(int id, Object data)
    {
        TDGEvent e = new TDGEvent(this, id, data);
        Vector v = (Vector)m_listeners.clone();
        for (int i = 0; i < v.size(); i++)
            ((TDGListener)v.elementAt(i)).perspectiveEvent(e);
    }

    /**
     * Tooltips are asked of the ToolTipCallBack while ToolTipDisplay is on.
     */
    public void setToolTipDisplay(boolean b)
    {
        setAttr(Attr.ToolTipDisplay, null, Boolean.valueOf(b));
        if (b)
            ToolTipManager.sharedInstance().registerComponent(this);
        else
            ToolTipManager.sharedInstance().unregisterComponent(this);
    }

    public boolean getToolTipDisplay() { return getBool(Attr.ToolTipDisplay, null); }
    public int getToolTipDelay() { return m_toolTipDelay; }

    public void setToolTipDelay(int delay)
    {
        m_toolTipDelay = delay;
        ToolTipManager.sharedInstance().setInitialDelay(delay);
    }

    /**
     * The callback's tooltip for the object under the mouse, one line per [R].
     */
    public String getToolTipText(MouseEvent e)
    {
        if (m_toolTipCallBack == null || !getToolTipDisplay())
            return null;
        TDGMouseState state = getMouseState(e);
        String[] lines = toolTipLines(state);
        if (lines == null)
            return null;
        StringBuffer sb = new StringBuffer("<html>");
        for (int i = 0; i < lines.length; i++)
            sb.append(i == 0 ? "" : "<br>").append(lines[i].replace("&", "&amp;").replace("<", "&lt;"));
        return sb.append("</html>").toString();
    }

    /**
     * The tooltip lines of one laid-out object for an image map, the variant being the dead-zone
     * part of the object (see TDGMouseState); null when the callback gives none.
     */
    public String[] getUserTooltipStrings(DetObj obj, int variant)
    {
        if (m_toolTipCallBack == null)
            return null;
        return toolTipLines(new TDGMouseState(null, obj.getObjectID(), obj.getSeriesID(), obj.getGroupID(), variant));
    }

    /**
     * Asks the callback and fills in the value tokens of the cell: [YV] the value, [CUMSTKV] the
     * sum of the series up to this one in the group, [PIEPCTV] the share of the group's positive
     * total; the other value tokens ([XV], [ZV], [HV], [LV], [OV], [CV]) have no data in this
     * engine and become empty. [R] separates the lines.
     */
    private String[] toolTipLines(TDGMouseState state)
    {
        String text = m_toolTipCallBack.getDynamicToolTip(state, false);
        if (text == null || text.length() == 0)
            return null;
        int s = state.getElementSeriesID(), g = state.getElementGroupID();
        if (m_data != null && s >= 0 && g >= 0 && s < m_data.getSeriesCount() && g < m_data.getGroupCount())
        {
            double cum = 0, total = 0;
            for (int i = 0; i < m_data.getSeriesCount(); i++)
            {
                double v = m_data.getValue(i, g);
                if (i <= s && !Double.isNaN(v))
                    cum += v;
                if (v > 0)
                    total += v;
            }
            double v = m_data.getValue(s, g);
            text = text.replace("[YV]", formatToolTipValue(v, s, g))
                       .replace("[CUMSTKV]", formatToolTipValue(cum, s, g))
                       .replace("[PIEPCTV]", TDGNumberFormat.toString(this, 2, total > 0 ? v / total : 0, ""));
        }
        String[] tokens = {"[YV]", "[CUMSTKV]", "[PIEPCTV]", "[XV]", "[ZV]", "[HV]", "[LV]", "[OV]", "[CV]"};
        for (int i = 0; i < tokens.length; i++)
            text = text.replace(tokens[i], "");
        Vector lines = new Vector();
        int from = 0, at;
        while ((at = text.indexOf("[R]", from)) >= 0)
        {
            lines.addElement(text.substring(from, at));
            from = at + 3;
        }
        if (from < text.length())
            lines.addElement(text.substring(from));
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    private String formatToolTipValue(double v, int s, int g)
    {
        if (Double.isNaN(v))
            return "";
        if (m_numberFormatCallBack == null)
            return TDGNumberFormat.toString(this, getDataTextFormat(), v, getDataTextFormatPattern());
        m_numberFormatCallBack.setState(NumberFormatCallBack.TOOLTIP_VALUE, s, g, null, -3);
        return m_numberFormatCallBack.toString(v);
    }

    //------------------------------------------------------------------ selection

    /**
     * Selects an object; null clears the selection. An object of a series or group the data does
     * not have is not there and leaves the selection as it was.
     */
    public void setSelection(IdentObj id)
    {
        ChartData data = new ChartData(this, m_dataCallBack);
        if (id != null && (id.getSeriesID() >= data.getSeriesCount() || id.getGroupID() >= data.getGroupCount()))
            return;
        m_selection = id == null ? null : new IdentObj(id);
        repaint();
    }

    public IdentObj getSelectionID()
    {
        return m_selection;
    }

    //------------------------------------------------------------------ layout and painting

    /**
     * The data read at the last layout.
     */
    ChartData getChartData()
    {
        return m_data;
    }

    public Detective getDetectiv()
    {
        return m_Detectiv;
    }

    public VirtualCoords getVC()
    {
        return m_VC;
    }

    /**
     * Where the legend stands: 0 top, 1 bottom (the default), 2 right, 3 left.
     */
    public int getLegendPosition() { return m_legendPosition; }

    public void setLegendPosition(int position)
    {
        m_legendPosition = position;
        needRecalc();
    }

    /**
     * The axis whose tick labels are being laid out, so that a NumberFormatCallBack can read its
     * scale.
     */
    public RelativeAxisObj getLabelledAxis() { return m_labelledAxis; }

    /**
     * Marks the layout as out of date and repaints.
     */
    public void needRecalc()
    {
        m_bNeedRecalc = true;
        repaint();
    }

    /**
     * Lays the chart out at the component's size without painting it.
     */
    public void calcWithoutDrawing()
    {
        Dimension d = getSize();
        layoutChart(d.width, d.height);
    }

    /**
     * Reads the data again and builds the detective list for a device of the given size.
     */
    protected void layoutChart(int width, int height)
    {
        m_VC.setDestSize(width, height);
        m_Detectiv.clear();
        m_axisScales.clear();
        m_data = new ChartData(this, m_dataCallBack);
        m_notEnoughData = m_data.checkEnough(this, new GraphTypeInfo(getGraphType()));
        if (m_notEnoughData == null)
            new ChartLayout(this, m_data).layout();
        else
            fireEvent(TDGEvent.NOT_ENOUGH_DATA, m_notEnoughData);
        m_bNeedRecalc = false;
        m_layoutSize = new Dimension(width, height);
    }

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        if (m_bNeedRecalc || !d.equals(m_layoutSize))
            layoutChart(d.width, d.height);
        paintChart(g, d.width, d.height);
    }

    /**
     * Paints the detective list, or the bad-dog picture when the data is too small. Bars, lines,
     * markers and fit lines are clipped to the plot area.
     */
    protected void paintChart(Graphics g, int width, int height)
    {
        if (g instanceof Graphics2D)
            ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        if (m_notEnoughData != null)
        {
            g.setColor(Color.white);
            g.fillRect(0, 0, width, height);
            if (m_badDogCallback != null)
            {
                g.setColor(Color.black);
                m_badDogCallback.drawBadDog(g);
            }
            return;
        }
        Vector v = m_Detectiv.getVectorList();
        Rectangle area = ChartFrame.getPlotRect(this);
        Graphics plot = g.create();
        int x = m_VC.virtToDestX(area.x), y = m_VC.virtToDestY(area.y);
        plot.clipRect(x, y, m_VC.virtToDestX(area.x + area.width) - x + 1, m_VC.virtToDestY(area.y + area.height) - y + 1);
        for (int i = 0; i < v.size(); i++)
        {
            DetObj obj = (DetObj)v.elementAt(i);
            obj.paint(isPlotObject(obj.getObjectID()) ? plot : g, m_VC);
        }
        plot.dispose();
        if (m_selection != null)
        {
            g.setColor(Color.black);
            for (int i = 0; i < v.size(); i++)
            {
                DetObj obj = (DetObj)v.elementAt(i);
                if (m_selection.equals(obj.getIdentObj()))
                {
                    Rectangle r = m_VC.virtToDest(obj.getShape(m_VC)).getBounds();
                    g.drawRect(r.x - 2, r.y - 2, r.width + 4, r.height + 4);
                }
            }
        }
    }

    /**
     * Line risers, markers, fit lines and bars: what the chart draws inside its plot area.
     */
    private static final int[] PLOT_OBJECTS = {258, 259, 261, 277};

    private static boolean isPlotObject(int objectID)
    {
        for (int i = 0; i < PLOT_OBJECTS.length; i++)
            if (PLOT_OBJECTS[i] == objectID)
                return true;
        return false;
    }

    /**
     * Writes the chart as a GIF of the component's size. Errors are swallowed.
     */
    public void sendGIFToFile(OutputStream out)
    {
        try
        {
            sendGIFToFileExc(out);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Writes the chart as a GIF of the component's size.
     */
    public void sendGIFToFileExc(OutputStream out) throws IOException, Exception
    {
        Dimension d = getSize();
        int w = Math.max(d.width, 1), h = Math.max(d.height, 1);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // what clearRect paints, as the bad-dog painter does
        g.setBackground(Color.white);
        layoutChart(w, h);
        paintChart(g, w, h);
        g.dispose();
        if (!ImageIO.write(image, "gif", out))
            throw new IOException("no GIF writer");
        out.flush();
    }

    //------------------------------------------------------------------ events

    /**
     * What lies under a mouse event: the topmost laid-out object and the dead-zone part of the
     * point (see TDGMouseState).
     */
    protected TDGMouseState getMouseState(MouseEvent e)
    {
        Dimension d = getSize();
        if (m_bNeedRecalc || !d.equals(m_layoutSize))
            layoutChart(d.width, d.height);
        int x = m_VC.destToVirtX(e.getX()), y = m_VC.destToVirtY(e.getY());
        DetObj obj = m_notEnoughData == null ? m_Detectiv.hitTest(m_VC, x, y) : null;
        if (obj == null)
            return new TDGMouseState(e, 0, -3, -3, 1);
        int zone = 1;
        if (obj instanceof tdg.draw.DetLine)
        {
            tdg.draw.DetLine line = (tdg.draw.DetLine)obj;
            int len = line.getX2() - line.getX1();
            double t = len == 0 ? 0 : (double)(x - line.getX1()) / len;
            if (Math.abs(t - 0.5) * 200 < getDeadZonePercent())
                zone = t < 0.5 ? 0 : 2;
            else if (t >= 0.5)
                zone = 3;
        }
        return new TDGMouseState(e, obj.getObjectID(), obj.getSeriesID(), obj.getGroupID(), zone);
    }

    /**
     * Turns the component's own mouse and key events into TDGEvents. A press takes the keyboard
     * focus and selects the object under the mouse while SelectionEnable is not 0.
     */
    private class EventRelay implements MouseListener, MouseMotionListener, KeyListener
    {
        public void mousePressed(MouseEvent e)
        {
            requestFocusInWindow();
            TDGMouseState state = getMouseState(e);
            fireEvent(TDGEvent.MOUSE_PRESSED, state);
            if (getSelectionEnable() != 0)
            {
                IdentObj id = state.getElementObjectID() == 0 ? null
                    : new IdentObj(state.getElementObjectID(), state.getElementSeriesID(), state.getElementGroupID());
                setSelection(id);
                fireEvent(TDGEvent.AFTER_SELECT, state);
            }
        }

        public void mouseReleased(MouseEvent e) { fireEvent(TDGEvent.MOUSE_RELEASED, getMouseState(e)); }
        public void mouseClicked(MouseEvent e) { fireEvent(TDGEvent.MOUSE_CLICKED, getMouseState(e)); }
        public void mouseEntered(MouseEvent e) { fireEvent(TDGEvent.MOUSE_ENTERED, getMouseState(e)); }
        public void mouseExited(MouseEvent e) { fireEvent(TDGEvent.MOUSE_EXITED, getMouseState(e)); }
        public void mouseDragged(MouseEvent e) { fireEvent(TDGEvent.MOUSE_DRAGGED, getMouseState(e)); }
        public void mouseMoved(MouseEvent e) { fireEvent(TDGEvent.MOUSE_MOVED, getMouseState(e)); }
        public void keyPressed(KeyEvent e) { fireEvent(TDGEvent.KEY_PRESSED, new KeyState(e)); }
        public void keyReleased(KeyEvent e) { fireEvent(TDGEvent.KEY_RELEASED, new KeyState(e)); }
        public void keyTyped(KeyEvent e) { fireEvent(TDGEvent.KEY_TYPED, new KeyState(e)); }
    }

    /**
     * Drops the data feed and the laid-out objects.
     */
    public void askForRelease()
    {
        m_dataCallBack = null;
        m_data = null;
        m_Detectiv.clear();
        m_listeners.removeAllElements();
    }

    /**
     * Object ID that holds the settings of a whole series.
     */
    public static final int SERIES = -3;
    static final int DATA_TEXT = 260;
    private static final int[] TEXT_OBJECTS = {3, 4, 5, 6, 7, 8, 9, 10, 14, 260, 262, 270, 274, 280, 284, 288, 295, 296, 297};
    /**
     * The series colours of the graph's Series defaults; they repeat every 32 series.
     */
    private static final int[] SERIES_COLORS = {
        0x0000ff, 0x00ff00, 0xff00ff, 0xffff00, 0xff0000, 0xffc800, 0xffafaf, 0x00ffff,
        0xce0036, 0xffef00, 0x009852, 0x00aee3, 0x2a136d, 0xce0079, 0xf3a988, 0xf8be91,
        0xfdd39a, 0xfff3ac, 0xd9e5ab, 0xbfdaaa, 0xa5d0a9, 0xa3d3d0, 0x9ed5f3, 0xb397bf,
        0xc89ec1, 0xf0abc4, 0xf2aba8, 0xe67958, 0xf09f61, 0xf8bf6a, 0xffef79, 0xc3da7d};

    private Hashtable m_attrs = new Hashtable();
    private Hashtable m_objAttrs = new Hashtable();
    private DataCallBack m_dataCallBack;
    private NumberFormatCallBack m_numberFormatCallBack;
    private BadDogCallback m_badDogCallback;
    private ToolTipCallBack m_toolTipCallBack;
    private Vector m_listeners = new Vector();
    private IdentObj m_selection;
    private Detective m_Detectiv = new Detective();
    private ChartData m_data;
    private TDGNotEnoughData m_notEnoughData;
    private boolean m_bNeedRecalc = true;
    private Dimension m_layoutSize;
    private int m_minAxisTextSizeVC = 16000;
    private ZoomList m_zoomList = new ZoomList();
    private int m_toolTipDelay = 750;
    private int m_legendPosition = 1;
    RelativeAxisObj m_labelledAxis;

    /**
     * The scale of each value axis at the last layout, by axis identity: minimum, maximum, step.
     */
    Hashtable m_axisScales = new Hashtable();

    /**
     * The part of the chart the legend keeps from the plot area at the last layout, or null.
     */
    Rectangle m_legendRect;
}
