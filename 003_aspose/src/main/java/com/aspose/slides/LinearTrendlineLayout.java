package com.aspose.slides;

/**
 * Linear trendline: y = a * x + b, fitted by least squares on the series points, with values[0]
 * as the slope a and values[1] as the intercept b. One trendline point is placed at the x of each
 * series point, moved by half a category when the category axis crosses between categories.
 */
class LinearTrendlineLayout extends TrendlineBase
{
	LinearTrendlineLayout(Trendline trendline, ChartSeriesLayoutBase parentLayout)
	{
		super(trendline, parentLayout);
		// Must run before the loop, which reads the fitted values.
		calculateTrendline();
		for (int i = 0; i < getChart().points.size(); i++)
		{
			ShapeOffsetState so = new ShapeOffsetState();
			addChild(so);
			points.addItem(so);
			double x = getChart().points.get_Item(i).getXValue();
			// For example slope 2 and intercept 1 give 7 at x = 3.
			so.setTop(getValues()[0] * x + getValues()[1]);
			so.setLeft(x);
			// Half a category offset centres each point in its slot when the category axis
			// crosses between categories.
			if (getChart().getSeries().getChartGroup().getPrimaryAxis().isCrossBetweenCategories())
				so.setLeft(so.getLeft() + 0.5);
		}
	}
}
