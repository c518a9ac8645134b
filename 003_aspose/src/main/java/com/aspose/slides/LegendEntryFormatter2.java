/*
 * Builds a legend entry for one data point. The entry pairs a text measurer, built from the
 * point's category label, with a SingleSeriesLayout for the point itself.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class LegendEntryFormatter2 extends LegendKeyGeometry
{
	LegendEntryFormatter2(final LegendEntryProperties legendEntryProperties, final DataPoint dataPoint)
	{
		super(legendEntryProperties);
		setMarkerBox(new LegendTextMeasurer(buildSeriesLabel(dataPoint)));
		setLabelBox(new SingleSeriesLayout(dataPoint));
		addChild(getSortedTree());
		addChild(isVisibleInHierarchy());
	}

	private String buildSeriesLabel(final DataPoint dataPoint)
	{
		String name = StringExtensions.Empty;

		if (dataPoint.getIndex() >= 0)
		{

			ChartSeriesView series = dataPoint.getOwner();
			ChartSeries baseSeries = series.getSeries();
			ChartContext seriesGroup = series.getChartGroup();

			// Points on a series plotted on the secondary axis take their names from the secondary
			// category list.
			List categories = baseSeries.getPlotOnSecondAxis() ? seriesGroup.getSecondaryCategories2() : seriesGroup.getCategories2();

			if (categories.size() == 0)
			{
				// With no categories, the name is the one-based index, so index 0 gives "1".
				name = IntegerParser.format(dataPoint.getIndex() + 1);
			}

			if (dataPoint.getIndex() < categories.size())
			{
				// get category name
				CategoryEntry cat = (CategoryEntry) categories.get_Item(dataPoint.getIndex());
				// Walks from the category up through its parents, putting each parent's formatted
				// value and a space in front, so category East under parent Sales yields "Sales
				// East".
				do
				{
					name = StringExtensions.concat(NumberFormatter.formatValue(cat.getValue(), cat.getNumberFormat(), false), name);
					cat = cat.getParent();
					if (cat != null)
					{
						name = StringExtensions.concat(" ", name);
					}
				} while (cat != null);
			}
		}

		return name;
	}
}
