package com.aspose.slides;

import com.aspose.slides.ms.System.IndexMath;

/**
 * Exponential trendline: y = b * e^(a * x). The fit is a straight line through (x, ln y), so the
 * series values must be positive; afterwards values[0] is the rate a and values[1] the
 * coefficient b. One trendline point is placed at the x of each series point.
 */
class ExponentialTrendlineLayout extends TrendlineBase
{
	ExponentialTrendlineLayout(Trendline trendline, ChartSeriesLayoutBase parentLayout)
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
			so.setTop(getValues()[1] * IndexMath.exp(getValues()[0] * x));
			so.setLeft(x);
			// Half a category offset centres each point in its slot when the category axis
			// crosses between categories.
			if (getChart().getSeries().getChartGroup().getPrimaryAxis().isCrossBetweenCategories())
				so.setLeft(so.getLeft() + 0.5);
		}
	}

	@Override
	protected void fitTrendline(double[] xa, double[] ya)
	{
		for (int i = 0; i < ya.length; i++)
		{
			ya[i] = IndexMath.log(ya[i]);
		}

		super.fitTrendline(xa, ya);

		// The linear fit leaves ln b here; for example, 0.693 becomes about 2.
		getValues()[1] = IndexMath.exp(getValues()[1]);
	}
}
