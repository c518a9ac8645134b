package com.aspose.slides;

/**
 * Polynomial trendline: y = c1 * x + c2 * x^2 + ... + cn * x^n + b, with n the trendline's order,
 * fitted by least squares on the series points. The fitted values hold the coefficient of the
 * highest power first and the intercept b last, as the regression returns them. One trendline
 * point is placed at the x of each series point, moved by half a category when the category axis
 * crosses between categories.
 */
class PolynomialTrendlineLayout extends TrendlineBase
{
	PolynomialTrendlineLayout(Trendline trendline, ChartSeriesLayoutBase parentLayout)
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
			so.setTop(evaluate(x));
			so.setLeft(x);
			if (getChart().getSeries().getChartGroup().getPrimaryAxis().isCrossBetweenCategories())
				so.setLeft(so.getLeft() + 0.5);
		}
	}

	/**
	 * The polynomial at x. For example values {1, -2, 3} (order 2) give x^2 - 2x + 3, so 3 at x = 2.
	 */
	private double evaluate(double x)
	{
		double[] c = getValues();
		int order = c.length - 1;
		double y = c[order];
		for (int k = 0; k < order; k++)
		{
			y += c[k] * Math.pow(x, order - k);
		}
		return y;
	}

	/**
	 * Fits on the columns x, x^2, ..., x^n; a fixed intercept is taken out of y first and put back
	 * as the last value, as for the other trendlines.
	 */
	@Override
	protected void fitTrendline(double[] x, double[] y)
	{
		// The order is at least 2; a polynomial of order 1 is the linear trendline.
		int order = Math.max(2, getTrendlineModel().getOrder());
		double[][] xs = new double[y.length][];
		for (int i = 0; i < y.length; i++)
		{
			xs[i] = new double[order];
			for (int j = 0; j < order; j++)
			{
				xs[i][j] = Math.pow(x[i], j + 1);
			}
		}

		double[][] stats;
		if (hasFixedIntercept())
		{
			for (int k = 0; k < y.length; k++)
			{
				y[k] -= getIntercept2();
			}
			stats = MatrixRegression.regressNoIntercept(y, xs);
		}
		else
		{
			stats = MatrixRegression.regressWithIntercept(y, xs);
		}

		double[] parameters = new double[stats[0].length];
		for (int j = 0; j < parameters.length; j++)
		{
			parameters[j] = stats[0][j];
			if (j == parameters.length - 1 && hasFixedIntercept())
			{
				parameters[j] = getIntercept2();
			}
		}

		setLowerBound(stats[2][0]);
		setValues(parameters);
	}
}
