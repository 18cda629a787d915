/*
 * Builds a fixed catalogue of chart settings, each an Attr holding a numeric id, a display name, a
 * default value and, for many of them, an inclusive numeric range. The public static constants are
 * created once when the class loads and serve as shared keys; equals compares id and name and
 * hashCode returns the id, so an Attr works as a hash key and a deserialized copy still equals its
 * constant. The only validation here is rangeCheckIfPossible, which throws AssertionException for
 * a number outside the range and accepts anything else. Defaults are read with getDefault and can
 * be replaced for the whole process with setDefault.
 */
package tdg;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;

/**
 * Final, so no subclass can change equals or hashCode. Each public constant is one shared instance
 * that any part of the program can reach. Serializable lets an Attr travel inside serialized
 * objects. That works only if its default value is serializable too, which Boolean, Integer,
 * Double, String, Color and Rectangle all are.
 */
public final class Attr implements Serializable
{
	/**
	 * Boolean defaults like this one use the three-argument constructor, so no range is recorded
	 * and rangeCheckIfPossible accepts any value for them.
	 */
	public static final Attr ConnectLineMarkers = new Attr(1, "ConnectLineMarkers", new Boolean(true));
	public static final Attr ConnectScatterMarkers = new Attr(2, "ConnectScatterMarkers", new Boolean(false));
	/**
	 * The five-argument form stores an inclusive range and turns range checking on. A Double such
	 * as 50.0 is checked through doubleValue, so for 0..100 the values 0.0 and 100.0 pass and
	 * 100.5 throws AssertionException.
	 */
	public static final Attr CubeFocusFactor = new Attr(3, "CubeFocusFactor", new Double(50.0), 0D, 100D);
	public static final Attr CubeSizeX = new Attr(4, "CubeSizeX", new Double(30.0), 0D, 100D);
	public static final Attr CubeSizeY = new Attr(5, "CubeSizeY", new Double(17.5), 0D, 100D);
	public static final Attr CubeSizeZ = new Attr(6, "CubeSizeZ", new Double(30.0), 0D, 100D);
	public static final Attr CubeTranslationX = new Attr(7, "CubeTranslationX", new Double(50.0), 0D, 100D);
	public static final Attr CubeTranslationY = new Attr(8, "CubeTranslationY", new Double(50.0), 0D, 100D);
	public static final Attr CubeTranslationZ = new Attr(9, "CubeTranslationZ", new Double(50.0), 0D, 100D);
	public static final Attr CubeViewerX = new Attr(10, "CubeViewerX", new Double(50.0), 0D, 100D);
	public static final Attr CubeViewerY = new Attr(11, "CubeViewerY", new Double(100.0), 0D, 100D);
	public static final Attr CubeViewerZ = new Attr(12, "CubeViewerZ", new Double(33.0), 0D, 100D);
	public static final Attr CubeIsometricProjection = new Attr(13, "CubeIsometricProjection", new Boolean(false));
	public static final Attr SquareMarkers = new Attr(14, "SquareMarkers", new Boolean(true));
	public static final Attr CubeSquareRisers = new Attr(15, "CubeSquareRisers", new Boolean(true));
	/**
	 * Integer defaults are checked the same way after widening to double. Here the range 0..2
	 * accepts 0, 1 and 2 and rejects 3 or -1. The meaning of each code is left to the code that
	 * reads this setting.
	 */
	public static final Attr ColorMode = new Attr(16, "ColorMode", new Integer(0), 0D, 2D);
	public static final Attr Autoshading = new Attr(17, "Autoshading", new Boolean(true));
	public static final Attr ManualRedraw = new Attr(18, "ManualRedraw", new Boolean(false));
	public static final Attr CubeWallThickX = new Attr(19, "CubeWallThickX", new Double(25.0), 0D, 100D);
	public static final Attr CubeWallThickY = new Attr(20, "CubeWallThickY", new Double(30.0), 0D, 100D);
	public static final Attr CubeWallThickZ = new Attr(21, "CubeWallThickZ", new Double(25.0), 0D, 100D);
	public static final Attr CubeZoomFactor = new Attr(22, "CubeZoomFactor", new Double(50.0), 0D, 100D);
	public static final Attr DataItemsAlongSeries = new Attr(23, "DataItemsAlongSeries", new Boolean(true));
	/**
	 * The range starts below zero, so -1 is accepted alongside 0..17, while -2 or 18 throws. The
	 * same -1..17 range recurs for the other format settings further down.
	 */
	public static final Attr DataTextFormat = new Attr(24, "DataTextFormat", new Integer(0), -1D, 17D);
	/**
	 * The inclusive bound of 360 lets both 0 and 360 pass here, unlike PieRotate below, whose
	 * upper limit is 359.
	 */
	public static final Attr DataTextAngleDefault = new Attr(25, "DataTextAngleDefault", new Integer(90), 0D, 360D);
	public static final Attr DataTextDisplay = new Attr(26, "DataTextDisplay", new Boolean(false));
	public static final Attr DataTextRadiusDefault = new Attr(27, "DataTextRadiusDefault", new Integer(25), 0D, 100D);
	public static final Attr DepthAngle = new Attr(28, "DepthAngle", new Integer(45), 0D, 180D);
	public static final Attr DepthRadius = new Attr(29, "DepthRadius", new Integer(40), 0D, 100D);
	public static final Attr Display3DFloor = new Attr(30, "Display3DFloor", new Boolean(true));
	public static final Attr Display3DLeftWall = new Attr(31, "Display3DLeftWall", new Boolean(true));
	public static final Attr Display3DRightWall = new Attr(32, "Display3DRightWall", new Boolean(true));
	/**
	 * The range is narrower than 0..100. A value of 5 or 95 throws, while 10 and 90 pass because
	 * both bounds are inclusive.
	 */
	public static final Attr DualAxisSplitPosition = new Attr(33, "DualAxisSplitPosition", new Integer(50), 10D, 90D);
	public static final Attr FootnoteAutofit = new Attr(34, "FootnoteAutofit", new Boolean(false));
	public static final Attr FootnoteDisplay = new Attr(35, "FootnoteDisplay", new Boolean(true));
	/**
	 * String defaults carry no range. The empty string is a separate new String instance, so
	 * compare it with equals rather than ==.
	 */
	public static final Attr FootnoteString = new Attr(36, "FootnoteString", new String(""));
	public static final Attr FrameDisplay = new Attr(37, "FrameDisplay", new Boolean(true));
	public static final Attr Grid3DFloorDisplayX = new Attr(38, "Grid3DFloorDisplayX", new Boolean(false));
	public static final Attr Grid3DFloorDisplayZ = new Attr(39, "Grid3DFloorDisplayZ", new Boolean(false));
	public static final Attr Grid3DLeftWallDisplayY = new Attr(40, "Grid3DLeftWallDisplayY", new Boolean(false));
	public static final Attr Grid3DLeftWallDisplayZ = new Attr(41, "Grid3DLeftWallDisplayZ", new Boolean(true));
	public static final Attr Grid3DRightWallDisplayX = new Attr(42, "Grid3DRightWallDisplayX", new Boolean(false));
	public static final Attr Grid3DRightWallDisplayY = new Attr(43, "Grid3DRightWallDisplayY", new Boolean(true));
	public static final Attr Grid3DRiserDisplayX = new Attr(44, "Grid3DRiserDisplayX", new Boolean(false));
	public static final Attr Grid3DRiserDisplayY = new Attr(45, "Grid3DRiserDisplayY", new Boolean(false));
	public static final Attr Grid3DRiserDisplayZ = new Attr(46, "Grid3DRiserDisplayZ", new Boolean(false));
	public static final Attr LegendAutomatic = new Attr(47, "LegendAutomatic", new Boolean(true));
	public static final Attr LegendDisplay = new Attr(48, "LegendDisplay", new Boolean(true));
	public static final Attr LegendMarkerPosition = new Attr(49, "LegendMarkerPosition", new Integer(0), 0D, 4D);
	public static final Attr LegendTextAutofit = new Attr(50, "LegendTextAutofit", new Boolean(false));
	public static final Attr MarkerDisplay = new Attr(51, "MarkerDisplay", new Boolean(true));
	public static final Attr MarkerSizeDefault = new Attr(52, "MarkerSizeDefault", new Integer(30), 0D, 100D);
	public static final Attr O1AxisSide = new Attr(53, "O1AxisSide", new Integer(0), 0D, 2D);
	public static final Attr O1ExcludeMaxLabel = new Attr(54, "O1ExcludeMaxLabel", new Boolean(false));
	public static final Attr O1ExcludeMinLabel = new Attr(55, "O1ExcludeMinLabel", new Boolean(false));
	public static final Attr O1LabelAutofit = new Attr(56, "O1LabelAutofit", new Boolean(false));
	public static final Attr O1LabelDisplay = new Attr(57, "O1LabelDisplay", new Boolean(true));
	public static final Attr O1LabelStagger = new Attr(58, "O1LabelStagger", new Boolean(false));
	public static final Attr O1LabelWrap = new Attr(59, "O1LabelWrap", new Boolean(false));
	public static final Attr O1MajorGridDisplay = new Attr(60, "O1MajorGridDisplay", new Boolean(true));
	public static final Attr O1MajorGridStyle = new Attr(61, "O1MajorGridStyle", new Integer(0), 0D, 4D);
	public static final Attr O1MinorGridDisplay = new Attr(62, "O1MinorGridDisplay", new Boolean(false));
	public static final Attr O1MinorGridStyle = new Attr(63, "O1MinorGridStyle", new Integer(0), 0D, 4D);
	public static final Attr O1TitleAutofit = new Attr(64, "O1TitleAutofit", new Boolean(false));
	public static final Attr O1TitleDisplay = new Attr(65, "O1TitleDisplay", new Boolean(true));
	public static final Attr O1TitleString = new Attr(66, "O1TitleString", new String(""));
	public static final Attr O2ExcludeMaxLabel = new Attr(67, "O2ExcludeMaxLabel", new Boolean(false));
	public static final Attr O2ExcludeMinLabel = new Attr(68, "O2ExcludeMinLabel", new Boolean(false));
	public static final Attr O2LabelAutofit = new Attr(69, "O2LabelAutofit", new Boolean(false));
	public static final Attr O2LabelDisplay = new Attr(70, "O2LabelDisplay", new Boolean(true));
	public static final Attr StockCloseTicksDisplay = new Attr(71, "StockCloseTicksDisplay", new Boolean(true));
	public static final Attr StockOpenTicksDisplay = new Attr(72, "StockOpenTicksDisplay", new Boolean(true));
	public static final Attr StockCloseSplitDisplay = new Attr(73, "StockCloseSplitDisplay", new Boolean(true));
	public static final Attr UseOffScreen = new Attr(74, "UseOffScreen", new Boolean(true));
	public static final Attr O2LabelWrap = new Attr(75, "O2LabelWrap", new Boolean(false));
	public static final Attr O2TitleAutofit = new Attr(76, "O2TitleAutofit", new Boolean(false));
	public static final Attr O2TitleDisplay = new Attr(77, "O2TitleDisplay", new Boolean(true));
	public static final Attr O2TitleString = new Attr(78, "O2TitleString", new String(""));
	public static final Attr CubePanX = new Attr(79, "CubePanX", new Double(0), 0D, 100D);
	public static final Attr CubePanY = new Attr(80, "CubePanY", new Double(0), 0D, 100D);
	public static final Attr PieDepth = new Attr(81, "PieDepth", new Integer(30), 0D, 100D);
	/**
	 * The minimum is written as the int literal 0 and is widened to 0.0 by the double parameter,
	 * so it acts exactly like 0D. PiesPerRow and the Viewable and ScrollOffset settings below do
	 * the same.
	 */
	public static final Attr PieFeelerTextDisplay = new Attr(82, "PieFeelerTextDisplay", new Integer(1), 0, 3D);
	public static final Attr PieFeelerTextFormat = new Attr(83, "PieFeelerTextFormat", new Integer(0), -1D, 17D);
	public static final Attr PieLabelDisplay = new Attr(84, "PieLabelDisplay", new Integer(1), 0D, 3D);
	public static final Attr PieRingSize = new Attr(85, "PieRingSize", new Integer(30), 0D, 100D);
	public static final Attr PieRingTotalDisplay = new Attr(86, "PieRingTotalDisplay", new Boolean(true));
	/**
	 * With a maximum of 359, the value 360 throws here even though DataTextAngleDefault accepts
	 * it.
	 */
	public static final Attr PieRotate = new Attr(87, "PieRotate", new Integer(0), 0D, 359D);
	public static final Attr PiesPerRow = new Attr(88, "PiesPerRow", new Integer(2), 0, 32D);
	public static final Attr PieTilt = new Attr(89, "PieTilt", new Integer(10), 0D, 100D);
	public static final Attr ReshapeEnable = new Attr(90, "ReshapeEnable", new Boolean(true));
	public static final Attr ResizeBarMode = new Attr(91, "ResizeBarMode", new Boolean(false));
	/**
	 * The minimum is 1, so 0 is rejected. Default 1 is the lowest allowed value, and 500 is the
	 * highest.
	 */
	public static final Attr GridCount = new Attr(92, "GridCount", new Integer(1), 1D, 500D);
	/**
	 * No range is given for this Double, so the three-argument constructor stores
	 * -Double.MAX_VALUE and Double.MAX_VALUE but leaves range checking off. Any number, negative
	 * ones included, passes rangeCheckIfPossible.
	 */
	public static final Attr Stock52WeekHighValue = new Attr(93, "Stock52WeekHighValue", new Double(40));
	public static final Attr ReverseGroups = new Attr(94, "ReverseGroups", new Boolean(false));
	public static final Attr ReverseSeries = new Attr(95, "ReverseSeries", new Boolean(false));
	public static final Attr Riser3DThicknessY = new Attr(96, "Riser3DThicknessY", new Integer(75), 0D, 100D);
	public static final Attr RiserBarGroupSpacing = new Attr(97, "RiserBarGroupSpacing", new Integer(25), 0D, 100D);
	public static final Attr RiserWidth = new Attr(98, "RiserWidth", new Integer(75), 0D, 100D);
	public static final Attr ScaleFromZero = new Attr(99, "ScaleFromZero", new Boolean(true));
	public static final Attr SelectionEnable = new Attr(100, "SelectionEnable", new Integer(3), 0D, 5D);
	public static final Attr SelectionEnableMove = new Attr(101, "SelectionEnableMove", new Boolean(true));
	public static final Attr SeriesAreRows = new Attr(102, "SeriesAreRows", new Boolean(true));
	/**
	 * This default allows negative offsets down to -20, while ShadowXOffset further down allows
	 * only 0..20. A value of -5 passes here and throws there.
	 */
	public static final Attr ShadowXOffsetDefault = new Attr(103, "ShadowXOffsetDefault", new Integer(2), -20D, 20D);
	public static final Attr ShadowYOffsetDefault = new Attr(104, "ShadowYOffsetDefault", new Integer(2), -20D, 20D);
	public static final Attr Stock52WeekHighDisplay = new Attr(105, "Stock52WeekHighDisplay", new Boolean(true));
	public static final Attr Stock52WeekLowDisplay = new Attr(106, "Stock52WeekLowDisplay", new Boolean(true));
	public static final Attr StockMovingAverageDisplay = new Attr(107, "StockMovingAverageDisplay", new Boolean(true));
	public static final Attr StockTickLength = new Attr(108, "StockTickLength", new Integer(50), 0D, 100D);
	public static final Attr SubtitleAutofit = new Attr(109, "SubtitleAutofit", new Boolean(false));
	public static final Attr SubtitleDisplay = new Attr(110, "SubtitleDisplay", new Boolean(true));
	public static final Attr SubtitleString = new Attr(111, "SubtitleString", new String(""));
	public static final Attr TitleAutofit = new Attr(112, "TitleAutofit", new Boolean(false));
	public static final Attr TitleDisplay = new Attr(113, "TitleDisplay", new Boolean(true));
	public static final Attr TitleString = new Attr(114, "TitleString", new String(""));
	public static final Attr ToolTipDisplay = new Attr(115, "ToolTipDisplay", new Boolean(false));
	public static final Attr ToolTipMode = new Attr(116, "ToolTipMode", new Boolean(false));
	public static final Attr UseSeriesShapes = new Attr(117, "UseSeriesShapes", new Boolean(false));
	public static final Attr Viewing3DAnglePreset = new Attr(118, "Viewing3DAnglePreset", new Integer(0), -1D, 15D);
	public static final Attr X1AxisDescending = new Attr(119, "X1AxisDescending", new Boolean(true));
	public static final Attr X1AxisSide = new Attr(120, "X1AxisSide", new Integer(0), 0D, 2D);
	public static final Attr X1OffScaleDisplay = new Attr(121, "X1OffScaleDisplay", new Boolean(true));
	public static final Attr X1ExcludeMaxLabel = new Attr(122, "X1ExcludeMaxLabel", new Boolean(false));
	public static final Attr X1ExcludeMinLabel = new Attr(123, "X1ExcludeMinLabel", new Boolean(false));
	public static final Attr X1LabelAutofit = new Attr(124, "X1LabelAutofit", new Boolean(false));
	public static final Attr Y2TitleDisplay = new Attr(125, "Y2TitleDisplay", new Boolean(true));
	public static final Attr X1LabelDisplay = new Attr(126, "X1LabelDisplay", new Boolean(true));
	public static final Attr X1LabelFormat = new Attr(127, "X1LabelFormat", new Integer(0), -1D, 17D);
	public static final Attr X1LabelStagger = new Attr(128, "X1LabelStagger", new Boolean(false));
	public static final Attr X1LogScale = new Attr(129, "X1LogScale", new Boolean(false));
	public static final Attr X1MajorGridDisplay = new Attr(130, "X1MajorGridDisplay", new Boolean(true));
	/**
	 * Grid steps and scale limits like this one have no range, so zero or negative values are not
	 * rejected by rangeCheckIfPossible.
	 */
	public static final Attr X1MajorGridStep = new Attr(131, "X1MajorGridStep", new Double(20.0));
	public static final Attr X1MajorGridStepAuto = new Attr(132, "X1MajorGridStepAuto", new Boolean(true));
	public static final Attr X1MajorGridStyle = new Attr(133, "X1MajorGridStyle", new Integer(0), 0D, 4D);
	public static final Attr X1MinorGridDisplay = new Attr(134, "X1MinorGridDisplay", new Boolean(true));
	public static final Attr X1MinorGridStep = new Attr(135, "X1MinorGridStep", new Double(10.0));
	public static final Attr X1MinorGridStepAuto = new Attr(136, "X1MinorGridStepAuto", new Boolean(true));
	public static final Attr X1MinorGridStyle = new Attr(137, "X1MinorGridStyle", new Integer(0), 0D, 4D);
	public static final Attr X1MustIncludeZero = new Attr(138, "X1MustIncludeZero", new Boolean(false));
	public static final Attr X1ScaleMax = new Attr(139, "X1ScaleMax", new Double(100.0));
	public static final Attr X1ScaleMaxAuto = new Attr(140, "X1ScaleMaxAuto", new Boolean(true));
	public static final Attr X1ScaleMin = new Attr(141, "X1ScaleMin", new Double(0));
	public static final Attr X1ScaleMinAuto = new Attr(142, "X1ScaleMinAuto", new Boolean(true));
	public static final Attr X1TitleAutofit = new Attr(143, "X1TitleAutofit", new Boolean(false));
	public static final Attr X1TitleDisplay = new Attr(144, "X1TitleDisplay", new Boolean(true));
	public static final Attr X1TitleString = new Attr(145, "X1TitleString", new String(""));
	public static final Attr X1ZeroLineDisplay = new Attr(146, "X1ZeroLineDisplay", new Boolean(false));
	public static final Attr Y1AxisDescending = new Attr(147, "Y1AxisDescending", new Boolean(true));
	public static final Attr Y1AxisSide = new Attr(148, "Y1AxisSide", new Integer(0), 0D, 2D);
	public static final Attr Y1OffScaleDisplay = new Attr(149, "Y1OffScaleDisplay", new Boolean(true));
	public static final Attr Y1ExcludeMaxLabel = new Attr(150, "Y1ExcludeMaxLabel", new Boolean(false));
	public static final Attr O1LabelAutoSkip = new Attr(151, "O1LabelAutoSkip", new Integer(0), 0D, 2D);
	/**
	 * Skip counts and positions declared without a range accept any Integer, negative ones
	 * included, since range checking is off for them.
	 */
	public static final Attr O1LabelSkipCount = new Attr(152, "O1LabelSkipCount", new Integer(0));
	public static final Attr O1LabelSkipBegin = new Attr(153, "O1LabelSkipBegin", new Integer(0));
	public static final Attr AutoSkip = new Attr(154, "AutoSkip", new Integer(0), 0D, 2D);
	public static final Attr SkipBegin = new Attr(155, "SkipBegin", new Integer(0));
	public static final Attr SkipCount = new Attr(156, "SkipCount", new Integer(0));
	/**
	 * Declared without a range, this large default is stored as is and never compared against
	 * bounds.
	 */
	public static final Attr QuadrantLineValueX = new Attr(157, "QuadrantLineValueX", new Double(1.234567e301));
	public static final Attr QuadrantLineValueY = new Attr(158, "QuadrantLineValueY", new Double(1.234567e301));
	public static final Attr ExactColorByHeight = new Attr(159, "ExactColorByHeight", new Boolean(true));
	public static final Attr ViewableSeries = new Attr(160, "ViewableSeries", new Integer(0), 0,  100D);
	public static final Attr ViewableGroups = new Attr(161, "ViewableGroups", new Integer(0), 0, 100D);
	public static final Attr ViewableSeriesStock = new Attr(162, "ViewableSeriesStock", new Integer(0), 0, 100D);
	public static final Attr ViewableGroupsStock = new Attr(163, "ViewableGroupsStock", new Integer(52), 0, 100D);
	public static final Attr ScrollOffsetSeries = new Attr(164, "ScrollOffsetSeries", new Integer(0), 0, 10000D);
	public static final Attr ScrollOffsetGroup = new Attr(165, "ScrollOffsetGroup", new Integer(0), 0, 10000D);
	/**
	 * The minimum is passed as the int literal 1 and widened to 1.0, so 0 throws and 128 passes.
	 */
	public static final Attr SeriesLooping = new Attr(166, "SeriesLooping", new Integer(32), 1, 128D);
	/**
	 * The range runs 20..100, so a value of 10 throws while the default of 50 passes.
	 */
	public static final Attr ZoomPercentage = new Attr(167, "ZoomPercentage", new Double(50), 20D, 100D);
	public static final Attr RiserBorderMode = new Attr(168, "RiserBorderMode", new Integer(2), 0D, 2D);
	public static final Attr FontSizeAbsolute = new Attr(169, "FontSizeAbsolute", new Boolean(false));
	public static final Attr OtherSeries = new Attr(170, "OtherSeries", new Boolean(false));
	/**
	 * The fractional minimum means 0.01 passes while 0.005 or 0 throws. Integer values are also
	 * compared as doubles, so Integer 50 passes and 51 throws.
	 */
	public static final Attr OtherPercentage = new Attr(171, "OtherPercentage", new Double(0.5), 0.01D, 50D);
	public static final Attr CubeRiserInterpolation = new Attr(172, "CubeRiserInterpolation", new Integer(0), 0D, 2D);
	public static final Attr OverdrawSkip = new Attr(173, "OverdrawSkip", new Boolean(true));
	public static final Attr InterpretAsHLOC = new Attr(174, "InterpretAsHLOC", new Boolean(false));
	public static final Attr UseSeriesBorderDefaults = new Attr(175, "UseSeriesBorderDefaults", new Boolean(false));
	/**
	 * A Color default is not a Number, so even a ranged Attr would skip it. This one has no range
	 * at all. A new Color is built from the RGB of Color.black rather than sharing that constant.
	 */
	public static final Attr SeriesDefaultBorderColor = new Attr(176, "SeriesDefaultBorderColor", new Color(java.awt.Color.black.getRGB()));
	public static final Attr SeriesDefaultTransparentBorderColor = new Attr(177, "SeriesDefaultTransparentBorderColor", new Boolean(false));
	public static final Attr StackedDataValueSum = new Attr(178, "StackedDataValueSum", new Boolean(true));
	public static final Attr ValidGroupsMin = new Attr(179, "ValidGroupsMin", new Integer(1), 0D, 10D);
	public static final Attr ValidSeriesMin = new Attr(180, "ValidSeriesMin", new Integer(1), 0D, 10D);
	public static final Attr CurveFitType = new Attr(181, "CurveFitType", new Integer(0), 0D, 11D);
	public static final Attr CurveFitPolynomialOrder = new Attr(182, "CurveFitPolynomialOrder", new Integer(3), 0D, 10D);
	/**
	 * The range 1..200 rules out 0 segments. The default 50 lies inside it.
	 */
	public static final Attr CurveFitNumSegments = new Attr(183, "CurveFitNumSegments", new Integer(50), 1D, 200D);
	public static final Attr CurveFitEquationDisplay = new Attr(184, "CurveFitEquationDisplay", new Boolean(true));
	public static final Attr CurveFitHighOrderFirst = new Attr(185, "CurveFitHighOrderFirst", new Boolean(true));
	public static final Attr DeadZonePercent = new Attr(186, "DeadZonePercent", new Integer(0), 0D, 100D);
	public static final Attr Y1ExcludeMinLabel = new Attr(187, "Y1ExcludeMinLabel", new Boolean(false));
	public static final Attr Y1LabelAutofit = new Attr(188, "Y1LabelAutofit", new Boolean(false));
	public static final Attr Y1LabelDisplay = new Attr(189, "Y1LabelDisplay", new Boolean(true));
	public static final Attr Y1LabelFormat = new Attr(190, "Y1LabelFormat", new Integer(0), -1D, 17D);
	public static final Attr Y1LabelStagger = new Attr(191, "Y1LabelStagger", new Boolean(false));
	public static final Attr Y1LogScale = new Attr(192, "Y1LogScale", new Boolean(false));
	public static final Attr Y1MajorGridDisplay = new Attr(193, "Y1MajorGridDisplay", new Boolean(true));
	public static final Attr Y1MajorGridStep = new Attr(194, "Y1MajorGridStep", new Double(20.0));
	public static final Attr Y1MajorGridStepAuto = new Attr(195, "Y1MajorGridStepAuto", new Boolean(true));
	public static final Attr Y1MajorGridStyle = new Attr(196, "Y1MajorGridStyle", new Integer(0), 0D, 4D);
	public static final Attr Y1MinorGridDisplay = new Attr(197, "Y1MinorGridDisplay", new Boolean(true));
	public static final Attr Y1MinorGridStep = new Attr(198, "Y1MinorGridStep", new Double(10.0));
	public static final Attr Y1MinorGridStepAuto = new Attr(199, "Y1MinorGridStepAuto", new Boolean(true));
	public static final Attr Y1MinorGridStyle = new Attr(200, "Y1MinorGridStyle", new Integer(0), 0D, 4D);
	public static final Attr Y1MustIncludeZero = new Attr(201, "Y1MustIncludeZero", new Boolean(false));
	public static final Attr Y1ScaleMax = new Attr(202, "Y1ScaleMax", new Double(100.0));
	public static final Attr Y1ScaleMaxAuto = new Attr(203, "Y1ScaleMaxAuto", new Boolean(true));
	public static final Attr Y1ScaleMin = new Attr(204, "Y1ScaleMin", new Double(0.0));
	public static final Attr Y1ScaleMinAuto = new Attr(205, "Y1ScaleMinAuto", new Boolean(true));
	public static final Attr Y1TitleAutofit = new Attr(206, "Y1TitleAutofit", new Boolean(false));
	public static final Attr Y1TitleDisplay = new Attr(207, "Y1TitleDisplay", new Boolean(true));
	public static final Attr Y1TitleString = new Attr(208, "Y1TitleString", new String(""));
	public static final Attr Y1ZeroLineDisplay = new Attr(209, "Y1ZeroLineDisplay", new Boolean(false));
	public static final Attr Y2AxisDescending = new Attr(210, "Y2AxisDescending", new Boolean(true));
	public static final Attr Y2AxisSide = new Attr(211, "Y2AxisSide", new Integer(1), 0D, 2D);
	public static final Attr Y2OffScaleDisplay = new Attr(212, "Y2OffScaleDisplay", new Boolean(true));
	public static final Attr Y2ExcludeMaxLabel = new Attr(213, "Y2ExcludeMaxLabel", new Boolean(false));
	public static final Attr Y2ExcludeMinLabel = new Attr(214, "Y2ExcludeMinLabel", new Boolean(false));
	public static final Attr Y2LabelAutofit = new Attr(215, "Y2LabelAutofit", new Boolean(false));
	public static final Attr Y2LabelDisplay = new Attr(216, "Y2LabelDisplay", new Boolean(true));
	public static final Attr Y2LabelFormat = new Attr(217, "Y2LabelFormat", new Integer(0), -1D, 17D);
	public static final Attr Y2LabelStagger = new Attr(218, "Y2LabelStagger", new Boolean(false));
	public static final Attr Y2LogScale = new Attr(219, "Y2LogScale", new Boolean(false));
	public static final Attr Y2MajorGridDisplay = new Attr(220, "Y2MajorGridDisplay", new Boolean(true));
	public static final Attr Y2MajorGridStep = new Attr(221, "Y2MajorGridStep", new Double(20.0));
	public static final Attr Y2MajorGridStepAuto = new Attr(222, "Y2MajorGridStepAuto", new Boolean(true));
	public static final Attr Y2MajorGridStyle = new Attr(223, "Y2MajorGridStyle", new Integer(0), 0D, 4D);
	public static final Attr Y2MinorGridDisplay = new Attr(224, "Y2MinorGridDisplay", new Boolean(true));
	public static final Attr Y2MinorGridStep = new Attr(225, "Y2MinorGridStep", new Double(10.0));
	public static final Attr Y2MinorGridStepAuto = new Attr(226, "Y2MinorGridStepAuto", new Boolean(true));
	public static final Attr Y2MinorGridStyle = new Attr(227, "Y2MinorGridStyle", new Integer(0), 0D, 4D);
	public static final Attr Y2MustIncludeZero = new Attr(228, "Y2MustIncludeZero", new Boolean(false));
	public static final Attr Y2ScaleMax = new Attr(229, "Y2ScaleMax", new Double(100.0));
	public static final Attr Y2ScaleMaxAuto = new Attr(230, "Y2ScaleMaxAuto", new Boolean(true));
	public static final Attr Y2ScaleMin = new Attr(231, "Y2ScaleMin", new Double(0.0));
	public static final Attr Y2ScaleMinAuto = new Attr(232, "Y2ScaleMinAuto", new Boolean(true));
	public static final Attr Y2TitleAutofit = new Attr(233, "Y2TitleAutofit", new Boolean(false));
	public static final Attr AxisAssignment = new Attr(234, "AxisAssignment", new Integer(0), 0D, 1D);
	public static final Attr Autofit = new Attr(235, "Autofit", new Boolean(false));
	public static final Attr O1MinorGridCount = new Attr(236, "O1MinorGridCount", new Integer(1), 1D, 500D);
	public static final Attr DataTextPosition = new Attr(237, "DataTextPosition", new Integer(1), 0D, 5D);
	public static final Attr PieRingTotalFormat = new Attr(238, "PieRingTotalFormat", new Integer(0), -1D, 17D);
	public static final Attr X1AxisLineDisplay = new Attr(239, "X1AxisLineDisplay", new Boolean(false));
	public static final Attr Y1AxisLineDisplay = new Attr(240, "Y1AxisLineDisplay", new Boolean(false));
	public static final Attr Y2AxisLineDisplay = new Attr(241, "Y2AxisLineDisplay", new Boolean(false));
	public static final Attr O1AxisLineDisplay = new Attr(242, "O1AxisLineDisplay", new Boolean(false));
	public static final Attr DualAxisLineDisplay = new Attr(243, "DualAxisLineDisplay", new Boolean(false));
	public static final Attr Stock52WeekLowValue = new Attr(244, "Stock52WeekLowValue", new Double(10));
	public static final Attr UseSampleData = new Attr(245, "UseSampleData", new Boolean(true));
	/**
	 * The range 0.01..1 is checked in double arithmetic, so 1.0 passes and 1.01 throws.
	 */
	public static final Attr NumPieArcSegmentsPerPixel = new Attr(246, "NumPieArcSegmentsPerPixel", new Double(0.15), 0.01D, 1D);
	
	/**
	 * From here the constants use names without an axis prefix. They are declared the same way as
	 * those above, and equality still depends only on id and name.
	 */
	public static final Attr AxisDescending = new Attr(247, "AxisDescending", new Boolean(false));
	public static final Attr AxisSide = new Attr(248, "AxisSide", new Integer(0), 0D, 2D);
	public static final Attr DataTextAngle = new Attr(249, "DataTextAngle", new Integer(90), 0D, 360D);
	public static final Attr DataTextRadius = new Attr(250, "DataTextRadius", new Integer(20), 0D, 100D);
	public static final Attr Display = new Attr(251, "Display", new Boolean(true));
	public static final Attr DisplayOffScale = new Attr(252, "DisplayOffScale", new Boolean(true));
	public static final Attr ExcludeMaxLabel = new Attr(253, "ExcludeMaxLabel", new Boolean(false));
	public static final Attr ExcludeMinLabel = new Attr(254, "ExcludeMinLabel", new Boolean(false));
	/**
	 * The default font name is a plain string. Nothing here checks that it names an installed
	 * font.
	 */
	public static final Attr FontName = new Attr(255, "FontName", new String("SansSerif"));
	/**
	 * No range is given, so any Integer passes. Compare this with FontSize further down, which is
	 * limited to 1..128.
	 */
	public static final Attr FontSizeVC = new Attr(256, "FontSizeVC", new Integer(1000));
	public static final Attr FontStyle = new Attr(257, "FontStyle", new Integer(0));
	public static final Attr GridStep = new Attr(258, "GridStep", new Double(15.0));
	public static final Attr GridStepAuto = new Attr(259, "GridStepAuto", new Boolean(true));
	public static final Attr GridStyle = new Attr(260, "GridStyle", new Integer(0), 0D, 5D);
	public static final Attr GroupLabel = new Attr(261, "GroupLabel", new String(""));
	public static final Attr LabelStagger = new Attr(262, "LabelStagger", new Boolean(false));
	public static final Attr LogScale = new Attr(263, "LogScale", new Boolean(false));
	public static final Attr MarkerSize = new Attr(264, "MarkerSize", new Integer(30), 0D, 100D);
	public static final Attr PieSliceDelete = new Attr(265, "PieSliceDelete", new Boolean(false));
	public static final Attr PieSliceDetach = new Attr(266, "PieSliceDetach", new Integer(0), 0D, 100D);
	/**
	 * The default Rectangle is mutable, and getDefault returns this very object. Changing its
	 * fields changes the default seen by everyone who reads it, so callers that need to alter it
	 * must work on a copy.
	 */
	public static final Attr Rect = new Attr(267, "Rect", new Rectangle());
	public static final Attr ScaleMax = new Attr(268, "ScaleMax", new Double(150.0));
	public static final Attr ScaleMaxAuto = new Attr(269, "ScaleMaxAuto", new Boolean(true));
	public static final Attr ScaleMin = new Attr(270, "ScaleMin", new Double(0.0));
	public static final Attr ScaleMinAuto = new Attr(271, "ScaleMinAuto", new Boolean(true));
	public static final Attr ScaleMustIncludeZero = new Attr(272, "ScaleMustIncludeZero", new Boolean(false));
	public static final Attr SeriesLabel = new Attr(273, "SeriesLabel", new String(""));
	public static final Attr ShadowDisplay = new Attr(274, "ShadowDisplay", new Boolean(false));
	/**
	 * Unlike ShadowXOffsetDefault, the range starts at 0, so negative offsets throw here.
	 */
	public static final Attr ShadowXOffset = new Attr(275, "ShadowXOffset", new Integer(2), 0D, 20D);
	public static final Attr ShadowYOffset = new Attr(276, "ShadowYOffset", new Integer(2), 0D, 20D);
	public static final Attr TextFormatPreset = new Attr(277, "TextFormatPreset", new Integer(0), -1D, 17D);
	public static final Attr TextJustHoriz = new Attr(278, "TextJustHoriz", new Integer(1), 0D, 2D);
	public static final Attr TextJustVert = new Attr(279, "TextJustVert", new Integer(1), 0D, 2D);
	public static final Attr TextRotation = new Attr(280, "TextRotation", new Integer(0), 0D, 2D);
	public static final Attr TextString = new Attr(281, "TextString", new String(""));
	public static final Attr TextWrap = new Attr(282, "TextWrap", new Boolean(false));
	public static final Attr URL = new Attr(283, "URL", new String(""));
	public static final Attr MarkerShape = new Attr(284, "MarkerShape", new Integer(1), 0D, 32D);
	public static final Attr URLTarget = new Attr(285, "URLTarget", new String(""));
	
	/**
	 * Later constants continue the same id sequence. The grouping comments below mark related
	 * settings, but ids are not reset between groups.
	 */
	public static final Attr SeriesType = new Attr(286, "SeriesType", new Integer(0), 0D, 3D);

	// Data Line Attributes
	public static final Attr DataLineThickness = new Attr(287, "DataLineThickness", new Integer(30), 1D, 100D);

	// Legend Attributes
	public static final Attr LegendReverse = new Attr(288, "LegendReverse", new Boolean(false));
	
	public static final Attr Y2TitleString = new Attr(289, "Y2TitleString", new String(""));
	
	/**
	 * Each Color default is a fresh object holding the same RGB as the named AWT colour. Color has
	 * no setters, so sharing it cannot change the default.
	 */
	public static final Attr FillColor = new Attr(290, "FillColor", new Color(java.awt.Color.white.getRGB()));
	/**
	 * The default 17 lies inside 0..98. The constructor does not itself check that a default falls
	 * within its range.
	 */
	public static final Attr GraphType = new Attr(291, "GraphType", new Integer(17), 0D, 98D);
	public static final Attr DisplayBarAsPictograph = new Attr(292, "DisplayBarAsPictograph", new Boolean(false));
	public static final Attr BorderColor = new Attr(293, "BorderColor", new Color(java.awt.Color.black.getRGB()));
	public static final Attr DropShadowColor = new Attr(294, "DropShadowColor", new Color(java.awt.Color.black.getRGB()));
	public static final Attr GradientPinLeftColor = new Attr(295, "GradientPinLeftColor", new Color(java.awt.Color.black.getRGB()));
	public static final Attr GradientPinRightColor = new Attr(296, "GradientPinRightColor", new Color(java.awt.Color.black.getRGB()));
	public static final Attr LineWidth = new Attr(297, "LineWidth", new Integer(0));
	/**
	 * The range starts at 1, so 0 throws. The default 1 is the smallest value allowed.
	 */
	public static final Attr FillType = new Attr(298, "FillType", new Integer(1), 1D, 3D);
	public static final Attr GradientDirection = new Attr(299, "GradientDirection", new Integer(1), 1D, 14D);
	public static final Attr DataTextTemplateHiLo = new Attr(300, "DataTextTemplateHiLo", new String(""));
	public static final Attr TextFormatPattern = new Attr(301, "TextFormatPattern", new String("#.#"));
	public static final Attr GradientNumPins = new Attr(302, "GradientNumPins", new Integer(2), 1D, 64D);
	public static final Attr DataTextFormatPattern = new Attr(303, "DataTextFormatPattern", new String("#.#"));
	/**
	 * Positions within a gradient are fractions, so the range is 0..1. 0.5 passes and 1.5 throws.
	 */
	public static final Attr GradientPinPosition = new Attr(304, "GradientPinPosition", new Double(0.5), 0D, 1D);
	public static final Attr TextureDisplayMode = new Attr(305, "TextureDisplayMode", new Integer(0), 0D, 1D);
	public static final Attr TextureURL = new Attr(306, "TextureURL", new String(""));
	public static final Attr TransparentBorderColor = new Attr(307, "TransparentBorderColor", new Boolean(false));
	public static final Attr TransparentFillColor = new Attr(308, "TransparentFillColor", new Boolean(false));
	public static final Attr CubeLightSourceX = new Attr(309, "CubeLightSourceX", new Double(0), 0D, 100D);
	public static final Attr CubeLightSourceY = new Attr(310, "CubeLightSourceY", new Double(1), 0D, 100D);
	public static final Attr PieFeelerTextFormatPattern = new Attr(311, "PieFeelerTextFormatPattern", new String("#.#"));
	public static final Attr PieRingTotalFormatPattern = new Attr(312, "PieRingTotalFormatPattern", new String("#.#"));
	public static final Attr X1LabelFormatPattern = new Attr(313, "X1LabelFormatPattern", new String("#.#"));

	public static final Attr QuadrantLineCountX = new Attr(314, "QuadrantLineCountX", new Integer(1), 1D, 10D);
	public static final Attr O1LabelRotate = new Attr(315, "O1LabelRotate", new Integer(0), 0D, 2D);
	public static final Attr O2LabelRotate = new Attr(316, "O2LabelRotate", new Integer(0), 0D, 2D);
	public static final Attr Y1LabelRotate = new Attr(317, "Y1LabelRotate", new Integer(0), 0D, 2D);
	public static final Attr Y2LabelRotate = new Attr(318, "Y2LabelRotate", new Integer(0), 0D, 2D);
	public static final Attr X1LabelRotate = new Attr(319, "X1LabelRotate", new Integer(0), 0D, 2D);
	public static final Attr ToolTipCustomString = new Attr(320, "ToolTipCustomString", new String(""));
	
	public static final Attr CubeLightSourceZ = new Attr(321, "CubeLightSourceZ", new Double(1), 0D, 100D);
	public static final Attr Y1LabelFormatPattern = new Attr(322, "Y1LabelFormatPattern", new String("#.#"));
	public static final Attr Y2LabelFormatPattern = new Attr(323, "Y2LabelFormatPattern", new String("#.#"));
	
	/**
	 * This and the next constant have no range. Nothing here requires the minimum to stay below
	 * the maximum, so checking their order is left to the code that reads them.
	 */
	public static final Attr TextAutofitMin = new Attr(324, "TextAutofitMin", new Integer(200));
	public static final Attr TextAutofitMax = new Attr(325, "TextAutofitMax", new Integer(2200));
	public static final Attr QuadrantLineCountY = new Attr(326, "QuadrantLineCountY", new Integer(1), 1D, 10D);

	public static final Attr ZoomDirection = new Attr(327, "ZoomDirection", new Integer(0), 0D, 2D);

	public static final Attr IgnoreSeries = new Attr(328, "IgnoreSeries", new Boolean(false));
	public static final Attr DataScrollerPresenceGroups = new Attr(329, "DataScrollerPresenceGroups", new Integer(1), 0D, 2D);
	/**
	 * The maximum is computed as (1 << 9) - 1 = 512 - 1 = 511, so any value from 0 to 511 passes
	 * and 512 throws.
	 */
	public static final Attr PieBarSeries = new Attr(330, "PieBarSeries", new Integer(0), 0D, (double)((1 << 9)-1));
	public static final Attr O1LabelMargin = new Attr(331, "O1LabelMargin", new Integer(0), 0D, 100D);
	public static final Attr LabelMargin = new Attr(332, "LabelMargin", new Integer(0), 0D, 100D);
	public static final Attr DataScrollerPresenceSeries = new Attr(333, "DataScrollerPresenceSeries", new Integer(1), 0D, 2D);
	public static final Attr BiDirectional = new Attr(334, "BiDirectional", new Boolean(false));

	public static final Attr AxisTextAutofitMax = new Attr(335, "AxisTextAutofitMax", new Integer(2000));
	public static final Attr AxisTextAutofitMin = new Attr(336, "AxisTextAutofitMin", new Integer(500));
	public static final Attr AxisTextAutofitMode = new Attr(337, "AxisTextAutofitMode", new Integer(0), 0D, 2D);
	public static final Attr AxisTextAutofitPercent = new Attr(338, "AxisTextAutofitPercent", new Integer(10), 0D, 100D);
	
	public static final Attr NestedLabels = new Attr(339, "NestedLabels", new Boolean(false));
	public static final Attr NestedLabelsUniformStyle = new Attr(340, "NestedLabelsUniformStyle", new Boolean(false));
	
	public static final Attr DataTextTemplateScatter = new Attr(341, "DataTextTemplateScatter", new String("[X], [Y]"));
	public static final Attr DataTextTemplateBubble = new Attr(342, "DataTextTemplateBubble", new String("[SIZE]"));

	/**
	 * FontSize is limited to 1..128, so 0 and 129 throw, while FontSizeVC above has no limit.
	 */
	public static final Attr FontSize = new Attr(343, "FontSize", new Integer(12), 1D, 128D);

	public static final Attr LegendMarkersPerRow = new Attr(344, "LegendMarkersPerRow", new Integer(0), 0D, 9999D);
	
	public static final Attr LegendOrient = new Attr(345, "LegendOrient", new Integer(2), 0D, 2D);
	public static final Attr TextDirection = new Attr(346, "TextDirection", new Integer(0));
	
	public static final Attr LogScaleBase = new Attr(347, "LogScaleBase", new Double(10));
	public static final Attr MoveAxisTitles = new Attr(348, "MoveAxisTitles", new Boolean(false));
	public static final Attr PieBarLabelString = new Attr(349, "PieBarLabelString", new String(""));
	public static final Attr PieBarLabelDisplay = new Attr(350, "PieBarLabelDisplay", new Boolean(true));
	/**
	 * This is the last catalogue constant. Adding a new one means picking an id not already used,
	 * since equals and hashCode depend on the id.
	 */
	public static final Attr Cascade = new Attr(351, "Cascade", new Boolean(true));

	/**
	 * The name is returned by toString, compared in equals, and passed to AssertionException so a
	 * failed check names the setting.
	 */
	private String m_name;
	/**
	 * The default is held by reference, not copied. setDefault replaces it for every user of this
	 * shared instance.
	 */
	private Object m_defaultValue;
	/**
	 * When the three-argument constructor gets a non-Number default, this and m_max stay 0.0. They
	 * are never read, because range checking is off.
	 */
	private double m_min;		// inclusive minimum value
	private double m_max;		// inclusive maximum value
	private boolean m_bCanRangeCheck;	// false if the infinite range [-inf, inf] is implied
	private int m_attrID; // ID of this attr (used as the hash code)
	
	/**
	 * Turns range checking off whatever the default's type. For a Number default it still fills in
	 * the widest finite bounds, so the stored range describes an unbounded value.
	 */
	public Attr(int id, String name, Object defaultValue)
	{
		m_name = name;
		m_defaultValue = defaultValue;
		m_bCanRangeCheck = false;
		m_attrID = id;
		
		// A null default fails instanceof, so it is treated like a non-numeric default and the
		// bounds stay 0.0.
		if (defaultValue instanceof Number)
		{
			// -Double.MAX_VALUE is the most negative finite double. Double.MIN_VALUE would be the
			// smallest positive value and would wrongly cut off zero and negatives.
			m_min = -Double.MAX_VALUE;
			m_max = Double.MAX_VALUE;
		}
	}
	/**
	 * Stores the bounds as given and turns range checking on, whatever the default's type. It does
	 * not check that min is at most max, or that the default lies within the range.
	 */
	public Attr(int id, String name, Object defaultValue, double min, double max)
	{
		m_name = name;
		m_defaultValue = defaultValue;
		m_min = min;
		m_max = max;
		m_bCanRangeCheck = true;
		m_attrID = id;
	}
	/**
	 * Changes the default on the shared instance, so every reader of this constant sees the new
	 * value at once. No range check is done here; callers can run rangeCheckIfPossible first.
	 */
	public void setDefault(Object defaultValue)
	{
		m_defaultValue = defaultValue;
	}
	/**
	 * Returns the stored object itself, which can be null if a null default was set. For mutable
	 * defaults such as Rectangle, writes through the result change the shared default.
	 */
	public Object getDefault()
	{
		return m_defaultValue;
	}
	/**
	 * Returns the display name given at construction, which makes log and error output readable.
	 */
	public String toString()
	{
		return m_name;
	}
	/**
	 * Two Attrs are equal only when both id and name match. A deserialized copy of a constant
	 * therefore equals the original, even though it is a different object.
	 */
	public boolean equals(Object o)
	{
		if (!(o instanceof Attr))
			return false;
		Attr attr = (Attr) o;
		// The int id is checked first because it is cheaper than a string comparison. An Attr with
		// the same name but another id is unequal.
		if (m_attrID != attr.m_attrID)
			return false;
		// The name check comes after the id check. Two Attrs sharing an id but differing in name
		// are unequal, though they still share a hash code.
		if (!m_name.equals(attr.m_name))
			return false;
		return true;
	}
	/**
	 * Returning the id keeps hashCode consistent with equals: equal Attrs share an id and so share
	 * a hash. Unequal ones with the same id only collide in a hash bucket.
	 */
	public int hashCode()
	{
		return (m_attrID);
	}
	/**
	 * Returns the same id that hashCode uses, for code that indexes settings by number.
	 */
	public int getAttrID()
	{
		return((int) m_attrID);
	}
	
	/**
	 * Validates a candidate value against this Attr's range without storing it. It returns
	 * normally when range checking is off, when the value is null or not a Number, or when the
	 * value lies within the inclusive bounds. Otherwise it throws AssertionException with the
	 * name, bounds and offending value.
	 */
	public void rangeCheckIfPossible(Object value) throws AssertionException
	{
		if (m_bCanRangeCheck)
		{
			// Strings, Booleans, Colors and null pass here even on a ranged Attr, so a wrong-typed
			// value is not caught by this method.
			if (!(value instanceof Number))
				return;	// can only range-check number values
			// Widening every Number to double lets Integer and Double values share one comparison.
			// A Long above 2^53 may lose precision in the conversion.
			double dVal = ((Number) value).doubleValue();
			// Both bounds are inclusive, so for 0..100 a value of 100 passes and 100.1 throws. NaN
			// makes both comparisons false, so it passes the check.
			if ((dVal < m_min) || (dVal > m_max))
				throw new AssertionException(m_name, m_min, m_max, dVal);
		}
	}
}
