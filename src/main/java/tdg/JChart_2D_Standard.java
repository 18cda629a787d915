/*
 * Lays out standard two-dimensional charts: it builds the ordinal, X1, Y1, Y2 and Z1 axes, turns
 * each series/group datum into axis coordinates, validity flags and formatted data-text labels,
 * and then creates lines, markers, fit curves and labels against m_Detectiv. calc fixes the order
 * of work: the superclass calc, axis creation (a second axis pass when axis text autofit is on),
 * frame borders, axis bodies, and finally one of the absolute, stacked or percent data passes.
 * Those passes fill the shared [series][group] arrays m_numYCoords, m_dataOK and m_DataLabel. The
 * draw methods, getDataCoordCum and the four-argument prevSeriesForAxis read those arrays, so they
 * are only meaningful after calc has run. Subclasses supply getCoords and processDataTextTemplate.
 */
package tdg;

import com.threedgraphics.math.CurveFitIF;
import com.threedgraphics.math.SVD;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxIF;
import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.IdentObj;
import tdg.draw.Polyline;
import tdg.draw.TextStyleObj;

abstract public class JChart_2D_Standard extends JChart_2D
{
	
// data members
    RelativeAxisObj m_O1Axis, m_X1Axis, m_Y1Axis, m_Y2Axis, m_Z1Axis;

    /**
     * Scaling method read from the graph type in createAxes and passed to findLimits, which
     * selects a branch by it (1 to 4).
     */
    int m_scaling;
    
    /**
     * Returned by prevSeriesForAxis when no earlier series matches, or when s never appears in the
     * reverse enumeration.
     */
    public final static int NO_PREVIOUS_SERIES = -2;
	/**
	 * Ordinal-axis coordinate for each [actual series][actual group], filled by calcOrdinalCoords
	 * or calcBarOrdinalCoords.
	 */
	int[][] m_ordCoords;
	/**
	 * Span of the first ordinal slot, computed as high coord minus low coord of slot (0, 0).
	 */
	int m_barThickCoord;
	/**
	 * Value-axis coordinates per [series][group]; the Y array is filled by each calcData pass,
	 * while the X array is only allocated by calcDataAbsolute and only when the graph has an X1
	 * axis.
	 */
	int[][] m_numXCoords, m_numYCoords; 
    /**
     * Per-point draw flag; the draw methods skip any point whose entry is false, and
     * prevSeriesForAxis skips such series.
     */
    boolean [][] m_dataOK;

	/**
	 * Data-text strings per point; allocated only when data text is displayed, or for
	 * scatter-with-label charts, so it stays null otherwise.
	 */
	String [][] m_DataLabel;
	/**
	 * Cached from the perspective in copyParams.
	 */
	boolean m_bDataTextDisplay;
	/**
	 * True for horizontal orientation; it decides whether label offsets move along x or along y.
	 */
	boolean m_bHorz;
	
	// the cumulative data values when stacked
	double [][] m_fStackedCumulativeValues;
    /**
     * Scaled percent position per point, stored by calcDataPercent and returned by
     * getPercentCumulativeValue.
     */
    double [][] m_fPercentCumulativeValues;
    
	/**
	 * Created once in copyParams and reset on every call of prevSeriesForAxis, so those calls
	 * share its position.
	 */
	SeriesEnumerator m_sEnumReverseForPrev;
    static final int TWOD_MARKER_FIXUP = 3;	
// methods

    // calc all series and groups before drawing
    public void calc()
	{
		// The superclass must run first, because everything below reads series and group counts,
		// enumerators and graph type settings.
		super.calc();

		// Axes must exist before the data passes, since each value is mapped through
		// axis.getValueCoord.
		createAxes();

        // need to draw the frame before adding the axes
		if ((m_Frame != null) && (m_Perspective.getFrameDisplay()))
		{
			m_Frame.drawFrameBorders();				
		}
				
		// Runs after the frame borders, as the preceding comment asks.
		drawAxisBody();
		
			// Exactly one data pass runs; percent is the fallback when the chart is neither
			// absolute nor stacked.
			if	(m_bAbsolute)
				calcDataAbsolute();
			else if	(m_bStacked)
				calcDataStacked();
			else
				calcDataPercent();
	}

	// calculate ordinal coords only and group midpoints
	// ordinal axis is "filling" the non data dimension
	protected void calcBarOrdinalCoords()
	{
		// Uses the forward enumerators by position index (seriesAt/groupAt), not the
		// reset-and-iterate style used elsewhere.
		SeriesEnumerator sEnumForward = m_sEnumForward;
		GroupsEnumerator gEnumForward = m_gEnumForward;

		m_ordCoords = new int[m_nTotalSeries][m_nTotalGroups];
		// Width of the first ordinal slot; every bar is assumed to take the same span.
		m_barThickCoord = (int) (m_O1Axis.getHighCoord(0, 0) - m_O1Axis.getLowCoord(0,0));
		for (int s = 0; s < m_nSeries; s++)
		{
			int actualS = sEnumForward.seriesAt(s);
			Assert.assert_(actualS >= 0 && actualS < m_nTotalSeries);
			// Axis assignment decides the slot only in the stacked dual-Y case below.
			int axis = getAxisAssignment(actualS);
			
			// stacked dual y charts place the Y2 bars in the second ordinal slot
			int axisToUse = 0;
			if(m_gt.isDualY() && m_bStacked)
			{
				if(axis == 1)
					axisToUse = 1;
			}
			
			for (int g = 0; g < m_nGroups; g++)
			{
				int actualG = gEnumForward.groupAt(g);
				Assert.assert_(actualG >= 0 && actualG < m_nTotalGroups);
				// Absolute bars get their own slot per (position s, position g), so series sit
				// side by side; here s and g are enumeration positions while the array is indexed
				// by actual numbers.
				if	(m_bAbsolute)
					m_ordCoords[actualS][actualG] = (int) m_O1Axis.getLowCoord(s, g);
				else
				{
					
					// Non-absolute bars share slot axisToUse: slot 0 for every series, except Y2
					// series in stacked dual-Y charts, which take slot 1 so the two stacks stand
					// next to each other.
					m_ordCoords[actualS][actualG] = (int) m_O1Axis.getLowCoord(axisToUse, g);
				}
					
			}
		}
	}

	/**
	 * Fills coordinates, flags and labels for absolute (unstacked) charts, processing each data
	 * item of each point in data-format order; a later item overwrites the label or coordinate
	 * written by an earlier one for the same point.
	 */
	protected void calcDataAbsolute()
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		GroupsEnumerator gEnumRM = getResetGroupsEnumerator();
		
		AxisDescriptor axisDesc = m_gt.getAxisDescriptor();

		RelativeAxisObj axis = null;
		double fData = 0;
		boolean bHasX1 = axisDesc.hasX1();
		DataFormat dataFormat = m_Access.getDataFormat();
		int nDataItems = dataFormat.getNumDataItems();
		boolean bScatter = m_gt.isScatter();
		boolean bBubble = m_gt.isBubble();
		boolean bScatterWithLabel = m_gt.isScatterWithLabel();
		
		int nDataTextFormat = m_Perspective.getDataTextFormat();
		String sDataTextFormatPattern = m_Perspective.getDataTextFormatPattern();
		String sTemplate = "";
		// Scratch array reused for every point; it holds one formatted string per data item for
		// the scatter/bubble template.
		String[] tempDataText = new String[nDataItems]; 
        
		boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack(); 
	
		m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
		if (bHasX1)
			m_numXCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
		
		// ScatterLabel charts need data text even if display flag not set
		if ((bScatterWithLabel) || (m_bDataTextDisplay))
	        m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];

		// Scatter and bubble charts, unless they are scatter-with-label, build one label from a
		// template filled with all item values; the template is fetched only when data text is
		// displayed.
		if (((bScatter) || (bBubble)) && (!bScatterWithLabel))
		{
			if (m_bDataTextDisplay)
			if (bBubble)
				sTemplate = m_Perspective.getDataTextTemplateBubble();
			else
				sTemplate = m_Perspective.getDataTextTemplateScatter();
		}
		while (sEnumRM.hasMoreElements())
		{
			int s = sEnumRM.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);
			
			gEnumRM.reset();
			
			while (gEnumRM.hasMoreElements())
			{
				int g = gEnumRM.nextGroup();
				// Each point starts valid; any failed item below can clear the flag, and nothing
				// sets it back to true.
				m_dataOK[s][g] = true;
				boolean bCreatedDataText = false;

				// Builds the combined template label first and sets bCreatedDataText so the
				// per-item loop does not overwrite it with a single value.
				if (((bScatter) || (bBubble)) && (!bScatterWithLabel) && (m_bDataTextDisplay))
				{
					int i = 0;
					
					while (i < nDataItems)
					{
						DataItem dataItem = dataFormat.getDataItem(i);
						fData = getDataValue(s, g, dataItem).m_fValue;
																
						if(bNumberFormatCallBack)
						{
							// The callback is given the series and group before each toString so
							// it can format per point.
							m_Perspective.getNumberFormatCallBack().setState(3, s, g, null, -3);
							tempDataText[i]= m_Perspective.getNumberFormatCallBack().toString(fData);
						}
						else
						{		
							tempDataText[i] = TDGNumberFormat.toString(m_Perspective, nDataTextFormat, fData, sDataTextFormatPattern);
						}

						i++;
					}

					m_DataLabel[s][g] = processDataTextTemplate(tempDataText, sTemplate);
					bCreatedDataText = true;
				}

				for (int i = 0; i < nDataItems; i++)
				{
					DataItem dataItem = dataFormat.getDataItem(i);

					try
					{
						// Label items produce text only: numeric cells are formatted like values,
						// other cells are taken as strings, and no coordinate is computed for
						// them.
						if (dataItem.isLabel())
						{
							if (m_Access.isCellNumeric(s, g, dataItem))
							{
								fData = getDataValue(s, g, dataItem).m_fValue;
								if(bNumberFormatCallBack)
								{
									m_Perspective.getNumberFormatCallBack().setState(3, s, g, null, -3);
									m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(fData);
								}
								else
								{
									m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective, nDataTextFormat, fData, sDataTextFormatPattern);
								}
							}
							else
							{
								m_DataLabel[s][g] = m_Access.getDataAsString(s, g, dataItem);
							}
						}
						else
						{
							// The axis is chosen per item, so an item associated with X1 maps onto
							// X1 while a general item maps onto the series' Y1 or Y2.
							axis = whichAxisForSeries(s, dataItem);
							DatumObj chartDatum = getDataValue(s, g, dataItem);
							fData = chartDatum.m_fValue;
							if ( ! chartDatum.m_bOK)
							{
								m_dataOK[s][g] = chartDatum.m_bOK;
							}
							// A non-positive value on a log-scale axis cannot be plotted; it is
							// hidden and replaced by 0 so the coordinate call below still gets a
							// number.
							if (fData <= 0.0)
							{
								if (isBadValueInLogscale( axis, fData))
								{
									// don't draw in this case only
									m_dataOK[s][g] = false;
									fData = 0.0;
								}
							}
							// Values the axis is set to ignore off its scale are hidden the same
							// way.
							boolean bIsOff = isIgnoredOffScale(axis, fData);
							if(bIsOff)
							{
								m_dataOK[s][g] = false;
								fData = 0.0;
							}
								
						}
					}
					catch (AssertionException e)
					{
						// A missing required item hides the point; a missing optional item leaves
						// fData as it was and the point stays drawable.
						if (dataItem.isRequired())
						{
							m_dataOK[s][g] = false;
							fData = 0.0;
						}
					}
											
					if ( ! dataItem.isLabel())
					{
						// calc the coords on the axis the data item belongs to
						if (dataItem.getAssocAxis() == 0)
						{
							m_numYCoords[s][g] = (int) axis.getValueCoord(fData);
						}
						else
						if (dataItem.getAssocAxis() == 4)
						{
							m_numXCoords[s][g] = (int) axis.getValueCoord(fData);
						}

						if (m_bDataTextDisplay)
						{
							// Without a template label, each non-label item overwrites the text,
							// so the last such item in data-format order supplies the displayed
							// value.
							if(!bCreatedDataText)
							{
								if(bNumberFormatCallBack)
								{
									m_Perspective.getNumberFormatCallBack().setState(3, s, g, null, -3);
									m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(fData);
								}
								else
								{
									m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective, nDataTextFormat, fData, sDataTextFormatPattern);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Places each point as a share of its group's total for percent charts: positives stack upward
	 * over the positive share of the range and negatives stack downward over the negative share.
	 * For example, values 30, 10 and -20 give totals 40 and 20 and factors 2/3 and 1/3, so the
	 * points land at 0.5, about 0.667 and about -0.333.
	 */
	protected void calcDataPercent()
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		GroupsEnumerator gEnumRM = getResetGroupsEnumerator();
		RelativeAxisObj axis = null;
		// Percent labels always use format code 2 with an empty pattern, ignoring the
		// perspective's data-text format, although the number-format callback still takes
		// precedence.
		int nDataTextFormat = 2;
		boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack(); 
	{
		m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
        m_fPercentCumulativeValues = new double[m_nTotalSeries][m_nTotalGroups];
        if (m_bDataTextDisplay)
            m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];

			double fData;

			// group enum is the outer loop not series for percent charts
			while (gEnumRM.hasMoreElements()) 
			{
				int g = gEnumRM.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);

				double cumPositives = 0.0;
				double cumNegatives = 0.0;
					
				sEnumRM.reset();
				while (sEnumRM.hasMoreElements())
				{
					int s = sEnumRM.nextSeries();
					Assert.assert_(s >= 0 && s < m_nTotalSeries);
						
					DatumObj dataChartVal = getDataValue(s, g);

					fData = dataChartVal.m_fValue;
					// Flags come from the datum here; the second loop only ever clears them.
					m_dataOK[s][g] = dataChartVal.m_bOK;
					if (fData >= 0)
						cumPositives += fData;
					else
						cumNegatives += fData;
				}

				// Negated so both totals are non-negative magnitudes and fullScaleValue is the
				// group's total absolute size.
				cumNegatives = -cumNegatives;
				double fullScaleValue = cumPositives + cumNegatives;
				double positiveScaleFactor = cumPositives/fullScaleValue;
				double negativeScaleFactor = cumNegatives/fullScaleValue;
				
                double cumPosVal = 0.0;
                double cumNegVal = 0.0;

				sEnumRM.reset(); 
				while (sEnumRM.hasMoreElements())
				{
					int s = sEnumRM.nextSeries();
					Assert.assert_(s >= 0 && s < m_nTotalSeries);

					axis = whichAxisForSeries(s, DataItem.DI_GENERAL);
                    
					fData = getDataValue(s, g).m_fValue;

					// A value is placed only when its side has a non-zero total; in an all-zero
					// group cumPositives is 0, so every series falls to the else branch and is
					// hidden.
					if (fData >= 0 && cumPositives > 0.0)
					{ 
						cumPosVal += fData;

                        // Running positive sum over the positive total, scaled by that side's
                        // share of the full range; the last positive series reaches
                        // positiveScaleFactor exactly.
                        m_fPercentCumulativeValues[s][g]=positiveScaleFactor*cumPosVal/cumPositives;
						m_numYCoords[s][g] = (int) axis.getValueCoord(positiveScaleFactor*cumPosVal/cumPositives);
                        
						// find the datatext label
						if(m_bDataTextDisplay)
						{
							if(bNumberFormatCallBack)
							{
								m_Perspective.getNumberFormatCallBack().setState(3, s, g, null, -3);
								m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(positiveScaleFactor*cumPosVal/cumPositives);
							}
							else
							{
								m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective, nDataTextFormat, positiveScaleFactor*cumPosVal/cumPositives, "");
							}
						}
					}
					else if (fData < 0 && cumNegatives > 0.0)
					{
						// cumNegVal grows more negative while cumNegatives is positive, so the
						// ratio is negative and runs down to -negativeScaleFactor at the last
						// negative series.
						cumNegVal += fData;

                        m_fPercentCumulativeValues[s][g] = negativeScaleFactor*cumNegVal/cumNegatives;
						m_numYCoords[s][g] = (int) axis.getValueCoord(negativeScaleFactor*cumNegVal/cumNegatives);						

						// find the datatext label
						if(m_bDataTextDisplay)
						{
							if(bNumberFormatCallBack)
							{
								m_Perspective.getNumberFormatCallBack().setState(3, s, g, null, -3);
								m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(negativeScaleFactor*cumNegVal/cumNegatives);
							}
							else
								m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective, nDataTextFormat, negativeScaleFactor*cumNegVal/cumNegatives, "");
							
						}
					}
					else
					{
						m_dataOK[s][g] = false;
					}
				}
            }
		}

	}
    
    /**
     * Returns 0 until calcDataPercent has allocated the array; afterwards s and g must be in
     * range.
     */
    public double getPercentCumulativeValue(int s, int g)
    {
        double fVal = 0.0;
        if (m_fPercentCumulativeValues != null)
        {
            fVal = m_fPercentCumulativeValues[s][g];
        }
        return fVal;
    }

    /**
     * Stacks values within each group. Sums are kept separately by sign, by Y1/Y2 and by series
     * graph type, so positive and negative parts, the two axes and different riser types each form
     * their own stack.
     */
    protected void calcDataStacked()
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		GroupsEnumerator gEnumRM = getResetGroupsEnumerator();
		RelativeAxisObj axis;
		{
			m_numYCoords = new int[m_nTotalSeries][m_nTotalGroups];
			m_dataOK = new boolean[m_nTotalSeries][m_nTotalGroups];
			m_fStackedCumulativeValues = new double[m_nTotalSeries][m_nTotalGroups];
			DatumObj dataChartVal;
			double fData;

			if (m_bDataTextDisplay)
				m_DataLabel = new String[m_nTotalSeries][m_nTotalGroups];

				// group enum is the outer loop not series for stacked charts
			while (gEnumRM.hasMoreElements()) 
			{
				int g = gEnumRM.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);

				// Despite their names, both objects accumulate every value: cumPositives gathers
				// the group totals in the first pass, and cumNegatives gathers running sums in the
				// second.
				SumObj cumPositives = new SumObj();
				SumObj cumNegatives = new SumObj();

				sEnumRM.reset();

				while (sEnumRM.hasMoreElements())
				{
					int s = sEnumRM.nextSeries();
					Assert.assert_(s >= 0 && s < m_nTotalSeries);

					axis = whichAxisForSeries(s, DataItem.DI_GENERAL);

					dataChartVal = getDataValue(s, g);
					fData = dataChartVal.m_fValue;
					m_dataOK[s][g] = dataChartVal.m_bOK;

					// Non-positive values that a log-scale axis cannot show are stacked as 0 and
					// hidden, so later series still stack on the right base.
					if (fData <= 0)
					if (isBadValueInLogscale( axis, fData))
					{
						// don't draw in this case only
						fData=0;
						m_dataOK[s][g] = false;
					}
									
					// The first pass only builds per-bucket totals; its coordinate writes are
					// overwritten by the second pass.
					processOneStackedValue(s, g, axis, fData, cumPositives);
				}

				sEnumRM.reset();
				while (sEnumRM.hasMoreElements())
				{
					int s = sEnumRM.nextSeries();
					Assert.assert_(s >= 0 && s < m_nTotalSeries);

					axis = whichAxisForSeries(s, DataItem.DI_GENERAL);

					dataChartVal = getDataValue(s, g);
					fData = dataChartVal.m_fValue;
					// Flags are reset from the datum, discarding any off-scale marks set during
					// the first pass, before processOneStackedValue applies its check again.
					m_dataOK[s][g] = dataChartVal.m_bOK;
					if (fData <= 0)
					if (isBadValueInLogscale( axis, fData))
					{
						// don't draw in this case only
						fData=0;
						m_dataOK[s][g] = false;
					}
									
					processOneStackedValue(s, g, axis, fData, cumNegatives);

					boolean bPositive = fData >= 0.0;
					boolean bY2Axis =  getAxisAssignment( s ) == 1;                   
					int iGraphTypeBeingProcessed = m_seriesTypes[s];

					// store the cumulative value for use later
					m_fStackedCumulativeValues[s][g] = cumNegatives.getSum(bPositive,bY2Axis, iGraphTypeBeingProcessed);

					// find the datatext label
					if(m_bDataTextDisplay)
					{				
						String sDataTextFormatPattern = m_Perspective.getDataTextFormatPattern();
						int nDataTextFormat = m_Perspective.getDataTextFormat();
						boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack();
						
						double dataTextDouble = cumNegatives.getSum(bPositive, bY2Axis, iGraphTypeBeingProcessed);
						// With the stacked-sum option the label shows the running sum, divided by
						// the bucket total when the format is a percent one (2 of 5 gives 0.4);
						// otherwise it shows the series' own value.
						if(m_Perspective.getStackedDataValueSum())
						{
							if(TDGNumberFormat.isPercentFormat(nDataTextFormat))
							{
								dataTextDouble /= cumPositives.getSum(bPositive,bY2Axis, iGraphTypeBeingProcessed);
							}
						}
						else
						{
							dataTextDouble = fData;
						}
						
						if(bNumberFormatCallBack)
						{
							m_Perspective.getNumberFormatCallBack().setState(3, s, g, null, -3);
							m_DataLabel[s][g] = m_Perspective.getNumberFormatCallBack().toString(dataTextDouble);
						}
						else
						{
							m_DataLabel[s][g] = TDGNumberFormat.toString(m_Perspective, nDataTextFormat, dataTextDouble, sDataTextFormatPattern);
						}
					}
				}
			}
		}
	}
    
    /**
     * Returns 0 until calcDataStacked has allocated the array.
     */
    public double getStackedCumulativeValue(int s, int g)
    {
        double fVal = 0.0;
        if (m_fStackedCumulativeValues != null)
        {
            fVal = m_fStackedCumulativeValues[s][g];
        }
        return fVal;
    }

	/**
	 * Builds a label rectangle of the given size, starts it centred on the point from getCoords,
	 * moves it according to the data-text position setting, and shifts it back by one full depth
	 * step when there is a frame.
	 */
	protected Rectangle calcDataValuePosition(int s, int g, Dimension minimumDatumSize)
	{
		Point coords = getCoords(s, g);
		Rectangle datumRect = new Rectangle(
			coords.x - minimumDatumSize.width / 2, 
			coords.y - minimumDatumSize.height / 2, 
			minimumDatumSize.width, 
			minimumDatumSize.height);

		double fData = getDataValue(s, g).m_fValue;

		// Cases 1 and 3 move the box half its size to either side of the point along the value
		// direction, choosing the side by axis direction and the sign of the value; case 0 places
		// it on a circle around the point; cases 4 and 5 position it relative to the riser base.
		switch (m_Perspective.getDataTextPosition())
		{
			case 1 :
			{
				if (m_bHorz)
				{
					if (isAxisAscending(s) && fData > 0.0)
					{
						datumRect.x += minimumDatumSize.width / 2;
					}
					else
					{
						datumRect.x -= minimumDatumSize.width / 2;
					}
				}
				else if (isAxisAscending(s) && fData > 0.0)
				{
					datumRect.y += minimumDatumSize.height / 2;
				}
				else
				{
					datumRect.y -= minimumDatumSize.height / 2;
				}
				break;
			}
			case 3 :
			{
				if (m_bHorz)
				{
					if (isAxisAscending(s))
					{
						datumRect.x -= minimumDatumSize.width / 2;
					}
					else
					{
						datumRect.x += minimumDatumSize.width / 2;  
					}
                    if (fData < 0.0)
                    {
                        datumRect.x += minimumDatumSize.width;
                    }
				}
				else if (isAxisAscending(s) && fData > 0.0)
				{
					datumRect.y -= minimumDatumSize.height / 2;
				}
				else
				{
					datumRect.y += minimumDatumSize.height / 2;
				}
				break;
			}
			case 0 :
			{
				// radial placement: angle in degrees, radius scaled to virtual coords
				double fRadDataAngle = m_Perspective.getDataTextAngle(s, g);
				double fDataTextRadius = m_Perspective.getDataTextRadius(s, g);
				if (m_bHorz)
					fRadDataAngle = fRadDataAngle - 90.0;
				// Multiplying by pi/180 turns the degree angle into the radians Math.cos and
				// Math.sin expect; the radius is scaled by 40 before being added.
				datumRect.x += (int)(Math.cos(fRadDataAngle * 0.017453292519943295) * fDataTextRadius * 40.0);
				datumRect.y += (int)(Math.sin(fRadDataAngle * 0.017453292519943295) * fDataTextRadius * 40.0);
				break;
			}
			case 4 :
			{
				int basePos = getBaseCoord(s);
				if (m_bHorz)
				{
					// Centres the label between the base and the point; for example a point at
					// 1000 and a base at 3000 with a 400-high label give 1000 + (2000 - 400) / 2 =
					// 1800.
					datumRect.x = Math.min(coords.x, basePos)+(
						Math.abs(coords.x - basePos) - minimumDatumSize.width) / 2;
				}
				else
				{
					datumRect.y = Math.min(coords.y, basePos)+(
						Math.abs(coords.y - basePos) - minimumDatumSize.height) / 2;
				}
				break;
			}
			case 5 :
			{
				int basePos = getBaseCoord(s);
				if (m_bHorz)
				{
					// Puts the label at the base; for vertical negative values it is also moved up
					// by its own height.
					datumRect.x = basePos;
				}
				else
				{
					datumRect.y = basePos;
					if (fData < 0.0)
					{
						datumRect.y -= minimumDatumSize.height;
					}
				}
				break;
			}
			default : break;
		}

		Point depthOffsetPt = null;
		if (m_Frame != null)
			depthOffsetPt = m_Frame.getDepthOffset(1.0);
		if (depthOffsetPt != null)
		{
			datumRect.x -= depthOffsetPt.x;
			datumRect.y -= depthOffsetPt.y;
		}

		return datumRect;
	}

	// calculate ordinal coords only and group midpoints
	protected void calcOrdinalCoords()
	{
		Assert.assert_( m_O1Axis != null);

		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		GroupsEnumerator gEnumForward = m_gEnumForward;
		
		m_ordCoords = new int[m_nTotalSeries][m_nTotalGroups];
		m_barThickCoord = (int) (m_O1Axis.getHighCoord(0, 0) - m_O1Axis.getLowCoord(0,0));

        for (int gi = 0; gi < m_nGroups; gi++)
		{
            int g = gEnumForward.groupAt(gi);
            Assert.assert_(g >= 0 && g < m_nTotalGroups);
            	
			// The axis is indexed by enumeration position gi, while the array is indexed by the
			// actual group g.
			int ordinalCoord = (int) m_O1Axis.getCenterCoord(gi);
            sEnumRM.reset();
			while (sEnumRM.hasMoreElements()) // set coord for each series
			{
				int s = sEnumRM.nextSeries();
                Assert.assert_(s >= 0 && s < m_nTotalSeries);
				
				m_ordCoords[s][g] = ordinalCoord;
			}
		}
	}


	/**
	 * Returns how many risers share one destination pixel along the ordinal direction, and 1 when
	 * none is computed. For example 10 series times 50 groups over a 250-pixel back wall gives 2;
	 * if there are fewer risers than pixels the quotient is 0 and is raised to 1.
	 */
	protected int calcRisersPerPixel()
	{
		if ((m_gt.getIntegerGraphType() == 17) ||
			(m_gt.getIntegerGraphType() == 24))
		{
			// Only graph types 17 and 24 without non-bar series and with a frame reach the
			// calculation.
			if ( ! isComboWithNonBar())
			if (m_Frame != null)
			{
				Rectangle bwRect = m_Frame.getBackWallBounds();
				int q;

				if (m_bHorz)
					q = m_Perspective.m_VC.virtToDestHeight(bwRect.height);
				else
					q = m_Perspective.m_VC.virtToDestWidth(bwRect.width);

				q = (m_nSeries * m_nGroups) / q;
				if (q < 1)
					q = 1;
				return q;
			}
		}
		return 1;
	}

	protected void copyParams()
	{
		super.copyParams();
		m_bHorz = m_gt.isOrientHorz();
		m_bDataTextDisplay = m_Perspective.getDataTextDisplay();
		// Reverse enumerator used only by prevSeriesForAxis, so copyParams must run before those
		// lookups.
		m_sEnumReverseForPrev = new SeriesEnumerator(m_Perspective, m_Access, false);
	}

	/**
	 * Creates and calculates each axis the graph type needs, tracking the smallest axis label text
	 * size in the perspective. Autofit is switched off for a first pass; when it was on, the axes
	 * are calculated again after it is restored, once the minimum over every created axis is
	 * known.
	 */
	protected void createAxes()
	{
		AxisDescriptor axisDesc = m_gt.getAxisDescriptor();

		// With orientation 2 every axis is built reversed or descending, depending on the argument
		// it is given.
		boolean reverse = m_gt.getOrientation() == 2;
        // Bipolar charts split the value space: with a split of 40, Y1 gets split 40 and range 60
        // and Y2 gets split 0 and range 40. Without bipolar, both axes get split 0 and range 100.
        int y1Split =  m_gt.isBipolar() ? m_Perspective.getDualAxisSplitPosition() : 0;
        int y1Range = 100 - y1Split;
        int y2Split = m_gt.isBipolar() ? 0 : y1Split;
        int y2Range = m_gt.isBipolar() ? 100 - y1Range : y1Range;
        
		m_scaling = m_gt.getScalingMethod();

		int nOrdType = whichOrdType();

		// High starting value, so the first calculated axis always lowers it to its own label
		// size.
		m_Perspective.setMinimumAxisTextSizeVC(16000);
        int nOldAutofit = m_Perspective.getAxisTextAutofitMode(); 
		m_Perspective.setAxisTextAutofitMode(0);
        
        // The test-label flag is on during the first pass only when autofit was originally on; it
        // is cleared again after the pass.
        if(nOldAutofit != 0)
            m_Perspective.setTestLabelCalc(true);
        else
            m_Perspective.setTestLabelCalc(false);
        
		// Ordinal and X1 axes are mutually exclusive; the ordinal axis wins when the descriptor
		// offers both.
		if	( axisDesc.hasO1())
		{
			createOrdinalAxis(nOrdType, ! reverse, reverse);
			if(m_O1Axis!=null)
			{	
				m_O1Axis.calc();
				if(m_O1Axis.getAxisTextLabelSizeVC()<m_Perspective.getMinimumAxisTextSizeVC())
					m_Perspective.setMinimumAxisTextSizeVC(m_O1Axis.getAxisTextLabelSizeVC());
			}
		}
		else if ( axisDesc.hasX1())
		{
			createX1Axis(! reverse, ! m_Perspective.getX1AxisDescending());
			if(m_X1Axis!=null)
			{	
				m_X1Axis.calc();
				if(m_X1Axis.getAxisTextLabelSizeVC()<m_Perspective.getMinimumAxisTextSizeVC())
					m_Perspective.setMinimumAxisTextSizeVC(m_X1Axis.getAxisTextLabelSizeVC());
			}
		}

		createY1Axis(reverse, ! m_Perspective.getY1AxisDescending(), y1Split, y1Range);
		if(m_Y1Axis!=null)
		{
			m_Y1Axis.calc();
			if(m_Y1Axis.getAxisTextLabelSizeVC()<m_Perspective.getMinimumAxisTextSizeVC())
				m_Perspective.setMinimumAxisTextSizeVC(m_Y1Axis.getAxisTextLabelSizeVC());
		}
		
		if (m_gt.isDualY())
		{
			createY2Axis(reverse , ! m_Perspective.getY2AxisDescending(), y2Split, y2Range);
			if(m_Y2Axis!=null)
			{
				m_Y2Axis.calc();
				if(m_Y2Axis.getAxisTextLabelSizeVC()<m_Perspective.getMinimumAxisTextSizeVC())
					m_Perspective.setMinimumAxisTextSizeVC(m_Y2Axis.getAxisTextLabelSizeVC());
			}
		}

		if (axisDesc.hasZ1())
		{
			createZ1Axis(! reverse, true);
			if(m_Z1Axis!=null)
			{	
				m_Z1Axis.calc();
				if(m_Z1Axis.getAxisTextLabelSizeVC()<m_Perspective.getMinimumAxisTextSizeVC())
					m_Perspective.setMinimumAxisTextSizeVC(m_Z1Axis.getAxisTextLabelSizeVC());
			}
		}
		// Restores the caller's autofit mode; the second pass below runs only for non-zero modes
		// and covers the same axes as the first.
		m_Perspective.setAxisTextAutofitMode(nOldAutofit);
        m_Perspective.setTestLabelCalc(false);
        if(m_Perspective.getAxisTextAutofitMode() != 0)
        {
            if	( axisDesc.hasO1())
            {
                if(m_O1Axis!=null)
                {
                    m_O1Axis.calc(); 
               }
            }
            else if ( axisDesc.hasX1())
            {
                if(m_X1Axis!=null)
                {
                	m_X1Axis.calc();
                }
            }

            if(m_Y1Axis!=null)
            {
            	m_Y1Axis.calc();
            }
            
            if (m_gt.isDualY())
            {
                if(m_Y2Axis!=null)
                {
                	m_Y2Axis.calc();
                }
            }

            if (axisDesc.hasZ1())
            {
                if(m_Z1Axis!=null)
                {
                	m_Z1Axis.calc();
                }
            }
        }
	}

	/**
	 * Returns the zoomed limits for a numeric axis, or null when the axis is null or no zoom state
	 * is active, in which case the caller keeps its data-derived axis. Callers must check
	 * isZoomingArmed first, since that is asserted.
	 */
	protected MinMaxObj createMinMaxZoom(RelativeAxisObj axis)
	{
		MinMaxObj mm = null;
		if(axis == null)
			return (mm);
		Assert.assert_(isZoomingArmed());
		
		ZoomList zoomList = m_Perspective.getZoomList();
		
		Assert.assert_(axis.isNumericAxis());
		
		ZoomState zs = zoomList.getZoomState();
		boolean bZoomed = false;
		if (zs!=null)
			bZoomed = zs.isZoomed();
		
		if ((bZoomed)&&(zs!=null))
		{
			if (axis.isNumericAxis())
			{
				mm = zs.getScaleMinMax(axis.getAxisObjID());
			}
		}
		
		return (mm);
	}

    /**
     * The ordinal axis is built from a type code and directions only, without data limits.
     */
    protected void createOrdinalAxis(int nOrdType, boolean bAscending, boolean bReverseNumeric)
	{
		m_O1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.O1_AXIS, nOrdType, bAscending, bReverseNumeric);
	}
	
	protected void createX1Axis(boolean bAscending, boolean bReverseNumeric)
	{
		// Zero cannot be forced into a log-scale axis, so the option applies only on linear
		// scales.
		boolean bMustIncludeZero = m_Perspective.getX1MustIncludeZero() && ( ! m_Perspective.getX1LogScale());
		MinMaxObj mm = findLimits(4, m_scaling, bMustIncludeZero, null);

		m_X1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.X1_AXIS, mm, bAscending, bReverseNumeric, 0, 100);
		// When zoomed, the axis is rebuilt from the zoom limits; the data-derived axis is still
		// built first because createMinMaxZoom needs its axis id.
		if(isZoomingArmed())
		{
			 MinMaxObj zoomMM = createMinMaxZoom(m_X1Axis);
			 if(zoomMM!=null)
			 {
			 	m_X1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.X1_AXIS, zoomMM, bAscending, bReverseNumeric, 0, 100);
			 }
		}
	}

	protected void createY1Axis(boolean bAscending, boolean bReverseNumeric, int y1Split, int y1Range)
	{
		boolean bMustIncludeZero = m_Perspective.getY1MustIncludeZero() && ( ! m_Perspective.getY1LogScale());
		MinMaxObj mm = findLimits(0, m_scaling, bMustIncludeZero, null);

		m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, mm, bAscending, bReverseNumeric, y1Split, y1Range);
		if(isZoomingArmed())
		{
			 MinMaxObj zoomMM = createMinMaxZoom(m_Y1Axis);
			 if(zoomMM!=null)
			 {
			 	m_Y1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, zoomMM, bAscending, bReverseNumeric, y1Split, y1Range);
			 }
		}
	}
	
	protected void createY2Axis(boolean bAscending, boolean bReverseNumeric, int y2Split, int y2Range)
	{
		boolean bMustIncludeZero = m_Perspective.getY2MustIncludeZero() && ( ! m_Perspective.getY2LogScale());
		MinMaxObj mm = findLimits(1, m_scaling, bMustIncludeZero, null);

		// with depth drawn at an angle beyond 90 degrees the Y2 axis direction is flipped
        if ((m_Perspective.getDepthRadius() > 0) &&
	        (m_Perspective.getDepthAngle() > 90) &&
		    (bAscending == false))
		{
			bReverseNumeric = ! bReverseNumeric;
		}

		m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, mm, bAscending, bReverseNumeric, y2Split, y2Range);
		if(isZoomingArmed())
		{
			 MinMaxObj zoomMM = createMinMaxZoom(m_Y2Axis);
			 if(zoomMM!=null)
			 {
			 	m_Y2Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Y2_AXIS, zoomMM, bAscending, bReverseNumeric, y2Split, y2Range);
			 }
		}
	}


	/**
	 * The Z1 axis spans the full range (0 to 100) and is built without a zoom check.
	 */
	protected void createZ1Axis(boolean bAscending, boolean bReverseNumeric)
	{
		int nMin = 0;
		int nMax = 0;
		boolean bAscendingTics = false;

		boolean bMustIncludeZero = (nMax != 0) && (nMin == 0);
		MinMaxObj mm = findLimits(5, m_scaling, bMustIncludeZero, null);
		
		m_Z1Axis = new Axis2DObj(m_Perspective, m_Access, AxisTemplate.Z1_AXIS, mm, bAscending, bReverseNumeric, 0, 100, bAscendingTics);
	}

	
	/**
	 * Despite its name, only calculates the body of each existing axis; Z1 is not included.
	 */
	private void drawAxisBody()
	{
		if (m_O1Axis != null)	{
			m_O1Axis.calcAxisBody();
		}
		if (m_X1Axis != null)
			m_X1Axis.calcAxisBody();
		if (m_Y1Axis != null)
			m_Y1Axis.calcAxisBody();
		if (m_Y2Axis != null)
			m_Y2Axis.calcAxisBody();
	}


	// draws the data text labels of all valid data points
	protected void drawDataValues()
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		GroupsEnumerator gEnumRM = getResetGroupsEnumerator();
		
		Graphics graphics = TDGStatics.getGraphicsContext();

		// create rects for each string and add to vector
		IdentObj dtTextObj = m_Perspective.getDataText();

		// Pass 1, get the max extent of all the data labels
		Vector v = new Vector(m_nSeries * m_nGroups);
		// Starting extent handed to the autofit; the same Dimension is then used for every label
		// rectangle, so all labels share one size.
		Dimension maxDataLabelSize = new Dimension(5000, 1600); 
		TextStyleObj aTextStyle = new TextStyleObj(
			m_Perspective.getFontName(dtTextObj),
			m_Perspective.getFontStyle(dtTextObj),
			m_Perspective.getFontSizeAbsolute(), 
			m_Perspective.getFontSize(dtTextObj), 
			m_Perspective.getFontSizeVC(dtTextObj), 
			m_Perspective.getTextRotation(dtTextObj), 
			m_Perspective.getTextJustHoriz(dtTextObj), 
			m_Perspective.getTextJustVert(dtTextObj), 
			false, false, m_Perspective.getTextWrap(dtTextObj)
			);

		while (gEnumRM.hasMoreElements())
		{
			int  g = gEnumRM.nextGroup();
			Assert.assert_(g >= 0 && g < m_nTotalGroups);

			sEnumRM.reset();
			while (sEnumRM.hasMoreElements())
			{
				int s = sEnumRM.nextSeries();
                Assert.assert_(s >= 0 && s < m_nTotalSeries);
                
				// Reads m_DataLabel directly, so this must only be called when data text is
				// displayed and the array exists; null entries are added here too.
				v.addElement(m_DataLabel[s][g]);
			}
		}
		
		int minimumFontSizeVC = 0;
		if (m_Perspective.getFontSizeAbsolute())
			minimumFontSizeVC = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(dtTextObj));
		else
			minimumFontSizeVC = m_Perspective.getFontSizeVC(dtTextObj);
		
		// get max text extents of all the data text strings
		aTextStyle.formatAndAutofit(
			graphics,
			m_Perspective,
			m_Perspective.getAutofit(new IdentObj(260)), 
			m_Perspective.getTextAutofitMin(), 
			m_Perspective.getTextAutofitMax(), 
			minimumFontSizeVC, 
			v, 
			maxDataLabelSize, 
			m_Perspective.m_VC);
		
		BlackBoxObj bbData = new BlackBoxObj(m_Perspective, dtTextObj);

		// Pass 2, set the minimum extent of all data labels to be the same as
		// the max extent of all of them
		sEnumRM.reset();
		while (sEnumRM.hasMoreElements())
		{
			int s = sEnumRM.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);
			
			gEnumRM.reset();
			while (gEnumRM.hasMoreElements())
			{
				int  g = gEnumRM.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);

				// Points hidden during the data pass and points with no label text are skipped.
				if (m_dataOK[s][g])
				{
					if (m_DataLabel[s][g] != null)
					{
						Rectangle datumRect = calcDataValuePosition(s, g, maxDataLabelSize);
						IdentObj idObj = new IdentObj(dtTextObj.getObjectID(), s, g);

						new DetLabel(m_Detectiv, idObj, m_DataLabel[s][g], datumRect, aTextStyle, bbData, false, null);
					}
				}
			}
		}
	}

	// draws the curve fit equation label of series s
	protected void drawEquationText(CurveFitIF curveEq, double[] fitCoeffs, int s, double fAvgErrorSq)
	{
		Graphics g = TDGStatics.getGraphicsContext();
		// Font and layout come from the default equation style, while the box, rectangle and
		// identity come from the per-series object.
		IdentObj ceqTextObj = m_Perspective.getCurveFitEquationText();	// the default curve fit equation text style
		IdentObj ceqObj = m_Perspective.getCurveFitEquationText(s);	
		Dimension maxCeqTextSize = new Dimension(5000, 1600); 
		int numcoeffs = curveEq.numCoeffs();
		// One slot larger than the coefficient count because coefficients are indexed from 1, as
		// in fitCoeffs; slot 0 stays null.
		String coeffs[] = new String[numcoeffs + 1];
		boolean bNumberFormatCallBack = m_Perspective.isNumberFormatCallBack();
		int fmt = m_Perspective.getDataTextFormat();
		String sNumericFormat = m_Perspective.getDataTextFormatPattern();
		boolean bDisplayAccuracy = false;
		
		for (int i = 1; i <= numcoeffs; i++)
		{
			if(bNumberFormatCallBack)
			{
				m_Perspective.getNumberFormatCallBack().setState(3, s, -3, null, -3);
				coeffs[i] = m_Perspective.getNumberFormatCallBack().toString(fitCoeffs[i]);
			}
			else
			{
				coeffs[i] = TDGNumberFormat.toString(m_Perspective, fmt, fitCoeffs[i], sNumericFormat);
			}
		}
		
		TextStyleObj aTextStyle = new TextStyleObj(
			m_Perspective.getFontName(ceqTextObj),
			m_Perspective.getFontStyle(ceqTextObj),
			m_Perspective.getFontSizeAbsolute(), 
			m_Perspective.getFontSize(ceqTextObj), 
			m_Perspective.getFontSizeVC(ceqTextObj), 
			m_Perspective.getTextRotation(ceqTextObj), 
			m_Perspective.getTextJustHoriz(ceqTextObj), 
			m_Perspective.getTextJustVert(ceqTextObj), 
			false, false, m_Perspective.getTextWrap(ceqTextObj)
			);

		int minimumFontSizeVC = 0;
		if (m_Perspective.getFontSizeAbsolute())
			minimumFontSizeVC = m_Perspective.m_VC.destToVirtHeight(m_Perspective.getFontSize(ceqTextObj));
		else
			minimumFontSizeVC = m_Perspective.getFontSizeVC(ceqTextObj);

		BlackBoxObj bbData = new BlackBoxObj(m_Perspective, ceqObj);
		Rectangle datumRect = m_Perspective.getRect(ceqObj);
		IdentObj idObj = new IdentObj(ceqObj);

		String equationText = curveEq.createEquation(coeffs, m_Perspective.getCurveFitHighOrderFirst());

		if (bDisplayAccuracy)
		{
			String equationAccuracy=new String();
			if(bNumberFormatCallBack)
			{
				m_Perspective.getNumberFormatCallBack().setState(3, s, -3, null, -3);
				equationAccuracy = m_Perspective.getNumberFormatCallBack().toString(fAvgErrorSq);
			}
			else
			{
				equationAccuracy = TDGNumberFormat.toString(m_Perspective, fmt, fAvgErrorSq, sNumericFormat);
			}
			equationText = equationText + ", " + equationAccuracy;
		}

		new DetLabel(m_Detectiv, idObj, equationText, datumRect, aTextStyle, bbData, true, null);
	}
	/**
	 * Draws a fit curve for each series that has a curve object; series without one are skipped.
	 */
	protected void drawFitLines()
	{
		CurveFitIF curve;

		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		
		while (sEnumRM.hasMoreElements())
		{
			int s = sEnumRM.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);

			curve = m_Perspective.getCurveObj(s);
			if (null != curve)
				drawOneFitLine(s, curve);
		}
	}
	/**
	 * Fits series s with the SVD fit and draws the curve as a polyline sampled across the x range
	 * of the valid points, optionally followed by its equation label. Nothing is drawn when there
	 * are fewer valid points than coefficients, when the fit throws, or when fewer than two points
	 * are valid in the second scan.
	 */
	protected void drawOneFitLine(int s, CurveFitIF map)
	{
		double x, y_fit;
		int j, gg;
		double[] weights = null;

		GroupsEnumerator gEnumRM = getResetGroupsEnumerator();

		int g;
		int nObsns;
		int n_eff_params = map.numCoeffs();

		nObsns = 0;
		gg = gEnumRM.getFirstGroup();
		// The fit writes its error into element 0, which is later passed to the equation text as
		// the average squared error.
		double[] fitCoeffs = new double[1];	// receives the fit error
		// Sized one above the group count because points are stored from index 1; points that
		// throw are skipped, so they pack without gaps.
		double[] xData = new double[m_nTotalGroups + 1];
		double[] yData = new double[m_nTotalGroups + 1];
		for (g = 0; g < m_nTotalGroups; g++)
		{
			try
			{
				Point2d pt = getDataValuesXY(s, g);
				nObsns++;
				xData[nObsns] = pt.x;
				yData[nObsns] = pt.y;	// y is the data value
			}
			catch (Exception e)
			{
				continue;
			}
		}
		// A fit needs at least as many points as coefficients.
		if (nObsns < n_eff_params)
			return;

		double[] curveFitCoefficients = new double[n_eff_params + 1];
		try
		{
			SVD.fit(map, xData, yData, weights, nObsns, curveFitCoefficients, fitCoeffs);
		}
		catch (Exception e)
		{
			return;
		}

		IdentObj lineObj = m_Perspective.getCurveFitLineRiser(s);
		int nLineWidth = m_Perspective.getLineWidth(lineObj);
		if (nLineWidth < 1)
			nLineWidth = 1;
		// At least 1 destination pixel wide, converted to virtual units.
		nLineWidth = m_Perspective.m_VC.destToVirtHeight(nLineWidth);

		Point2d pt;
		int steps = m_Perspective.getCurveFitNumSegments();
		// go through the data once to get the min x and max x
		double xmin = Double.MAX_VALUE;
		double xmax = -Double.MAX_VALUE;
		nObsns = 0;
		while (gEnumRM.hasMoreElements())
		{
			int  ig = gEnumRM.nextGroup();
			Assert.assert_(ig >= 0 && ig < m_nTotalGroups);

			try
			{
				pt = getDataValuesXY(s, ig);
				nObsns++;
				if (pt.x < xmin)
					xmin = pt.x;
				if (pt.x > xmax)
					xmax = pt.x;
			}
			catch (Exception e)
			{
				continue;
			}
		}
		if (nObsns < 2)
			return;

		// Evenly spaced samples covering both ends: with 5 steps and x from 0 to 8 the step is 2,
		// giving x = 0, 2, 4, 6, 8.
		double xdivstep = (xmax - xmin) / (double)(steps - 1);
		
		BlackBoxObj bbLine = new BlackBoxObj(m_Perspective, lineObj);
		
		Polygon polygon = new Polygon();

		for (j = 0; j < steps; j++)
		{
			try
			{
				x = xmin + j * xdivstep;
				y_fit = map.compute(x, curveFitCoefficients);
				Point vcPt;
				// The first group number gg is subtracted from x before converting to a virtual
				// position.
				vcPt = getVCPositionsXY(s, x - gg, y_fit);

				polygon.addPoint(vcPt.x, vcPt.y);
			}
			catch (Exception e)
			{
				// A sample that cannot be computed or mapped is left out, and the polyline joins
				// its neighbours.
				continue;
			}
		}

		Polyline polyline = new Polyline(polygon.xpoints, polygon.ypoints, polygon.npoints, nLineWidth);
		new DetPolygon(m_Detectiv, lineObj, polyline.m_polygon, bbLine, null);

		if (m_Perspective.getCurveFitEquationDisplay())
		{
			drawEquationText(map, curveFitCoefficients, s, fitCoeffs[0]);
		}
	}
	/**
	 * Draws line-type series (type 2) as segments between consecutive enumerated groups, skipping
	 * any segment where either end is hidden. When bOrdinalIsO1 is true the last group is also
	 * joined back to group 0 if both are valid.
	 */
	protected void drawLines(boolean bOrdinalIsO1)
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		GroupsEnumerator gEnumRM = getResetGroupsEnumerator();
		
		int iNextGroupValidData, iThisGroupValidData=0;
		
		while (sEnumRM.hasMoreElements())
		{
			int s = sEnumRM.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);

			if (m_seriesTypes[s] == 2)
			{				
				IdentObj riserIdentObj = new IdentObj(-3, s);

				gEnumRM.reset();
				// The guard skips series with no groups, so the loop below always starts from a
				// fresh group.
				if (gEnumRM.hasMoreElements())
				while (true)
				{
					if ( ! gEnumRM.hasMoreElements())
						break;

					int g1 = gEnumRM.nextGroup();
					// The group just consumed is the start of the segment; peekAtNextGroup gives
					// the end without advancing, so each group is used as an end and then as a
					// start.
					iThisGroupValidData = g1;
					Assert.assert_(g1 >= 0 && g1 < m_nTotalGroups); 
					
					if ( ! gEnumRM.hasMoreElements())
					{
						if (bOrdinalIsO1)
						{
							// check to see if first data point for this series is "good"
							if ( m_dataOK[s][0] && m_dataOK[s][g1])
							{
								Point ptThisGroup = getCoords(s, g1);
								
								Point ptFirstGroup = getCoords(s, 0);
								
								BlackBoxIF bbRiserFirst = assignSeriesColor(s, g1);
								// Border is set to the fill colour, so the line takes the same
								// colour as the series' markers.
								bbRiserFirst.setBorderColor(bbRiserFirst.getFillColor());
								
								int nWidth = m_Perspective.getLineWidth(riserIdentObj);
								
								new DetLine(m_Detectiv, new IdentObj(258, s, g1), ptThisGroup.x, ptThisGroup.y, ptFirstGroup.x, ptFirstGroup.y, bbRiserFirst, null, nWidth);
							}
						}
						break;
					}
					else
					{
						int g2 = gEnumRM.peekAtNextGroup();
						iNextGroupValidData = g2;
						Assert.assert_(g2 >= 0 && g2 < m_nTotalGroups);
						if(!m_dataOK[s][iThisGroupValidData] || !m_dataOK[s][iNextGroupValidData])
							continue;
						BlackBoxIF bbRiser = assignSeriesColor(s, g1);
						bbRiser.setBorderColor(bbRiser.getFillColor()); 
							// on the line.. same as the color of the marker.
						Point ptG1 = getCoords(s, g1);
						Point ptG2 = getCoords(s, g2);
						
						int nWidth = m_Perspective.getLineWidth(riserIdentObj);
						new DetLine(m_Detectiv, new IdentObj(258, s, g1), ptG1.x, ptG1.y, ptG2.x, ptG2.y, bbRiser, null, nWidth);
					}
				}
			}
		}
	}

	/**
	 * Draws a marker at every valid point of line-type series when markers are enabled.
	 */
	protected void drawMarkers()
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		GroupsEnumerator gEnumRM = getResetGroupsEnumerator();
			
		if ( ! m_Perspective.getMarkerDisplay())
			return;

		while (sEnumRM.hasMoreElements())
		{
			int s = sEnumRM.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);
			if (m_seriesTypes[s] == 2)
			{
				IdentObj markerIdentObj = new IdentObj(-3, s);

				// Shapes repeat every m_nSeriesLooping series; with a looping count of 4, series 6
				// uses the shape of series 2.
				int nSeries = s % m_nSeriesLooping;
				MarkerTemplate mt = getMarkerShape(new IdentObj(-3, nSeries));

				gEnumRM.reset();
				while (gEnumRM.hasMoreElements())
				{
					int  g = gEnumRM.nextGroup();
					Assert.assert_(g >= 0 && g < m_nTotalGroups);

					if (m_dataOK[s][g])
					{
						Point pt = getCoords(s, g);
						int w = getMarkerSize(s, g);
						int h = w;
						// Square markers shrink the side that is larger in destination pixels; for
						// 100 by 100 virtual units mapping to 50 by 40 pixels, w becomes 100 * 40
						// / 50 = 80.
						if (m_Perspective.getSquareMarkers())
						{
							double ww = m_Perspective.m_VC.virtToDestWidth((double) w);
							double hh = m_Perspective.m_VC.virtToDestHeight((double) h);

							if (ww > hh)
								w = (int) ((double) w * hh / ww);
							else
								h = (int) ((double) h * ww / hh);
						}
						
						BlackBoxIF bb = assignSeriesColor(s, g);
						new MarkerObj(m_Detectiv, new IdentObj(259, s, g), mt, pt, w, h, bb, null, true);
					}
				}
			}
		}
	}
	
	/**
	 * Checks the depth preconditions once and then draws depth markers series by series;
	 * drawMarkersWithDepth checks them again for direct calls.
	 */
	protected void drawAllMarkersWithDepth()
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
	
		if ( ! m_Perspective.getMarkerDisplay())
			return;

		int z = m_Perspective.getDepthRadius();

		if (z <= 0)
			throw new AssertionException("Can't draw 2.5D markers without positive DepthRadius");
		if (m_Frame == null)
			throw new AssertionException("Can't draw 2.5D markers without m_Frame");
		
		while (sEnumRM.hasMoreElements())
		{
			int s = sEnumRM.nextSeries();
			drawMarkersWithDepth(s);
		}
	}

	/**
	 * Draws the markers of one line-type series with depth: each shape is expanded by DepthMarker
	 * into side polygons spanning the series' front and back depth planes, and each polygon
	 * becomes its own marker at the point moved to the front plane.
	 */
	protected void drawMarkersWithDepth(int s)
	{
		GroupsEnumerator gEnumRM = getResetGroupsEnumerator();
		Point pt = new Point();
		
		if ( ! m_Perspective.getMarkerDisplay())
			return;

		int z = m_Perspective.getDepthRadius();
		int zAngle = m_Perspective.getDepthAngle();

		if (z <= 0)
			throw new AssertionException("Can't draw 2.5D markers without positive DepthRadius");
		if (m_Frame == null)
			throw new AssertionException("Can't draw 2.5D markers without m_Frame");

		Assert.assert_(s >= 0 && s < m_nTotalSeries);
		if (m_seriesTypes[s] == 2)
		{
			//s is the actual (unsorted) series number
			int seriesLoop = s % m_nSeriesLooping;
			MarkerTemplate originalMT = getMarkerShape(new IdentObj(-3, seriesLoop));
			// Marker type 2 is replaced by the depth-circle template so it can be given side
			// faces.
			if (originalMT.m_markerType == 2)
				originalMT = new MarkerTemplate(MarkerTemplate.MARKER_DEPTHCIRCLE);
			Point depthOffsetPt_NextSeries;
			Point depthOffsetPt_ThisSeries;
			int deltaZ_ThisSeries;
			int deltaZ_NextSeries;
			if ((z > 0) && (m_nDepthPlanes > 0))
			{
				double thisSeriesDepthSteps = calcFrontOffset(m_seriesPlanes[s], m_nDepthPlanes);
				depthOffsetPt_ThisSeries = m_Frame.getDepthOffset(thisSeriesDepthSteps);
				double nextSeriesDepthSteps = calcBackOffset(m_seriesPlanes[s], m_nDepthPlanes);
				depthOffsetPt_NextSeries = m_Frame.getDepthOffset(nextSeriesDepthSteps);

				// Difference between the front and back offsets of this series' plane; despite the
				// variable names, the two deltas are the x and y parts of that difference, each
				// tripled.
				int deltaDepth_x = depthOffsetPt_ThisSeries.x - depthOffsetPt_NextSeries.x;
				int deltaDepth_y = depthOffsetPt_ThisSeries.y - depthOffsetPt_NextSeries.y;

				deltaZ_ThisSeries = 3 * deltaDepth_x;
				deltaZ_NextSeries = 3 * deltaDepth_y;
			}
			else
			{
				// With no depth planes the offsets are zero and the marker gets no depth.
				depthOffsetPt_ThisSeries = new Point();
				depthOffsetPt_NextSeries = new Point();
				deltaZ_ThisSeries = 0;
				deltaZ_NextSeries = 0;
			}

			gEnumRM.reset();
			while (gEnumRM.hasMoreElements())
			{
				// for each group (riser)
				int g = gEnumRM.nextGroup();
				Assert.assert_(g >= 0 && g < m_nTotalGroups);

				if (m_dataOK[s][g])
				{
					Point ptDepth = getCoords(s, g);
					pt.x = ptDepth.x - depthOffsetPt_ThisSeries.x;
					pt.y = ptDepth.y - depthOffsetPt_ThisSeries.y;
					
					int w = getMarkerSize(s, g);
					int h = w;
					if (m_Perspective.getSquareMarkers())
					{
						double ww = m_Perspective.m_VC.virtToDestWidth((double) w);
						double hh = m_Perspective.m_VC.virtToDestHeight((double) h);

						if (ww > hh)
							w = (int) ((double) w * hh / ww);
						else
							h = (int) ((double) h * ww / hh);
					}
											
					BlackBoxIF bb = assignSeriesColor(s, g);
					DepthMarker operationMarker = new DepthMarker();

					Vector sidePolys = operationMarker.createDepthMarker(originalMT, deltaZ_ThisSeries, deltaZ_NextSeries, zAngle);

					if (sidePolys != null)
					{
						for ( int iPoly = 0; iPoly < sidePolys.size(); iPoly++)
						{
							MarkerTemplate mt;
							IdentObj markerIdentObj = new IdentObj(259, s, g);
							// Each side polygon gets its polygon index as misc id, so the parts of
							// one marker stay distinct.
							markerIdentObj.setMiscID(iPoly);
							Polygon polyNow = (Polygon) sidePolys.elementAt(iPoly);
							mt = new MarkerTemplate(polyNow);
							new MarkerObj(m_Detectiv, markerIdentObj, mt, pt, w, h, bb, null, true);
						}
					}
				}
			}
		}
	}

    // finds the data range of an axis for the given scaling method
	protected MinMaxObj findLimits(int axisID, int scaling, boolean bMustIncludeZero, MinMaxObj clipMinMax)
	{
		double dataVal;
		
		MinMaxObj mm = findPreScaledLimits(axisID, scaling, bMustIncludeZero);
		if (mm != null)
			return mm;
		
		mm = new MinMaxObj(bMustIncludeZero);

		int axis;
		DataFormat dataFormat = m_Access.getDataFormat();
		int numDataItems = dataFormat.getNumDataItems();

		int[] seriesAxes = new int[m_nTotalSeries];

		for (int s = 0; s < m_nTotalSeries; s++)
			seriesAxes[s] = getAxisAssignment(s);

		setNonDataLimits(mm);	// graph-specific subclasses add their limits here
		
			
		if (scaling == 1)
		{
			for (int s = 0; s < m_nTotalSeries; s++)
			{
				axis = seriesAxes[s];

				// For Y1 and Y2 only series assigned to that axis count; other axes take every
				// series and filter by item association.
				if ((axisID == 0) || (axisID == 1))
				{
					if (axis != axisID)
						continue;
				}

				for (int g = 0; g < m_nTotalGroups; g++)
				{
					for (int di = 0; di < numDataItems; di++)
					{
						DataItem dataItem = dataFormat.getDataItem(di);

						if (dataItem.ignoreInScaling())
							continue;

						if (AxisTemplate.isSameType(dataItem.getAssocAxis(), axisID))
						{
							DatumObj chartDatum = getDataValue(s, g, dataItem);
							dataVal = chartDatum.m_fValue;
							if ( !chartDatum.m_bOK)
							{
								continue;
							}
							if (dataVal <= 0)
							{
								if (isBadValueInLogscale(axisID, dataVal))
								{
									continue;
								}
							}
							if(clipMinMax!=null)
							{
								if(dataVal<clipMinMax.getAdjMin())
									continue;
								if(dataVal>clipMinMax.getAdjMax())
									continue;
							}
							mm.testRawValue(dataVal);
						}
					}
				}
			}
		}
		else if (scaling == 2)
		{
			DatumObj chartDatum;
			for (int g = 0; g < m_nTotalGroups; g++)
			{
				// for each series for each group sum up the inner dimension
				SumObj cumulativeSum = new SumObj(); // creates 0'ed out sums

				for (int s = 0; s < m_nTotalSeries; s++)
				{
					axis = seriesAxes[s];

					if ((axisID == 0) || (axisID == 1))
					{
						if (axis != axisID)
							continue;
					}

					for (int di = 0; di < numDataItems; di++)
					{
						DataItem dataItem = dataFormat.getDataItem(di);

						if (dataItem.ignoreInScaling())
							continue;

						if (AxisTemplate.isSameType(dataItem.getAssocAxis(), axisID))
						{
							chartDatum = getDataValue(s, g, dataItem);
							dataVal = chartDatum.m_fValue;
							if ( !chartDatum.m_bOK)
							{
								continue;
							}
							if (dataVal <= 0)
							{
								if (isBadValueInLogscale(axisID, dataVal))
								{
									continue;
								}
							}
							
							boolean bPositive = dataVal >= 0.0;
							boolean bY2Axis = axisID == 1;                   
							int iGraphTypeBeingProcessed = m_seriesTypes[s];
    
							// Sums are kept per sign, axis and series type as in
							// processOneStackedValue, and each running sum is tested. For values
							// 3, -2 and 5 in one group and bucket the tested values are 3, -2 and
							// 8.
							double cumNow = cumulativeSum.getSum(bPositive,bY2Axis, iGraphTypeBeingProcessed);

							cumNow += dataVal;
							cumulativeSum.setSum(bPositive,bY2Axis, iGraphTypeBeingProcessed, cumNow);
							mm.testRawValue(cumNow);
						}
					}
				}
			}
		}
		else if (scaling == 3)
		{
			// is there any negative data for the axis
			boolean bNeg = false;
				
			seriesLoop:
			for (int s = 0; s < m_nTotalSeries; s++)
			{				
				axis = seriesAxes[s];
				if ((axisID == 0) || (axisID == 1))
				{
					if (axis != axisID)
						continue;
				}

				for (int g = 0; g < m_nTotalGroups; g++)
				{
					for (int di = 0; di < numDataItems; di++)
					{
						DataItem dataItem = dataFormat.getDataItem(di);

						if (dataItem.ignoreInScaling())
							continue;

						if (AxisTemplate.isSameType(dataItem.getAssocAxis(), axisID))
						{
							DatumObj chartDatum = getDataValue(s, g, dataItem);
							dataVal = chartDatum.m_fValue;
							if ( !chartDatum.m_bOK)
							{
								continue;
							}
							// if there is any negative return -1 to 1 range for all groups
							if (dataVal < 0)
							{
								bNeg = true;
								// One negative value is enough, so all loops are left at once.
								break seriesLoop;
							}
						}
					}
				}
			}

			// for each group set the range to 0 to 1
			mm.testRawValue(1.0);

			// put negative rangeMin if any data for axis is negative
			if (bNeg)
			{
				mm.testRawValue(-1.0);
			}
			else
				mm.testRawValue(0.0);
		}
		else if (scaling == 4) // linear
		{
			for (int s = 0; s < m_nTotalSeries; s++)
			{
				for (int g = 0; g < m_nTotalGroups; g++)
				{
					// linear scaling is only used for the X1 axis
					if (axisID != 4)
						throw new AssertionException("FindLimit should not be called for Y1 axis");
					for (int di = 0; di < numDataItems; di++)
					{
						DataItem dataItem = dataFormat.getDataItem(di);

						if (dataItem.ignoreInScaling())
							continue;

						DatumObj chartDatum = getDataValue(s, g, dataItem);
						dataVal = chartDatum.m_fValue;
						if ( !chartDatum.m_bOK)
						{
							continue;
						}
						if (dataVal <= 0)
						{
							if (isBadValueInLogscale(axisID, dataVal))
							{
								continue;
							}
						}
						mm.testRawValue(dataVal);
					}
				}
			}
		}
		else
			throw new AssertionException(1, 4, scaling);

		return mm;
	}

	// this gives the high coord for positive data and the low coord for
	// negative data. It is used only for basing riser heights and it needs
	// to be based on the axis that the series belongs to
	public int getBaseCoord(int s)
	{
		int base;
		RelativeAxisObj axis = whichAxisForSeries(s, null);

		boolean bAxisStartsAtZero = m_Perspective.getScaleFromZero() || (axis.hasNegData() && !m_bAbsolute);
		if ( bAxisStartsAtZero )
			base = (int) (axis.getValueCoord(0.0));
		else
		{
			base = (int) axis.getBaseCoord();
		}
		return base;
	}
	
    /**
     * Plain coordinate of the general data item, not the stacked one.
     */
    public int getDataCoord(int s, int g)
    {
        return getDataCoord(s,g, DataItem.DI_GENERAL, false);
    }

    // This gets the coordinate of the data value, 
	// calculating the value from the data passed in the spreadsheets
	public int getDataCoord(int s, int g, DataItem dataItem, boolean bGetCumulative)
	{
		RelativeAxisObj axis = whichAxisForSeries(s, dataItem);
		double fData = getDataValue(s, g, dataItem).m_fValue;

        if (bGetCumulative)
        {
            return getDataCoordCum(s,g,dataItem);
        }
        else
        	return (int)axis.getValueCoord(fData);
	}
	
	// returns the Y coordinate computed by the calcData methods
    public int getDataCoordCum(int s, int g, DataItem dataItem)
    {
        return(m_numYCoords[s][g]);
        
    }
 
    /**
     * Inverse of the coordinate mapping on the series' general axis; g is not used in the lookup.
     */
    public double getDataFromCoord(int s, int g, int coord)
    {
    	RelativeAxisObj axis = whichAxisForSeries(s, DataItem.DI_GENERAL);
    	return(axis.getValueFromCoord(coord));
    }
    
    public double getDataFromCoord(int s, int g, DataItem dataItem, int coord)
    {
    	RelativeAxisObj axis = whichAxisForSeries(s, dataItem);
    	return(axis.getValueFromCoord(coord));
    }
	
	/**
	 * In non-absolute riser-area charts negative values are turned positive (-4 becomes 4) and the
	 * OK flag is kept; other charts get the superclass value unchanged.
	 */
	public DatumObj getDataValue(int s, int g, DataItem dataItem)
	{
		DatumObj chartDatum = super.getDataValue(s, g, dataItem);
		double valueAdjusted = chartDatum.m_fValue;
		boolean bOK = chartDatum.m_bOK;
 
		if (m_gt.isRiserArea())
		if ( ! m_bAbsolute)
		if (valueAdjusted < 0.0)
		{
			valueAdjusted = - valueAdjusted;
		}
		// Force all the data to be positive in non-absolute riser area charts
		return new DatumObj(valueAdjusted, bOK);
	}

	/**
	 * Returns the split value of whichever of X1, Y1 or Y2 matches the given id, checked in that
	 * order, and NaN for null or any other axis.
	 */
	public double getAutoLowerSplitValue(IdentObj axis)
	{
		double splitVal = Double.NaN;
		if(axis==null)
			return(splitVal);
		
		if(m_X1Axis!=null && axis.equals(m_X1Axis.getAxisIdentObj()))
			splitVal = m_X1Axis.getAutoLowerSplitValue();
		else if(m_Y1Axis!=null && axis.equals(m_Y1Axis.getAxisIdentObj()))
			splitVal = m_Y1Axis.getAutoLowerSplitValue();
		else if(m_Y2Axis!=null && axis.equals(m_Y2Axis.getAxisIdentObj()))
			splitVal = m_Y2Axis.getAutoLowerSplitValue();
		return(splitVal);
	}
	
	public double getAutoHigherSplitValue(IdentObj axis)
	{
		double splitVal = Double.NaN;
		if(axis==null)
			return(splitVal);
		
		if(m_X1Axis!=null && axis.equals(m_X1Axis.getAxisIdentObj()))
			splitVal = m_X1Axis.getAutoHigherSplitValue();
		else if(m_Y1Axis!=null && axis.equals(m_Y1Axis.getAxisIdentObj()))
			splitVal = m_Y1Axis.getAutoHigherSplitValue();
		else if(m_Y2Axis!=null && axis.equals(m_Y2Axis.getAxisIdentObj()))
			splitVal = m_Y2Axis.getAutoHigherSplitValue();
		return(splitVal);
	}
	
	public int getMarkerSize(int s, int g)
	{
		return m_Perspective.getMarkerSize(s, g);
	}

	public MarkerTemplate getMarkerShape(IdentObj seriesID)
	{
		return m_Perspective.getMarkerTemplate(seriesID);
	}

	// snaps the data value to the nearest label value on the Y1 axis
	public double getQuantizedDataValue(int s, int g, DataItem dataItem)
	{
		double val = getDataValue(s, g, dataItem).m_fValue;

		if ( ! m_Perspective.getExactColorByHeight())
		{
			Vector tics = m_Y1Axis.getNumericLabelsAsDouble();
			int nTics = tics.size();
			Assert.assert_(nTics > 1);

			boolean bFound = false;
			for (int tic = 1; (tic < nTics) && ! bFound; tic++)
			{
				double val1 = ((Double) tics.elementAt(tic - 1)).doubleValue();
				double val2 = ((Double) tics.elementAt(tic)).doubleValue();
				double split = (val1 + val2) / 2.0;

				if (val < split)
				{
					val = val1;
					bFound = true;
				}
			}

			if ( ! bFound)
			{
				val = ((Double) tics.elementAt(nTics - 1)).doubleValue();
			}
		}
		return val;
	}
	
	public RelativeAxisObj getX1Axis()
	{
		return(m_X1Axis);
	}
	
	public RelativeAxisObj getY1Axis()
	{
		return(m_Y1Axis);
	}
	
	public RelativeAxisObj getY2Axis()
	{
		return(m_Y2Axis);
	}
	
	/**
	 * Clears every axis so the null checks in calc and the draw methods start from no axes.
	 */
	public void init(Perspective perspective)
	{
		super.init(perspective);
		m_O1Axis = m_X1Axis = m_Y1Axis = m_Y2Axis = m_Z1Axis = null;
	}

	protected boolean isAxisAscending(int s)
	{
		return whichAxisForSeries(s, DataItem.DI_GENERAL).isAscending();	// return whether or not axis ascending
	}

	/**
	 * True as soon as any enumerated series has type 1; the loop stops at the first match.
	 */
	public boolean isComboWithBar()
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		boolean r = false;
		while (sEnumRM.hasMoreElements() && !r)
		{
			int s = sEnumRM.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);
			if (m_seriesTypes[s] == 1)
				r = true;
		}
		return r;
	}

	/**
	 * True as soon as any enumerated series has a type other than 1.
	 */
	public boolean isComboWithNonBar()
	{
		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		boolean r = false;
		while (sEnumRM.hasMoreElements() && !r)
		{
			int s = sEnumRM.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);
			if (m_seriesTypes[s] != 1)
				r = true;
		}
		return r;
	}

    /**
     * True only while the zoom list reports a current zoom; the create*Axis methods use it before
     * asking for zoom limits.
     */
    public boolean isZoomingArmed()
    {
        boolean bSeededZoom = false;
        if (m_Perspective.getZoomList().isCurrentlyZoomed())
        {
        	bSeededZoom = true;
        }
        return(bSeededZoom);
    }
	
	// return the previous series that was assigned to the passed in axis looking backwards from s
	protected int prevSeriesForAxis(int s, int axis)
	{
		SeriesEnumerator sEnumRM = m_sEnumReverseForPrev;
		int prev = NO_PREVIOUS_SERIES;
		boolean bPassedS = false;

		sEnumRM.reset(); // should be looping backwards
		while (sEnumRM.hasMoreElements())
		{
			int futureS = sEnumRM.nextSeries();

			// NO_PREVIOUS_SERIES (-2) is returned when none matches.
			if (!bPassedS)	// waiting for reverse enum
			{
				bPassedS = futureS == s;
				continue;
			}
			if (getAxisAssignment(futureS) == axis)
			{
				prev = futureS;
				break;
			}
		}
		return prev;
	}
	
	// return the previous series that was assigned to the passed in axis looking backwards from s
	protected int prevSeriesForAxis(int s, int g, int axis, boolean bOnAxisSide)
	{
		int prev = NO_PREVIOUS_SERIES;
		
		int internalSeriesType = m_seriesTypes[s];
		SeriesEnumerator sEnumRM = m_sEnumReverseForPrev;
		sEnumRM.reset();
		boolean bPassedS = false;

		while (sEnumRM.hasMoreElements())
		{
			int futureS = sEnumRM.nextSeries();

			if (!bPassedS)	// waiting for reverse enum
			{
				bPassedS = futureS == s;
				continue;
			}

			// get the future series axis and as long as its the same...
			int futureAxis = getAxisAssignment(futureS);
			if (futureAxis != axis)
				continue;
			if(!m_dataOK[futureS][g])
			{
				continue;
			}
			
			// and it is on the same side of the axis zero line
			RelativeAxisObj assocAxis=null;
			if (futureAxis == 0)
				assocAxis = m_Y1Axis;
			else if (futureAxis == 1)
				assocAxis = m_Y2Axis;
			else if (futureAxis == 4)
				assocAxis = m_X1Axis;
            else if (futureAxis == 5)
				assocAxis = m_Z1Axis;
			else
				throw new AssertionException("Invalid axis = " + futureAxis);
			// The side test compares screen coordinates: a coordinate smaller than the zero line's
			// counts as below here, whatever the axis direction.
			int axisZeroLine = (int) assocAxis.getValueCoord(0.0);
					
			//return the series if both it and the current series are on the same side
			// of the axis's zero line
			
			boolean bTestSiteBelowZeroLine = m_numYCoords[futureS][g] < axisZeroLine;
			boolean bSeriesBelowZeroLine = bOnAxisSide;
			
			if ((bTestSiteBelowZeroLine == bSeriesBelowZeroLine))
			{
				// series is assigned to the right axis & above/below the axis
				if	( m_seriesTypes[futureS] == internalSeriesType)
				{
					// want to overdraw only those series with the same graph types
					prev = futureS;
					break;
				}
			}
		}

		return prev;
	}
	
	protected int prevSeriesForAxis(int s, int g, RelativeAxisObj axisObj, boolean bLessThanZeroLine)
	{
		return prevSeriesForAxis(s, g, axisObj.getAxisObjID(), bLessThanZeroLine);
	}
		
	protected int prevSeriesForAxis(int s, RelativeAxisObj axisObj)
	{
		return prevSeriesForAxis(s, axisObj.getAxisObjID());
	}
	
	/**
	 * Adds one value to the matching bucket of cumulativeSum and maps the new running total to a
	 * coordinate. If the total falls in the axis's ignored off-scale range, the point is hidden
	 * and the bucket is not updated, so later series stack on the last accepted total.
	 */
	protected void processOneStackedValue(int s, int g, RelativeAxisObj axisObj, double fData, SumObj cumulativeSum)
	{
		boolean bPositive = fData >= 0.0;
		// Compared by reference with m_Y2Axis, so any other axis object uses the Y1 buckets.
		boolean bY2Axis = axisObj == m_Y2Axis;
		int iGraphTypeBeingProcessed = m_seriesTypes[s];

		double cumNow = cumulativeSum.getSum(bPositive,bY2Axis, iGraphTypeBeingProcessed);

		cumNow += fData;
		if (isIgnoredOffScale(axisObj, cumNow))
		{
			m_dataOK[s][g] = false;
		}
		else
		{
			cumulativeSum.setSum(bPositive,bY2Axis, iGraphTypeBeingProcessed, cumNow);
			m_numYCoords[s][g] = (int)axisObj.getValueCoord(cumNow);
		}
	}
	
	/**
	 * Releases each existing axis first, then the superclass references.
	 */
	public void releaseReferences()
	{
		if ( m_O1Axis != null )
			m_O1Axis.releaseReferences();
		if (m_X1Axis != null)
			m_X1Axis.releaseReferences();
		if (m_Y1Axis != null)
			m_Y1Axis.releaseReferences();
		if (m_Y2Axis != null)
			m_Y2Axis.releaseReferences();
		if (m_Z1Axis != null)
			m_Z1Axis.releaseReferences();
		super.releaseReferences();
	}

	/**
	 * True only when the enumerated series include at least one on Y1 and at least one on Y2; the
	 * loop stops once both are seen.
	 */
	public boolean seriesAssignedToBothAxes()
	{
		int seenY1 = 0, seenY2 = 0;

		SeriesEnumerator sEnumRM = getResetSeriesEnumerator();
		while (sEnumRM.hasMoreElements())
		{
			int s = sEnumRM.nextSeries();
			Assert.assert_(s >= 0 && s < m_nTotalSeries);
			
			int axis = getAxisAssignment(s);
			seenY1 |= (axis == 0) ? 1 : 0;
			seenY2 |= (axis == 1) ? 1 : 0;
			
			if (seenY1 != 0 && seenY2 != 0)
				break;
		}
		return (seenY1 != 0) && (seenY2 != 0);
	} // seriesAssignedToBothAxes 

	/**
	 * Empty hook; subclasses can add fixed limits to mm before findLimits scans the data.
	 */
	public void setNonDataLimits(MinMaxObj mm)
	{
	}
	
	/**
	 * Resolves the axis for a series and item: a null item or association 0 falls back to the
	 * series' own axis assignment, then 0, 4, 1 and 5 map to Y1, X1, Y2 and Z1. An unknown code,
	 * or a mapped axis that was never created, prints the item and triggers the assertion.
	 */
	protected RelativeAxisObj whichAxisForSeries(int s, DataItem dataItem)
	{
		RelativeAxisObj axis = null;
		int axisAssign;
		if ( dataItem == null)
			axisAssign = 0;
		else
			axisAssign = dataItem.getAssocAxis();

		// 0 means: use the axis the series is assigned to
		if	(axisAssign == 0)
			axisAssign = getAxisAssignment(s);

		switch	(axisAssign)
		{
			case	0:
				axis = m_Y1Axis;
				break;
			case	4:
				axis = m_X1Axis;
				break;
			case	1:
				axis = m_Y2Axis;
				break;
			case	5:
				axis = m_Z1Axis;
				break;
			default : break;
		}
		if ( axis == null)
		{
			if ( dataItem == null)
				System.out.println("item = null");
			else
				System.out.println("item = " + dataItem.toString());
			Assert.assert__4(axis, "unknown axis associated with s = " + s + ", axis = " + axisAssign);
		}
		return axis;
	}

// find out which ordinal type to use for the current graph type
	protected int whichOrdType()
	{
		int nordType;
		if	(m_gt.isRiserBar() && m_bAbsolute)
			nordType = 0;
		else if (m_gt.isRiserBar() && m_bStacked && m_gt.isDualY() && !m_gt.isBipolar() && seriesAssignedToBothAxes())
			nordType = 3;
		else if (m_gt.isRiserArea())
		{
			if	(isComboWithBar())
				nordType = 2;
			else
				nordType = 6;
		}
		else if	(m_gt.isRiserMarker())
			nordType = 2;
		else
			nordType = 1;
				
		return nordType;
	}

	/**
	* Replaces every occurrence of sFindStr in sOldStr with sReplaceWithStr.
	*/
	String ReplaceMacro(String sOldStr, String sFindStr, String sReplaceWithStr)
	{
		String sNewStr = new String("");
		String sTestStr, sSubStr1, sSubStr2;
		int nPos;

		sTestStr = sOldStr; // init runtime
		int nStart = 0;

		while (true)
		{
			// Each search resumes after the last inserted text, so replacement text is not
			// searched again.
			nPos = sTestStr.indexOf(sFindStr, nStart);
			if (nPos == -1)
				break;

			sSubStr1 = sTestStr.substring(0, nPos);
			sSubStr2 = sSubStr1 + sReplaceWithStr;
			nPos = nPos + sFindStr.length();
			sSubStr1 = sTestStr.substring(nPos, sTestStr.length());
			sNewStr = sSubStr2 + sSubStr1;
			sTestStr = sNewStr; // now look for the next one
			nStart = sSubStr2.length();

		} // loop until no more found

		return sTestStr;
	}

    
    /**
     * Turns the per-item strings into one scatter or bubble label using the perspective's
     * template.
     */
    protected abstract String processDataTextTemplate(String[] dataTextStrings, String sTemplate);

	/**
	 * Returns the drawing position of point (s, g); used for labels, lines and markers.
	 */
	protected abstract Point getCoords(int s, int g);

}
