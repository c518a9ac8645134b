/*
 * Builds the fallback text of a chart data point label from the series name, the category name or
 * both, joined by a separator based on the current culture.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.StringExtensions;

class DataLabelTextBuilder3 extends DataLabelBase
{

	private ChartDataPointLevel dataPoint;

	DataLabelTextBuilder3(ChartDataPointLevel dataPoint, ChartContext chartLayout)
	{
		super(new DataLabelWrapper((DataLabel)dataPoint.getLabel(), chartLayout));
		this.dataPoint = dataPoint;
	}

	@Override
	protected String getFallbackText()
	{
		// Order is fixed: series name first, then category name.
		List list = new List();
		IDataLabelFormat dataLabelFormat = ((DataLabel)dataPoint.getLabel()).getDataLabelFormat();
		String separator = CultureInfo.getCurrentCulture().getTextInfo().getListSeparator();

		if (dataLabelFormat.getShowSeriesName())
		{
			list.addItem(computeMargins());
		}
		
		if(dataLabelFormat.getShowCategoryName())
		{
			list.addItem(getCategoryName());
		}
		String prefix = getSeparator3(separator);
		
		// The prefix gets a space appended; if the prefix were ";" and both flags are set, the
		// result is "SeriesName; Category". With neither flag set, the list is empty.
		return StringExtensions.join(StringExtensions.concat(prefix, " "), (String[]) list.toArray(new String[0]));
	}

	private String getCategoryName()
	{
		return dataPoint.getCategoryName();
	}

	protected final String computeMargins()
	{
		ChartSeries series = dataPoint.getSeriesLevel().getCollection().getSeries();
		// Source type 2 reads the series' live name; every other type uses its cached name.
		return (((((ChartData)series.getChart().getChartData()).getWorkbookManager().getSourceType() != 2)) ? series.getCachedName() : series.getName().toString());
	}
}
