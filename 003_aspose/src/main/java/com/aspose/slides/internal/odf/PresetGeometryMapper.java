package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts DrawingML preset shape names (prst of a:prstGeom, ST_ShapeType) to codes and back; 0 is
 * kept for an absent attribute or an unknown name. The codes follow the schema order from 1 (line
 * 1, lineInv 2, triangle 3, rtTriangle 4, rect 5 ... chartPlus 187), the numbering of
 * presetgeometry.AutoShapeType and of the geometry types of shapes.
 */
public class PresetGeometryMapper
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"line", "lineInv", "triangle", "rtTriangle", "rect", "diamond", "parallelogram", "trapezoid",
		"nonIsoscelesTrapezoid", "pentagon", "hexagon", "heptagon", "octagon", "decagon", "dodecagon",
		"star4", "star5", "star6", "star7", "star8", "star10", "star12", "star16", "star24", "star32",
		"roundRect", "round1Rect", "round2SameRect", "round2DiagRect", "snipRoundRect", "snip1Rect",
		"snip2SameRect", "snip2DiagRect", "plaque", "ellipse", "teardrop", "homePlate", "chevron",
		"pieWedge", "pie", "blockArc", "donut", "noSmoking", "rightArrow", "leftArrow", "upArrow",
		"downArrow", "stripedRightArrow", "notchedRightArrow", "bentUpArrow", "leftRightArrow",
		"upDownArrow", "leftUpArrow", "leftRightUpArrow", "quadArrow", "leftArrowCallout",
		"rightArrowCallout", "upArrowCallout", "downArrowCallout", "leftRightArrowCallout",
		"upDownArrowCallout", "quadArrowCallout", "bentArrow", "uturnArrow", "circularArrow",
		"leftCircularArrow", "leftRightCircularArrow", "curvedRightArrow", "curvedLeftArrow",
		"curvedUpArrow", "curvedDownArrow", "swooshArrow", "cube", "can", "lightningBolt", "heart",
		"sun", "moon", "smileyFace", "irregularSeal1", "irregularSeal2", "foldedCorner", "bevel",
		"frame", "halfFrame", "corner", "diagStripe", "chord", "arc", "leftBracket", "rightBracket",
		"leftBrace", "rightBrace", "bracketPair", "bracePair", "straightConnector1", "bentConnector2",
		"bentConnector3", "bentConnector4", "bentConnector5", "curvedConnector2", "curvedConnector3",
		"curvedConnector4", "curvedConnector5", "callout1", "callout2", "callout3", "accentCallout1",
		"accentCallout2", "accentCallout3", "borderCallout1", "borderCallout2", "borderCallout3",
		"accentBorderCallout1", "accentBorderCallout2", "accentBorderCallout3", "wedgeRectCallout",
		"wedgeRoundRectCallout", "wedgeEllipseCallout", "cloudCallout", "cloud", "ribbon", "ribbon2",
		"ellipseRibbon", "ellipseRibbon2", "leftRightRibbon", "verticalScroll", "horizontalScroll",
		"wave", "doubleWave", "plus", "flowChartProcess", "flowChartDecision", "flowChartInputOutput",
		"flowChartPredefinedProcess", "flowChartInternalStorage", "flowChartDocument",
		"flowChartMultidocument", "flowChartTerminator", "flowChartPreparation", "flowChartManualInput",
		"flowChartManualOperation", "flowChartConnector", "flowChartPunchedCard", "flowChartPunchedTape",
		"flowChartSummingJunction", "flowChartOr", "flowChartCollate", "flowChartSort",
		"flowChartExtract", "flowChartMerge", "flowChartOfflineStorage", "flowChartOnlineStorage",
		"flowChartMagneticTape", "flowChartMagneticDisk", "flowChartMagneticDrum", "flowChartDisplay",
		"flowChartDelay", "flowChartAlternateProcess", "flowChartOffpageConnector", "actionButtonBlank",
		"actionButtonHome", "actionButtonHelp", "actionButtonInformation", "actionButtonForwardNext",
		"actionButtonBackPrevious", "actionButtonEnd", "actionButtonBeginning", "actionButtonReturn",
		"actionButtonDocument", "actionButtonSound", "actionButtonMovie", "gear6", "gear9", "funnel",
		"mathPlus", "mathMinus", "mathMultiply", "mathDivide", "mathEqual", "mathNotEqual", "cornerTabs",
		"squareTabs", "plaqueTabs", "chartX", "chartStar", "chartPlus" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
