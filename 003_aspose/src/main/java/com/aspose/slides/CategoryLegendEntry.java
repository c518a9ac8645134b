package com.aspose.slides;

/**
 * A legend entry for a category of a hierarchical chart: the category's fill as key and the
 * category name.
 */
class CategoryLegendEntry extends LegendKeyGeometry
{
	CategoryLegendEntry(LegendEntryProperties legendEntry, ChartDataPointLevel dataPointLevel, String text,
			ChartContext chart)
	{
		super(legendEntry);
		setMarkerBox(new LegendTextMeasurer(text));
		setLabelBox(new DataPointFillFormatter(dataPointLevel, chart));
		addChild(getSortedTree());
		addChild(isVisibleInHierarchy());
	}
}
