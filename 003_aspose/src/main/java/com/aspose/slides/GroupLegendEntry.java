package com.aspose.slides;

/**
 * A legend entry for a whole series: the series key and the series name, or a given text.
 */
class GroupLegendEntry extends LegendKeyGeometry
{
	GroupLegendEntry(LegendEntryProperties legendEntry, ChartSeriesView series)
	{
		this(legendEntry, series, series.getName());
	}

	GroupLegendEntry(LegendEntryProperties legendEntry, ChartSeriesView series, String text)
	{
		super(legendEntry);
		setMarkerBox(new LegendTextMeasurer(text));
		setLabelBox(new LegendKeyElement(series));
		addChild(getSortedTree());
		addChild(isVisibleInHierarchy());
	}
}
