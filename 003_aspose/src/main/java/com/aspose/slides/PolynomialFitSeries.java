package com.aspose.slides;

/**
 * Moving average trendline: each point averages the values of the series points in a window of
 * the trendline's period ending at that point, so the line starts at the period-th point. Points
 * with a missing value are left out of their windows. A period larger than the number of points
 * is cut to that number, which gives a single point and so no line.
 */
class PolynomialFitSeries extends TrendlineBase
{
	PolynomialFitSeries(Trendline trendline, ChartSeriesLayoutBase parentLayout)
	{
		super(trendline, parentLayout);
		int count = getChart().points.size();
		int period = Math.min(Math.max(2, getTrendlineModel().getPeriod()), count);
		for (int i = period - 1; i < count; i++)
		{
			// For example period 3 and values 1, 2, 6 give 3 at the third point.
			double sum = 0;
			int used = 0;
			for (int k = i - period + 1; k <= i; k++)
			{
				SeriesPoint point = getChart().points.get_Item(k);
				if (point.getInfo().isMissingValue())
				{
					continue;
				}
				sum += point.getValue();
				used++;
			}
			if (used == 0)
			{
				continue;
			}

			ShapeOffsetState so = new ShapeOffsetState();
			addChild(so);
			points.addItem(so);
			so.setTop(sum / used);
			so.setLeft(getChart().points.get_Item(i).getXValue());
			if (getChart().getSeries().getChartGroup().getPrimaryAxis().isCrossBetweenCategories())
				so.setLeft(so.getLeft() + 0.5);
		}
	}
}
