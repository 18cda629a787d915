// Stand-in for the chart engine: the one concrete 2D chart, drawing bars, lines, markers and data text.
package tdg;

import java.awt.Point;
import java.awt.Polygon;

import tdg.draw.DetPolygon;
import tdg.draw.IdentObj;

/**
 * Lays out a 2D chart through JChart_2D_Standard: series of type 2 as lines (when
 * ConnectLineMarkers is on) and markers, every other series as bars, then fit lines and data
 * text. Bars stand on the base of their axis, or on the previous series of their stack.
 */
public class JChart_2D_Basic extends JChart_2D_Standard
{
    public JChart_2D_Basic(Perspective p)
    {
        init(p);
    }

    /**
     * Calculates the chart and adds its objects to the perspective's detective list.
     */
    public void layout()
    {
        calc();
        calcBarOrdinalCoords();
        m_barOrdCoords = m_ordCoords;
        calcOrdinalCoords();
        drawBars();
        if (m_Perspective.getConnectLineMarkers())
            drawLines(false);
        drawMarkers();
        drawFitLines();
        if (m_DataLabel != null)
            drawDataValues();
    }

    protected void drawBars()
    {
        SeriesEnumerator sEnum = getResetSeriesEnumerator();
        while (sEnum.hasMoreElements())
        {
            int s = sEnum.nextSeries();
            if (m_seriesTypes[s] == 2)
                continue;
            RelativeAxisObj axis = whichAxisForSeries(s, null);
            int zero = (int)axis.getValueCoord(0.0);
            for (int g = 0; g < m_nTotalGroups; g++)
            {
                if (!m_dataOK[s][g])
                    continue;
                int top = m_numYCoords[s][g];
                int base;
                if (m_bAbsolute)
                    base = getBaseCoord(s);
                else
                {
                    int prev = prevSeriesForAxis(s, g, axis, top < zero);
                    base = prev == NO_PREVIOUS_SERIES ? zero : m_numYCoords[prev][g];
                }
                int lo = m_barOrdCoords[s][g], hi = lo + m_barThickCoord;
                Polygon p = m_bHorz
                    ? new Polygon(new int[] {base, top, top, base}, new int[] {lo, lo, hi, hi}, 4)
                    : new Polygon(new int[] {lo, hi, hi, lo}, new int[] {base, base, top, top}, 4);
                new DetPolygon(m_Detectiv, new IdentObj(277, s, g), p, assignSeriesColor(s, g), null);
            }
        }
    }

    /**
     * The point of a cell: the group centre for lines and markers, the middle of the bar end for
     * bars.
     */
    protected Point getCoords(int s, int g)
    {
        int ord = m_seriesTypes[s] == 2 ? m_ordCoords[s][g] : m_barOrdCoords[s][g] + m_barThickCoord / 2;
        return m_bHorz ? new Point(m_numYCoords[s][g], ord) : new Point(ord, m_numYCoords[s][g]);
    }

    protected String processDataTextTemplate(String[] dataTextStrings, String sTemplate)
    {
        return ReplaceMacro(sTemplate, "[Y]", dataTextStrings[0]);
    }

    /**
     * Every series that is not a line is drawn as a bar (areas too), so the groups are divided
     * into the slots of bars: one per series when absolute, one shared slot otherwise, and two
     * for stacked bars on both Y axes.
     */
    protected int whichOrdType()
    {
        int ordType = super.whichOrdType();
        if (ordType == 3)
            return 3;
        return m_bAbsolute ? 0 : 1;
    }

    protected RelativeAxisObj getOrdinalAxis()
    {
        return m_O1Axis;
    }

    protected RelativeAxisObj getValueAxis(int s)
    {
        return whichAxisForSeries(s, null);
    }

    private int[][] m_barOrdCoords;
}
